/*
 * Selects which repository call search makes; Vendor selects none.
 */
package com.talbelix.parkstreet.view.myorder.filter.searchcustomer;

public enum SearchType {
  CustomerSearch,

  InventoryProduct,

  Brand,

  SubBrand,

  SubBrandProduct,

  Vendor;

}
