package app.feed;

public class LookupResult extends BaseResponse {
    /**
     * LookupEntry is an inner class, so each instance belongs to one LookupResult.
     */
    public class LookupEntry {
        public String label;
        /** The verification sid of a sent code, handed back when the code is checked. */
        public String sid;
    }

    private LookupEntry data;

    public LookupEntry getData() {
        return data;
    }

    public void setData(LookupEntry data) {
        this.data = data;
    }

}
