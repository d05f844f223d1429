package app.feed;

/**
 * One activity feed event as the feed screens use it, filled by FeedMapper2 from the server's
 * event. The getters give the parts the feed's sentence is built from: the template file, the
 * event's metadata, the noun (subject and category), the verb (actor), the property (action),
 * the old and new values (statuses) and the link (path).
 */
public class ActivityFeedResponseItem {
    /** "0" (or null) when the person's name shows; anything else hides it. */
    public String hideName;
    /** A name shown instead of the person's (events posted by Park Street). */
    public String nameOverride;
    public String firstName;
    public String lastName;
    /** The template of the event's sentence, such as "create.html". */
    public String filename;
    public String clientId;
    public String clientName;
    public String timeAgo;
    public String url;
    public String newValue;
    public String noun;
    public String nounTitleCase;
    public String verb;
    /** JSON object text with the event's details (ids, numbers, statuses). */
    public String notificationMetadata;
    public String property;
    public int modifiedEntityId;
    public String oldValue;
    public int personId;
    public int allowAdminClients;
    /** JSON object text: {"route":{"route_addon":...}} into the web app. */
    public String eventRoute;
    public String imageUrl;

    public String getTemplate() {
        return filename;
    }

    public String getPayload() {
        return notificationMetadata;
    }

    public String getCategory() {
        return nounTitleCase;
    }

    public String getSubject() {
        return noun;
    }

    public String getActor() {
        return verb;
    }

    public String getAction() {
        return property;
    }

    public String getNewStatus() {
        return newValue;
    }

    public String getOldStatus() {
        return oldValue;
    }

    public String getPath() {
        return url;
    }
}
