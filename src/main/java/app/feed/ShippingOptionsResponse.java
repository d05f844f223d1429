/*
 * Wraps shipping details under a BaseResponse: text fields, a list of ShippingOption entries that
 * each carry their own preference list, and three more preference lists. Every list starts null
 * until assigned, and both nested classes are static, so they can be built without a response
 * instance.
 */
package app.feed;

import java.util.List;

public class ShippingOptionsResponse extends BaseResponse {
    private ShippingDetail data;

    public static class ShippingDetail {
        public String title;
        public String subtitle;
        public String note;
        public String footer;
        public List<ShippingOption> options = null;
        public List<NamedOption> primaryPreferences = null;
        public List<NamedOption> secondaryPreferences = null;
        public List<NamedOption> tertiaryPreferences = null;
    }

    public static class ShippingOption {
        public int id;
        public String name;
        public List<NamedOption> preferences = null;
    }

    public ShippingDetail getData() {
        return this.data;
    }

    public void setData(ShippingDetail shippingDetail) {
        this.data = shippingDetail;
    }
}
