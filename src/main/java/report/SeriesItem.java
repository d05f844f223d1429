/*
 * Holds one chart series as Gson reads it. Its values are boxed Double, so a JSON null in data
 * stays a null element, and unboxing that element throws.
 */
package report;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** One series of the AR aging chart. */
public class SeriesItem {

    @SerializedName("name")
    private String name;

    @SerializedName("color")
    private String color;

    @SerializedName("data")
    private List<Double> data;

    public String getName() {
        return name;
    }

    public String getColor() {
        return color;
    }

    public List<Double> getData() {
        return data;
    }
}
