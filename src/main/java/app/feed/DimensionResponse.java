/*
 * Wraps a width and height pair in a base response; Dimensions is an inner class, so building one
 * needs an enclosing DimensionResponse.
 */
package app.feed;

public class DimensionResponse extends BaseResponse {
    private Dimensions mData;

    public Dimensions getData() {
        return mData;
    }

    public void setData(Dimensions data) {
        mData = data;
    }

    public class Dimensions {
        public int width;
        public int height;
    }

}
