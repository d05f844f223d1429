package app.feed;

/**
 * One customer row of the customer list: its name, type, licence and address as the summary
 * reply gives them, and the licence flags (1 = set) that decide whether a retail order may be
 * placed for it.
 */
public class CustomerItem {
    public String id;
    public String clientId;
    public String name;
    public String customerName;
    public String customerType;
    public String status;
    public String customerApprovalStatus;
    public String licenseNumber;
    public String licenseStatus;
    public String address;
    public String label;
    public int allClear;
    public int active;
    public int inactive;
    public int delinquent;
    public int interviewReviewRequired;
    public int internalReviewRequired;
    public int licenseExpired;
    public int licenseDelinquent;
    public int resaleCertificatePending;
    public int isLicenseActive;
    public int isLicenseExpired;
    public int isLicenseDelinquent;
    public int isInternalReviewRequired;
    public int isResaleCertificatePending;
    public int sales;
    public int bottles;
    public int cases;
    public int units;
    public int weight;
}
