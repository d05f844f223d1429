/*
 * Adds a customer's identity, type, license number and license state to the base response. The
 * license and review flags are stored as ints rather than booleans. Their getters and setters drop
 * the is prefix the fields carry, and the id accessors drop the m prefix of mId.
 */
package app.feed;

public class CustomerStatus extends BaseResponse {
    private long mId;
    private String status;
    private String customerName;
    private String customerType;
    private String licenseNumber;
    /**
     * Like the other license and review flags, an int; nothing here limits it to 0 or 1, so code
     * reading it as true or false must decide how other values count.
     */
    private int isLicenseExpired;
    private int isLicenseDelinquent;
    private int isResaleCertificatePending;
    private int isLicenseActive;
    private int isInternalReviewRequired;

    public String getCustomerName() {
        return customerName;
    }

    public long getId() {
        return mId;
    }

    public int getInternalReviewRequired() {
        return isInternalReviewRequired;
    }

    public int getLicenseActive() {
        return isLicenseActive;
    }

    public int getLicenseDelinquent() {
        return isLicenseDelinquent;
    }

    public int getLicenseExpired() {
        return isLicenseExpired;
    }

    public int getResaleCertificatePending() {
        return isResaleCertificatePending;
    }

    public String getStatus() {
        return status;
    }

    public String getCustomerType() {
        return customerType;
    }

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }

    public String getLicenseNumber() {
        return licenseNumber;
    }

    public void setLicenseNumber(String licenseNumber) {
        this.licenseNumber = licenseNumber;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setId(long id) {
        mId = id;
    }

    public void setInternalReviewRequired(int internalReviewRequired) {
        isInternalReviewRequired = internalReviewRequired;
    }

    public void setLicenseActive(int licenseActive) {
        isLicenseActive = licenseActive;
    }

    public void setLicenseDelinquent(int licenseDelinquent) {
        isLicenseDelinquent = licenseDelinquent;
    }

    public void setLicenseExpired(int licenseExpired) {
        isLicenseExpired = licenseExpired;
    }

    public void setResaleCertificatePending(int resaleCertificatePending) {
        isResaleCertificatePending = resaleCertificatePending;
    }

    /**
     * Overloads the inherited setStatus(boolean): a String lands in this status field, while a
     * boolean sets the base hasError flag, so the two never overwrite each other.
     */
    public void setStatus(String status) {
        this.status = status;
    }

}
