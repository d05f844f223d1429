package app.mapper;

import java.util.List;

import app.json.TypeKey;
import productdata.OptionDto;

/**
 * Type token describing a list of shipment items.
 */
public class DetailListLoader extends TypeKey<List<OptionDto>> {
    /**
     * The mapper argument is never stored or read; only the list element type is carried.
     */
    public DetailListLoader(ProductDetailMapper productDetailMapper2) {
    }
}
