/*
 * Gson model of a paged search response: the brand options, page size, total result count and the
 * page's transactions. Each transaction carries its allocation lines. Amounts, dates and most
 * identifiers are kept as the strings the server sends, and only a few fields are numbers. Keys
 * missing from the JSON leave fields at Java defaults, null for lists and strings and 0 for
 * numbers, so callers of the getters must allow for null.
 */
package billing.model;

import app.filter.model.NamedOption;
import app.response2.ApiResponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SearchResponse extends ApiResponse {

    /**
     * Maps the brand_array key; brand choices come back as NamedOption entries alongside the
     * results.
     */
    @SerializedName("brand_array")
    private List<NamedOption> brands;

    @SerializedName("pageSize")
    private int pageSize;

    @SerializedName("resultCount")
    private long resultCount;

    /**
     * The JSON key data holds the transaction list for this page.
     */
    @SerializedName("data")
    private List<Transaction> items;

    public List<NamedOption> getBrands() {

        return brands;
    }

    public List<Transaction> getItems() {

        return items;
    }

    public int getPageSize() {

        return pageSize;
    }

    public long getResultCount() {

        return resultCount;
    }

    /**
     * One allocation line of a transaction, read from allocations_array; its amount stays an
     * unparsed String.
     */
    public class Allocation {

        @SerializedName("id")
        private String id;

        /**
         * Carries the txn_id key also found on Transaction, plus the allocation's own id and
         * im_allocation_id.
         */
        @SerializedName("txn_id")
        private String txnId;

        @SerializedName("im_allocation_id")
        private String imAllocationId;

        @SerializedName("amount")
        private String amount;

        @SerializedName("brand")
        private String brand;

        @SerializedName("class_id")
        private String classId;

        @SerializedName("memo")
        private String memo;

        public String getAmount() {

            return amount;
        }

        public String getBrand() {

            return brand;
        }

        public String getClassId() {

            return classId;
        }

        public String getId() {

            return id;
        }

        public String getImAllocationId() {

            return imAllocationId;
        }

        public String getMemo() {

            return memo;
        }

        public String getTxnId() {

            return txnId;
        }
    }

    /**
     * One row of data. Key names must match the server's spelling and case exactly, including
     * ProcessedDate, QB_Id and IsPaid, since Gson compares them as given.
     */
    public class Transaction {

        @SerializedName("txn_id")
        private String txnId;

        @SerializedName("txn_date")
        private String txnDate;

        @SerializedName("ProcessedDate")
        private String processedDate;

        @SerializedName("txn_type")
        private String txnType;

        @SerializedName("summary_acct")
        private String summaryAcct;

        @SerializedName("status")
        private String status;

        @SerializedName("search")
        private String search;

        /**
         * user_approval, class_id, user_role, allocated, approval_status_num, im_allocation_id and
         * preapproval_status are ints and read as 0 when absent.
         */
        @SerializedName("user_approval")
        private int userApproval;

        @SerializedName("QB_Id")
        private String qbId;

        @SerializedName("qb_ids")
        private String qbIds;

        @SerializedName("class_id")
        private int classId;

        @SerializedName("user_role")
        private int userRole;

        @SerializedName("ind_acct")
        private String indAcct;

        @SerializedName("vendor")
        private String vendor;

        @SerializedName("uploaded_file_name")
        private String uploadedFileName;

        @SerializedName("uploaded_file_url")
        private String uploadedFileUrl;

        /**
         * Of the three uploaded file keys, only the mobile URL has a getter.
         */
        @SerializedName("uploaded_file_url_mobile")
        private String uploadedFileUrlMobile;

        @SerializedName("allocated")
        private int allocated;

        @SerializedName("allocation_value")
        private String allocationValue;

        @SerializedName("allocations_array")
        private List<Allocation> allocationsArray;

        @SerializedName("amount")
        private String amount;

        /**
         * The status comes both as a number, approval_status_num, and as text, approval_status,
         * each with its own getter.
         */
        @SerializedName("approval_status_num")
        private int approvalStatusNum;

        @SerializedName("approval_status")
        private String approvalStatus;

        @SerializedName("brand")
        private String brand;

        @SerializedName("client_code")
        private String clientCode;

        @SerializedName("client_id")
        private String clientId;

        @SerializedName("client_name")
        private String clientName;

        @SerializedName("due_date")
        private String dueDate;

        /**
         * Effective dates come both raw and as _text variants, each a String with its own getter.
         */
        @SerializedName("effective_date")
        private String effectiveDate;

        @SerializedName("effective_end_date")
        private String effectiveEndDate;

        @SerializedName("effective_end_date_text")
        private String effectiveEndDateText;

        @SerializedName("effective_start_date")
        private String effectiveStartDate;

        @SerializedName("effective_start_date_text")
        private String effectiveStartDateText;

        /**
         * Declared int here, while Allocation declares the same key as a String; each class is
         * parsed by its own declared type.
         */
        @SerializedName("im_allocation_id")
        private int imAllocationId;

        /**
         * IsPaid is held as a String, not a boolean, and getIsPaid returns that String as
         * received.
         */
        @SerializedName("IsPaid")
        private String isPaid;

        @SerializedName("market")
        private String market;

        @SerializedName("market_code")
        private String marketCode;

        @SerializedName("max_amount")
        private String maxAmount;

        @SerializedName("min_amount")
        private String minAmount;

        @SerializedName("payment_num")
        private String paymentNum;

        @SerializedName("preapproval_status")
        private int preapprovalStatus;

        /**
         * Returns the list read from allocations_array, or null when that key is absent.
         */
        public List<Allocation> getAllocations() {

            return allocationsArray;
        }

        public String getAmount() {

            return amount;
        }

        public String getApprovalStatus() {

            return approvalStatus;
        }

        public int getApprovalStatusNum() {

            return approvalStatusNum;
        }

        public int getClassId() {

            return classId;
        }

        public String getDueDate() {

            return dueDate;
        }

        public String getEffectiveEndDate() {

            return effectiveEndDate;
        }

        public String getEffectiveEndDateText() {

            return effectiveEndDateText;
        }

        public String getEffectiveStartDate() {

            return effectiveStartDate;
        }

        public String getEffectiveStartDateText() {

            return effectiveStartDateText;
        }

        public String getIsPaid() {

            return isPaid;
        }

        public String getMarket() {

            return market;
        }

        public String getPaymentNum() {

            return paymentNum;
        }

        public String getProcessedDate() {

            return processedDate;
        }

        public String getQbId() {

            return qbId;
        }

        public String getTxnId() {

            return txnId;
        }

        public String getVendor() {

            return vendor;
        }

        public String getUploadedFileUrlMobile() {

            return uploadedFileUrlMobile;
        }
    }
}
