/*
 * Gson model for a location-check response. "data" holds a center point with latitude, longitude
 * and radius, plus a list of geofences, each with ids, its own coordinates, a radius, an active
 * value, a distance and a survey id. Callers reach individual fences through
 * getData().getGeoFences().
 */
package survey;

import com.google.gson.annotations.SerializedName;

import app.response2.ApiResponse;

import java.util.List;

public class GeoFenceResponse extends ApiResponse {

    @SerializedName("data")
    private GeoData data = null;

    public GeoData getData() {
        return data;
    }

    public class GeoFence {

        @SerializedName("id")
        private int id;
        @SerializedName("client_id")
        private int clientId;
        @SerializedName("customer_id")
        private int customerId;
        @SerializedName("customer_location_number")
        private int customerLocationNumber;
        /**
         * Fence coordinates are Strings while the center's are doubles; Gson accepts either a JSON
         * string or a number here and keeps its text, so callers must parse it before computing
         * with it.
         */
        @SerializedName("customer_location_latitude")
        private String customerLocationLatitude;
        @SerializedName("customer_location_longitude")
        private String customerLocationLongitude;
        /**
         * An int here but a double in GeoData, so a fractional JSON value in this field fails
         * parsing.
         */
        @SerializedName("customer_location_radius")
        private int customerLocationRadius;
        /**
         * Kept as a number, so a JSON boolean here fails parsing.
         */
        @SerializedName("active")
        private int active;
        @SerializedName("distance")
        private double distance;
        @SerializedName("survey_id")
        private int surveyId;

        public String getCustomerLocationLatitude() {
            return customerLocationLatitude;
        }

        public String getCustomerLocationLongitude() {
            return customerLocationLongitude;
        }

        public int getCustomerLocationRadius() {
            return customerLocationRadius;
        }

        public double getDistance() {
            return distance;
        }

        public int getId() {
            return id;
        }

    }

    public class GeoData {

        @SerializedName("latitude")
        private double latitude;
        @SerializedName("longitude")
        private double longitude;
        @SerializedName("radius")
        private double radius;
        @SerializedName("geo_fences")
        private List<GeoFence> geoFences;

        public List<GeoFence> getGeoFences() {
            return geoFences;
        }

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public double getRadius() {
            return radius;
        }

    }

}
