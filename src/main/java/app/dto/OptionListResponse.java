package app.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** The states a beverage category can be priced for (interactive_pricing_tool/states). */
public class OptionListResponse {

    @SerializedName("states")
    private List<Option> options;

    public List<Option> getOptions() {
        return options;
    }

    public static class Option {
        @SerializedName("id")
        private int id;

        @SerializedName("name")
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
