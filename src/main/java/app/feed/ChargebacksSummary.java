package app.feed;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the chargeback list: its chargebacks (each with its allocation line items), the
 * rows per page, the result count (progress) and the markets the list can be filtered by.
 */
public class ChargebacksSummary {
    public boolean hasError;
    public int pageSize;
    public long progress;
    public List<NamedOption> markets;
    public List<ChargebackItem> data = new ArrayList<>();

    /** One chargeback as the list shows and edits it. */
    public static class ChargebackItem {
        public String id;
        public String txnId;
        public String qbId;
        public String classId;
        public String number;
        public String vendorName;
        public String total;
        public String caseDate;
        public String datePosted;
        public String paymentStatus;
        public String market;
        public int brandIndex;
        public String brandId;
        public String invoiceUrl;
        public int statusCode;
        public String statusText;
        public int approvalStatus;
        public boolean approvable;
        public boolean editable;
        public boolean active;
        public boolean expanded;
        public boolean changeStatusVisible;
        public String effectiveStart;
        public String effectiveEnd;
        public String startDate;
        public String endDate;
        public String startDateLabel;
        public String endDateLabel;
        public List<LineItem> allocations = new ArrayList<>();
    }

    /** One allocation line of a chargeback: its amount, memo, brand and allocation. */
    public static class LineItem {
        public String id;
        public String txnId;
        public String qbId2;
        public String classId;
        public String amount;
        public String memo;
        public String brand;
        public String allocation;
        public String allocationId;
        public String statusId;
        public boolean brandSpinnerReady;
        public boolean allocationSpinnerReady;
    }
}
