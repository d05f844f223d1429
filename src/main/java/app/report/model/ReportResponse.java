/*
 * Bundles a report result: a ChartGraph, a CashBalance total, a page of CashMemoItemResponse rows
 * with a record count, and groups of label and value pairs.
 */
package app.report.model;

import java.util.List;

import k7.b_2;

public class ReportResponse {
    @b_2("graph")
    private ChartGraph graph;
    @b_2("total_value")
    private CashBalance totalValue;

    public ChartGraph getGraph() {
        return graph;
    }

    public CashBalance getTotalValue() {
        return totalValue;
    }

    public List<CashMemoItemResponse> getData() {
        return data;
    }

    public long getTotalRecords() {
        return totalRecords;
    }

    public List<BalanceGroup> getBalances() {
        return balances;
    }
 /**
  * Label and value are both strings; as an inner class, each instance needs an enclosing
  * ReportResponse.
  */
 public class LabelValue {
        @b_2("label")
        private String label;
        @b_2("value")
        private String value;

        public String getLabel() {
            return label;
        }

        public String getValue() {
            return value;
        }
    }
    /**
     * A titled group whose rows and total are LabelValue pairs; it is also an inner class bound to
     * a ReportResponse.
     */
    public class BalanceGroup {
        @b_2("title")
        private String title;
        @b_2("data")
        private List<LabelValue> data;
        @b_2("total")
        private LabelValue total;

        public String getTitle() {
            return title;
        }

        public List<LabelValue> getData() {
            return data;
        }

        public LabelValue getTotal() {
            return total;
        }
    }

    @b_2("data")
    private List<CashMemoItemResponse> data;

   

    /**
     * A primitive long, so it reads 0 when never set; its annotation string is camelCase, unlike
     * the others.
     */
    @b_2("totalRecords")
    private long totalRecords;
    @b_2("balances")
    private List<BalanceGroup> balances;

 
}
