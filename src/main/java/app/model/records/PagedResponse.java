/*
 * Carries the inherited error flag and message with a Paging block of offset, limit, sort key and
 * sort order.
 */
package app.model.records;

import app.model.base.BasicResponse;

/** A reply whose data is a paging state: offset, limit, sort key and sort order. */
public class PagedResponse extends BasicResponse {
    @k7.b_2("data")
    private Paging paging;

    public Paging getPaging() {
        return paging;
    }

    public static class Paging {
        @k7.b_2("offset")
        private int offset;
        @k7.b_2("limit")
        private int limit;
        @k7.b_2("sortKey")
        private String sortKey;
        @k7.b_2("sortOrder")
        private String sortOrder;

        /**
         * The ints stay 0 and the sort strings null when unset; sortOrder is returned as sent,
         * never checked against a fixed set.
         */
        public int getOffset() {
            return offset;
        }

        public int getLimit() {
            return limit;
        }

        public String getSortKey() {
            return sortKey;
        }

        public String getSortOrder() {
            return sortOrder;
        }
    }
}
