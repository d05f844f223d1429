package app.feed.model;

import android.os.Parcel;

/**
 * Adds description to the ParcelableEntry fields. The parcel holds the parent's fields, then
 * description, and its own CREATOR rebuilds an ExtendedEntry.
 */
public class ExtendedEntry extends ParcelableEntry {
    public String description;

    public ExtendedEntry() {
        super();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(description);
    }

    public ExtendedEntry(Parcel in) {
        super(in);
        description = in.readString();
    }

    public static final Creator<ExtendedEntry> CREATOR = new Creator<ExtendedEntry>() {
        @Override
        public ExtendedEntry createFromParcel(Parcel in) {
            return new ExtendedEntry(in);
        }

        @Override
        public ExtendedEntry[] newArray(int size) {
            return new ExtendedEntry[size];
        }
    };
}
