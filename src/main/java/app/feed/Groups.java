/*
 * A BaseResponse holding Group2 records, each with member ids and Option entries.
 */
package app.feed;

import java.util.List;

public class Groups extends BaseResponse {

    private List<Group2> data;

    public Groups() {
    }

    public List<Group2> getData() {
        return data;
    }

    public void setData(List<Group2> data) {
        this.data = data;
    }

    /** Takes the error flag and message of the reply these groups come from. */
    public void setHeader(app.response2.ApiResponse header) {
        // A null header throws NullPointerException here; both values replace any flag or message
        // set before.
        setHasError(header.getHasError());
        setMessage(header.getMsg());
    }

    public static class Group2 {

        public Integer id;
        public String name;
        public List<Integer> memberIds = null;
        public List<Groups.Option> options = null;
    }

    public static class Option {

        public Integer id;
        public String name;
        /**
         * Defaults to false rather than null, so an absent value reads as disabled.
         */
        public Boolean enabled = false;
    }
}
