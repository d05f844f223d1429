/*
 * Converts one response object per call to a(), with the mode fixed at construction choosing the
 * path. Modes 0 and 1 both delegate to ShipmentMapper.mapShipment. Every other mode copies a
 * PagedResponse field by field into a new Stock, building one StockProduct per item and one
 * LocationStock per location entry.
 */
package app.data;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.feed.Stock;
import app.mapper.ShipmentMapper;
import app.model.filter.FilterOptions;
import app.model.filter.LocationStockResponse;
import app.model.filter.PagedItem;
import app.model.filter.PagedResponse;

/**
 * Modes 0 and 1 map shipment filter options. Any other mode maps a PagedResponse into a Stock.
 */
public final class ReportMapper2 implements pe.c_2 {
    /**
     * Read on every call to a(); any value other than 0 and 1, negative ones included, takes the
     * stock path.
     */
    public final int mode;
    /**
     * Used only by modes 0 and 1; the stock path never reads it.
     */
    public final ShipmentMapper mapper;

    public ReportMapper2(ShipmentMapper shipmentMapper, int i) {
        this.mode = i;
        this.mapper = shipmentMapper;
    }

    @Override
    public final Object a(Object response) {
        switch (this.mode) {
            case 0:
            case 1:
                return this.mapper.mapShipment((FilterOptions) response);
            default:
                // A value that is not a PagedResponse throws ClassCastException here, while null
                // passes the cast and makes a() return null.
                PagedResponse stockResponse = (PagedResponse) response;
                Stock stock = null;
                if (stockResponse != null) {
                    stock = new Stock();
                    // The totals come from differently named getters: totalOnhand from
                    // getPageSize() and totalAvailable from getResultCount().
                    stock.totalOnhand = stockResponse.getPageSize();
                    stock.totalAvailable = stockResponse.getResultCount();
                    List<PagedItem> data = stockResponse.getData();
                    ArrayList<Stock.StockProduct> arrayList = new ArrayList<>();
                    // getData() must be non-null, and so must each getLocationData(), because both
                    // are iterated without a null check; empty lists give empty lists. Example: 2
                    // items, the first with 3 locations, give 2 products, and the first holds 3
                    // LocationStock entries in the same order.
                    for (PagedItem productResponse : data) {
                        Stock.StockProduct stockProduct = new Stock.StockProduct();
                        stockProduct.setAvailable(productResponse.getAvailable());
                        stockProduct.setBrand(productResponse.getBrand());
                        stockProduct.setClientName(productResponse.getClientName());
                        stockProduct.setInventoryProductCode(productResponse.getInventoryProductCode());
                        stockProduct.setInventoryProductName(productResponse.getInventoryProductName());
                        List<LocationStockResponse> locations = productResponse.getLocationData();
                        ArrayList<Stock.LocationStock> arrayList2 = new ArrayList<>();
                        Iterator<LocationStockResponse> it = locations.iterator();
                        while (it.hasNext()) {
                            LocationStockResponse locationResponse = it.next();
                            Stock.LocationStock locationStock = new Stock.LocationStock();
                            locationStock.setAllocated(locationResponse.getAllocated());
                            locationStock.setAvailable(locationResponse.getAvailable());
                            locationStock.setBonded(locationResponse.getBonded());
                            locationStock.setLocation(locationResponse.getLocation());
                            locationStock.setLocationGroup(locationResponse.getLocationGroup());
                            locationStock.setOnhand(locationResponse.getOnhand());
                            arrayList2.add(locationStock);
                        }
                        stockProduct.setLocationData(arrayList2);
                        stockProduct.setOnhand(productResponse.getOnhand());
                        stockProduct.setSubBrand(productResponse.getSubBrand());
                        stockProduct.setSubBrandProduct(productResponse.getSubBrandProduct());
                        arrayList.add(stockProduct);
                    }
                    // Both levels of lists are new ArrayLists, so later changes to stock.products
                    // or to a product's location list do not alter the response's lists.
                    stock.products = arrayList;
                }
                return stock;
        }
    }
}
