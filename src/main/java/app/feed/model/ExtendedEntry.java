package app.feed.model;

/**
 * Adds description to the ParcelableEntry fields. The parcel methods and CREATOR are inherited.
 */
public class ExtendedEntry extends ParcelableEntry {
    public String description;

    public ExtendedEntry() {
        super();
    }
}
