/*
 * Gson data holder for one shipment reply: Gson fills the private fields by their SerializedName
 * keys, and the getters hand them out as read, with no checks or conversion. Most values stay
 * strings, dates included, so any parsing is left to the caller.
 */
package invoicedata;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import app.filter.model.NamedOption;

/**
 * The shipment of domestic_shipments/details: the request as saved (clients, origin, destination,
 * transport, special requirements, products) and the fields the shipping team fills in (status,
 * coordinator, dates). The getters keep the names the response mapper reads.
 */
public class DetailDto {
    /**
     * Gson matches on the SerializedName key, not the field name, so each field holds the key
     * written above it: title carries shipment_number, shipDate carries relationship_manager, and
     * so on down the list.
     */
    @SerializedName("shipment_number")
    private String title;
    @SerializedName("relationship_manager")
    private String shipDate;
    @SerializedName("email")
    private String contactEmail;
    @SerializedName("transport_speed")
    private String billToState;
    @SerializedName("climate_type")
    private String billToZip;
    @SerializedName("tax_status")
    private String trackingNumber;
    @SerializedName("pickup_reference_number")
    private String billToAddress;
    @SerializedName("declared_value")
    private String poNumber;
    /**
     * origin through origin_details describe the pickup end; shipToCity, terms, notes, currency,
     * exchangeRate and subtotal hold them in that order.
     */
    @SerializedName("origin")
    private String shipToCity;
    @SerializedName("origin_address")
    private String terms;
    @SerializedName("requested_origin_contact_name")
    private String notes;
    @SerializedName("requested_origin_phone_number")
    private String currency;
    @SerializedName("requested_origin_bol_email")
    private String exchangeRate;
    @SerializedName("origin_details")
    private String subtotal;
    /**
     * destination through destination_details describe the delivery end, held by shipToState,
     * carrier, totalAmount, createdBy, updatedBy and taxAmount.
     */
    @SerializedName("destination")
    private String shipToState;
    @SerializedName("destination_address")
    private String carrier;
    @SerializedName("requested_destination_contact_name")
    private String totalAmount;
    @SerializedName("requested_destination_email")
    private String createdBy;
    @SerializedName("requested_destination_phone_number")
    private String updatedBy;
    @SerializedName("destination_details")
    private String taxAmount;
    /**
     * shipToName holds status and dueDate the coordinator, while the pickup and arrival dates land
     * in contactName, shipToZip and contactPhone.
     */
    @SerializedName("status")
    private String shipToName;
    @SerializedName("shipment_coordinator")
    private String dueDate;
    @SerializedName("estimated_pickup_date")
    private String contactName;
    @SerializedName("special_pickup_instruction")
    private String billToName;
    @SerializedName("estimated_arrival_date")
    private String shipToZip;
    @SerializedName("special_delivery_instruction")
    private String billToCity;
    @SerializedName("arrival_date")
    private String contactPhone;
    @SerializedName("destination_contact")
    private String shipToAddress;
    @SerializedName("clients")
    private List<NamedOption> options;
    /**
     * This is a primitive int, so a reply without pallets leaves 0 rather than null, and a zero
     * here cannot be told apart from a missing key.
     */
    @SerializedName("pallets")
    private int lineCount;
    /**
     * The three lists are null when their key is absent and keep the order the reply gives;
     * product_content fills LineDto and special_requirements fills RemarkDto.
     */
    @SerializedName("product_content")
    private List<LineDto> lineItems;
    @SerializedName("special_requirements")
    private List<RemarkDto> remarks;

    /**
     * Each getter returns its field as stored, so a missing string key reads back as null.
     */
    public String getTitle() {
        return title;
    }

    public String getShipDate() {
        return shipDate;
    }

    public String getContactEmail() {
        return contactEmail;
    }

    public String getBillToState() {
        return billToState;
    }

    public String getBillToZip() {
        return billToZip;
    }

    public String getTrackingNumber() {
        return trackingNumber;
    }

    public String getBillToAddress() {
        return billToAddress;
    }

    public String getPoNumber() {
        return poNumber;
    }

    public String getShipToCity() {
        return shipToCity;
    }

    public String getTerms() {
        return terms;
    }

    public String getNotes() {
        return notes;
    }

    public String getCurrency() {
        return currency;
    }

    public String getExchangeRate() {
        return exchangeRate;
    }

    public String getSubtotal() {
        return subtotal;
    }

    public String getShipToState() {
        return shipToState;
    }

    public String getCarrier() {
        return carrier;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public String getUpdatedBy() {
        return updatedBy;
    }

    public String getTaxAmount() {
        return taxAmount;
    }

    public String getShipToName() {
        return shipToName;
    }

    public String getDueDate() {
        return dueDate;
    }

    public String getContactName() {
        return contactName;
    }

    public String getBillToName() {
        return billToName;
    }

    public String getShipToZip() {
        return shipToZip;
    }

    public String getBillToCity() {
        return billToCity;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public String getShipToAddress() {
        return shipToAddress;
    }

    /**
     * Returns the stored list itself, so any change a caller makes to it shows up in this object.
     */
    public List<NamedOption> getOptions() {
        return options;
    }

    public int getLineCount() {
        return lineCount;
    }

    public List<LineDto> getLineItems() {
        return lineItems;
    }

    public List<RemarkDto> getRemarks() {
        return remarks;
    }
}
