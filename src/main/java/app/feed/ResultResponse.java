/*
 * Response carrying a list of coded result entries and its own error flag.
 */
package app.feed;

import java.util.List;

public class ResultResponse extends BaseResponse {

    public static class Entry {
        public int code;
        public String message;
        public String detail;
    }

    private boolean hasError;

    private List<Entry> mData;

    /**
     * Both overrides use this class's hasError field, so getHasError returns what setHasError last
     * stored here, false if never set.
     */
    @Override
    public boolean getHasError() {
        return hasError;
    }

    @Override
    public void setHasError(boolean hasError) {
        this.hasError = hasError;
    }

    public List<Entry> getData() {
        return mData;
    }

    public void setData(List<Entry> data) {
        mData = data;
    }
}
