package app.feed;

/**
 * One row of the cash report, or one memo line of a row (memo, value = amount, unit = balance).
 */
public class CashItem {
    public String id;
    public String date;
    public String paymentDate;
    public String cashType;
    public String account;
    public String customer;
    public String value;
    public String unit;
    public String inv;
    public String memoNo;
    public String memo;
    public String reference;
    public String description;
    public String number;
}
