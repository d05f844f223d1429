/*
 * Parcelable drawer menu entry holding a type, title, route, badge count and enabled flag. Only
 * title and route have getters; the other fields are public.
 */
package app.drawer;

import android.os.Parcel;
import android.os.Parcelable;

public class NavigationMenuItem implements Parcelable {

    public static final Parcelable.Creator<NavigationMenuItem> CREATOR
            = new Parcelable.Creator<NavigationMenuItem>() {
        public NavigationMenuItem createFromParcel(Parcel in) {
            return new NavigationMenuItem(in);
        }

        public NavigationMenuItem[] newArray(int size) {
            return new NavigationMenuItem[size];
        }
    };
    public int type;
    @k7.b_2("title")
    private String title;
    @k7.b_2("route")
    private String route;
    public int badgeCount;
    public boolean enabled;

    /**
     * Fields are read in the same order writeToParcel writes them. Changing one order without the
     * other corrupts every field after the change.
     */
    public NavigationMenuItem(Parcel in) {
        type = in.readInt();
        title = in.readString();
        route = in.readString();
        badgeCount = in.readInt();
        // enabled travels as one byte, 1 for true and 0 for false; any non-zero byte reads back as
        // true.
        enabled = in.readByte() != 0;
    }

    public String getRoute() {
        return route;
    }

    public String getTitle() {
        return title;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeString(title);
        dest.writeString(route);
        dest.writeInt(badgeCount);
        dest.writeByte((byte) (enabled ? 1 : 0));
    }
}
