/*
 * Gson model for the two numeric values in_geolocation and is_expired, read under "data".
 */
package survey;

import com.google.gson.annotations.SerializedName;

import app.response2.ApiResponse;

public class GeolocationResponse extends ApiResponse {


    @SerializedName("data")
    private GeolocationData data;

    public GeolocationData getData() {
        return data;
    }

    public class GeolocationData {

        @SerializedName("in_geolocation")
        private int inGeolocation;
        @SerializedName("is_expired")
        private int isExpired;

        public int getInGeolocation() {
            return inGeolocation;
        }

        public int getIsExpired() {
            return isExpired;
        }

    }

}
