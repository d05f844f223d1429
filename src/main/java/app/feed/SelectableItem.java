/*
 * A serializable row with an id, a name, a count and a selected flag; a new instance starts with
 * count 0, id 0, a null name and not selected.
 */
package app.feed;

import java.io.Serializable;

public class SelectableItem implements Serializable {
    private int count;
    private long id;
    private boolean isSelected;
    private String name;

    public int getCount() {
        return this.count;
    }

    public long getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public boolean isSelected() {
        return this.isSelected;
    }

    public void setCount(int i) {
        this.count = i;
    }

    public void setId(long j) {
        this.id = j;
    }

    public void setName(String str) {
        this.name = str;
    }

    /**
     * Changes only this item's flag; nothing here clears the flag on other items.
     */
    public void setSelected(boolean z) {
        this.isSelected = z;
    }
}
