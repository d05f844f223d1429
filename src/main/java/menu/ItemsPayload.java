package menu;

import java.util.List;

/** The account overview as the server sends it: when it was last updated and its tiles. */
public class ItemsPayload {
    private String lastUpdated;
    private List<MenuItem2> items;

    public String getLastUpdated() {
        return lastUpdated;
    }

    public void setLastUpdated(String lastUpdated) {
        this.lastUpdated = lastUpdated;
    }

    public List<MenuItem2> getItems() {
        return items;
    }

    public void setItems(List<MenuItem2> items) {
        this.items = items;
    }
}
