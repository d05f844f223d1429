package app.groups;

import com.google.gson.annotations.SerializedName;

/** One activity feed event category of a group, and whether the user follows it (checked 1). */
public class GroupOptionData {
    @SerializedName("category_id")
    private Integer id;
    @SerializedName("category_name")
    private String name;
    @SerializedName("checked")
    private int checked;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isChecked() {
        return checked == 1;
    }
}
