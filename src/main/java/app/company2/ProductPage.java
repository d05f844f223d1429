/*
 * Maps a product list reply whose "data" array becomes Product entries, each with an id, an image
 * and a name, all kept as strings.
 */
package app.company2;

import app.response2.ApiResponse;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class ProductPage extends ApiResponse {

    @SerializedName("data")
    private List<Product> products;

    public List<Product> getProducts() {
        return products;
    }

    public class Product {

        /**
         * product_id is a String, not a number, so compare and sort it as text.
         */
        @SerializedName("product_id")
        private String productId;
        @SerializedName("product_image")
        private String productImage;
        @SerializedName("product_name")
        private String productName;

        public String getProductImage() {
            return productImage;
        }

        public String getProductName() {
            return productName;
        }
    }
}
