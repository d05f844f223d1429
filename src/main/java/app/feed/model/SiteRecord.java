/*
 * Client site record that Gson fills from JSON and that can be passed as a Parcelable. Gson maps
 * the annotated keys onto the private fields, while active and primary have no annotation and so
 * use their field names as keys. The parcel order is inactiveSince, name, quickbooksId, siteName,
 * active, primary, which differs from the declaration order; the writer and the reader must keep
 * the same order.
 */
package app.feed.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class SiteRecord implements Parcelable {

    @SerializedName("name")
    private String name;

    @SerializedName("quickbooksId")
    private String quickbooksId;

    @SerializedName("siteName")
    private String siteName;

    /**
     * The JSON key "inactive" fills this long field, whose name differs from the key.
     */
    @SerializedName("inactive")
    private long inactiveSince;

    public boolean active;

    // Whether the server marks this client as one of the user's default clients.
    public boolean primary;

    /**
     * Gson can build instances through this no-argument constructor; fields stay null, zero or
     * false when their keys are absent.
     */
    public SiteRecord() {        
    }

    public String getName() {
        return name;
    }

    public String getQuickbooksId() {
        return quickbooksId;
    }

    public void setInactiveSince(long inactiveSince) {
        this.inactiveSince = inactiveSince;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setQuickbooksId(String quickbooksId) {
        this.quickbooksId = quickbooksId;
    }

    public void setSiteName(String siteName) {
        this.siteName = siteName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(inactiveSince);
        dest.writeString(name);
        dest.writeString(quickbooksId);
        dest.writeString(siteName);
        dest.writeByte((byte) (active ? 1 : 0));
        dest.writeByte((byte) (primary ? 1 : 0));
    }

    public SiteRecord(Parcel in) {
        inactiveSince = in.readLong();
        name = in.readString();
        quickbooksId = in.readString();
        siteName = in.readString();
        active = in.readByte() != 0;
        // Each flag byte is read as true when it is nonzero.
        primary = in.readByte() != 0;
    }

    public static final Creator<SiteRecord> CREATOR = new Creator<SiteRecord>() {
        @Override
        public SiteRecord createFromParcel(Parcel in) {
            return new SiteRecord(in);
        }

        @Override
        public SiteRecord[] newArray(int size) {
            return new SiteRecord[size];
        }
    };
}
