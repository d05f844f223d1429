/*
 * Carries one page of purchase orders on top of ApiResponse, along with the page size and total
 * count. Each PurchaseOrder holds its header fields and a list of ProductLine rows, so data runs
 * from the response to its orders and then to their lines through getters. Every getter returns
 * its stored field unchanged, and nothing is parsed, so prices, amounts and dates stay as Strings.
 */
package data.order;

import java.util.List;

import k7.b_2;
import app.response2.ApiResponse;

public class PagedResponse extends ApiResponse {

    /**
     * Starts null, so getData returns null rather than an empty list until the field is filled;
     * callers must check before iterating.
     */
    @b_2("data")
    private List<PurchaseOrder> data = null;

    /**
     * pageSize and totalCount are primitive ints, so an absent value reads as 0 and cannot be told
     * apart from a real zero.
     */
    @b_2("pageSize")
    private int pageSize;

    @b_2("totalCount")
    private int totalCount;

    public List<PurchaseOrder> getData() {
        return data;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getTotalCount() {
        return totalCount;
    }

    /**
     * A non-static inner class, so each instance is tied to an enclosing PagedResponse. Only unit,
     * productDesc, quantity, unitPrice and received have getters here.
     */
    public class ProductLine {

        @b_2("received")
        private String received;

        @b_2("commodity")
        private String commodity;

        @b_2("commodity_type")
        private String commodityType;

        @b_2("unit")
        private String unit;

        @b_2("vintage")
        private String vintage;

        @b_2("size")
        private String size;

        @b_2("desc")
        private String desc;

        /**
         * Kept under the key "id" but stored in lineId; as an int it reads 0 when no value is set.
         */
        @b_2("id")
        private int lineId;

        @b_2("product_id")
        private String productId;

        @b_2("product_desc")
        private String productDesc;

        @b_2("upc")
        private String upc;

        @b_2("product_size")
        private String productSize;

        @b_2("product_abv")
        private String productAbv;

        @b_2("units_per_case")
        private String unitsPerCase;

        @b_2("weight")
        private String weight;

        @b_2("case_weight")
        private String caseWeight;

        /**
         * Among the line fields, only quantity and lineId are ints. unitPrice stays a String, so
         * any line total must parse it first; for example, 6 units at "12.50" needs the string
         * converted before multiplying.
         */
        @b_2("quantity")
        private int quantity;

        @b_2("unit_price")
        private String unitPrice;

        @b_2("alcohol_by_volume")
        private String alcoholByVolume;

        @b_2("no_of_units_per_case")
        private String noOfUnitsPerCase;

        @b_2("bottles_per_case")
        private String bottlesPerCase;

        @b_2("ttb_id")
        private String ttbId;

        /**
         * A boxed Double, so unlike the int fields it stays null when no value is set, and
         * unboxing it without a check would throw.
         */
        @b_2("total_weight")
        private Double totalWeight;

        @b_2("client_code")
        private String clientCode;

        public String getUnit() {
            return unit;
        }

        public String getProductDesc() {
            return productDesc;
        }

        public int getQuantity() {
            return quantity;
        }

        public String getUnitPrice() {
            return unitPrice;
        }

        public String getReceived() {
            return received;
        }
    }

    /**
     * Also a non-static inner class holding a hidden reference to its PagedResponse. Its getters
     * expose the order and shipment identifiers, statuses, vendor, destination, received date,
     * amount and product lines.
     */
    public class PurchaseOrder {

        /**
         * uniqueOrderId is an int and poNumber is a separate String; a missing uniqueOrderId reads
         * as 0.
         */
        @b_2("unique_order_id")
        private int uniqueOrderId;

        @b_2("po_number")
        private String poNumber;

        @b_2("po_status")
        private String poStatus;

        @b_2("vendor_name")
        private String vendorName;

        @b_2("date_created")
        private String dateCreated;

        @b_2("shipment_type")
        private String shipmentType;

        @b_2("unique_shipment_id")
        private int uniqueShipmentId;

        @b_2("shipment_id")
        private String shipmentId;

        @b_2("shipment_status")
        private String shipmentStatus;

        @b_2("bill_id")
        private String billId;

        @b_2("bill_status")
        private String billStatus;

        @b_2("bill_due_date")
        private String billDueDate;

        @b_2("bill_balance")
        private String billBalance;

        @b_2("supplier_reference")
        private String supplierReference;

        @b_2("client_name")
        private String clientName;

        @b_2("client_status")
        private String clientStatus;

        @b_2("fb_status")
        private int fbStatus;

        @b_2("ns_status")
        private String nsStatus;

        @b_2("destination_name")
        private String destinationName;

        @b_2("date_received")
        private String dateReceived;

        @b_2("date_created_formatted")
        private String dateCreatedFormatted;

        @b_2("po_amount")
        private String poAmount;

        /**
         * May be null like any unset reference field, and getProductContent returns it directly,
         * so callers must check it before looping over the lines.
         */
        @b_2("product_content")
        private List<ProductLine> productContent;

        @b_2("total_notes")
        private int totalNotes;

        @b_2("total_attachments")
        private int totalAttachments;

        public int getUniqueOrderId() {
            return uniqueOrderId;
        }

        public String getPoNumber() {
            return poNumber;
        }

        public String getPoStatus() {
            return poStatus;
        }

        public String getVendorName() {
            return vendorName;
        }

        public String getShipmentId() {
            return shipmentId;
        }

        public String getShipmentStatus() {
            return shipmentStatus;
        }

        public String getDestinationName() {
            return destinationName;
        }

        public String getDateReceived() {
            return dateReceived;
        }

        public String getPoAmount() {
            return poAmount;
        }

        public List<ProductLine> getProductContent() {
            return productContent;
        }
    }
}
