/*
 * Maps one page of transactions. The "data" array becomes Transaction entries, and "graph" becomes
 * AgingSummary entries. Record count, page size and two money totals sit beside them. Each
 * Transaction can hold LineItem entries that repeat most of its keys, and it adds its own total,
 * due-day count, entity and link fields. Money amounts, dates and totals stay strings as sent, and
 * Object-typed keys keep whatever JSON value arrives. Nothing here parses amounts or checks counts
 * against list lengths.
 */
package app.transaction;

import app.response2.ApiResponse;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class TransactionList extends ApiResponse {
    /**
     * totalRecords and pageSize are ints while the money totals are strings; a missing count reads
     * as 0.
     */
    @SerializedName("totalRecords")
    private int totalRecords;
    /**
     * Money totals are kept as text exactly as sent, so any arithmetic needs an explicit parse
     * first.
     */
    @SerializedName("total_value")
    private String totalValue;
    @SerializedName("total_filter_amount")
    private String totalFilterAmount;
    @SerializedName("pageSize")
    private int pageSize;

    @SerializedName("data")
    private List<Transaction> transactions = null;
    /**
     * Null when the reply has no "graph" key; otherwise there is one AgingSummary per array
     * element.
     */
    @SerializedName("graph")
    private List<AgingSummary> graph = null;

    public List<Transaction> getTransactions() {
        return transactions;
    }

    public List<AgingSummary> getGraph() {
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

    /**
     * Line entry of a Transaction. It shares every Transaction key except entity_id, total_link,
     * total, due_days, lineItemsTotal and lineItems, so a line item cannot nest further line
     * items.
     */
    public class LineItem {

        @SerializedName("old_txn_id")
        private String oldTxnId;
        @SerializedName("client_name")
        private String clientName;
        /**
         * Typed Object, as are display_name, im_allocation_id and old_qb_id. Gson keeps whatever
         * JSON value arrives: a String, a Double for numbers, a Boolean, a map, a list or null.
         * Callers must check the runtime type before using it.
         */
        @SerializedName("file_name")
        private Object fileName;
        @SerializedName("display_name")
        private Object displayName;
        @SerializedName("txn_type")
        private String txnType;
        @SerializedName("txn_date")
        private String txnDate;
        @SerializedName("payment_num")
        private String paymentNum;
        @SerializedName("summary_acct")
        private String summaryAcct;
        @SerializedName("ind_acct")
        private String indAcct;
        @SerializedName("vendor")
        private String vendor;
        @SerializedName("memo")
        private String memo;
        /**
         * amount and balance are strings as sent, so parse them before summing.
         */
        @SerializedName("amount")
        private String amount;
        /**
         * The keys QB_Id, LastUpdated, ProcessedDate, IsPaid, ExpenseAccount and TimeModified use
         * capitals unlike the rest. Their annotations must keep that exact case because Gson
         * matches names case-sensitively.
         */
        @SerializedName("QB_Id")
        private String qbId;
        @SerializedName("LastUpdated")
        private String lastUpdated;
        @SerializedName("balance")
        private String balance;
        @SerializedName("client_id")
        private String clientId;
        @SerializedName("ProcessedDate")
        private String processedDate;
        @SerializedName("txn_id")
        private String txnId;
        /**
         * IsPaid is an int rather than a boolean, and an absent key reads as 0.
         */
        @SerializedName("IsPaid")
        private int isPaid;
        @SerializedName("ExpenseAccount")
        private String expenseAccount;
        @SerializedName("due_date")
        private String dueDate;
        @SerializedName("vendor_state")
        private String vendorState;
        @SerializedName("market")
        private String market;
        @SerializedName("brand")
        private String brand;
        @SerializedName("start_date")
        private String startDate;
        @SerializedName("end_date")
        private String endDate;
        /**
         * seq_no is an int and is 0 when missing.
         */
        @SerializedName("seq_no")
        private int seqNo;
        @SerializedName("TimeModified")
        private String timeModified;
        @SerializedName("im_allocation_id")
        private Object imAllocationId;
        @SerializedName("old_qb_id")
        private Object oldQbId;

        public String getAmount() {
            return amount;
        }

        public String getBrand() {
            return brand;
        }

        public Object getDisplayName() {
            return displayName;
        }

        public Object getFileName() {
            return fileName;
        }

        public Object getImAllocationId() {
            return imAllocationId;
        }

        public String getMarket() {
            return market;
        }

        public String getMemo() {
            return memo;
        }

        public Object getOldQbId() {
            return oldQbId;
        }

    }

    /**
     * One graph entry: a total amount and five overdue totals, all strings as sent. Nothing here
     * checks that the overdue values add up to totalAmount.
     */
    public class AgingSummary {

        @SerializedName("totalAmount")
        private String totalAmount;
        @SerializedName("overdue1Total")
        private String overdue1Total;
        @SerializedName("overdue2Total")
        private String overdue2Total;
        @SerializedName("overdue3Total")
        private String overdue3Total;
        @SerializedName("overdue4Total")
        private String overdue4Total;
        @SerializedName("overdue5Total")
        private String overdue5Total;

        public String getOverdue1Total() {
            return overdue1Total;
        }

        public String getOverdue2Total() {
            return overdue2Total;
        }

        public String getOverdue3Total() {
            return overdue3Total;
        }

        public String getOverdue4Total() {
            return overdue4Total;
        }

        public String getOverdue5Total() {
            return overdue5Total;
        }

        public String getTotalAmount() {
            return totalAmount;
        }
    }

    /**
     * Top-level entry from the "data" array; its lineItems list holds the per-line breakdown.
     */
    public class Transaction {

        @SerializedName("old_txn_id")
        private String oldTxnId;
        @SerializedName("client_name")
        private String clientName;
        @SerializedName("file_name")
        private Object fileName;
        @SerializedName("display_name")
        private Object displayName;
        /**
         * entity_id and total_link are also typed Object, so their runtime type depends on the
         * JSON value received.
         */
        @SerializedName("entity_id")
        private Object entityId;
        @SerializedName("total_link")
        private Object totalLink;
        /**
         * total is text like the other money fields and needs a parse before arithmetic.
         */
        @SerializedName("total")
        private String total;
        /**
         * due_days is an int count that is 0 when absent; it is stored apart from due_date and is
         * not derived from it here.
         */
        @SerializedName("due_days")
        private int dueDays;
        /**
         * Read as sent and not tied to lineItems.size(); nothing here keeps the two equal.
         */
        @SerializedName("lineItemsTotal")
        private int lineItemsTotal;
        /**
         * Null when lineItems is missing; an empty array gives an empty list.
         */
        @SerializedName("lineItems")
        private List<LineItem> lineItems;
        @SerializedName("txn_type")
        private String txnType;
        @SerializedName("txn_date")
        private String txnDate;
        @SerializedName("payment_num")
        private String paymentNum;
        @SerializedName("summary_acct")
        private String summaryAcct;
        @SerializedName("ind_acct")
        private String indAcct;
        @SerializedName("vendor")
        private String vendor;
        @SerializedName("memo")
        private String memo;
        @SerializedName("amount")
        private String amount;
        @SerializedName("QB_Id")
        private String qbId;
        @SerializedName("LastUpdated")
        private String lastUpdated;
        @SerializedName("balance")
        private String balance;
        @SerializedName("client_id")
        private String clientId;
        @SerializedName("ProcessedDate")
        private String processedDate;
        @SerializedName("txn_id")
        private String txnId;
        @SerializedName("IsPaid")
        private int isPaid;
        @SerializedName("ExpenseAccount")
        private String expenseAccount;
        @SerializedName("due_date")
        private String dueDate;
        @SerializedName("vendor_state")
        private String vendorState;
        @SerializedName("market")
        private String market;
        @SerializedName("brand")
        private String brand;
        @SerializedName("start_date")
        private String startDate;
        @SerializedName("end_date")
        private String endDate;
        @SerializedName("seq_no")
        private int seqNo;
        @SerializedName("TimeModified")
        private String timeModified;
        @SerializedName("im_allocation_id")
        private Object imAllocationId;
        @SerializedName("old_qb_id")
        private Object oldQbId;

        public Object getDisplayName() {
            return displayName;
        }

        public String getDueDate() {
            return dueDate;
        }

        public int getDueDays() {
            return dueDays;
        }

        public Object getEntityId() {
            return entityId;
        }

        public Object getFileName() {
            return fileName;
        }

        public Object getImAllocationId() {
            return imAllocationId;
        }

        public String getIndAcct() {
            return indAcct;
        }

        public List<LineItem> getLineItems() {
            return lineItems;
        }

        public String getMemo() {
            return memo;
        }

        public Object getOldQbId() {
            return oldQbId;
        }

        public String getPaymentNum() {
            return paymentNum;
        }

        public String getSummaryAcct() {
            return summaryAcct;
        }

        public String getTotal() {
            return total;
        }

        public Object getTotalLink() {
            return totalLink;
        }

        public String getTxnDate() {
            return txnDate;
        }

        public String getTxnType() {
            return txnType;
        }

        public String getVendor() {
            return vendor;
        }
    }
}
