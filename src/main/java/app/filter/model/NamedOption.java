package app.filter.model;

import k7.b_2;

/**
 * Ids are strings here, though FilterSettings keeps its selections as Long lists.
 */
public class NamedOption {
    @b_2("id")
    private String id;
    @b_2("name")
    private String name;
    /** Set where the option is a default selection, sent as {"value": id}. */
    @b_2("value")
    private String value;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
