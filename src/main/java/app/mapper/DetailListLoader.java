package app.mapper;

import java.util.List;

import com.google.gson.reflect.TypeToken;
import productdata.OptionDto;

/**
 * Type token describing a list of shipment items.
 */
public class DetailListLoader extends TypeToken<List<OptionDto>> {
    /**
     * The mapper argument is never stored or read; only the list element type is carried.
     */
    public DetailListLoader(ProductDetailMapper productDetailMapper2) {
    }
}
