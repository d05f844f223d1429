/*
 * Holds a waiver's detail block as Gson reads it, with each field filled from its SerializedName
 * key and returned unchanged by its getter. products nests one WaiverProductDto per entry. Nothing
 * here checks, parses or defaults a value.
 */
package report;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * The detail block of a COLA waiver, with its products.
 */
public class WaiverDetailDto {
    /**
     * selveNexReference and selveNexStatus are filled from cola_waiver_reference and
     * cola_waiver_status; the key, not the field name, decides what arrives.
     */
    @SerializedName("cola_waiver_reference")
    private String selveNexReference;
    @SerializedName("cola_waiver_status")
    private String selveNexStatus;
    @SerializedName("contact_email")
    private String contactEmail;
    @SerializedName("contact_name")
    private String contactName;
    @SerializedName("country_of_origin")
    private String countryOfOrigin;
    @SerializedName("requested_by")
    private String requestedBy;
    /**
     * dateApproved, dateRequested and dateSubmitted stay raw strings and read as null when their
     * keys are missing.
     */
    @SerializedName("date_approved")
    private String dateApproved;
    @SerializedName("date_requested")
    private String dateRequested;
    @SerializedName("date_submitted")
    private String dateSubmitted;
    /**
     * id is a long here while WaiverDto's id is a String, so the two cannot be compared without a
     * conversion; a missing key reads as 0.
     */
    @SerializedName("id")
    private long id;
    @SerializedName("producer_fda_number")
    private String producerFdaNumber;
    @SerializedName("producer_name")
    private String producerName;
    @SerializedName("purpose_of_samples")
    private String purposeOfSamples;
    @SerializedName("purpose_of_samples_additional")
    private String purposeOfSamplesAdditional;
    /**
     * products is not defaulted, so a reply without the key gives null, not an empty list.
     */
    @SerializedName("products")
    private List<WaiverProductDto> products;

    public String getSelveNexReference() {
        return selveNexReference;
    }

    public String getSelveNexStatus() {
        return selveNexStatus;
    }

    public String getContactEmail() {
        return contactEmail;
    }

    public String getContactName() {
        return contactName;
    }

    public String getCountryOfOrigin() {
        return countryOfOrigin;
    }

    public String getRequestedBy() {
        return requestedBy;
    }

    public String getDateApproved() {
        return dateApproved;
    }

    public String getDateRequested() {
        return dateRequested;
    }

    public String getDateSubmitted() {
        return dateSubmitted;
    }

    public long getId() {
        return id;
    }

    public String getProducerFdaNumber() {
        return producerFdaNumber;
    }

    public String getProducerName() {
        return producerName;
    }

    public String getPurposeOfSamples() {
        return purposeOfSamples;
    }

    public String getPurposeOfSamplesAdditional() {
        return purposeOfSamplesAdditional;
    }

    public List<WaiverProductDto> getProducts() {
        return products;
    }
}
