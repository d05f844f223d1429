/*
 * A plain code, name and description record with public fields.
 */
package app.feed;

public class ItemInfo {
    public String code;
    public String name;
    public String description;
}
