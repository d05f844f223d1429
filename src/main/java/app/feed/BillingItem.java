package app.feed;

import java.io.Serializable;

/**
 * One marketplace invoice of the billing summary. statusType: 1 paid, 2 due, 3 ready, 4 overdue;
 * checked is the row's selection on the screen.
 */
public class BillingItem implements Serializable {
    public String invoiceNumber;
    public String status;
    public int statusType;
    public String invoiceDate;
    public String dueDate;
    public String aging;
    public String amount;
    public boolean checked;
}
