/*
 * Wraps a list of code/label items in a BaseResponse; because Item is an inner class, each
 * instance needs an enclosing response.
 */
package app.feed;

import java.util.List;

public class ItemListResponse extends BaseResponse {
    private List<Item> mData;

    public class Item {
        public String code;
        public String label;
    }

    public List<Item> getData() {
        return this.mData;
    }

    public void setData(List<Item> arrayList) {
        this.mData = arrayList;
    }
}
