/*
 * Gson fills one feed group from the reply: its id, name and event options. getMemberIds walks
 * getOptionList and keeps the id of each option whose checked flag is set, in list order.
 */
package activityfeed;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import app.groups.GroupOptionData;

/** One group of activity feed events as notifications/subscribed_event_list sends it. */
public class FeedItem {
    @SerializedName("class_id")
    private Integer id;
    @SerializedName("class_name")
    private String name;
    @SerializedName("events")
    private List<GroupOptionData> optionList;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /** The ids of the categories the user follows. */
    public List<Integer> getMemberIds() {
        List<Integer> ids = new ArrayList<>();
        for (GroupOptionData option : getOptionList()) {
            if (option.isChecked()) {
                ids.add(option.getId());
            }
        }
        return ids;
    }

    public List<GroupOptionData> getOptionList() {
        // A reply without an events array leaves optionList null, so this returns a fresh empty
        // list and getMemberIds can loop without a null check; items added to that list are not
        // kept.
        return optionList != null ? optionList : new ArrayList<>();
    }
}
