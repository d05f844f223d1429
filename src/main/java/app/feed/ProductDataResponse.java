/*
 * A BaseResponse whose data is one ProductGroup: a list of ProductDetails, a selected flag and
 * string tags.
 */
package app.feed;

import java.util.List;

public class ProductDataResponse extends BaseResponse {

    private ProductGroup data;

    /**
     * Inner, not static, so these classes need an enclosing ProductDataResponse instance; both
     * lists in ProductGroup start null.
     */
    public class ProductGroup {

        public List<ProductDetails> details = null;

        public boolean selected;

        public List<String> tags = null;
    }

    public class ProductDetails {

        public String abv;

        public String code;

        public boolean enabled;

        public int order;

        public List<NamedOption> permissions;

        public String name;

        public String size;

        public int count;

        public String type;

        /** Whether the company is the one the user works in now. */
        public boolean selected;
    }

    public ProductGroup getData() {
        return data;
    }

    public void setData(ProductGroup data) {
        this.data = data;
    }
}
