/*
 * Holds a catalog page: titled sections of label/value rows, a list of billing items and a total
 * count. Section and SectionRow are static nested classes, so they can be built without a
 * CatalogSections instance. Both are Serializable, while the outer class is not.
 */
package app.feed;

import java.io.Serializable;
import java.util.List;

public class CatalogSections {

    public List<Section> sections;

    public List<BillingItem> items;

    /**
     * Set on its own; nothing here keeps it equal to the size of sections or items.
     */
    public int totalCount;

    public static class Section implements Serializable {

        private String title;

        private List<SectionRow> items;


        public List<SectionRow> getItems() {
            return items;
        }

        public String getTitle() {
            return title;
        }

        public void setItems(List<SectionRow> items) {
            this.items = items;
        }

        public void setTitle(String title) {
            this.title = title;
        }

    }

    public static class SectionRow implements Serializable {

        private String label;
        private String value;


        public String getLabel() {
            return label;
        }

        public String getValue() {
            return value;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public void setValue(String value) {
            this.value = value;
        }

    }


}
