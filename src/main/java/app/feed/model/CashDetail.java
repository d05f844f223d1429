/*
 * Moves one cash report row across a Parcel as thirteen strings. writeToParcel and the parcel
 * constructor must list the fields in the same order, because a Parcel keeps no field names.
 * CREATOR rebuilds the row on the receiving side through that constructor.
 */
package app.feed.model;

import android.os.Parcel;
import android.os.Parcelable;

/** One cash report row handed to CashDetailActivity ("cash_detail"). */
public class CashDetail implements Parcelable {
    public String id;
    public String value;
    public String unit;
    public String date;
    public String memoNo;
    public String paymentDate;
    public String inv;
    public String reference;
    public String account;
    public String number;
    public String description;
    public String cashType;
    public String customer;

    public CashDetail() {
    }

    /**
     * A null field round-trips as null, since Parcel writes and reads null strings as such. A new
     * field must go at the same position here and in writeToParcel, or every later field shifts by
     * one.
     */
    public CashDetail(Parcel in) {
        id = in.readString();
        value = in.readString();
        unit = in.readString();
        date = in.readString();
        memoNo = in.readString();
        paymentDate = in.readString();
        inv = in.readString();
        reference = in.readString();
        account = in.readString();
        number = in.readString();
        description = in.readString();
        cashType = in.readString();
        customer = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(value);
        dest.writeString(unit);
        dest.writeString(date);
        dest.writeString(memoNo);
        dest.writeString(paymentDate);
        dest.writeString(inv);
        dest.writeString(reference);
        dest.writeString(account);
        dest.writeString(number);
        dest.writeString(description);
        dest.writeString(cashType);
        dest.writeString(customer);
    }

    @Override
    public int describeContents() {
        // 0 because the row holds only strings and no file descriptors.
        return 0;
    }

    public static final Creator<CashDetail> CREATOR = new Creator<CashDetail>() {
        @Override
        public CashDetail createFromParcel(Parcel in) {
            return new CashDetail(in);
        }

        @Override
        public CashDetail[] newArray(int size) {
            return new CashDetail[size];
        }
    };
}
