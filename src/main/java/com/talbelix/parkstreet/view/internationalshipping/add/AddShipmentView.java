/*
 * Splits the form's state between the view and its presenter. Spinners are filled with option
 * lists and then set or read by position, so a position means something only against the list last
 * passed to the matching set...Options call. Text fields are written and read as strings, and each
 * set...Error(boolean) call marks or clears the error of one field. Paired show and hide calls
 * switch optional parts of the form on and off.
 */
package com.talbelix.parkstreet.view.internationalshipping.add;

import com.talbelix.parkstreet.navigation.Navigator;

import java.util.Calendar;
import java.util.List;

import app.feed.NamedOption;
import app.feed.ProductDetail;
import app.feed.model.ProductRecord;
import app.shipping2.AddShipmentScreen;
import presentation.base.BaseView;

/**
 * The international shipment request form as its presenter drives it: the option lists and
 * selections of its spinners, its text fields, the fields shown per shipment type, the error
 * labels (true shows one), the date picker, the product contents and the disclaimer.
 */
public interface AddShipmentView extends BaseView {
    void setPresenter(AddShipmentScreen presenter);

    /**
     * Yes/no labels supplied by the view, for the spinners that take plain string arrays.
     */
    String[] getBooleanOptions();

    void finishWithSuccess();

    void setClientOptions(List<NamedOption> options);

    void setShipmentTypeOptions(List<NamedOption> options);

    void setTemperatureTypeOptions(List<NamedOption> options);

    /**
     * Insulation, sample type, bulk, wood cases, broker and licence spinners take plain string
     * arrays instead of NamedOption lists, so only the position identifies the choice.
     */
    void setInsulationOptions(String[] options);

    void setSampleTypeOptions(String[] options);

    void setTransportationModeOptions(List<NamedOption> options);

    void setOriginCountryOptions(List<NamedOption> options);

    void setDestinationCountryOptions(List<NamedOption> options);

    void setDestinationStateOptions(List<NamedOption> options);

    void setTotalPalletsOptions(List<NamedOption> options);

    void setTaxStatusOptions(List<NamedOption> options);

    void setOriginFacilityOptions(List<NamedOption> options);

    void setDestinationFacilityOptions(List<NamedOption> options);

    void setBulkOptions(String[] options);

    void setWoodCasesOptions(String[] options);

    void setHasBrokerOptions(String[] options);

    void setAlcoholicLicenceOptions(String[] options);

    void setName(String name);

    void setEmail(String email);

    String getFacilityName();

    void setFacilityName(String facilityName);

    String getOriginContactName();

    String getOriginContactEmail();

    String getOriginContactPhone();

    /**
     * Selections are indexes into the list last given to the matching set...Options method, e.g. 2
     * picks that list's third entry.
     */
    void setClientSelection(int selection);

    void setShipmentTypeSelection(int selection);

    /**
     * Each show/hide pair switches one optional part of the form, such as the facility name, wood
     * cases, broker fields, licence, tax status or case dimension.
     */
    void showFacilityName();

    void hideFacilityName();

    void showOriginFacilityName();

    void hideOriginFacilityName();

    void setDestinationFacilitySelection(int selection);

    void setDestinationAddress(String destinationAddress);

    String getDestinationAddress();

    void setDestinationCity(String destinationCity);

    String getDestinationCity();

    void setDestinationCountrySelection(int countrySelection);

    String getDestinationContactName();

    String getDestinationContactEmail();

    String getDestinationContactPhone();

    void setSpecialInstruction(String specialInstruction);

    void setSampleTypeSelection(int sampleTypeSelection);

    void hideWoodCases();

    void showWoodCases();

    void hideBrokerFields();

    void showBrokerFields();

    void hideAlcoholicLicence();

    void showAlcoholicLicence();

    void hideTaxStatus();

    void showTaxStatus();

    void showCaseDimension();

    void hideCaseDimension();

    void setDisclaimer(String disclaimer);

    String getOriginZipCode();

    void setOriginZipCode(String zipCode);

    void setOriginAddress(String originAddress);

    void setOriginCity(String originCity);

    void setOriginState(String originState);

    String getSpecialInstruction();

    /**
     * The ready date arrives as text that is already formatted, not as a Calendar.
     */
    void setReadyDate(String formattedDate);

    String getOriginAddress();

    String getOriginCity();

    String getOriginState();

    void setOriginContactName(String name);

    void setOriginContactPhone(String phone);

    void setOriginContactEmail(String email);

    /**
     * These two mark the requester's name and email fields, the ones read through getName and
     * getEmail.
     */
    void setClientNameError(boolean isError);

    void setClientEmailError(boolean isError);

    void setTemperatureTypeSelection(int selection);

    void setTotalPalletsSelection(int selection);

    void setInsulationSelection(int temperatureSelection);

    void setTransportationModeSelection(int selection);

    void setOriginCountrySelection(int originCountryDropdown);

    void setOriginFacilitySelection(int selection);

    void setDestinationContactName(String name);

    void setDestinationContactPhone(String phone);

    void setDestinationContactEmail(String email);

    void setDestinationStateSelection(int selection);

    /**
     * Like the other get...Position methods, returns a spinner index that the presenter maps back
     * through the option list it set.
     */
    int getDestinationStatePosition();

    String getDestinationZipCode();

    void setDestinationZipCode(String selection);

    void setDestinationCityError(boolean isError);

    void setClientError(boolean isClientSelected);

    void setTotalPalletsError(boolean selected);

    void setTemperatureTypeError(boolean selected);

    void setInsulationError(boolean selected);

    void setOriginCountryError(boolean selected);

    void setDestinationFacilityError(boolean selected);

    void setDestinationAddressError(boolean selected);

    void setDestinationCountryError(boolean selected);

    void setCaseDimensionError(boolean selected);

    void setWoodCaseError(boolean selected);

    void setOriginFacilityNameError(boolean selected);

    void setOriginContactNameError(boolean selected);

    void setOriginContactEmailError(boolean selected);

    void setOriginContactPhoneError(boolean selected);

    void setDestinationContactNameError(boolean selected);

    void setDestinationContactEmailError(boolean selected);

    void setDestinationContactPhoneError(boolean selected);

    void setAlcoholicLicenceError(boolean selected);

    void setTaxStatusError(boolean selected);

    void setTransportationModeError(boolean transportationError);

    void setBrokerError(boolean hasSelectedBroker);

    int getClientPosition();

    void setBulkSelection(int selection);

    /**
     * The picker opens on the given readyDate.
     */
    void showDatePicker(Calendar readyDate);

    void setContentCount(int selectedCount);

    /** The screen shows one count for the contents, so the line item count goes there. */
    default void setLineItemCount(int count) {
        // Both counts share one label, so whichever of setContentCount and setLineItemCount is
        // called last is what shows.
        setContentCount(count);
    }

    void setProductContentError(boolean isError);

    void setSampleError(boolean selected);

    void setBulkError(boolean selected);

    /**
     * Hands the client's products, the current records, the commodity types and the shipment type
     * to the content screen through the navigator, so that step starts from the lines entered so
     * far.
     */
    void openProductContent(Navigator navigator, List<ProductDetail> lineItems, List<ProductRecord> products, List<NamedOption> commodityTypes, String shipmentType);

    String getName();

    String getEmail();

    /**
     * A separate signal from setClientError(boolean), with no flag to clear it.
     */
    void showClientRequiredError();

    int getTemperatureTypePosition();

    int getTotalPalletsPosition();

    int getInsulationPosition();

    int getOriginCountryPosition();

    int getOriginFacilityPosition();

    int getDestinationFacilityPosition();

    int getDestinationCountryPosition();

    int getSampleTypePosition();

    int getBulkPosition();

    int getWoodCasesPosition();

    String getCaseDimension();

    int getBrokerPosition();

    void setAlcoholicLicenceSelection(int position);

    int getAlcoholicLicencePosition();

    void setTaxStatusSelection(int selection);

    int getTaxStatusPosition();

    void setCaseDimension(String dimensionCases);

    void setWoodCasesSelection(int selection);

    void setBrokerSelection(int selection);

    /**
     * Shows the disclaimer text in a popup, where setDisclaimer places it on the form.
     */
    void showDisclaimerPopup(String disclaimer);

    void setOriginCityError(boolean selected);

    void setOriginAddressError(boolean selected);
}
