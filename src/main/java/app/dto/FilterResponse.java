/*
 * Gson target for the pricing tool's first dropdown reply: the beverage_categories array becomes
 * the Entry list, and compensation_types becomes the NamedOption list. The Java field names differ
 * from the JSON keys, so each SerializedName must match the server's key.
 */
package app.dto;

import app.filter.model.NamedOption;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The pricing tool's first lists (interactive_pricing_tool/dropdowns): its beverage categories and
 * the compensation types of the importer and the distributor.
 */
public class FilterResponse {

    @SerializedName("beverage_categories")
    private List<Entry> entries;

    @SerializedName("compensation_types")
    private List<NamedOption> items;

    public List<Entry> getEntries() {
        return entries;
    }

    public List<NamedOption> getItems() {
        return items;
    }

    public static class Entry {
        /**
         * Absent numeric keys leave id and bevTypeGroup at 0; absent string keys stay null.
         */
        @SerializedName("id")
        private int id;

        @SerializedName("bev_type_group")
        private int bevTypeGroup;

        @SerializedName("code")
        private String code;

        @SerializedName("name")
        private String name;

        @SerializedName("description")
        private String description;

        public int getId() {
            return id;
        }

        public int getBevTypeGroup() {
            return bevTypeGroup;
        }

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
