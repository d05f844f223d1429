/*
 * Wraps a list of code/name categories in a BaseResponse; because Category is an inner class, each
 * instance needs an enclosing response.
 */
package app.feed;

import java.util.List;

public class CategoryResponse extends BaseResponse {
    private List<Category> mData;

    public class Category {
        public String code;
        public String name;
    }

    public List<Category> getData() {
        return this.mData;
    }

    public void setData(List<Category> arrayList) {
        this.mData = arrayList;
    }
}
