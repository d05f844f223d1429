/*
 * A BaseResponse whose data is a SalesData of five int totals and a label; SalesData is an inner
 * class.
 */
package app.feed;

public class SalesDataResponse extends BaseResponse {

    private SalesData mData;

    public SalesData getData() {
        return mData;
    }

    public void setData(SalesData data) {
        this.mData = data;
    }

    public class SalesData {
        public int sales;
        public int bottles;
        public int weight;
        public String label;
        public int units;
        public int cases;

    }
}
