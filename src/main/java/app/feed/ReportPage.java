/*
 * A BaseResponse report page: ReportItem rows, each with an optional Row list, a GraphNode list,
 * paging counts and totals. totalFilterAmount and totalValue are Strings, so any arithmetic on
 * them needs parsing first. GraphNode, ReportItem and Row are inner classes bound to a ReportPage
 * instance. The getters return stored references without copies, so changes to a returned list
 * change the page.
 */
package app.feed;

import java.util.List;

public class ReportPage extends BaseResponse {

    private List<ReportItem> data = null;
    private List<GraphNode> graph;
    private int pageSize;
    private String totalFilterAmount;
    private int totalRecords;
    private String totalValue;

    /**
     * Carries label, type and value plus source, target and weight, every one a String.
     */
    public class GraphNode {

        public String label;
        public String type;
        public String value;
        public String source;
        public String target;
        public String weight;
    }

    public class ReportItem {

        public String id;
        public String name;
        public String code;
        public String category;
        public String status;
        public String date;
        public String reference;
        public int quantity;
        public String description;
        public boolean active;
        public String note;

        /**
         * extraI through extraN are typed Object, so their runtime type is whatever was assigned;
         * check with instanceof before casting, or a wrong cast throws ClassCastException.
         */
        public Object extraI;

        public Object extraJ;

        public Object extraK;

        public Object extraL;

        public Object extraM;

        public Object extraN;

        /**
         * Starts null, so check before looping over an item's rows.
         */
        public List<Row> rows = null;
    }

    public class Row {

        public String label;
        public String value;
        public String unit;
        public String note;

        /**
         * Like the extra fields above, these four hold any type, so check with instanceof before
         * casting.
         */
        public Object metadata;

        public Object payload;

        public Object attributes;

        public Object details;
    }

    public ReportPage() {
    }

    public List<ReportItem> getData() {
        return data;
    }

    public List<GraphNode> getGraph() {
        return graph;
    }

    public int getPageSize() {
        return pageSize;
    }

    public String getTotalFilterAmount() {
        return totalFilterAmount;
    }

    public int getTotalRecords() {
        return totalRecords;
    }

    public String getTotalValue() {
        return totalValue;
    }

    public void setData(List<ReportItem> data) {
        this.data = data;
    }

    public void setGraph(List<GraphNode> graph) {
        this.graph = graph;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setTotalFilterAmount(String totalFilterAmount) {
        this.totalFilterAmount = totalFilterAmount;
    }

    public void setTotalRecords(int totalRecords) {
        this.totalRecords = totalRecords;
    }

    public void setTotalValue(String totalValue) {
        this.totalValue = totalValue;
    }
}
