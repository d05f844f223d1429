/*
 * Parcelable record of a name, count, code, unit, notes and selection flag. The writer and the
 * Parcel constructor handle the fields in the same order, with count as an int and selected as a
 * 1-or-0 byte. CREATOR rebuilds instances through that constructor.
 */
package app.feed.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ParcelableRecord implements Parcelable {
    public String name;
    public int count;
    public String code;
    public String unit;
    public String notes;
    public boolean selected;

    public ParcelableRecord() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        // The int sits between strings, so reading the fields in any other order would misread
        // every value after it.
        dest.writeInt(count);
        dest.writeString(code);
        dest.writeString(unit);
        dest.writeString(notes);
        dest.writeByte((byte) (selected ? 1 : 0));
    }

    public ParcelableRecord(Parcel in) {
        name = in.readString();
        count = in.readInt();
        code = in.readString();
        unit = in.readString();
        notes = in.readString();
        selected = in.readByte() != 0;
    }

    public static final Creator<ParcelableRecord> CREATOR = new Creator<ParcelableRecord>() {
        @Override
        public ParcelableRecord createFromParcel(Parcel in) {
            return new ParcelableRecord(in);
        }

        @Override
        public ParcelableRecord[] newArray(int size) {
            return new ParcelableRecord[size];
        }
    };
}
