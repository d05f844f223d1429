package activityfeed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import app.groups.GroupOptionData;

/** One group of activity feed events: its categories and the ids of those the user follows. */
public class FeedItem {
    @SerializedName("class_id")
    private Integer id;
    @SerializedName("class_name")
    private String name;
    @SerializedName("event_categories")
    private List<Integer> memberIds;
    @SerializedName("all_event_categories")
    private List<GroupOptionData> optionList;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<Integer> getMemberIds() {
        return memberIds;
    }

    public List<GroupOptionData> getOptionList() {
        return optionList;
    }
}
