/*
 * Response carrying option lists for post types, tool types, topics and attachment permissions,
 * plus a menu item id; every field has a getter and none has a setter.
 */
package app.model2;

import app.filter.model.NamedOption;
import app.response2.ApiResponse;

import java.util.List;

public class PermissionsResponse extends ApiResponse {

    @k7.b_2("cms_post_type")
    private List<NamedOption> cmsPostType;

    @k7.b_2("cms_tool_type")
    private List<ToolType> cmsToolType;

    /**
     * A primitive long, so it reads 0 rather than null when never set.
     */
    @k7.b_2("cms_menu_item_id")
    private long cmsMenuItemId;

    @k7.b_2("topics")
    private List<NamedOption> topics;

    @k7.b_2("attachments_permission")
    private List<NamedOption> attachmentsPermission;

    public List<NamedOption> getAttachmentsPermission() {
        return attachmentsPermission;
    }

    public long getCmsMenuItemId() {
        return cmsMenuItemId;
    }

    public List<NamedOption> getCmsPostType() {
        return cmsPostType;
    }

    public List<ToolType> getCmsToolType() {
        return cmsToolType;
    }

    public List<NamedOption> getTopics() {
        return topics;
    }
}
