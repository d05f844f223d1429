/*
 * Gson model of permission flags read from capitalized JSON keys such as Create and Delete. The
 * fields are primitive booleans, so a key missing from the reply leaves its flag false. Five flags
 * have getters; review is parsed but not exposed.
 */
package app.response;

import com.google.gson.annotations.SerializedName;

public class Permissions {

    @SerializedName("Create")
    private boolean create;
    @SerializedName("Read")
    private boolean read;
    @SerializedName("Update")
    private boolean update;
    @SerializedName("Delete")
    private boolean delete;
    @SerializedName("Review")
    private boolean review;
    @SerializedName("Audit")
    private boolean audit;

    public boolean isAudit() {
        return audit;
    }

    public boolean isCreate() {
        return create;
    }

    public boolean isDelete() {
        return delete;
    }

    public boolean isRead() {
        return read;
    }

    public boolean isUpdate() {
        return update;
    }
}
