/*
 * Represents an option with an id, a name, a default flag and one more string id, and prints as
 * its name.
 */
package app.feed;

import java.io.Serializable;

public class NamedOption implements Serializable {

    private String id;
    private String name;
    private boolean isDefault;
    private String quickBookId;

    /**
     * Leaves every field null or false until the setters are called.
     */
    public NamedOption() {
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getQuickBookId() {
        return quickBookId;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setDefault(boolean aDefault) {
        isDefault = aDefault;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setQuickBookId(String quickBookId) {
        this.quickBookId = quickBookId;
    }

    @Override
    public String toString() {
        // Returns an empty string rather than null when name is unset, so text built from
        // toString() shows a blank entry for an unnamed option.
        return name == null ? "" : name;
    }

    /**
     * Sets only id and name; isDefault stays false and the other id stays null.
     */
    public NamedOption(String id, String name) {
        this.id = id;
        this.name = name;
    }
}
