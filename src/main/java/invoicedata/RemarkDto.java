package invoicedata;

import com.google.gson.annotations.SerializedName;

/**
 * One special requirement of a domestic shipment; "Other" carries the free-text comments.
 */
public class RemarkDto {
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("comments")
    private String comments;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getComments() {
        return comments;
    }
}
