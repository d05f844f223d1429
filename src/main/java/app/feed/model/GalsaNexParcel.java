/*
 * Carries one AR report row across a Parcel: eleven strings, a flag, two more strings and three
 * counts, in one fixed order that the parcel constructor and writeToParcel share. CREATOR hands
 * the receiving side that constructor, so the detail screen gets its own copy of each value.
 */
package app.feed.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One AR report row handed from the list to ArReportsDetailActivity ("ar_report_detail").
 * reportId is the invoice number that the on-delinquency and confirmed-payment updates name.
 */
public class GalsaNexParcel implements Parcelable {
    public String reportId;
    public String customer;
    public String customerType;
    public String state;
    public String license;
    public String invoiceNo;
    public String poNumber;
    public String dueDate;
    public String reportingDate;
    public String term;
    public String overDue;
    public boolean isOverdue;
    public String totalValue;
    public String totalCase;
    public long aging;
    public long onDelinquency;
    public long confirmed;

    public GalsaNexParcel() {
    }

    /**
     * The reads mirror writeToParcel step for step; reading a long where a string was written
     * would misalign every field after it.
     */
    public GalsaNexParcel(Parcel in) {
        reportId = in.readString();
        customer = in.readString();
        customerType = in.readString();
        state = in.readString();
        license = in.readString();
        invoiceNo = in.readString();
        poNumber = in.readString();
        dueDate = in.readString();
        reportingDate = in.readString();
        term = in.readString();
        overDue = in.readString();
        // Any nonzero byte counts as true, matching the 1 or 0 that writeToParcel stores.
        isOverdue = in.readByte() != 0;
        totalValue = in.readString();
        totalCase = in.readString();
        // aging, onDelinquency and confirmed are 0 in a row built with the no-argument
        // constructor, and they travel as 64-bit values.
        aging = in.readLong();
        onDelinquency = in.readLong();
        confirmed = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(reportId);
        dest.writeString(customer);
        dest.writeString(customerType);
        dest.writeString(state);
        dest.writeString(license);
        dest.writeString(invoiceNo);
        dest.writeString(poNumber);
        dest.writeString(dueDate);
        dest.writeString(reportingDate);
        dest.writeString(term);
        dest.writeString(overDue);
        // The flag travels as one byte, true as 1 and false as 0; an overdue row writes 1 and
        // reads back true.
        dest.writeByte((byte) (isOverdue ? 1 : 0));
        dest.writeString(totalValue);
        dest.writeString(totalCase);
        dest.writeLong(aging);
        dest.writeLong(onDelinquency);
        dest.writeLong(confirmed);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GalsaNexParcel> CREATOR = new Creator<GalsaNexParcel>() {
        @Override
        public GalsaNexParcel createFromParcel(Parcel in) {
            return new GalsaNexParcel(in);
        }

        @Override
        public GalsaNexParcel[] newArray(int size) {
            return new GalsaNexParcel[size];
        }
    };
}
