package app.dto;

import app.filter.model.NamedOption;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The pricing tool's first lists (interactive_pricing_tool/dropdowns): its calculation types and
 * beverage categories.
 */
public class FilterResponse {

    @SerializedName("calculation_types")
    private List<Entry> entries;

    @SerializedName("beverage_categories")
    private List<NamedOption> items;

    public List<Entry> getEntries() {
        return entries;
    }

    public List<NamedOption> getItems() {
        return items;
    }

    public static class Entry {
        @SerializedName("code")
        private String code;

        @SerializedName("name")
        private String name;

        @SerializedName("description")
        private String description;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public String getDescription() {
            return description;
        }
    }
}
