/*
 * Returns a page of sales orders with a total count and a hasMore flag. orders starts as an empty
 * ArrayList, so it can be iterated without a null check unless null is assigned to the public
 * field. SalesOrder is a static, Serializable nested class whose dates and total are strings, next
 * to int ids for customer, order status and source type.
 */
package app.feed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SalesOrderResponse {

    public List<SalesOrder> orders = new ArrayList<>();

    public int totalCount;

    /**
     * Set alongside totalCount; nothing here derives it from orders.size() or totalCount.
     */
    public boolean hasMore;

    public static class SalesOrder implements Serializable {

        private int customerId;
        private String postedDate;
        private String poNumber;
        private String soStatus;
        private String estDeliveryWindowDate;
        /**
         * Numeric status id kept next to the soStatus text; nothing here keeps the two consistent.
         */
        private int orderStatusId;
        private String total;
        private int sourceTypeId;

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

        public String getTotal() {
            return total;
        }

        public void setCustomerId(int customerId) {
            this.customerId = customerId;
        }

        public void setEstDeliveryWindowDate(String estDeliveryWindowDate) {
            this.estDeliveryWindowDate = estDeliveryWindowDate;
        }

        public void setOrderStatusId(int orderStatusId) {
            this.orderStatusId = orderStatusId;
        }

        public void setPoNumber(String poNumber) {
            this.poNumber = poNumber;
        }

        public void setPostedDate(String postedDate) {
            this.postedDate = postedDate;
        }

        public void setSoStatus(String soStatus) {
            this.soStatus = soStatus;
        }

        public void setSourceTypeId(int sourceTypeId) {
            this.sourceTypeId = sourceTypeId;
        }

        public void setTotal(String total) {
            this.total = total;
        }
    }

}
