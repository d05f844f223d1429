/*
 * Holds one invoice row as Gson reads it from JSON, each field bound to its key by
 * @SerializedName. Amounts and dates stay strings, so nothing is parsed or checked here.
 */
package app.invoice;

import com.google.gson.annotations.SerializedName;

public class Invoice {

  /**
   * Balance arrives as text; callers must parse it, and a missing key leaves it null.
   */
  @SerializedName("balance")
  private String balance;
  @SerializedName("days_aging")
  private String daysAging;
  @SerializedName("invoice")
  private String invoice;
  @SerializedName("invoice_date")
  private String invoiceDate;
  @SerializedName("duedate")
  private String dueDate;
  /**
   * Two due-date keys are mapped, duedate and invoice_due_date, but only the latter has a getter.
   */
  @SerializedName("invoice_due_date")
  private String invoiceDueDate;
  @SerializedName("invoice_num")
  private String invoiceNum;
  @SerializedName("invoice_status")
  private String invoiceStatus;
  /**
   * A missing numeric key leaves this int at 0, so 0 can't be told apart from an absent status
   * number.
   */
  @SerializedName("invoice_status_number")
  private int invoiceStatusNumber;
  @SerializedName("isPaid")
  private int isPaid;
  @SerializedName("melio_status")
  private int melioStatus;
  @SerializedName("noteCount")
  private long noteCount;
  @SerializedName("totalBalance")
  private String totalBalance;

  public String getBalance() {
    return balance;
  }

  public String getDaysAging() {
    return daysAging;
  }

  public String getInvoiceDate() {
    return invoiceDate;
  }

  public String getInvoiceDueDate() {
    return invoiceDueDate;
  }

  public String getInvoiceNum() {
    return invoiceNum;
  }

  public String getInvoiceStatus() {
    return invoiceStatus;
  }

  public int getInvoiceStatusNumber() {
    return invoiceStatusNumber;
  }
}
