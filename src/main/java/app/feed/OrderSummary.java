/*
 * Returns invoice lines, subtotal, total balance, a market id, credits and status text on top of
 * the base response.
 */
package app.feed;

import java.util.List;

public class OrderSummary extends BaseResponse {

    private List<OrderInvoiceLine> data;
    private int marketId;
    private String subTotal;
    private String totalBalance;
    private String melioInvoiceBalance;
    private String melioInvoiceNum;
    private String status;
    private String credits;
    /**
     * Shadows the inherited hasError. setHasError and isHasError here read and write this field,
     * while the inherited getHasError, hasError() and setStatus(boolean) use the base field, so
     * the two can differ on the same object.
     */
    private boolean hasError;

    @Override
    public void setHasError(boolean hasError) {
        this.hasError = hasError;
    }

    public List<OrderInvoiceLine> getData() {
        return data;
    }

    public boolean isHasError() {
        return hasError;
    }

    public int getMarketId() {
        return marketId;
    }

    public String getSubTotal() {
        return subTotal;
    }

    public String getTotalBalance() {
        return totalBalance;
    }

    public void setCredits(String credits) {
        this.credits = credits;
    }

    public void setData(List<OrderInvoiceLine> data) {
        this.data = data;
    }

    public void setMarketId(int marketId) {
        this.marketId = marketId;
    }

    public void setMelioInvoiceBalance(String melioInvoiceBalance) {
        this.melioInvoiceBalance = melioInvoiceBalance;
    }

    public void setMelioInvoiceNum(String melioInvoiceNum) {
        this.melioInvoiceNum = melioInvoiceNum;
    }

    /**
     * Overloads the inherited setStatus(boolean): a String lands in this status field, while a
     * boolean sets the base error flag.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public void setSubTotal(String subTotal) {
        this.subTotal = subTotal;
    }

    public void setTotalBalance(String totalBalance) {
        this.totalBalance = totalBalance;
    }

    /**
     * Inner class, so each line needs an enclosing OrderSummary; every value on it, including
     * quantity and amount, is a string.
     */
    public class OrderInvoiceLine {

        public String code;
        public String description;
        public String quantity;
        public String unit;
        public String price;
        public String amount;

        public String note;
        public String name;
        public String productCode;
        public String size;
        public String total;
    }

}
