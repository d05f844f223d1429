package app.mapper;

import java.util.List;

import app.json.TypeKey;
import app.shipment.ShipmentItem;

/**
 * Type token describing a list of shipment items.
 */
public class DetailListLoader extends TypeKey<List<ShipmentItem>> {
    /**
     * The mapper argument is never stored or read; only the list element type is carried.
     */
    public DetailListLoader(ProductDetailMapper productDetailMapper2) {
    }
}
