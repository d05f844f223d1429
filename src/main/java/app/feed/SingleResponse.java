/*
 * Response holding one Payload of code, name, integer dimensions, weight and count, read and
 * written through getData and setData.
 */
package app.feed;

/*Class that represents simple response */

public class SingleResponse extends BaseResponse {

    public static class Payload {
        public String code;
        public String name;
        public int width;
        public int height;
        public int depth;
        public int weight;
        public int count;
    }
    private Payload data;

    public Payload getData() {
        return data;
    }

    public void setData(Payload data) {
        this.data = data;
    }
}
