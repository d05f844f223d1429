/*
 * Gson model of one page of SummaryRecord rows under the data key. It also holds totals for cases
 * and amount as doubles, and the page size and total record count as longs. Missing keys read as 0
 * or null.
 */
package billing.summary;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PageSummary {
    @SerializedName("totalCases")
    private double totalCases;

    @SerializedName("totalAmount")
    private double totalAmount;

    @SerializedName("pageSize")
    private long pageSize;

    @SerializedName("totalRecords")
    private long totalRecords;

    @SerializedName("data")
    private List<SummaryRecord> records;

    public List<SummaryRecord> getRecords() {

        return records;
    }

    public long getPageSize() {

        return pageSize;
    }

    public double getTotalAmount() {

        return totalAmount;
    }

    public double getTotalCases() {

        return totalCases;
    }

    public long getTotalRecords() {

        return totalRecords;
    }
}
