/*
 * Converts activity feed API objects, and the integer type picks the conversion. Type 0 hands an
 * ApiResponse to the adapter's convertResponse. Type 1 turns event groups into Choice entries with
 * Code children. Every other value turns event details into ActivityFeedResponseItem objects,
 * whose image URL is built from the configured base URL. FeedRepository uses 1 to read settings, 0
 * to map the save reply and 2 for the feed list.
 */
package app.data;

import android.text.TextUtils;
import app.config.AppConfig;
import app.config.UrlProvider;
import app.event.EventDetail;
import app.event.EventGroup;
import app.event.EventItem;
import app.feed.Choice;
import app.feed.Code;
import app.feed.ActivityFeedResponseItem;
import app.mapper.ReportAdapter;
import app.response2.ApiResponse;
import functions.Function;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class FeedMapper2 implements Function {
    /**
     * Fixed at construction. apply casts its input to the class this value expects.
     */
    public final int type;
    public final ReportAdapter api;

    public FeedMapper2(ReportAdapter api, int type) {
        this.type = type;
        this.api = api;
    }

    @Override
    public final Object apply(Object o) {
        switch (this.type) {
            case 0:
                return this.api.convertResponse((ApiResponse) o);
            case 1:
                ReportAdapter reportAdapter2 = this.api;
                List<EventGroup> rawGroups = (List) o;
                Objects.requireNonNull(reportAdapter2);
                ArrayList<Choice> choiceList = new ArrayList<>();
                // A null group list gives an empty list. A null group or a null event becomes a
                // null entry at the same position, so the output lines up with the input index by
                // index.
                if (rawGroups != null) {
                    for (EventGroup group : rawGroups) {
                        Choice choice = null;
                        if (group != null) {
                            choice = new Choice();
                            choice.code = group.getClassId();
                            choice.label = group.getClassName();
                            List<EventItem> eventItems2 = group.getEvents();
                            ArrayList<Code> codeList = new ArrayList<>();
                            if (eventItems2 != null) {
                                for (EventItem eventItem : eventItems2) {
                                    Code code;
                                    if (eventItem != null) {
                                        code = new Code();
                                        code.code = eventItem.getCategoryId();
                                        code.name = eventItem.getCategoryName();
                                        // checked is an integer flag. Only 1 counts as active, so
                                        // 0 or any other value gives false.
                                        code.active = eventItem.getChecked() == 1;
                                        code.description = eventItem.getEventDescription();
                                        code.shortName = eventItem.getEventId();
                                        code.group = eventItem.getModuleId();
                                        code.notes = eventItem.getModuleName();
                                    } else {
                                        code = null;
                                    }
                                    codeList.add(code);
                                }
                            }
                            // Children are set only for non-null groups. They are an empty list
                            // when the group's events are null.
                            choice.children = codeList;
                        }
                        choiceList.add(choice);
                    }
                }
                return choiceList;
            default:
                ReportAdapter reportAdapter3 = this.api;
                List<EventDetail> rawEvents = (List) o;
                Objects.requireNonNull(reportAdapter3);
                ArrayList<ActivityFeedResponseItem> activityList = new ArrayList<>();
                // The base URL is read once per call, before the loop. Each image URL is this
                // string with a relative path appended and no separator added.
                String str = ((UrlProvider) AppConfig.getInstance().urlProvider).getBaseUrl();
                // Unlike type 1, the event list is not checked for null, so a null list throws
                // NullPointerException.
                for (EventDetail event : rawEvents) {
                    ActivityFeedResponseItem feedItem = new ActivityFeedResponseItem();
                    feedItem.hideName = event.getHideName();
                    feedItem.nameOverride = event.getNameOverride();
                    feedItem.firstName = event.getFirstName();
                    feedItem.lastName = event.getLastName();
                    feedItem.filename = event.getFilename();
                    feedItem.clientId = event.getClientId();
                    feedItem.clientName = event.getClientName();
                    feedItem.timeAgo = event.getTimeAgo();
                    feedItem.url = event.getUrl();
                    feedItem.newValue = event.getNewValue();
                    feedItem.noun = event.getNoun();
                    feedItem.nounTitleCase = event.getNounTitleCase();
                    feedItem.verb = event.getVerb();
                    feedItem.notificationMetadata = event.getNotificationMetadata();
                    feedItem.property = event.getProperty();
                    feedItem.modifiedEntityId = event.getModifiedEntityId();
                    feedItem.oldValue = event.getOldValue();
                    feedItem.personId = event.getPersonId();
                    feedItem.allowAdminClients = event.getAllowAdminClients();
                    feedItem.eventRoute = event.getEventRoute();
                    // Only when the brand logo flag is 0 and there is no name override does the
                    // user's picture apply. In that case an empty picture filename falls back to
                    // base + "images/user.png". For example, flag 1 with any override, or flag 0
                    // with an override, gives base + "images/ps_icon.png", because the two
                    // remaining branches set the same icon.
                    if (event.getShowBrandLogo() == 0 && TextUtils.isEmpty(event.getNameOverride())) {
                        feedItem.imageUrl = TextUtils.isEmpty(event.getPictureFilename()) ? str + "images/user.png" : event.getPictureFilenameUrl();
                    } else if (event.getShowBrandLogo() != 1 && !TextUtils.isEmpty(event.getNameOverride())) {
                        feedItem.imageUrl = str + "images/ps_icon.png";
                    } else {
                        feedItem.imageUrl = str + "images/ps_icon.png";
                    }
                    activityList.add(feedItem);
                }
                return activityList;
        }
    }
}
