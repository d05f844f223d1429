package app.filter.model;

import com.google.gson.annotations.SerializedName;

/** A date-range preset of the report filters, e.g. "Year to date" with its start and end. */
public class DatedValue {

    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    @SerializedName("mobile_name")
    private String mobileName;

    @SerializedName("start")
    private String start;

    @SerializedName("end")
    private String end;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getMobileName() {
        return mobileName;
    }

    public String getStart() {
        return start;
    }

    public String getEnd() {
        return end;
    }
}
