/*
 * Gives the Gson shapes of the AR report summary cards. A Group has a title and a list of Items,
 * and each Item is a label with its value as text. The outer class declares no fields; only its
 * nested types carry data.
 */
package app.stats;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** The summary cards of the AR report: titled groups of label/value lines. */
public class BalanceReport {

    public static class Group {
        @SerializedName("title")
        private String title;

        /**
         * Null when the group has no items key.
         */
        @SerializedName("items")
        private List<Item> items;

        public String getTitle() {
            return title;
        }

        public List<Item> getItems() {
            return items;
        }
    }

    public static class Item {
        @SerializedName("label")
        private String label;

        @SerializedName("value")
        private String value;

        public String getLabel() {
            return label;
        }

        public String getValue() {
            return value;
        }
    }
}
