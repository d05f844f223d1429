/*
 * Adds a note string to ParcelableEntry. The parcel holds the parent's key, value and enabled
 * fields followed by note, and the Parcel constructor reads the first three through super(in).
 */
package app.feed.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ParcelableNote extends ParcelableEntry {
    public String note;

    public ParcelableNote() {
        super();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // These writes repeat the parent's order without calling super, so they must change
        // whenever ParcelableEntry's layout does.
        dest.writeString(key);
        dest.writeString(value);
        dest.writeByte((byte) (enabled ? 1 : 0));
        dest.writeString(note);
    }

    public ParcelableNote(Parcel in) {
        super(in);
        note = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ParcelableNote> CREATOR = new Creator<ParcelableNote>() {
        @Override
        public ParcelableNote createFromParcel(Parcel in) {
            return new ParcelableNote(in);
        }

        @Override
        public ParcelableNote[] newArray(int size) {
            return new ParcelableNote[size];
        }
    };
}
