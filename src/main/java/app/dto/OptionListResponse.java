/*
 * Gson target whose "data" array becomes a list of options, each an int id and a name; when that
 * array is absent, getOptions() returns null rather than an empty list.
 */
package app.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** The bottle units of one beverage type group (interactive_pricing_tool/dropdowns?bevtypegroup). */
public class OptionListResponse {

    @SerializedName("data")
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
