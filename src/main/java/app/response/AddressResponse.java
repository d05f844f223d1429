package app.response;

import k7.SerializedName;

/**
 * hasError is mapped but has no getter, so callers see only data.
 */
public class AddressResponse {

    @SerializedName("hasError")
    private boolean hasError;
    @SerializedName("data")
    private Address data;

    public Address getData() {
        return data;
    }
}
