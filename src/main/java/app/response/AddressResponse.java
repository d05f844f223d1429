/*
 * Gson wrapper for an address reply: the data object becomes an Address, and hasError is parsed
 * but has no getter.
 */
package app.response;

import com.google.gson.annotations.SerializedName;

public class AddressResponse {

    @SerializedName("hasError")
    private boolean hasError;
    @SerializedName("data")
    private Address data;

    public Address getData() {
        return data;
    }
}
