package app.shipping2;

import com.talbelix.parkstreet.navigation.Navigator;

import java.util.Calendar;
import java.util.List;

import app.feed.NamedOption;
import app.feed.ProductDetail;
import app.feed.model.ProductRecord;
import presentation.base.BaseView;

/**
 * The view for the add-shipment form. It has pickup and delivery sections, and each dropdown is
 * filled by a list setter and selected by a position setter.
 */
public interface AddShipmentView extends BaseView {
    /**
     * Each show...Error method takes a flag for that field's error state.
     */
    void showPickupNameError(boolean var1);

    void showPickupAddressError(boolean var1);

    void setShippingTypePosition(int var1);

    void setPickupDate(Calendar var1);

    void setDeliveryName(String var1);

    void showPickupCityError(boolean var1);

    void setShippingTypes(List<NamedOption> var1);

    void showPickupZipCodeError(boolean var1);

    void showPickupStateError(boolean var1);

    void setPresenter(AddShipmentScreen var1);

    void setPickupState(String var1);

    void clearPickupAddress();

    /**
     * ShipmentDetailCallback passes the country's list index plus one here, and 0 when no country
     * id is present.
     */
    void setDeliveryCountryPosition(int var1);

    void setIncotermPosition(int var1);

    void setIncoterms(List<NamedOption> var1);

    void showPickupPhoneError(boolean var1);

    void clearDeliveryAddress();

    void showPickupEmailError(boolean var1);

    void showPickupCountryError(boolean var1);

    void showDeliveryNameError(boolean var1);

    void showDeliveryAddressError(boolean var1);

    void showDeliveryZipCodeError(boolean var1);

    void setCurrencies(List<NamedOption> var1);

    void showPickupDatePicker();

    void showDeliveryStateError(boolean var1);

    void setDeliveryEmail(String var1);

    void setPickupAddress(String var1);

    void setCurrencyPosition(int var1);

    void setWarehousePosition(int var1);

    void setSupplierPosition(int var1);

    void showDeliveryPhoneError(boolean var1);

    void setImporterPosition(int var1);

    void showDeliveryEmailError(boolean var1);

    void setReferenceNumber(String var1);

    void setPurchaseOrderNumber(String var1);

    void setWarehouses(List<NamedOption> var1);

    void showDeliveryDatePicker();

    void setContainerTypes(String[] var1);

    void setPackageTypes(String[] var1);

    void showAddLineItem();

    void setCarrierName(String var1);

    void showDeliveryCountryError(boolean var1);

    void setPickupCity(String var1);

    void setTrackingNumber(String var1);

    void hideKeyboard();

    void setPaymentTerms(String[] var1);

    void scrollToTop();

    void setBrandPosition(int var1);

    void setPickupEmail(String var1);

    void showPickupSection();

    void setSuppliers(List<NamedOption> var1);

    void setPickupName(String var1);

    void setImporters(List<NamedOption> var1);

    void setComments(String var1);

    void setBrands(List<NamedOption> var1);

    void setMarketPosition(int var1);

    void setMarkets(List<NamedOption> var1);

    void setDeliveryCity(String var1);

    void showShippingTypeError(boolean var1);

    void showIncotermError(boolean var1);

    void setDeliveryAddress(String var1);

    void showCurrencyError(boolean var1);

    void showDeliverySection();

    void setPortOfLoadingPosition(int var1);

    void setPortOfDischargePosition(int var1);

    /**
     * ShipmentSubmitCallback calls this after a successful submit.
     */
    void onShipmentSaved();

    void setContainerTypePosition(int var1);

    void setPackageTypePosition(int var1);

    void showWarehouseError(boolean var1);

    void setDeliveryPhone(String var1);

    void setPaymentTermPosition(int var1);

    void hidePickupSection();

    void setPortsOfLoading(List<NamedOption> var1);

    void setDeliveryState(String var1);

    void showSupplierError(boolean var1);

    void setInstructions(String var1);

    void showImporterError(boolean var1);

    void showBrandError(boolean var1);

    void setPortsOfDischarge(List<NamedOption> var1);

    void setPickupStates(String[] var1);

    void showMarketError(boolean var1);

    void setDeliveryInstructions(String var1);

    void setCountries(List<NamedOption> var1);

    void showPortOfLoadingError(boolean var1);

    void setPickupZipCode(String var1);

    void showPortOfDischargeError(boolean var1);

    /**
     * The same rule as the delivery country: list index plus one, or 0 when the country id is
     * empty.
     */
    void setPickupCountryPosition(int var1);

    void hideDeliverySection();

    void openLineItemScreen(Navigator var1, List<ProductDetail> var2, List<ProductRecord> var3, List<NamedOption> var4, String var5);

    void showContainerTypeError(boolean var1);

    void setPickupStatePosition(int var1);

    void showPackageTypeError(boolean var1);

    void setDeliveryStatePosition(int var1);

    void setCarrierPosition(int var1);

    void setDeliveryZipCode(String var1);

    void resetForm();

    void setDeliveryStates(String[] var1);

    void showPaymentTermError(boolean var1);

    void setPickupPhone(String var1);

    void showConfirmation();

    void setCarriers(String[] var1);

    void showLineItemsError(boolean var1);

    void closeScreen();

    void refreshLineItems();

    /**
     * The getters below read the form's current values for building the request.
     */
    String getComments();

    String getDeliveryZipCode();

    String getPickupCity();

    String getPickupPhone();

    int getDeliveryCountryPosition();

    int getPaymentTermPosition();

    String[] getSelectedBrands();

    int getPickupCountryPosition();

    int getPackageTypePosition();

    int getPortOfLoadingPosition();

    int getImporterPosition();

    int getMarketPosition();

    int getIncotermPosition();

    int getWarehousePosition();

    int getSupplierPosition();

    int getBrandPosition();

    String getCarrierName();

    String getDeliveryAddress();

    String getReferenceNumber();

    String getPickupName();

    String getDeliveryName();

    String getPickupState();

    String getPickupAddress();

    int getShippingTypePosition();

    String getPickupZipCode();

    String getDeliveryPhone();

    String getDeliveryEmail();

    int getCurrencyPosition();

    String getDeliveryState();

    String getPurchaseOrderNumber();

    String getTrackingNumber();

    int getPortOfDischargePosition();

    int getContainerTypePosition();

    String getPickupEmail();
}
