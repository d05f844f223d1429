package app.course;

import com.google.gson.annotations.SerializedName;

/**
 * One COLA row, under the getter names the summary mapper reads: id is the approval document's
 * path, status the customer, note the TTB id, date the COLA status, type the requested date and
 * name the approved date (ColaAdapter shows them in that sense).
 */
public class CourseSection {
    @SerializedName("approval_document")
    private String id;
    @SerializedName("approved_date")
    private String name;
    @SerializedName("requested_date")
    private String type;
    @SerializedName("customer_name")
    private String status;
    @SerializedName("cola_status")
    private String date;
    @SerializedName("ttb_id")
    private String note;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getStatus() {
        return status;
    }

    public String getDate() {
        return date;
    }

    public String getNote() {
        return note;
    }
}
