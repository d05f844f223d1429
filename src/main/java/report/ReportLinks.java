/*
 * Maps links as {status: {value}, us_state: {value}}. Either Link, or its value, is null when the
 * reply leaves that key out.
 */
package report;

import com.google.gson.annotations.SerializedName;

/**
 * The preselected status and US state of the filter options.
 */
public class ReportLinks {
    @SerializedName("status")
    private Link status;
    @SerializedName("us_state")
    private Link usState;

    public Link getStatus() {
        return status;
    }

    public Link getUsState() {
        return usState;
    }

    public static class Link {
        @SerializedName("value")
        private String value;

        public String getValue() {
            return value;
        }
    }
}
