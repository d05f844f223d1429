/*
 * Parcelable key, value and enabled flag. writeToParcel and the Parcel constructor must keep the
 * same order (key, value, enabled) because a Parcel is read back by position. ParcelableNote and
 * ExtendedEntry append their own fields after these three.
 */
package app.feed.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ParcelableEntry implements Parcelable {
    public String key;
    public String value;
    public boolean enabled;

    public ParcelableEntry() {
    }

    @Override
    public String toString() {
        // Joins the fields with single quotes; for example, key "a", value "b" and enabled true
        // give a'b'true.
        return key + "'" + value + "'" + enabled;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(key);
        dest.writeString(value);
        dest.writeByte((byte) (enabled ? 1 : 0));
    }

    public ParcelableEntry(Parcel in) {
        key = in.readString();
        value = in.readString();
        enabled = in.readByte() != 0;
    }

    public static final Creator<ParcelableEntry> CREATOR = new Creator<ParcelableEntry>() {
        @Override
        public ParcelableEntry createFromParcel(Parcel in) {
            return new ParcelableEntry(in);
        }

        @Override
        public ParcelableEntry[] newArray(int size) {
            return new ParcelableEntry[size];
        }
    };
}
