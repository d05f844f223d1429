/*
 * Holds one of two screen references. Each constructor sets only its own field, so the other stays
 * null and callers must check which one is present.
 */
package app.screens;

public class ScreenHolder {
    public LocationView detailView;
    public InventoryPresenter listView;

    public ScreenHolder(LocationView detailView) {
        this.detailView = detailView;
    }

    public ScreenHolder(final InventoryPresenter listView) {
        this.listView = listView;
    }
}
