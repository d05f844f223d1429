/*
 * Maps a permissions reply into the app's CMS configuration: error flags and message, attachment
 * permissions, post types, tool types and topics. The option lists go through the inherited
 * mapItemSummaries. The Gson comes from AnnotatedFieldNaming instead of a plain default instance.
 */
package app.mapper;

import java.util.ArrayList;
import java.util.List;

import app.feed.CmsConfig;
import app.model2.PermissionsResponse;
import app.model2.ToolType;
import app.base.FieldInfo;

public class LocationMapper extends FieldInfo {
    public final com.google.gson.Gson gson;

    public LocationMapper() {
        super(18);
        gson = app.json.AnnotatedFieldNaming.gson();
        jsonConverter = gson;
    }

    public CmsConfig mapLocation(PermissionsResponse item) {
        // A null reply still yields a CmsConfig, with none of its fields set.
        CmsConfig expense = new CmsConfig();
        if (item != null) {
            expense.setHasError(item.getHasError());
            expense.setHasErrors(item.getHasErrors());
            expense.setMessage(item.getMsg());
            expense.setAttachmentsPermission(mapItemSummaries(item.getAttachmentsPermission()));
            expense.setCmsMenuItemId(item.getCmsMenuItemId());
            expense.setCmsPostType(mapItemSummaries(item.getCmsPostType()));

            List<ToolType> items1 = item.getCmsToolType();
            // Each source tool type adds one new inner ToolType bound to this config. A null or
            // empty source list gives an empty list, never null.
            List<CmsConfig.ToolType> list = new ArrayList<>();
            if (items1 != null && !items1.isEmpty()) {
                for (ToolType l : items1) {
                    CmsConfig.ToolType ch = expense.new ToolType();
                    l.getId();
                    list.add(ch);
                }
            }
            expense.setCmsToolType(list);

            expense.setTopics(mapItemSummaries(item.getTopics()));
        }

        return expense;
    }
}
