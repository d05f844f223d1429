/*
 * Models a paged order list reply for Gson: record and page counts, a market id, an
 * order-preference flag and a list of OrderSummary rows; missing keys leave 0, false or null.
 */
package app.model4;

import app.response2.ApiResponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderListResponse extends ApiResponse {

  @SerializedName("marketId")
  private int marketId;

  /**
   * Reads 0 both for an empty result and when the key is absent.
   */
  @SerializedName("totalRecords")
  private int totalRecords;

  @SerializedName("pageSize")
  private int pageSize;

  @SerializedName("is_order_preference")
  private boolean orderPreference;

  /**
   * Null rather than empty when the key is absent.
   */
  @SerializedName("data")
  private List<OrderSummary> data;

  public List<OrderSummary> getData() {
    return data;
  }

  public int getTotalRecords() {
    return totalRecords;
  }

  public boolean isOrderPreference() {
    return orderPreference;
  }

  public class OrderSummary {

    @SerializedName("po_number")
    private String poNumber;
    /**
     * customerId is camel case while the other row keys are snake case; each SerializedName string
     * must match the JSON key exactly.
     */
    @SerializedName("customerId")
    private int customerId;
    @SerializedName("posted_date")
    private String postedDate;
    @SerializedName("total")
    private String total;
    /**
     * Status comes both as a numeric id and as a separate so_status text.
     */
    @SerializedName("order_status_id")
    private int orderStatusId;
    @SerializedName("source_type_id")
    private int sourceTypeId;
    @SerializedName("so_status")
    private String soStatus;
    @SerializedName("est_delivery_window_date")
    private String estDeliveryWindowDate;

    public int getCustomerId() {
      return customerId;
    }

    public String getEstDeliveryWindowDate() {
      return estDeliveryWindowDate;
    }

    public int getOrderStatusId() {
      return orderStatusId;
    }

    public String getPoNumber() {
      return poNumber;
    }

    public String getPostedDate() {
      return postedDate;
    }

    public String getSoStatus() {
      return soStatus;
    }

    public int getSourceTypeId() {
      return sourceTypeId;
    }

    public String getTotal() {
      return total;
    }

  }

}
