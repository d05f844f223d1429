package app.shipment;

import com.google.gson.annotations.SerializedName;

/**
 * A client of the dropdown: id, name and QuickBooks id.
 */
public class ClientData {
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("quickbooks_id")
    private String quickbooksId;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getQuickbooksId() {
        return quickbooksId;
    }
}
