/*
 * Wraps map data under a BaseResponse: a center latitude and longitude, a radius and a list of
 * shapes identified by id.
 */
package app.feed;

import java.util.List;

public class MapResponse extends BaseResponse {
    private MapData data = null;

    public class MapData {
        public double latitude;
        public double longitude;
        public double radius;
        public List<MapShape> shapes;
    }

    public static class MapShape {
        public int id;
    }

    public MapData getData() {
        return this.data;
    }

    public void setData(MapData data) {
        this.data = data;
    }
}
