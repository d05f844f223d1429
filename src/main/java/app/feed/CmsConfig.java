/*
 * Response model holding CMS option lists, a menu item id and tool types; callers fill it through
 * setters and read the topics list back through getTopics.
 */
package app.feed;

import java.util.List;

/*Model that represents CMS config*/
public class CmsConfig extends BaseResponse {

    /**
     * Non-static inner class, so each ToolType instance needs an enclosing CmsConfig; it declares
     * no members.
     */
    public class ToolType {
    }

    private List<NamedOption> attachmentsPermission;

    private long cmsMenuItemId;

    private List<NamedOption> cmsPostType;

    private List<ToolType> cmsToolType;

    private List<NamedOption> topics;

    /**
     * Returns the stored list itself, so changes made through it show in this object.
     */
    public List<NamedOption> getTopics() {
        return topics;
    }

    public void setAttachmentsPermission(List<NamedOption> attachmentsPermission) {
        this.attachmentsPermission = attachmentsPermission;
    }

    public void setCmsMenuItemId(long cmsMenuItemId) {
        this.cmsMenuItemId = cmsMenuItemId;
    }

    public void setCmsPostType(List<NamedOption> cmsPostType) {
        this.cmsPostType = cmsPostType;
    }

    public void setCmsToolType(List<ToolType> cmsToolType) {
        this.cmsToolType = cmsToolType;
    }

    public void setTopics(List<NamedOption> topics) {
        this.topics = topics;
    }
}
