package app.model.filter;

import com.google.gson.annotations.SerializedName;

/** One "view by" location-group option of the Inventory by Location filters. */
public class ViewByOption {

    @SerializedName("key")
    private String key;

    @SerializedName("name")
    private String name;

    @SerializedName("description")
    private String description;

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }
}
