/*
 * Holds one account balance report as plain data: balance lines grouped under titles, a page of
 * invoice records with paging totals, and chart data made of axis labels and named, colored
 * numeric series. Members are fields reached through getters and setters that store or return the
 * reference they are given, with no copying, checks or derived values. BalanceGroup and LabelValue
 * are static nested classes. ChartData, ChartLabels, ChartSeries, ChartSeriesList and
 * InvoiceRecord are inner classes, each tied to an enclosing report instance. All of these types
 * implement Serializable, so a report can be written out as one object graph.
 */
package app.feed;

import java.io.Serializable;
import java.util.List;

public class AccountBalanceReport implements Serializable {
    /**
     * Balance lines grouped under titles; each BalanceGroup holds a title and its LabelValue rows,
     * and the list may stay null until setBalances is called.
     */
    private List<BalanceGroup> balances;
    /**
     * Invoice rows for the current page; getData and setData read and write this list, and
     * mTotalRecords and mPageSize describe the paging around it.
     */
    private List<InvoiceRecord> mData;
    private ChartData mGraph;
    private List<String> mArrayClient;
    /**
     * Both paging numbers are set independently of mData, so nothing here keeps them consistent
     * with the list's size; for example a page of 20 records out of 135 leaves mData.size() at 20
     * while mTotalRecords stays 135.
     */
    private long mTotalRecords;
    private long mPageSize;

    /**
     * Static nested, so it can be created without an enclosing report, as new
     * AccountBalanceReport.BalanceGroup().
     */
    public static class BalanceGroup implements Serializable {
        private List<LabelValue> items;
        private String title;

        public List<LabelValue> getItems() {
            return this.items;
        }

        public String getTitle() {
            return this.title;
        }

        public void setItems(List<LabelValue> list) {
            this.items = list;
        }

        public void setTitle(String str) {
            this.title = str;
        }
    }

    /**
     * Static nested as well; label and value are both Strings, so any amount shown here is already
     * text and must be parsed before arithmetic.
     */
    public static class LabelValue implements Serializable {
        private String label;
        private String value;

        public String getLabel() {
            return this.label;
        }

        public String getValue() {
            return this.value;
        }

        public void setLabel(String str) {
            this.label = str;
        }

        public void setValue(String str) {
            this.value = str;
        }
    }

    /**
     * Inner rather than static: each instance holds a reference to the AccountBalanceReport that
     * created it, so it must be built as report.new ChartData(), and serializing it also writes
     * that enclosing report.
     */
    public class ChartData implements Serializable {
        /**
         * Labels and series sit in separate wrapper objects, and nothing here checks that the
         * number of labels matches the length of each series' data list.
         */
        private ChartLabels mLabels;
        private ChartSeriesList mSeries;

        public ChartLabels getLabels() {
            return this.mLabels;
        }

        public ChartSeriesList getSeries() {
            return this.mSeries;
        }

        public void setLabels(ChartLabels chartLabels) {
            this.mLabels = chartLabels;
        }

        public void setSeries(ChartSeriesList chartSeriesList) {
            this.mSeries = chartSeriesList;
        }
    }

    public class ChartLabels implements Serializable {
        private List<String> mData;

        public List<String> getData() {
            return this.mData;
        }

        public void setData(List<String> arrayList) {
            this.mData = arrayList;
        }
    }

    /**
     * One named, colored set of chart values; the color is kept as text and the values are boxed
     * Doubles, so entries in mData can be null and need a check before unboxing.
     */
    public class ChartSeries implements Serializable {
        private String mColor;
        private List<Double> mData;
        private String mName;

        public String getColor() {
            return this.mColor;
        }

        public List<Double> getData() {
            return this.mData;
        }

        public String getName() {
            return this.mName;
        }

        public void setColor(String str) {
            this.mColor = str;
        }

        public void setData(List<Double> arrayList) {
            this.mData = arrayList;
        }

        public void setName(String str) {
            this.mName = str;
        }
    }

    /**
     * Wraps the series list in its own object, so ChartData reaches the series as
     * getSeries().getData() rather than as a bare list.
     */
    public class ChartSeriesList implements Serializable {
        private List<ChartSeries> mData;

        public List<ChartSeries> getData() {
            return this.mData;
        }

        public void setData(List<ChartSeries> arrayList) {
            this.mData = arrayList;
        }
    }

    /**
     * One invoice row. Money fields such as mAmount and mBalance and every date are Strings, while
     * mAging, mDateDiff, mConfirmedPayment, mOnDelinquencyList and mArAuthorizationRemove are
     * longs that read 0 until set.
     */
    public class InvoiceRecord implements Serializable {
        private long mAging;
        private String mAgingCategory;
        private String mAmount;
        private long mArAuthorizationRemove;
        private String mArAuthorizationRemoveDate;
        private String mBalance;
        private String mClientName;
        private long mConfirmedPayment;
        private String mCustomerName;
        private String mCustomerType;
        private long mDateDiff;
        private String mDelinquencyReportingDate;
        private String mDuedate;
        private String mInvoiceDate;
        private String mInvoiceNum;
        private String mInvoiceWithDate;
        /**
         * The accessors drop the "Is" from the field name: setDue writes this flag and isDue reads
         * it, and it is false until set.
         */
        private boolean mIsDue;
        private String mLicenseNumber;
        private long mOnDelinquencyList;
        private String mPoNumber;
        private String mState;
        private String mTerms;

        public void setArAuthorizationRemoveDate(String str) {
            this.mArAuthorizationRemoveDate = str;
        }

        public void setBalance(String str) {
            this.mBalance = str;
        }

        public void setClientName(String str) {
            this.mClientName = str;
        }

        public void setConfirmedPayment(long j) {
            this.mConfirmedPayment = j;
        }

        public void setCustomerName(String str) {
            this.mCustomerName = str;
        }

        public void setCustomerType(String str) {
            this.mCustomerType = str;
        }

        public void setDateDiff(long j) {
            this.mDateDiff = j;
        }

        public void setDelinquencyReportingDate(String str) {
            this.mDelinquencyReportingDate = str;
        }

        public void setDuedate(String str) {
            this.mDuedate = str;
        }

        public void setInvoiceDate(String str) {
            this.mInvoiceDate = str;
        }

        public void setInvoiceNum(String str) {
            this.mInvoiceNum = str;
        }

        public void setInvoiceWithDate(String str) {
            this.mInvoiceWithDate = str;
        }

        public void setDue(boolean z) {
            this.mIsDue = z;
        }

        public void setLicenseNumber(String str) {
            this.mLicenseNumber = str;
        }

        public void setOnDelinquencyList(long j) {
            this.mOnDelinquencyList = j;
        }

        public void setPoNumber(String str) {
            this.mPoNumber = str;
        }

        public void setState(String str) {
            this.mState = str;
        }

        public void setTerms(String str) {
            this.mTerms = str;
        }

        public long getAging() {
            return this.mAging;
        }

        public String getAgingCategory() {
            return this.mAgingCategory;
        }

        public String getAmount() {
            return this.mAmount;
        }

        public long getArAuthorizationRemove() {
            return this.mArAuthorizationRemove;
        }

        public String getArAuthorizationRemoveDate() {
            return this.mArAuthorizationRemoveDate;
        }

        public String getBalance() {
            return this.mBalance;
        }

        public String getClientName() {
            return this.mClientName;
        }

        public long getConfirmedPayment() {
            return this.mConfirmedPayment;
        }

        public String getCustomerName() {
            return this.mCustomerName;
        }

        public String getCustomerType() {
            return this.mCustomerType;
        }

        public long getDateDiff() {
            return this.mDateDiff;
        }

        public String getDelinquencyReportingDate() {
            return this.mDelinquencyReportingDate;
        }

        public String getDuedate() {
            return this.mDuedate;
        }

        public String getInvoiceDate() {
            return this.mInvoiceDate;
        }

        public String getInvoiceNum() {
            return this.mInvoiceNum;
        }

        public String getInvoiceWithDate() {
            return this.mInvoiceWithDate;
        }

        public boolean isDue() {
            return this.mIsDue;
        }

        public String getLicenseNumber() {
            return this.mLicenseNumber;
        }

        public long getOnDelinquencyList() {
            return this.mOnDelinquencyList;
        }

        public String getPoNumber() {
            return this.mPoNumber;
        }

        public String getState() {
            return this.mState;
        }

        public String getTerms() {
            return this.mTerms;
        }

        public void setAging(long j) {
            this.mAging = j;
        }

        public void setAgingCategory(String str) {
            this.mAgingCategory = str;
        }

        public void setAmount(String str) {
            this.mAmount = str;
        }

        public void setArAuthorizationRemove(long j) {
            this.mArAuthorizationRemove = j;
        }
    }

    public List<BalanceGroup> getBalances() {
        return this.balances;
    }

    /**
     * Returns the stored invoice list itself, so changes made through it alter this report's data.
     */
    public List<InvoiceRecord> getData() {
        return this.mData;
    }

    public ChartData getGraph() {
        return this.mGraph;
    }

    public long getPageSize() {
        return this.mPageSize;
    }

    public long getTotalRecords() {
        return this.mTotalRecords;
    }

    public void setArrayClient(List<String> list) {
        this.mArrayClient = list;
    }

    public void setBalances(List<BalanceGroup> list) {
        this.balances = list;
    }

    public void setData(List<InvoiceRecord> list) {
        this.mData = list;
    }

    public void setGraph(ChartData chartData) {
        this.mGraph = chartData;
    }

    public void setPageSize(long j) {
        this.mPageSize = j;
    }

    public void setTotalRecords(long j) {
        this.mTotalRecords = j;
    }
}
