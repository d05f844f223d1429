/*
 * Holds one waiver product as Gson reads it. All four fields are strings, including
 * alcohol_by_volume and number_of_bottles, so any numeric use must parse them; missing keys read
 * as null.
 */
package report;

import com.google.gson.annotations.SerializedName;

/**
 * One product of a COLA waiver.
 */
public class WaiverProductDto {
    @SerializedName("alcohol_by_volume")
    private String alcoholByVolume;
    @SerializedName("category")
    private String category;
    @SerializedName("description")
    private String description;
    @SerializedName("number_of_bottles")
    private String numberOfBottles;

    public String getAlcoholByVolume() {
        return alcoholByVolume;
    }

    public String getCategory() {
        return category;
    }

    public String getDescription() {
        return description;
    }

    public String getNumberOfBottles() {
        return numberOfBottles;
    }
}
