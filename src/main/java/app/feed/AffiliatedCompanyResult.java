package app.feed;

/**
 * A page of affiliated companies as the company search returns it. Each Entry is also a
 * PagedResult.Record, so the page passes wherever a PagedResult is expected.
 */
public class AffiliatedCompanyResult extends PagedResult {

    public class Entry extends PagedResult.Record {
        public long classId;
        public String companyName;
        public long companyId;
        public String companyImage;
        public int isDefault;
        public int pendingCompany;
        public int superAdmin;
    }
}
