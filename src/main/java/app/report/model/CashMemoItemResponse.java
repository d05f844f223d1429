/*
 * Holds one cash row or memo line as Gson fills it from the JSON keys in the @SerializedName
 * annotations, with a getter for each field. A key missing from the reply leaves its field null,
 * so callers must check before use. Every value, including the amounts, stays the text the server
 * sent.
 */
package app.report.model;

import com.google.gson.annotations.SerializedName;

/**
 * One row of the cash report (ajax/cash/report/get_summary) or one memo line of a cash row
 * (cash/report/memos).
 */
public class CashMemoItemResponse {

    @SerializedName("id")
    private String id;

    @SerializedName("date")
    private String date;

    @SerializedName("payment_date")
    private String paymentDate;

    /**
     * The JSON key is "type", but the field and getter are named cashType.
     */
    @SerializedName("type")
    private String cashType;

    @SerializedName("account")
    private String account;

    @SerializedName("customer")
    private String customer;

    /**
     * Kept as received text with no number parsing here. A value such as "1,250.00" must be parsed
     * by the caller before any arithmetic.
     */
    @SerializedName("amount")
    private String amount;

    @SerializedName("balance")
    private String balance;

    @SerializedName("inv")
    private String inv;

    @SerializedName("memo_no")
    private String memoNo;

    @SerializedName("memo")
    private String memo;

    @SerializedName("reference")
    private String reference;

    @SerializedName("description")
    private String description;

    @SerializedName("number")
    private String number;

    public String getId() {
        return id;
    }

    public String getDate() {
        return date;
    }

    public String getPaymentDate() {
        return paymentDate;
    }

    public String getCashType() {
        return cashType;
    }

    public String getAccount() {
        return account;
    }

    public String getCustomer() {
        return customer;
    }

    public String getAmount() {
        return amount;
    }

    public String getBalance() {
        return balance;
    }

    public String getInv() {
        return inv;
    }

    public String getMemoNo() {
        return memoNo;
    }

    public String getMemo() {
        return memo;
    }

    public String getReference() {
        return reference;
    }

    public String getDescription() {
        return description;
    }

    public String getNumber() {
        return number;
    }
}
