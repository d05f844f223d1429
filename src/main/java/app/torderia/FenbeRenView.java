/*
 * Screen contract for the FenbeRen form, built on BaseView. It pairs getters that return form
 * values as strings or ints with setters, per-field enable toggles and show-error calls, plus the
 * navigation calls that take the presenter's Navigator and the data for the next screen. Nothing
 * here sets the order of calls, so implementers and the presenter decide it.
 */
package app.torderia;

import com.talbelix.parkstreet.navigation.Navigator;

import java.util.ArrayList;
import java.util.List;

import app.feed.ItemOption;
import app.feed.NamedOption;
import app.feed.ProductDetail;
import app.feed.model.ParcelableEntry;
import app.feed.model.ProductRecord;

import presentation.base.BaseView;

public interface FenbeRenView extends BaseView {
    void setSenderEnabled(boolean value);

    void showReceiverError(String errorMessage);

    void setAddressEnabled(boolean value);

    String getTitle();

    void setReceiverCity(String city);

    String getReceiverPhone();

    void setPhoneEnabled(boolean enabled);

    void showReceiverEmailError(String errorMessage);

    void setDescriptionEnabled(boolean enabled);

    void setNameEnabled(boolean value);

    String getReceiverPostcode();

    void showSenderNameError(String errorMessage);

    void setProvinceEnabled(boolean enabled);

    int getLimit();

    void setDimensionsEnabled(boolean enabled);

    void showSenderError(String errorMessage);

    String getReceiverAddress();

    String getSenderEmail();

    void showItems(List<NamedOption> value);

    /**
     * Receives two lists of ParcelableEntry, kept as separate arguments, with a Navigator.
     */
    void navigateToSpecialRequirement(Navigator navigator, List<ParcelableEntry> bundle, List<ParcelableEntry> parcels);

    /**
     * Takes a FenbeRenHost, which gives the view the retry calls from RetryableView.
     */
    void attachHost(FenbeRenHost host);

    void navigateToAmount(Navigator navigator, ArrayList<NamedOption> items);

    void setItemCount(int itemCount);

    void updateItems(List<NamedOption> items);

    void setSenderAddress(String senderAddress);

    String getReceiverEmail();

    String getSenderAddress();

    String getSenderName();

    void setItems(List<NamedOption> value);

    String getSenderPhoneNumber();

    String getCurrency();

    void setSubmitVisible(boolean enabled);

    void setSenderName(String receiverEmail);

    void showSenderPhoneError(String errorMessage);

    /**
     * Takes the place ShipmentSubmitCallback uses for a success response whose hasError flag is
     * false.
     */
    void showEmptyState();

    void showReceiverNameError(String senderEmail);

    String getCountry();

    void setPostcodeEnabled(boolean enabled);

    void setStatus(int status);

    void setSenderCountry(String senderCountry);

    void setOptionsEnabled(boolean value);

    String getReceiverName();

    void showAddressError(String errorMessage);

    /**
     * Takes ProductDetail and ProductRecord lists. ShipmentListCallback stores ProductDetail lists
     * in its presenter's clients field.
     */
    void navigateToForm(Navigator navigator, List<ProductDetail> vouchers, List<ProductRecord> products);

    void setSenderCity(String senderCity);

    String getSummary();

    void setSenderPostcode(String senderPostcode);

    void showSenderEmailError(String senderPhone);

    String getReceiverCity();

    void navigateToGoogleSearch(Navigator navigator, ArrayList<NamedOption> items);

    void setReceiverEnabled(boolean value);

    /**
     * Shows or hides the origin address error.
     */
    void setVisible(boolean exceeded);

    void setPickupEnabled(boolean enabled);

    void setReceiverName(String receiverName);

    /**
     * The index is the same one ShipmentOptionsCallback was built with, so each options list goes
     * back to the slot that asked for it.
     */
    void showOptions(List<ItemOption> options, int index);

    void setCitizenFieldEnabled(boolean value);

    void setReceiverPhone(String receiverPhone);

    void setCount(int count);

    void setWeightEnabled(boolean enabled);

    int getCount();

    void showCityError(String receiverPostcode);

    String getSenderPhone();

    void setSubmitEnabled(boolean enabled);

    void setSelectedIndex(int numberOfItems);

    void setCurrencyEnabled(boolean enabled);

    void setProgressVisible(boolean available);

    void setLength(int length);

    void showCurrencyError(String errorMessage);

    void showWeightError(String errorMessage);

    int getItemCount();
}
