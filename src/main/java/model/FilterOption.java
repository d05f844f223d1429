package model;

/** An option of a drop-down list (id and name) as the server sends it. */
public class FilterOption extends app.filter.model.NamedOption {
}
