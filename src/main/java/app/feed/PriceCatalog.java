/*
 * Returns price sections on top of the base response, each with a title, a list of per-bottle and
 * per-case values, a total and a gross total. The price types are inner classes, so each needs an
 * enclosing PriceCatalog, and serializing one also writes that enclosing catalog. GrossTotalPrice,
 * PriceValue and TotalPrice share the same three string fields but are distinct types, so one
 * cannot be passed where another is expected.
 */
package app.feed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PriceCatalog extends BaseResponse {
    /**
     * Starts null, so getSections returns null rather than an empty list until setSections is
     * called.
     */
    private List<PriceSection> data = null;
    private String status;
    private String code;

    /**
     * setStatus(String) and setCode(String) overload the inherited boolean versions, so text
     * values go to these fields while boolean values still set the base error flags.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<PriceSection> getSections() {
        return data;
    }

    public void setSections(List<PriceSection> list) {
        this.data = list;
    }

    public class PriceSection implements Serializable {

        private GrossTotalPrice grossTotal;
        private ArrayList<PriceValue> listOfValues = null;
        private String title;
        private TotalPrice total;

        public GrossTotalPrice getGrossTotal() {
            return grossTotal;
        }

        /**
         * Returns the section's own list, so changes made through the result do alter the section.
         */
        public ArrayList<PriceValue> getListOfValues() {
            return listOfValues;
        }

        public String getTitle() {
            return title;
        }

        public TotalPrice getTotal() {
            return total;
        }

        public void setGrossTotal(GrossTotalPrice grossTotal) {
            this.grossTotal = grossTotal;
        }

        /**
         * Copies the given list into a new ArrayList, so later changes to the caller's list do not
         * reach the section; a null argument leaves the values null rather than empty. For a list
         * of two PriceValues, listOfValues becomes a new two-element ArrayList holding the same
         * two objects.
         */
        public void setListOfValues(List<PriceValue> list) {
            listOfValues = null;
            if (list != null) {
                listOfValues = new ArrayList<>();
                listOfValues.addAll(list);
            }
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTotal(TotalPrice total) {
            this.total = total;
        }

    }

    public class GrossTotalPrice implements Serializable {

        private String perBottle;
        private String perCase;
        private String title;


        public String getPerBottle() {
            return perBottle;
        }

        public String getPerCase() {
            return perCase;
        }

        public String getTitle() {
            return title;
        }

        public void setPerBottle(String perBottle) {
            this.perBottle = perBottle;
        }

        public void setPerCase(String perCase) {
            this.perCase = perCase;
        }

        public void setTitle(String title) {
            this.title = title;
        }

    }

    public class PriceValue implements Serializable {

        private String perBottle;
        private String perCase;
        private String title;


        public String getPerBottle() {
            return perBottle;
        }

        public String getPerCase() {
            return perCase;
        }

        public String getTitle() {
            return title;
        }

        public void setPerBottle(String perBottle) {
            this.perBottle = perBottle;
        }

        public void setPerCase(String perCase) {
            this.perCase = perCase;
        }

        public void setTitle(String title) {
            this.title = title;
        }

    }

    public class TotalPrice implements Serializable {

        private String perBottle;
        private String perCase;
        private String title;


        public String getPerBottle() {
            return perBottle;
        }

        public String getPerCase() {
            return perCase;
        }

        public String getTitle() {
            return title;
        }

        public void setPerBottle(String perBottle) {
            this.perBottle = perBottle;
        }

        public void setPerCase(String perCase) {
            this.perCase = perCase;
        }

        public void setTitle(String title) {
            this.title = title;
        }

    }
}
