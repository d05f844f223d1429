/*
 * Filter configuration model carrying the option lists a filter offers, such as clients, markets,
 * statuses and dates, along with tool and menu ids, permission flags and a Selection of defaults.
 * Values go in through setters and come out through getters that hand back the very list or object
 * stored, with no copying.
 */
package app.feed;

import java.util.List;

/*Model that represents filter request*/

public class FilterRequest extends BaseResponse {

    /**
     * Non-static inner class, so a Selection needs an enclosing FilterRequest to be created; it
     * pairs a list of integer values with one selected option.
     */
    public class Selection {
        public List<Integer> values;
        public NamedOption selected;
    }

    /**
     * Ids here are int, unlike the String ids ShipmentRequest keeps under the same tool and menu
     * item names.
     */
    private int mToolId;
    private int mMenuItemId;
    private List<NamedOption> mEntityPermissions;
    private int mEntityKindId;
    private String mRedirectUrl;
    private String mClassId;
    private List<NamedOption> mCbStatus;
    private List<NamedOption> mPaid;
    /**
     * String form of brand-by-client data, kept apart from the typed mBrandByClient list; neither
     * is derived from the other here.
     */
    private String mBrandByClientJson;
    /**
     * Date-posted options are ScheduleSlot entries, while the effective start and end date lists
     * hold NamedOption entries.
     */
    private List<ScheduleSlot> mDatePosted;
    private List<NamedOption> mClients;
    private List<NamedOption> mMarkets;
    private List<NamedOption> mAllocations;
    private List<NamedOption> mEffectiveStartDate;
    private List<NamedOption> mEffectiveEndDate;
    /**
     * This permissions object is separate from the mEntityPermissions list; each has its own
     * setter and getter.
     */
    private AuditSettings permissions;
    /**
     * Both flags are false until setAdmin or setUserHasPermission is called.
     */
    private boolean mIsAdmin;
    private boolean mUserHasPermission;
    private Selection mDefaults;

    private String filterPayload;
    private List<NamedOption> mBrandByClient;

    /**
     * Invoice-specific ids, separate from mEntityKindId and mToolId; they stay 0 until their
     * setters run.
     */
    private int mInvoiceEntityKindId;
    private int mInvoiceToolId;


    /**
     * Stores the caller's list reference, so later edits to that list are visible through
     * getDatePosted.
     */
    public void setDatePosted(List<ScheduleSlot> datePosted) {
        mDatePosted = datePosted;
    }

    public void setDefaults(Selection defaults) {
        mDefaults = defaults;
    }

    public void setEffectiveEndDate(List<NamedOption> effectiveEndDate) {
        mEffectiveEndDate = effectiveEndDate;
    }

    public void setEffectiveStartDate(List<NamedOption> effectiveStartDate) {
        mEffectiveStartDate = effectiveStartDate;
    }

    public void setEntityKindId(int entityKindId) {
        mEntityKindId = entityKindId;
    }

    public void setEntityPermissions(List<NamedOption> entityPermissions) {
        mEntityPermissions = entityPermissions;
    }

    public void setInvoiceEntityKindId(int invoiceEntityKindId) {
        mInvoiceEntityKindId = invoiceEntityKindId;
    }

    public void setInvoiceToolId(int invoiceToolId) {
        mInvoiceToolId = invoiceToolId;
    }

    /**
     * Writes mIsAdmin; the setter name drops the Is prefix.
     */
    public void setAdmin(boolean admin) {
        mIsAdmin = admin;
    }

    public void setMarkets(List<NamedOption> markets) {
        mMarkets = markets;
    }

    public void setMenuItemId(int menuItemId) {
        mMenuItemId = menuItemId;
    }

    public void setPaid(List<NamedOption> paid) {
        mPaid = paid;
    }

    public void setPermissions(AuditSettings permissions) {
        this.permissions = permissions;
    }

    public void setRedirectUrl(String redirectUrl) {
        mRedirectUrl = redirectUrl;
    }

    public void setToolId(int toolId) {
        mToolId = toolId;
    }

    public void setUserHasPermission(boolean userHasPermission) {
        mUserHasPermission = userHasPermission;
    }

    public List<NamedOption> getAllocations() {
        return mAllocations;
    }

    public String getBrandByClientJson() {
        return mBrandByClientJson;
    }

    public List<NamedOption> getCbStatus() {
        return mCbStatus;
    }

    public List<NamedOption> getClients() {
        return mClients;
    }

    public List<ScheduleSlot> getDatePosted() {
        return mDatePosted;
    }

    /**
     * Null until setDefaults is called.
     */
    public Selection getDefaults() {
        return mDefaults;
    }

    public List<NamedOption> getEffectiveEndDate() {
        return mEffectiveEndDate;
    }

    public List<NamedOption> getEffectiveStartDate() {
        return mEffectiveStartDate;
    }

    public int getEntityKindId() {
        return mEntityKindId;
    }

    public List<NamedOption> getEntityPermissions() {
        return mEntityPermissions;
    }

    public List<NamedOption> getMarkets() {
        return mMarkets;
    }

    public int getMenuItemId() {
        return mMenuItemId;
    }

    public List<NamedOption> getPaid() {
        return mPaid;
    }

    public AuditSettings getPermissions() {
        return permissions;
    }

    public int getToolId() {
        return mToolId;
    }

    public void setAllocations(List<NamedOption> allocations) {
        mAllocations = allocations;
    }

    public void setBrandByClientJson(String brandByClientJson) {
        mBrandByClientJson = brandByClientJson;
    }

    public void setCbStatus(List<NamedOption> cbStatus) {
        mCbStatus = cbStatus;
    }

    public void setClassId(String classId) {
        mClassId = classId;
    }

    public void setClients(List<NamedOption> clients) {
        mClients = clients;
    }


}
