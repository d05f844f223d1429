/*
 * One order row from a paged listing, mapped field by field from JSON keys, with getters for only
 * some of the fields. Line items arrive as LineItem entries under "allocations_array". Approval
 * status comes both as text and as a number, and dates are kept as raw strings for the caller to
 * format.
 */
package app.model;

import json.JsonKey;

import java.util.List;

public class Order {

    @JsonKey("id")
    private long id;

    /**
     * The JSON key differs from the field name, so keep "allocations_array" if the field is
     * renamed.
     */
    @JsonKey("allocations_array")
    private List<LineItem> allocations;

    @JsonKey("from_location")
    private String fromLocation;

    @JsonKey("approval_status")
    private String approvalStatus;

    /**
     * This is the numeric form beside approvalStatus, and only the numeric one has a getter.
     */
    @JsonKey("approval_status_num")
    private int approvalStatusNum;

    @JsonKey("client_name")
    private String clientName;

    @JsonKey("email_status")
    private String emailStatus;

    @JsonKey("po_number")
    private String poNumber;

    /**
     * The date is kept as the raw string from the response, and no date parsing happens here.
     */
    @JsonKey("posted_date")
    private String postedDate;

    @JsonKey("shipment_status")
    private String shipmentStatus;

    @JsonKey("so_status")
    private String soStatus;

    @JsonKey("so_number")
    private String soNumber;

    @JsonKey("so_date")
    private String soDate;

    @JsonKey("status_short")
    private String statusShort;

    @JsonKey("special_instructions")
    private String specialInstructions;

    @JsonKey("delivery_types")
    private String deliveryTypes;

    @JsonKey("delivery_date")
    private String deliveryDate;

    @JsonKey("customer_name")
    private String customerName;

    @JsonKey("to_location")
    private String toLocation;

    /**
     * This is an int flag, not a boolean, and it reads 0 when the key is absent.
     */
    @JsonKey("is_to")
    private int isTo;

    @JsonKey("attachment_link")
    private String attachmentLink;

    @JsonKey("attachment")
    private String attachment;

    /**
     * This total is a double, unlike the LineItem values, which are strings.
     */
    @JsonKey("total")
    private double total;


    public List<LineItem> getAllocations() {
        return allocations;
    }

    public int getApprovalStatusNum() {
        return approvalStatusNum;
    }

    public String getAttachment() {
        return attachment;
    }

    public String getAttachmentLink() {
        return attachmentLink;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getFromLocation() {
        return fromLocation;
    }

    public long getId() {
        return id;
    }

    public int getIsTo() {
        return isTo;
    }

    public String getPoNumber() {
        return poNumber;
    }

    public String getPostedDate() {
        return postedDate;
    }

    public String getSoStatus() {
        return soStatus;
    }

    public String getToLocation() {
        return toLocation;
    }

    public String getSoNumber() {
        return soNumber;
    }

    public double getTotal() {
        return total;
    }
}
