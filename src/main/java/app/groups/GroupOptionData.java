package app.groups;

import com.google.gson.annotations.SerializedName;

/** One activity feed event category that a user may follow. */
public class GroupOptionData {
    @SerializedName("id")
    private Integer id;
    @SerializedName("display_name")
    private String name;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
