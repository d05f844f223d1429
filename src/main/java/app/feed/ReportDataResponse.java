/*
 * A BaseResponse whose data is a Title holding one text string; Title is an inner class.
 */
package app.feed;

public class ReportDataResponse extends BaseResponse {

    private Title mData;

    public class Title {
        public String text;
    }

    public Title getData() {
        return mData;
    }

    public void setData(Title data) {
        this.mData = data;
    }
}
