/*
 * Carries one invoice row of the AR report as Gson reads it. Every field comes from the JSON key
 * named in its SerializedName, and each getter returns it unchanged. Money and dates stay text,
 * counts and flags are numbers, and nothing here parses, checks or derives a value.
 */
package report;

import com.google.gson.annotations.SerializedName;

/** One invoice row of the AR report page. */
public class InvoiceItem {

    @SerializedName("aging")
    private long aging;

    @SerializedName("aging_category")
    private String agingCategory;

    /**
     * amount and balance are strings, so any sum or comparison must parse them first; their number
     * format is whatever the reply carries.
     */
    @SerializedName("amount")
    private String amount;

    /**
     * arAuthorizationRemove is a long rather than a boolean, as are confirmedPayment and
     * onDelinquencyList, so a JSON true or false in that place makes the Gson parse fail, while a
     * missing key reads as 0.
     */
    @SerializedName("ar_authorization_remove")
    private long arAuthorizationRemove;

    @SerializedName("ar_authorization_remove_date")
    private String arAuthorizationRemoveDate;

    @SerializedName("balance")
    private String balance;

    @SerializedName("client_name")
    private String clientName;

    @SerializedName("confirmed_payment")
    private long confirmedPayment;

    @SerializedName("customer_name")
    private String customerName;

    @SerializedName("customer_type")
    private String customerType;

    /**
     * dateDiff and aging are separate keys; nothing here computes either of them from the dates.
     */
    @SerializedName("date_diff")
    private long dateDiff;

    @SerializedName("delinquency_reporting_date")
    private String delinquencyReportingDate;

    /**
     * duedate, invoiceDate and the other date fields are kept as raw strings and are null when
     * their keys are missing.
     */
    @SerializedName("duedate")
    private String duedate;

    @SerializedName("invoice_date")
    private String invoiceDate;

    @SerializedName("invoice_num")
    private String invoiceNum;

    @SerializedName("invoice_with_date")
    private String invoiceWithDate;

    /**
     * due is the one boolean, and a missing key reads as false; its getter is named getDue, not
     * isDue.
     */
    @SerializedName("due")
    private boolean due;

    @SerializedName("license_number")
    private String licenseNumber;

    @SerializedName("on_delinquency_list")
    private long onDelinquencyList;

    @SerializedName("po_number")
    private String poNumber;

    @SerializedName("state")
    private String state;

    @SerializedName("terms")
    private String terms;

    public long getAging() {
        return aging;
    }

    public String getAgingCategory() {
        return agingCategory;
    }

    public String getAmount() {
        return amount;
    }

    public long getArAuthorizationRemove() {
        return arAuthorizationRemove;
    }

    public String getArAuthorizationRemoveDate() {
        return arAuthorizationRemoveDate;
    }

    public String getBalance() {
        return balance;
    }

    public String getClientName() {
        return clientName;
    }

    public long getConfirmedPayment() {
        return confirmedPayment;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getCustomerType() {
        return customerType;
    }

    public long getDateDiff() {
        return dateDiff;
    }

    public String getDelinquencyReportingDate() {
        return delinquencyReportingDate;
    }

    public String getDuedate() {
        return duedate;
    }

    public String getInvoiceDate() {
        return invoiceDate;
    }

    public String getInvoiceNum() {
        return invoiceNum;
    }

    public String getInvoiceWithDate() {
        return invoiceWithDate;
    }

    public boolean getDue() {
        return due;
    }

    public String getLicenseNumber() {
        return licenseNumber;
    }

    public long getOnDelinquencyList() {
        return onDelinquencyList;
    }

    public String getPoNumber() {
        return poNumber;
    }

    public String getState() {
        return state;
    }

    public String getTerms() {
        return terms;
    }
}
