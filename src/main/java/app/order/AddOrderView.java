/*
 * View contract for the add-order form. Setters push values, choices and per-field error flags to
 * the screen. Getters read the entered client, customer, PO number, instructions, statuses and
 * products back as strings. Further methods open the date picker, the order dialog and the product
 * list.
 */
package app.order;

import app.feed.NamedOption;
import app.feed.TextValue;
import app.feed.model.ParcelableEntry;

import presentation.base.BaseView;

import com.talbelix.parkstreet.navigation.Navigator;

import java.util.List;

public interface AddOrderView extends BaseView
{
    void setPresenter(OrderPresenter presenter);

    void setSpecialInstructions(String specialInstructions);

    void setSelectedClient(NamedOption client);

    void setDeliveryDateText(String date);

    void setClientErrorVisible(boolean visible);

    void setPoErrorVisible(boolean visible);

    void showCustomer(String customerName, String customerStatus);

    void setDeliveryTypeErrorVisible(boolean visible);

    void setProductErrorsVisible(boolean visible);

    void setCustomerErrorVisible(boolean visible);

    String getClientName();

    String getCustomerName();

    String getSpecialInstructions();

    String getLicenseStatus();

    String getClientId();

    String getPoNumber();

    String getCustomerStatus();

    void resetProducts();

    /**
     * The delivery date is passed as a long, while setDeliveryDateText takes text that is already
     * formatted.
     */
    void showDatePicker(long deliveryDate);

    void setWarningVisible(boolean visible);

    void setDeliveryDateErrorVisible(boolean visible);

    void setPoNumber(String poNumber);

    void showDeliveryTypes(List<NamedOption> deliveryTypes);

    void setProductCatalog(List<TextValue> products);

    /**
     * The licence and review flags are passed as ints. The order is passed as its JSON text.
     */
    void showOrderDialog(Navigator navigator, String dataJson, String customerStatus, String licenseStatus,
                         int islicenseActive, int islicenseExpired, int isLicenseDelinquent, int isInternalReviewRequired, int isResaleCertificatePending);

    void showLicenseStatus(String licenseStatus, int isLicenseActive);

    void showProductList(Navigator navigator, List<ParcelableEntry> products);

    /**
     * Every OrderProduct field, including quantity and price, is a String, so callers must parse
     * any numbers themselves.
     */
    List<OrderProduct> getProducts();

    /**
     * The delivery type choice is exchanged as a list index, paired with setSelectedIndex.
     */
    int getSelectedIndex();

    /**
     * Selects the delivery type at the given index.
     */
    void setSelectedIndex(int index);
}
