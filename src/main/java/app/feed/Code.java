/*
 * Public-field code record: names, description, notes, group, active flag.
 */
package app.feed;

public class Code {

    public String code;

    public String name;

    public String shortName;
    public String description;
    public String notes;
    public String group;
    public boolean active;
}
