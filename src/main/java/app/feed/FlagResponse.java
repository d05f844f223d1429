/*
 * Wraps a single boolean flag in a BaseResponse; enabled reads false when unset.
 */
package app.feed;

public class FlagResponse extends BaseResponse {
    private Flag data;

    public class Flag {
        public boolean enabled;
    }

    public Flag getData() {
        return this.data;
    }

    public void setData(Flag flag) {
        this.data = flag;
    }
}
