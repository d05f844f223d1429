/*
 * Holds one AR report page as Gson builds it from JSON. Each field is filled from the key named in
 * its SerializedName, and the getters hand back what was stored. The nested Graph, Labels and
 * Series classes give the chart the shape graph → labels.data (strings) and graph → series.data (a
 * SeriesItem list).
 */
package report;

import app.stats.BalanceReport;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** The AR report page (api/accounts_receivable/summary): invoices, summary cards and chart. */
public class BalanceResponse {

    /**
     * A key missing from the reply leaves its list or object field null, and the getters pass that
     * null on, unlike ReportDto's list getters.
     */
    @SerializedName("arrayClient")
    private List<String> arrayClient;

    @SerializedName("data")
    private List<InvoiceItem> data;

    /**
     * pageSize and totalRecords are primitives, so a missing key reads as 0 rather than null.
     */
    @SerializedName("pageSize")
    private long pageSize;

    @SerializedName("totalRecords")
    private long totalRecords;

    @SerializedName("balances")
    private List<BalanceReport.Group> balances;

    @SerializedName("graph")
    private Graph graph;

    public List<String> getArrayClient() {
        return arrayClient;
    }

    public List<InvoiceItem> getData() {
        return data;
    }

    public long getPageSize() {
        return pageSize;
    }

    public long getTotalRecords() {
        return totalRecords;
    }

    public List<BalanceReport.Group> getBalances() {
        return balances;
    }

    public Graph getGraph() {
        return graph;
    }

    /** The aging chart: its category labels and one or more series. */
    public static class Graph {
        @SerializedName("labels")
        private Labels labels;

        @SerializedName("series")
        private Series series;

        public Labels getLabels() {
            return labels;
        }

        public Series getSeries() {
            return series;
        }
    }

    public static class Labels {
        @SerializedName("data")
        private List<String> data;

        public List<String> getData() {
            return data;
        }
    }

    public static class Series {
        @SerializedName("data")
        private List<SeriesItem> data;

        public List<SeriesItem> getData() {
            return data;
        }
    }
}
