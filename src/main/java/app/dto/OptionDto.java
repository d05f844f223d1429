package app.dto;

import com.google.gson.annotations.SerializedName;

/** One {id, name} option of the pricing tool's lists (states). */
public class OptionDto {

    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
