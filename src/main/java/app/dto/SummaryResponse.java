package app.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** The priced chain of the pricing tool (interactive_pricing_tool/summary), section by section. */
public class SummaryResponse {

    @SerializedName("status")
    private String status;

    @SerializedName("code")
    private String code;

    @SerializedName("sections")
    private List<Section> sections;

    public String getStatus() {
        return status;
    }

    public String getCode() {
        return code;
    }

    public List<Section> getSections() {
        return sections;
    }

    public static class Section {
        @SerializedName("title")
        private String title;

        @SerializedName("total")
        private Total total;

        @SerializedName("gross_total")
        private GrossTotal grossTotal;

        @SerializedName("values")
        private List<Value> values;

        public String getTitle() {
            return title;
        }

        public Total getTotal() {
            return total;
        }

        public GrossTotal getGrossTotal() {
            return grossTotal;
        }

        public List<Value> getValues() {
            return values;
        }
    }

    /** A priced line: its title, per bottle and per case. */
    public static class Total {
        @SerializedName("title")
        private String title;

        @SerializedName("per_bottle")
        private String perBottle;

        @SerializedName("per_case")
        private String perCase;

        public String getTitle() {
            return title;
        }

        public String getPerBottle() {
            return perBottle;
        }

        public String getPerCase() {
            return perCase;
        }
    }

    /** A priced line: its title, per bottle and per case. */
    public static class GrossTotal extends Total {
    }

    /** A priced line: its title, per bottle and per case. */
    public static class Value extends Total {
    }
}
