/*
 * Contract for a shipment entry form. Through it, option lists go into spinners, entries are
 * chosen by position, text fields are filled, and each field's error marker is turned on or off
 * with a boolean. The form is read back through getters that return strings, positions and
 * selected brands. The pickup and delivery sections can each be shown, hidden or cleared on their
 * own. Line items are opened on another screen through the navigator and can be refreshed.
 * onShipmentSaved, showConfirmation, resetForm and closeScreen end or restart the flow.
 */
package app.shipping2;

import com.talbelix.parkstreet.navigation.Navigator;

import java.util.Calendar;
import java.util.List;

import app.feed.NamedOption;
import app.feed.ProductDetail;
import app.feed.model.ProductRecord;
import presentation.base.BaseView;

public interface AddShipmentView extends BaseView {
    /**
     * Every show...Error(boolean) method here takes one flag for whether that field's error is
     * shown.
     */
    void showPickupNameError(boolean show);

    void showPickupAddressError(boolean show);

    /**
     * Each set...Position method takes an index. The field's matching set... method supplies the
     * option list, here setShippingTypes.
     */
    void setShippingTypePosition(int position);

    void setPickupDate(Calendar date);

    void setDeliveryName(String deliveryName);

    void showPickupCityError(boolean show);

    void setShippingTypes(List<NamedOption> options);

    void showPickupZipCodeError(boolean show);

    void showPickupStateError(boolean show);

    /**
     * Receives the presenter typed as AddShipmentScreen, so through this reference only the
     * members of RetryableView can be called.
     */
    void setPresenter(AddShipmentScreen presenter);

    void setPickupState(String pickupState);

    /**
     * Pickup and delivery addresses are cleared through separate methods, so one section can be
     * reset while the other keeps its values.
     */
    void clearPickupAddress();

    void setDeliveryCountryPosition(int position);

    void setIncotermPosition(int position);

    void setIncoterms(List<NamedOption> options);

    void showPickupPhoneError(boolean show);

    void clearDeliveryAddress();

    void showPickupEmailError(boolean show);

    void showPickupCountryError(boolean show);

    void showDeliveryNameError(boolean show);

    void showDeliveryAddressError(boolean show);

    void showDeliveryZipCodeError(boolean show);

    void setCurrencies(List<NamedOption> options);

    void showPickupDatePicker();

    void showDeliveryStateError(boolean show);

    void setDeliveryEmail(String deliveryEmail);

    void setPickupAddress(String pickupAddress);

    void setCurrencyPosition(int position);

    void setWarehousePosition(int position);

    void setSupplierPosition(int position);

    void showDeliveryPhoneError(boolean show);

    void setImporterPosition(int position);

    void showDeliveryEmailError(boolean show);

    void setReferenceNumber(String referenceNumber);

    void setPurchaseOrderNumber(String purchaseOrderNumber);

    void setWarehouses(List<NamedOption> options);

    void showDeliveryDatePicker();

    /**
     * Container, package, carrier, payment term and state options come as plain String arrays. The
     * other option lists carry NamedOption entries.
     */
    void setContainerTypes(String[] options);

    void setPackageTypes(String[] options);

    void showAddLineItem();

    void setCarrierName(String carrierName);

    void showDeliveryCountryError(boolean show);

    void setPickupCity(String pickupCity);

    void setTrackingNumber(String trackingNumber);

    void hideKeyboard();

    void setPaymentTerms(String[] options);

    void scrollToTop();

    void setBrandPosition(int position);

    void setPickupEmail(String pickupEmail);

    /**
     * Each section has its own show and hide pair, so pickup and delivery visibility change
     * independently.
     */
    void showPickupSection();

    void setSuppliers(List<NamedOption> options);

    void setPickupName(String pickupName);

    void setImporters(List<NamedOption> options);

    void setComments(String comments);

    void setBrands(List<NamedOption> options);

    void setMarketPosition(int position);

    void setMarkets(List<NamedOption> options);

    void setDeliveryCity(String deliveryCity);

    void showShippingTypeError(boolean show);

    void showIncotermError(boolean show);

    void setDeliveryAddress(String deliveryAddress);

    void showCurrencyError(boolean show);

    void showDeliverySection();

    void setPortOfLoadingPosition(int position);

    void setPortOfDischargePosition(int position);

    void onShipmentSaved();

    void setContainerTypePosition(int position);

    void setPackageTypePosition(int position);

    void showWarehouseError(boolean show);

    void setDeliveryPhone(String deliveryPhone);

    void setPaymentTermPosition(int position);

    void hidePickupSection();

    void setPortsOfLoading(List<NamedOption> options);

    void setDeliveryState(String deliveryState);

    void showSupplierError(boolean show);

    void setInstructions(String instructions);

    void showImporterError(boolean show);

    void showBrandError(boolean show);

    void setPortsOfDischarge(List<NamedOption> options);

    void setPickupStates(String[] options);

    void showMarketError(boolean show);

    void setDeliveryInstructions(String deliveryInstructions);

    void setCountries(List<NamedOption> options);

    void showPortOfLoadingError(boolean show);

    void setPickupZipCode(String pickupZipCode);

    void showPortOfDischargeError(boolean show);

    void setPickupCountryPosition(int position);

    void hideDeliverySection();

    /**
     * The parameters have no descriptive names, so callers pass them strictly by position:
     * navigator, product details, product records, a NamedOption list and a string.
     */
    void openLineItemScreen(Navigator var1, List<ProductDetail> var2, List<ProductRecord> var3, List<NamedOption> var4, String var5);

    void showContainerTypeError(boolean show);

    void setPickupStatePosition(int position);

    void showPackageTypeError(boolean show);

    void setDeliveryStatePosition(int position);

    void setCarrierPosition(int position);

    void setDeliveryZipCode(String deliveryZipCode);

    void resetForm();

    void setDeliveryStates(String[] options);

    void showPaymentTermError(boolean show);

    void setPickupPhone(String pickupPhone);

    void showConfirmation();

    void setCarriers(String[] options);

    void showLineItemsError(boolean show);

    void closeScreen();

    void refreshLineItems();

    /**
     * Getters read the form as it stands. Spinner fields return positions and text fields return
     * strings.
     */
    String getComments();

    String getDeliveryZipCode();

    String getPickupCity();

    String getPickupPhone();

    int getDeliveryCountryPosition();

    int getPaymentTermPosition();

    /**
     * Brands give both an array of selected entries and a single position through
     * getBrandPosition.
     */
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
