/*
 * Mutable holder for one activity-feed entry, with public fields for author, texts, URLs, kind,
 * link, comment count, extra JSON and id. A few accessors return fields unchanged, and setters
 * exist only for title and owner.
 */
package app.feed.model;

import android.text.SpannableString;

import com.talbelix.parkstreet.view.activityfeed.ActivityFeedEvent;

import org.json.JSONObject;

public class ActivityFeedEntry {
    public String author;
    public ActivityFeedEvent owner;
    public String title;
    public String subtitle;
    public String avatarUrl;
    public String thumbnailUrl;
    public int kind;
    public String body;
    public String link;
    public SpannableString styledText;
    public int commentCount;
    public JSONObject extras;
    public String id;

    public int getCommentCount() {
        return commentCount;
    }

    /** The name the entry's sentence starts with. */
    public String getUserName() {
        // Reads the author field; there is no separate user-name field.
        return author;
    }

    public String getBody() {
        return body;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setOwner(ActivityFeedEvent owner) {
        this.owner = owner;
    }
}
