/*
 * Gson wrapper whose data array becomes a list of Product. A reply without data leaves the list
 * null rather than empty.
 */
package app.response;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ProductsResponse {

    @SerializedName("hasError")
    private boolean hasError;
    @SerializedName("data")
    private List<Product> data = null;

    public List<Product> getData() {
        return data;
    }

}
