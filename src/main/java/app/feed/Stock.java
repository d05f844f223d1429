/*
 * Models stock as totals plus a list of products, each product holding rows per location. The
 * totals are longs, while every per-product and per-location quantity is a String, so summing rows
 * needs parsing, and nothing here derives the totals from the rows. The nested types are static,
 * so they can be built without a Stock instance. Their getters and setters drop the m prefix of
 * the fields they reach.
 */
package app.feed;

import java.io.Serializable;
import java.util.List;

public class Stock {

    /**
     * Plain long totals kept apart from the product Strings; nothing here keeps them in step with
     * the rows.
     */
    public long totalOnhand;
    public long totalAvailable;
    public List<StockProduct> products;

    public static class LocationStock implements Serializable {

        /**
         * Each m-prefixed field is reached through a method without the prefix, e.g. mOnhand
         * through getOnhand and setOnhand.
         */
        private String mAllocated;
        private String mAvailable;
        private String mBonded;
        private String mLocation;
        private String mLocationGroup;
        /**
         * A quantity as text, e.g. "12", must be parsed with Long.parseLong before adding; blank
         * or non-numeric text throws NumberFormatException there.
         */
        private String mOnhand;

        public LocationStock() {
        }

        public String getAllocated() {
            return mAllocated;
        }

        public String getAvailable() {
            return mAvailable;
        }

        public String getBonded() {
            return mBonded;
        }

        public String getLocationGroup() {
            return mLocationGroup;
        }

        public String getOnhand() {
            return mOnhand;
        }

        public void setAllocated(String allocated) {
            mAllocated = allocated;
        }

        public void setAvailable(String available) {
            mAvailable = available;
        }

        public void setBonded(String bonded) {
            mBonded = bonded;
        }

        public void setLocation(String location) {
            mLocation = location;
        }

        public void setLocationGroup(String locationGroup) {
            mLocationGroup = locationGroup;
        }

        public void setOnhand(String onhand) {
            mOnhand = onhand;
        }
    }

    public static class StockProduct implements Serializable {

        /**
         * Product-level available and on-hand amounts are also Strings, kept separately from the
         * location rows below, not computed from them.
         */
        private String mAvailable;
        private String mBrand;
        private String mClientName;
        private String mInventoryProductCode;
        private String mInventoryProductName;
        /**
         * Null until setLocationData runs; getLocationData returns this same list, so edits to it
         * change the product.
         */
        private List<LocationStock> mLocationData;
        private String mOnhand;
        private String mSubBrand;
        private String mSubBrandProduct;

        public StockProduct() {
        }

        public String getAvailable() {
            return mAvailable;
        }

        public String getBrand() {
            return mBrand;
        }

        public String getClientName() {
            return mClientName;
        }

        public String getInventoryProductCode() {
            return mInventoryProductCode;
        }

        public String getInventoryProductName() {
            return mInventoryProductName;
        }

        public List<LocationStock> getLocationData() {
            return mLocationData;
        }

        public String getOnhand() {
            return mOnhand;
        }

        public String getSubBrand() {
            return mSubBrand;
        }

        public String getSubBrandProduct() {
            return mSubBrandProduct;
        }

        public void setAvailable(String available) {
            mAvailable = available;
        }

        public void setBrand(String brand) {
            mBrand = brand;
        }

        public void setClientName(String clientName) {
            mClientName = clientName;
        }

        public void setInventoryProductCode(String inventoryProductCode) {
            mInventoryProductCode = inventoryProductCode;
        }

        public void setInventoryProductName(String inventoryProductName) {
            mInventoryProductName = inventoryProductName;
        }

        public void setLocationData(List<LocationStock> locationData) {
            mLocationData = locationData;
        }

        public void setOnhand(String onhand) {
            mOnhand = onhand;
        }

        public void setSubBrand(String subBrand) {
            mSubBrand = subBrand;
        }

        public void setSubBrandProduct(String subBrandProduct) {
            mSubBrandProduct = subBrandProduct;
        }
    }
}
