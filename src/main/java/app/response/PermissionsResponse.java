/*
 * Gson wrapper whose data object becomes a Permissions instance; hasError is parsed but has no
 * getter.
 */
package app.response;

import com.google.gson.annotations.SerializedName;

public class PermissionsResponse {

    @SerializedName("hasError")
    private boolean hasError;
    @SerializedName("data")
    private Permissions data;

    public Permissions getData() {
        return data;
    }

}
