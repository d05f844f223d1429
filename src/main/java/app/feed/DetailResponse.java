/*
 * Holds one detail record under a BaseResponse: contact and location fields, a summary, tags,
 * counters and an enabled flag, all as public fields with no logic.
 */
package app.feed;

import java.util.List;

public class DetailResponse extends BaseResponse {
    private Detail mData;

    /**
     * Numeric fields such as timestamp, amount, count and level read 0 and enabled reads false
     * when unset, so an unset value cannot be told apart from a real zero or false.
     */
    public class Detail {
        public DetailSummary summary;
        public long timestamp;
        public String name;
        public String description;
        public long amount;
        public String address;
        public String city;
        public String state;
        public String zip;
        public String phone;
        public String email;
        public String facebookPage;
        public List<DetailTag> tags;
        public int count;
        public String type;
        public int level;
        public String url;
        public String code;
        public String note;
        public String reference;
        public boolean enabled;
    }

    public class DetailSummary {
        public String title;
        public String subtitle;
        public String price;
        public String quantity;
        public String status;
        public String date;
    }

    public class DetailTag {
        public String value;
    }

    public Detail getData() {
        return this.mData;
    }

    public void setData(Detail detail) {
        this.mData = detail;
    }
}
