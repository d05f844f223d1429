/*
 * Carries the detail payload of one invoice: summary amounts as strings, plus its line items under
 * rowData. It extends ApiResponse and adds these keys, and Gson fills every field by its
 * @SerializedName key.
 */
package app.invoice;

import app.response2.ApiResponse;
import java.util.List;
import com.google.gson.annotations.SerializedName;

public class InvoiceDetails extends ApiResponse {
  @SerializedName("credits")
  private String credits;
  /**
   * An int, so it reads 0 when market_id is absent.
   */
  @SerializedName("market_id")
  private int marketId;
  @SerializedName("melio_invoice_balance")
  private String melioInvoiceBalance;
  @SerializedName("melio_invoice_num")
  private String melioInvoiceNum;
  /**
   * Null when the JSON has no rowData key. getRowData returns this same list, so a caller's
   * changes to it reach this object.
   */
  @SerializedName("rowData")
  private List<InvoiceDetails.LineItem> rowData;
  @SerializedName("status")
  private String status;
  @SerializedName("subTotal")
  private String subTotal;
  @SerializedName("totalBalance")
  private String totalBalance;

  public String getCredits() {
    return credits;
  }

  public List<InvoiceDetails.LineItem> getRowData() {
    return rowData;
  }

  public int getMarketId() {
    return marketId;
  }

  public String getMelioInvoiceBalance() {
    return melioInvoiceBalance;
  }

  public String getMelioInvoiceNum() {
    return melioInvoiceNum;
  }

  public String getStatus() {
    return status;
  }

  public String getSubTotal() {
    return subTotal;
  }

  public String getTotalBalance() {
    return totalBalance;
  }

  /**
   * Each line item keeps price, quantity and total as strings. Any arithmetic, such as checking
   * that price times quantity equals total, needs the caller to parse them first.
   */
  public class LineItem {
    @SerializedName("product")
    private String product;
    @SerializedName("product_code")
    private String productCode;
    @SerializedName("price")
    private String price;
    @SerializedName("quantity")
    private String quantity;
    @SerializedName("total")
    private String total;
    /**
     * Size and unit are separate strings. Neither is checked against the other.
     */
    @SerializedName("product_size")
    private String productSize;
    @SerializedName("unit")
    private String unit;

    public String getPrice() {
      return price;
    }

    public String getProduct() {
      return product;
    }

    public String getProductCode() {
      return productCode;
    }

    public String getProductSize() {
      return productSize;
    }

    public String getQuantity() {
      return quantity;
    }

    public String getTotal() {
      return total;
    }

    public String getUnit() {
      return unit;
    }


  }
}
