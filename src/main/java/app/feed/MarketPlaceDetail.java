package app.feed;

import java.io.Serializable;
import java.util.List;

/**
 * A marketplace product's detail (marketplace/catalog/details) as the detail screen shows it:
 * the error flag and message of the response and the product under data.
 */
public class MarketPlaceDetail extends BaseResponse {

    private Detail data;

    public Detail getData() {
        return data;
    }

    public void setData(Detail data) {
        this.data = data;
    }

    /** The product. price is text; empty or zero means the price is given on request. */
    public static class Detail implements Serializable {
        public String productName;
        public String informativeText;
        public String imageUrl;
        public String price;
        public String category;
        public String vintage;
        public String country;
        public String abv;
        public String bottleType;
        public String size;
        public String description;
        public String additionalDescription;
        public List<DiscountTier> discounts;
    }

    /** A quantity tier: its price applies from start to end cases (either bound may be empty). */
    public static class DiscountTier implements Serializable {
        public String name;
        public String price;
        public String start;
        public String end;
    }
}
