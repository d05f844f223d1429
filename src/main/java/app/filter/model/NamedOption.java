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

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
