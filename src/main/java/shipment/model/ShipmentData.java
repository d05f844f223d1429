/*
 * Holds one shipment record as Gson reads it from JSON. Each field is bound by reflection to the
 * key in its SerializedName annotation, and the getters return those values unchanged. Apart from
 * the long id and two lists, every value stays the raw string from the payload, counts, money and
 * dates included, so parsing and formatting fall to the caller. Nothing here is computed or
 * validated, and the class has no setters, so its state comes only from deserialization.
 */
package shipment.model;

import app.filter.model.NamedOption;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * No constructor is declared, so Gson uses the implicit no-argument one and then writes the fields
 * directly. A key missing from the JSON leaves its field null, or 0 for the id.
 */
public class ShipmentData {

    /**
     * Because the type is a primitive long, an absent or null id stays 0 rather than null. A
     * non-numeric value makes Gson fail the whole parse instead of just this field.
     */
    @SerializedName("id")
    private long recordId;

    @SerializedName("account_manager")
    private String accountManager;

    @SerializedName("arrange_by")
    private String arrangeBy;

    /**
     * Identifiers such as this one are kept as text, so leading zeros and letters survive exactly
     * as sent.
     */
    @SerializedName("bill_of_lading_number")
    private String billOfLadingNumber;

    @SerializedName("bulk")
    private String bulk;

    @SerializedName("cargo_type")
    private String cargoType;

    /**
     * Quantities are stored as strings. A caller that needs a number must parse the value and
     * handle null or non-numeric text itself.
     */
    @SerializedName("cases")
    private String cases;

    @SerializedName("cases_bond")
    private String casesBond;

    @SerializedName("cases_tax_paid")
    private String casesTaxPaid;

    /**
     * Money stays a string, so this class does no rounding, currency handling or arithmetic.
     */
    @SerializedName("cash_balance")
    private String cashBalance;

    /**
     * Yes/no-style values like this one are text, not booleans. The class gives no meaning to
     * their contents.
     */
    @SerializedName("cleared_customs")
    private String clearedCustoms;

    @SerializedName("client_id")
    private String clientId;

    @SerializedName("client_name")
    private String clientName;

    @SerializedName("container_number")
    private String containerNumber;

    @SerializedName("container_size")
    private String containerSize;

    @SerializedName("coordinator")
    private String coordinator;

    @SerializedName("destination")
    private String destination;

    @SerializedName("destination_other")
    private String destinationOther;

    @SerializedName("entry_number")
    private String entryNumber;

    /**
     * Dates are kept unparsed, in whatever format the payload uses, so a malformed date shows up
     * only where some caller parses it.
     */
    @SerializedName("estimated_arrival_date_to_final_destination")
    private String estimatedArrivalDateToFinalDestination;

    @SerializedName("estimated_arrival_date_to_port")
    private String estimatedArrivalDateToPort;

    @SerializedName("estimated_departure_date")
    private String estimatedDepartureDate;

    /**
     * Also held as text, not a boolean; an absent key reads as null, which differs from any value
     * the server might send.
     */
    @SerializedName("isf_sent")
    private String isfSent;

    @SerializedName("last_free_day")
    private String lastFreeDay;

    @SerializedName("name")
    private String name;

    @SerializedName("origin_country")
    private String originCountry;

    @SerializedName("port_of_lading")
    private String portOfLading;

    @SerializedName("port_of_lading_country")
    private String portOfLadingCountry;

    @SerializedName("port_to_door")
    private String portToDoor;

    @SerializedName("port_to_entry")
    private String portToEntry;

    /**
     * Gson fills this list from a JSON array of ShipmentProduct objects, using the generic type
     * declared here. A missing key leaves it null rather than empty.
     */
    @SerializedName("product_content")
    private List<ShipmentProduct> productContent;

    @SerializedName("quoted_rate")
    private String quotedRate;

    @SerializedName("rate_terms")
    private String rateTerms;

    /**
     * Gson matches keys by exact string. This field fills only while the annotation value stays
     * spelled as it is; the Java name can change without effect.
     */
    @SerializedName("requested_consiganee")
    private String requestedConsignee;

    @SerializedName("requested_custom_broker")
    private String requestedCustomBroker;

    /**
     * The requested destination address is spread across separate fields for street, city, state,
     * zip, country and contacts, each a separate nullable string.
     */
    @SerializedName("requested_destination_address")
    private String requestedDestinationAddress;

    @SerializedName("requested_destination_city")
    private String requestedDestinationCity;

    @SerializedName("requested_destination_contact_name")
    private String requestedDestinationContactName;

    @SerializedName("requested_destination_country")
    private String requestedDestinationCountry;

    @SerializedName("requested_destination_email")
    private String requestedDestinationEmail;

    @SerializedName("requested_destination_facility_name")
    private String requestedDestinationFacilityName;

    @SerializedName("requested_destination_phone")
    private String requestedDestinationPhone;

    @SerializedName("requested_destination_state")
    private String requestedDestinationState;

    @SerializedName("requested_destination_zip")
    private String requestedDestinationZip;

    @SerializedName("requested_email")
    private String requestedEmail;

    @SerializedName("requested_exact_case_dimensions")
    private String requestedExactCaseDimensions;

    @SerializedName("requested_export_origin_facility_name")
    private String requestedExportOriginFacilityName;

    @SerializedName("requested_import_origin_facility_name")
    private String requestedImportOriginFacilityName;

    @SerializedName("requested_insulation")
    private String requestedInsulation;

    @SerializedName("requested_mode_of_transportation")
    private String requestedModeOfTransportation;

    @SerializedName("requested_name")
    private String requestedName;

    /**
     * The requested origin address is split into separate fields in the same way as the
     * destination address above.
     */
    @SerializedName("requested_origin_address")
    private String requestedOriginAddress;

    @SerializedName("requested_origin_city")
    private String requestedOriginCity;

    @SerializedName("requested_origin_contact_name")
    private String requestedOriginContactName;

    @SerializedName("requested_origin_country")
    private String requestedOriginCountry;

    @SerializedName("requested_origin_email")
    private String requestedOriginEmail;

    @SerializedName("requested_origin_phone")
    private String requestedOriginPhone;

    @SerializedName("requested_origin_state")
    private String requestedOriginState;

    @SerializedName("requested_origin_zip")
    private String requestedOriginZip;

    @SerializedName("requested_product_wood_cases")
    private String requestedProductWoodCases;

    @SerializedName("requested_ready_date")
    private String requestedReadyDate;

    @SerializedName("requested_samples")
    private String requestedSamples;

    @SerializedName("requested_special_instructions")
    private String requestedSpecialInstructions;

    @SerializedName("requested_temperature_type")
    private String requestedTemperatureType;

    @SerializedName("requested_total_pallets")
    private String requestedTotalPallets;

    /**
     * The Java name differs from the JSON key. Renaming the field does no harm, because binding
     * uses only the annotation value.
     */
    @SerializedName("sent_to_overton")
    private String sentToPartner;

    @SerializedName("shipment_id")
    private String shipmentId;

    @SerializedName("shipment_reference")
    private String shipmentReference;

    @SerializedName("shipping_method")
    private String shippingMethod;

    /**
     * Status arrives as free text; this class defines no set of allowed values.
     */
    @SerializedName("status")
    private String status;


    @SerializedName("type")
    private String type;

    /**
     * A list of NamedOption entries, not a single string. Gson expects a JSON array here, and a
     * lone object or string under this key makes parsing fail.
     */
    @SerializedName("freight_forwarder")
    private List<NamedOption> freightForwarder;

    @SerializedName("hazardous_materials")
    private String hazardousMaterials;

    @SerializedName("wssa")
    private String wssa;

    @SerializedName("requested_current_tax_status")
    private String requestedCurrentTaxStatus;

    @SerializedName("supplier")
    private String supplier;

    /**
     * Every getter below returns the stored value as it is. A String may be null when its key was
     * missing from the JSON.
     */
    public String getAccountManager() {
        return accountManager;
    }

    public String getArrangeBy() {
        return arrangeBy;
    }

    public String getBillOfLadingNumber() {
        return billOfLadingNumber;
    }

    public String getBulk() {
        return bulk;
    }

    public String getCargoType() {
        return cargoType;
    }

    public String getCases() {
        return cases;
    }

    public String getCasesBond() {
        return casesBond;
    }

    public String getCasesTaxPaid() {
        return casesTaxPaid;
    }

    public String getCashBalance() {
        return cashBalance;
    }

    public String getClearedCustoms() {
        return clearedCustoms;
    }

    public String getClientName() {
        return clientName;
    }

    public String getContainerNumber() {
        return containerNumber;
    }

    public String getContainerSize() {
        return containerSize;
    }

    public String getCoordinator() {
        return coordinator;
    }

    public String getDestination() {
        return destination;
    }

    public String getDestinationOther() {
        return destinationOther;
    }

    public String getEntryNumber() {
        return entryNumber;
    }

    public String getEstimatedArrivalDateToFinalDestination() {
        return estimatedArrivalDateToFinalDestination;
    }

    public String getEstimatedArrivalDateToPort() {
        return estimatedArrivalDateToPort;
    }

    public String getEstimatedDepartureDate() {
        return estimatedDepartureDate;
    }


    /**
     * Returns the same list that Gson created, not a copy, so a caller that changes it also
     * changes what this object holds.
     */
    public List<NamedOption> getFreightForwarder() {
        return freightForwarder;
    }

    public String getHazardousMaterials() {
        return hazardousMaterials;
    }

    public String getIsfSent() {
        return isfSent;
    }

    public String getLastFreeDay() {
        return lastFreeDay;
    }

    public String getOriginCountry() {
        return originCountry;
    }

    public String getPortOfLading() {
        return portOfLading;
    }

    public String getPortOfLadingCountry() {
        return portOfLadingCountry;
    }

    public String getPortToDoor() {
        return portToDoor;
    }

    public String getPortToEntry() {
        return portToEntry;
    }

    /**
     * Returns the list itself, like the freight forwarder getter, so callers should treat it as
     * read-only. It may also be null.
     */
    public List<ShipmentProduct> getProductContent() {
        return productContent;
    }

    public String getQuotedRate() {
        return quotedRate;
    }

    public String getRateTerms() {
        return rateTerms;
    }

    public String getRequestedDestinationAddress() {
        return requestedDestinationAddress;
    }

    public String getRequestedDestinationCity() {
        return requestedDestinationCity;
    }

    public String getRequestedDestinationContactName() {
        return requestedDestinationContactName;
    }

    public String getRequestedDestinationCountry() {
        return requestedDestinationCountry;
    }

    public String getRequestedDestinationEmail() {
        return requestedDestinationEmail;
    }

    public String getRequestedDestinationFacilityName() {
        return requestedDestinationFacilityName;
    }

    public String getRequestedDestinationPhone() {
        return requestedDestinationPhone;
    }

    public String getRequestedDestinationState() {
        return requestedDestinationState;
    }

    public String getRequestedDestinationZip() {
        return requestedDestinationZip;
    }

    public String getRequestedEmail() {
        return requestedEmail;
    }

    public String getRequestedExportOriginFacilityName() {
        return requestedExportOriginFacilityName;
    }

    public String getRequestedImportOriginFacilityName() {
        return requestedImportOriginFacilityName;
    }

    public String getRequestedInsulation() {
        return requestedInsulation;
    }

    public String getRequestedModeOfTransportation() {
        return requestedModeOfTransportation;
    }

    public String getRequestedName() {
        return requestedName;
    }

    public String getRequestedOriginAddress() {
        return requestedOriginAddress;
    }

    public String getRequestedOriginCity() {
        return requestedOriginCity;
    }

    public String getRequestedOriginContactName() {
        return requestedOriginContactName;
    }

    public String getRequestedOriginCountry() {
        return requestedOriginCountry;
    }

    public String getRequestedOriginEmail() {
        return requestedOriginEmail;
    }

    public String getRequestedOriginPhone() {
        return requestedOriginPhone;
    }

    public String getRequestedOriginState() {
        return requestedOriginState;
    }

    public String getRequestedOriginZip() {
        return requestedOriginZip;
    }

    /**
     * A raw date string, like the other date getters. Callers format or compare it themselves.
     */
    public String getRequestedReadyDate() {
        return requestedReadyDate;
    }

    public String getRequestedSamples() {
        return requestedSamples;
    }

    public String getRequestedSpecialInstructions() {
        return requestedSpecialInstructions;
    }

    public String getRequestedTemperatureType() {
        return requestedTemperatureType;
    }

    public String getRequestedTotalPallets() {
        return requestedTotalPallets;
    }

    /**
     * The value comes from a JSON key unlike this method's name; when tracing its source, look at
     * the field's annotation.
     */
    public String getSentToPartner() {
        return sentToPartner;
    }

    public String getShipmentId() {
        return shipmentId;
    }

    public String getShipmentReference() {
        return shipmentReference;
    }

    public String getShippingMethod() {
        return shippingMethod;
    }

    public String getStatus() {
        return status;
    }

    public String getSupplier() {
        return supplier;
    }

    /**
     * Returns the text under the type key, left uninterpreted like status.
     */
    public String getType() {
        return type;
    }


}
