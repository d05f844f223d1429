package app.report.model;

import k7.b_2;

/**
 * One row of the cash report (ajax/cash/report/get_summary) or one memo line of a cash row
 * (cash/report/memos).
 */
public class CashMemoItemResponse {

    @b_2("id")
    private String id;

    @b_2("date")
    private String date;

    @b_2("payment_date")
    private String paymentDate;

    @b_2("type")
    private String cashType;

    @b_2("account")
    private String account;

    @b_2("customer")
    private String customer;

    @b_2("amount")
    private String amount;

    @b_2("balance")
    private String balance;

    @b_2("inv")
    private String inv;

    @b_2("memo_no")
    private String memoNo;

    @b_2("memo")
    private String memo;

    @b_2("reference")
    private String reference;

    @b_2("description")
    private String description;

    @b_2("number")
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
