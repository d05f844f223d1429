/*
 * Tool type entry holding four ids and a name; only its own id is exposed.
 */
package app.model2;

public class ToolType {

    @k7.b_2("id")
    private long id;

    @k7.b_2("menu_id")
    private long menuId;

    @k7.b_2("tool_id")
    private long toolId;

    @k7.b_2("kind_id")
    private long kindId;

    @k7.b_2("name")
    private String name;

    public long getId() {
        return id;
    }
}
