/*
 * Turns group option records into checkable Option entries and a settings-save reply into the
 * app's BaseResponse. The Gson instance is also stored in the inherited serializer field by the
 * constructor.
 */
package app.mapper;

import java.util.ArrayList;
import java.util.List;

import app.base.FieldInfo;
import app.feed.Groups.Option;
import app.groups.GroupOptionData;
import com.google.gson.Gson;

public class CheckedItemMapper extends FieldInfo {
    public final Gson gson = app.json.AnnotatedFieldNaming.gson();

    public CheckedItemMapper() {
        super(18);
        this.serializer = this.gson;
    }

    /**
     * Each item becomes one Option, in input order. enabled is true only when the item's id is in
     * saved: with saved [3, 5], id 5 is enabled and id 4 is not. Both lists must be non-null.
     */
    public final List<Option> toCheckedItems(List<GroupOptionData> items, List<Integer> saved) {
        List<Option> checkedItems = new ArrayList<>();
        for (GroupOptionData item : items) {
            Option child = new Option();
            child.id = item.getId();
            child.name = item.getName();
            child.enabled = saved.contains(item.getId());
            checkedItems.add(child);
        }
        return checkedItems;
    }

    /** The error flag and message of a settings save as the app's BaseResponse. */
    public app.feed.BaseResponse toResponse(app.response2.ApiResponse response) {
        app.feed.BaseResponse result = new app.feed.BaseResponse();
        // response must be non-null here; there is no null check.
        result.setHasError(response.getHasError());
        result.setMessage(response.getMsg());
        return result;
    }
}
