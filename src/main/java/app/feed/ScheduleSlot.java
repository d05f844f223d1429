/*
 * Holds a schedule slot with an id, start and end strings, a name, a mobile name and a default
 * flag. The fields have capitalised names, while the accessors use the usual bean names.
 */
package app.feed;

import java.io.Serializable;

public class ScheduleSlot implements Serializable {
    /**
     * Start and End are strings, so comparing or ordering slots needs parsing first.
     */
    private String End;
    private int Id;
    private String MobileName;
    private String Name;
    private String Start;
    private boolean isDefault;

    public String getEnd() {
        return End;
    }

    public int getId() {
        return Id;
    }

    public String getMobileName() {
        return MobileName;
    }

    public String getStart() {
        return Start;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(boolean aDefault) {
        isDefault = aDefault;
    }

    public void setEnd(String end) {
        End = end;
    }

    public void setId(int id) {
        Id = id;
    }

    public void setMobileName(String mobileName) {
        MobileName = mobileName;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setStart(String start) {
        Start = start;
    }

}
