/*
 * Envelope read from JSON: data holds the InvoiceDetails, and hasError has no getter.
 */
package app.invoice;

import com.google.gson.annotations.SerializedName;

public class InvoiceResponse {
  @SerializedName("hasError")
  private boolean hasError;

  @SerializedName("data")
  private InvoiceDetails data;

  public InvoiceDetails getData() {
    return data;
  }
}
