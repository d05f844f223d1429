/*
 * Models one page of an invoice list: data holds the Invoice rows, pageSize the page size as a
 * string, and headers the summary figures. Headers splits those into a Balance of amounts,
 * AgingCounts of counts and Totals. Gson fills each nested object from the key of the same name.
 */
package app.invoice;

import java.io.Serializable;
import java.util.List;
import com.google.gson.annotations.SerializedName;

public class InvoiceListResponse {

  @SerializedName("data")
  private List<Invoice> data;
  @SerializedName("headers")
  private Headers headers;
  @SerializedName("pageSize")
  private String pageSize;

  public List<Invoice> getData() {
    return data;
  }

  public Headers getHeaders() {
    return headers;
  }

  public String getPageSize() {
    return pageSize;
  }

  /**
   * Uses Integer rather than int, so a missing current or overdue key gives null, not 0. Callers
   * must check before unboxing.
   */
  public class AgingCounts implements Serializable {
    @SerializedName("current")
    private Integer current;
    @SerializedName("overdue")
    private Integer overdue;

    public Integer getCurrent() {
      return current;
    }

    public Integer getOverdue() {
      return overdue;
    }
  }

  /**
   * Each of the three nested objects is null when its key is absent from headers.
   */
  public class Headers implements Serializable {
    @SerializedName("balance")
    private InvoiceListResponse.Balance balance;
    @SerializedName("invoices")
    private InvoiceListResponse.AgingCounts invoices;
    @SerializedName("totals")
    private InvoiceListResponse.Totals totals;

    public InvoiceListResponse.Balance getBalance() {
      return balance;
    }

    public InvoiceListResponse.AgingCounts getInvoices() {
      return invoices;
    }

    public InvoiceListResponse.Totals getTotals() {
      return totals;
    }


  }

  /**
   * Holds current and overdue amounts as strings, while AgingCounts holds the matching counts as
   * integers.
   */
  public class Balance implements Serializable {
    @SerializedName("current")
    private String current;
    @SerializedName("overdue")
    private String overdue;

    public String getCurrent() {
      return current;
    }

    public String getOverdue() {
      return overdue;
    }
  }

  /**
   * openInvoices is a nullable Integer count, while totalBalance stays a string.
   */
  public class Totals implements Serializable {
    @SerializedName("open_invoices")
    private Integer openInvoices;
    @SerializedName("total_balance")
    private String totalBalance;

    public Integer getOpenInvoices() {
      return openInvoices;
    }

    public String getTotalBalance() {
      return totalBalance;
    }


  }
}
