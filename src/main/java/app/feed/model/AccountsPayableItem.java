/*
 * Carries one graph row's six text fields across a Parcel so the graph screen can rebuild it. The
 * parcel constructor reads them back in exactly the order writeToParcel writes them. CREATOR is
 * the hook Android uses to call that constructor.
 */
package app.feed.model;

import android.os.Parcel;
import android.os.Parcelable;

/** One aging graph row of the accounts payable report, handed to the graph screen. */
public class AccountsPayableItem implements Parcelable {
    public String label;
    public String type;
    public String value;
    public String source;
    public String target;
    public String weight;

    public AccountsPayableItem() {
    }

    /**
     * Reads by position, not by name: swapping two lines here without the same swap in
     * writeToParcel would put, say, source into value.
     */
    public AccountsPayableItem(Parcel in) {
        label = in.readString();
        type = in.readString();
        value = in.readString();
        source = in.readString();
        target = in.readString();
        weight = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(label);
        dest.writeString(type);
        dest.writeString(value);
        dest.writeString(source);
        dest.writeString(target);
        dest.writeString(weight);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AccountsPayableItem> CREATOR = new Creator<AccountsPayableItem>() {
        @Override
        public AccountsPayableItem createFromParcel(Parcel in) {
            return new AccountsPayableItem(in);
        }

        @Override
        public AccountsPayableItem[] newArray(int size) {
            return new AccountsPayableItem[size];
        }
    };
}
