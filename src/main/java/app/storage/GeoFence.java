/*
 * Serializable holder for one geofence: an id, latitude and longitude as strings, a float radius,
 * and an int exit-error marker. Each has a plain getter and setter with no validation or
 * conversion, so callers must parse the coordinate strings themselves.
 */
package app.storage;

import java.io.Serializable;

public class GeoFence implements Serializable {
    private String geoFenceId;
    private String latitude;
    private String longitude;
    private float radius;
    /**
     * Starts at 0 until setIsExitError changes it; the class gives no meaning to any other value.
     */
    private int isExitError = 0;

    public String getGeoFenceId() {
        return geoFenceId;
    }

    public int getIsExitError() {
        return isExitError;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public float getRadius() {
        return radius;
    }

    public void setGeoFenceId(String geoFenceId) {
        this.geoFenceId = geoFenceId;
    }

    public void setIsExitError(int isExitError) {
        this.isExitError = isExitError;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }
}
