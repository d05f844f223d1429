/*
 * Answers the dashboard, activity-feed and notification routes from the shared in-memory Store
 * tables, matching rows to the session user's user_id. A section refresh only stamps refresh_until
 * on the section row; sectionStatus clears that stamp once it has passed and writes synced_at,
 * which section then reports as lastUpdated, so lastUpdated changes only after a status poll made
 * after REFRESH_TIME. The feed and its settings share followed(), which gives every category of
 * the open or paid event classes until the user has saved a subscription row. Notification
 * settings read as on (1) unless a row stored by saveNotificationSetting turns them off.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Stand-in for the app's server: the dashboard's content beside the account overview. Sections
 * of the overview (read, refresh, sync state), the company approval popup, the activity feed and
 * the events a user follows in it, and the notification inbox with its push settings. Free users
 * use the "open" forms of the feed and popup calls.
 */
final class DashboardContentApi {

    /** How long a section refresh runs before its sync state reads done. */
    static final Duration REFRESH_TIME = Duration.ofSeconds(2);
    private static final DateTimeFormatter TIMESTAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final Store store;
    private final DashboardApi overview;

    private DashboardContentApi(Store store) {
        this.store = store;
        this.overview = new DashboardApi(store);
    }

    static void register(Store store) {
        DashboardContentApi api = new DashboardContentApi(store);
        BackendServer.route("POST", "dashboard/get-dashboard-section", false, api::section);
        BackendServer.route("POST", "dashboard/dashboard-section-refresh", false, api::refreshSection);
        BackendServer.route("POST", "dashboard/dashboard-section-update-status", false, api::sectionStatus);
        BackendServer.route("GET", "dashboard/get-company-popup-details", false, api::companyPopup);
        BackendServer.route("GET", "dashboard/open/get-company-popup-details", false, api::companyPopup);
        BackendServer.route("GET", "refresh/notifications", false, call -> api.feed(call, false));
        BackendServer.route("GET", "refresh/open/notifications", false, call -> api.feed(call, true));
        BackendServer.route("GET", "notifications/subscribed_event_list", false, call -> api.feedSettings(call, false));
        BackendServer.route("GET", "notifications/subscribed_event_list_by_free_user", false, call -> api.feedSettings(call, true));
        BackendServer.route("POST", "notifications/subscribed_events/save", false, api::saveFeedSettings);
        BackendServer.route("POST", "notifications/subscribed_events_by_free_user/save", false, api::saveFeedSettings);
        BackendServer.route("POST", "notification/summary", false, api::notifications);
        BackendServer.route("POST", "notification/update_status", false, api::markRead);
        BackendServer.route("DELETE", "notification/delete/{id}", false, api::deleteNotification);
        BackendServer.route("POST", "notification/user_settings", false, api::notificationSettings);
        BackendServer.route("POST", "notification/update_user_settings", false, api::saveNotificationSetting);
    }

    // ---- account overview sections

    /** The section's tiles, computed afresh from the rows: {"data":{"lastUpdated","components"}}. */
    private Http.Reply section(Http.Call call) {
        Http.Reply whole = overview.accountOverview(call);
        if (whole.status != 200) {
            return whole;
        }
        JsonObject data = whole.json.getAsJsonObject();
        JsonObject row = sectionRow(call);
        if (row.has("synced_at")) {
            data.addProperty("lastUpdated", row.get("synced_at").getAsString());
        }
        return Http.Reply.ok("", data);
    }

    /** Starts a refresh of the section; it reads as running (status 1) for REFRESH_TIME. */
    private Http.Reply refreshSection(Http.Call call) {
        JsonObject row = sectionRow(call);
        boolean refusing = running(row);
        if (!refusing) {
            row.addProperty("refresh_until", System.currentTimeMillis() + REFRESH_TIME.toMillis());
        }
        // The app reads this reply's flag as "hasErrors".
        Http.Reply reply = refusing ? Http.Reply.error(200, "A refresh of this section is already running.")
                : Http.Reply.ok("The section is being refreshed.", null);
        reply.json.getAsJsonObject().addProperty("hasErrors", refusing);
        return reply;
    }

    /** {"data":[{"section_id","status"}]}: status 1 while a refresh runs, else 0. */
    private Http.Reply sectionStatus(Http.Call call) {
        int dashboard = call.intParam("dashboard_id", 1);
        JsonArray data = new JsonArray();
        for (JsonElement element : store.table("dashboard_sections")) {
            JsonObject row = element.getAsJsonObject();
            if (row.get("dashboard_id").getAsInt() != dashboard || !owned(call, row)) {
                continue;
            }
            boolean running = running(row);
            if (!running && row.has("refresh_until")) {
                row.remove("refresh_until");
                row.addProperty("synced_at", LocalDateTime.now().format(DateTimeFormatter.ofPattern("MM/dd/yyyy hh:mm a")));
            }
            JsonObject section = new JsonObject();
            section.addProperty("section_id", row.get("section_id").getAsInt());
            section.addProperty("status", running ? 1 : 0);
            data.add(section);
        }
        return Http.Reply.ok("", data);
    }

    private JsonObject sectionRow(Http.Call call) {
        int dashboard = call.intParam("dashboard_id", 1);
        int section = call.intParam("section_id", 2);
        for (JsonElement element : store.table("dashboard_sections")) {
            JsonObject row = element.getAsJsonObject();
            if (row.get("dashboard_id").getAsInt() == dashboard && row.get("section_id").getAsInt() == section && owned(call, row)) {
                return row;
            }
        }
        JsonObject row = new JsonObject();
        row.addProperty("user_id", userId(call));
        row.addProperty("dashboard_id", dashboard);
        row.addProperty("section_id", section);
        store.table("dashboard_sections").add(row);
        return row;
    }

    private static boolean running(JsonObject row) {
        return row.has("refresh_until") && row.get("refresh_until").getAsLong() > System.currentTimeMillis();
    }

    // ---- company approval popup

    /**
     * The user's companies approved or joined since the popup last showed; reading them marks
     * them shown, so the popup comes once.
     */
    private Http.Reply companyPopup(Http.Call call) {
        JsonArray approved = new JsonArray();
        JsonArray firstLogin = new JsonArray();
        JsonArray memberships = call.session.user.getAsJsonArray("companies");
        for (JsonElement element : memberships) {
            JsonObject membership = element.getAsJsonObject();
            JsonObject company = store.find("companies", "company_id", membership.get("company_id").getAsString());
            if (company == null) {
                continue;
            }
            if (flag(membership, "newly_approved")) {
                JsonObject relationship = new JsonObject();
                relationship.addProperty("company_name", company.get("company_name").getAsString());
                relationship.addProperty("relationship_id", company.get("id").getAsLong());
                approved.add(relationship);
                membership.addProperty("newly_approved", 0);
            }
            if (flag(membership, "first_login")) {
                JsonObject requester = new JsonObject();
                requester.addProperty("full_name", call.session.user.get("first_name").getAsString() + " "
                        + call.session.user.get("last_name").getAsString());
                requester.addProperty("company_name", company.get("company_name").getAsString());
                requester.addProperty("affiliation_requested_by", membership.has("requested_by")
                        ? membership.get("requested_by").getAsString() : "");
                firstLogin.add(requester);
                membership.addProperty("first_login", 0);
            }
        }
        JsonObject data = new JsonObject();
        data.add("first_time_approved_companies", approved);
        data.add("first_time_login_companies", firstLogin);
        data.addProperty("has_multiple_companies", memberships.size() > 1);
        return Http.Reply.ok("", data);
    }

    // ---- activity feed

    /**
     * {"data":[event...]}: the events of the user's companies (free users: the open events) in the
     * categories the user follows, newest first, page by page ("page" from 1, "show" per page).
     */
    private Http.Reply feed(Http.Call call, boolean open) {
        List<Integer> followed = followed(call, open);
        List<String> companies = new ArrayList<>();
        for (JsonElement element : call.session.user.getAsJsonArray("companies")) {
            companies.add(element.getAsJsonObject().get("company_id").getAsString());
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement element : store.table("activity_feed")) {
            JsonObject row = element.getAsJsonObject();
            boolean visible = open ? flag(row, "open") : companies.contains(row.get("company_id").getAsString());
            if (visible && followed.contains(row.get("event_category").getAsInt())) {
                rows.add(row);
            }
        }
        rows.sort(Comparator.comparing((JsonObject row) -> row.get("timestamp").getAsString()).reversed());
        int page = Math.max(1, call.intParam("page", 1));
        int show = Math.max(1, call.intParam("show", 10));
        JsonArray data = new JsonArray();
        LocalDateTime now = LocalDateTime.now();
        for (int i = (page - 1) * show; i < Math.min(rows.size(), page * show); i++) {
            JsonObject event = rows.get(i).deepCopy();
            event.addProperty("time_ago", timeAgo(LocalDateTime.parse(event.get("timestamp").getAsString(), TIMESTAMP), now));
            // The app reads an event's company as its number (0: Park Street's own posts).
            JsonObject company = store.find("companies", "company_id", event.get("company_id").getAsString());
            event.addProperty("company_id", company == null ? 0 : company.get("id").getAsInt());
            data.add(event);
        }
        return Http.Reply.ok("", data);
    }

    static String timeAgo(LocalDateTime then, LocalDateTime now) {
        Duration age = Duration.between(then, now);
        if (age.toDays() > 0) {
            return age.toDays() + (age.toDays() == 1 ? " day ago" : " days ago");
        }
        if (age.toHours() > 0) {
            return age.toHours() + (age.toHours() == 1 ? " hour ago" : " hours ago");
        }
        return Math.max(0, age.toMinutes()) + " minutes ago";
    }

    /**
     * Paid users: {"data":[{class_id, class_name, events:[{category_id, category_name, checked
     * (1 followed), event_description, event_id, module_id, module_name}]}]}, one per event class.
     * Free users: the open class alone as "data".
     */
    private Http.Reply feedSettings(Http.Call call, boolean open) {
        JsonArray data = new JsonArray();
        List<Integer> followed = followed(call, open);
        for (JsonElement element : store.table("event_classes")) {
            JsonObject eventClass = element.getAsJsonObject();
            if (flag(eventClass, "open") != open) {
                continue;
            }
            JsonObject group = new JsonObject();
            group.addProperty("class_id", eventClass.get("class_id").getAsString());
            group.addProperty("class_name", eventClass.get("class_name").getAsString());
            JsonArray events = new JsonArray();
            for (JsonElement category : eventClass.getAsJsonArray("categories")) {
                JsonObject row = category.getAsJsonObject();
                JsonObject event = new JsonObject();
                event.addProperty("category_id", row.get("id").getAsString());
                event.addProperty("category_name", row.get("display_name").getAsString());
                event.addProperty("checked", followed.contains(row.get("id").getAsInt()) ? 1 : 0);
                event.addProperty("event_description", row.get("display_name").getAsString());
                event.addProperty("event_id", row.get("id").getAsString());
                event.addProperty("module_id", eventClass.get("class_id").getAsString());
                event.addProperty("module_name", eventClass.get("class_name").getAsString());
                events.add(event);
            }
            group.add("events", events);
            data.add(group);
        }
        if (open) {
            return Http.Reply.ok("", data.size() > 0 ? data.get(0) : null);
        }
        return Http.Reply.ok("", data);
    }

    /**
     * Body {"data":[{..., "active_event_categories":[{id, isActive}]}]} or {"data":[{..., "events":
     * [{category_id, checked}]}]}: the categories followed from now on.
     */
    private Http.Reply saveFeedSettings(Http.Call call) {
        if (call.body == null || !call.body.has("data") || !call.body.get("data").isJsonArray()) {
            return Http.Reply.error(400, "The settings are missing.");
        }
        JsonArray ids = new JsonArray();
        for (JsonElement element : call.body.getAsJsonArray("data")) {
            JsonObject group = element.getAsJsonObject();
            // The settings screens send {id, isActive} options; the feed's own form sends the
            // groups back with each event's checked flag.
            if (group.has("active_event_categories")) {
                for (JsonElement category : group.getAsJsonArray("active_event_categories")) {
                    JsonObject option = category.getAsJsonObject();
                    if (option.get("isActive").getAsBoolean()) {
                        ids.add(option.get("id").getAsInt());
                    }
                }
            } else if (group.has("events")) {
                for (JsonElement category : group.getAsJsonArray("events")) {
                    JsonObject event = category.getAsJsonObject();
                    if (event.get("checked").getAsInt() == 1) {
                        ids.add(event.get("category_id").getAsInt());
                    }
                }
            }
        }
        boolean open = call.path.contains("by_free_user");
        JsonObject row = subscriptionRow(call, open);
        if (row == null) {
            row = new JsonObject();
            row.addProperty("user_id", userId(call));
            row.addProperty("open", open ? 1 : 0);
            store.table("event_subscriptions").add(row);
        }
        row.add("event_categories", ids);
        return Http.Reply.ok("Your activity feed settings are saved.", null);
    }

    /** The category ids the user follows: saved ones, else every category of the (open or paid) classes. */
    private List<Integer> followed(Http.Call call, boolean open) {
        List<Integer> ids = new ArrayList<>();
        JsonObject row = subscriptionRow(call, open);
        if (row != null) {
            row.getAsJsonArray("event_categories").forEach(id -> ids.add(id.getAsInt()));
            return ids;
        }
        for (JsonElement element : store.table("event_classes")) {
            JsonObject eventClass = element.getAsJsonObject();
            if (flag(eventClass, "open") == open) {
                eventClass.getAsJsonArray("categories").forEach(c -> ids.add(c.getAsJsonObject().get("id").getAsInt()));
            }
        }
        return ids;
    }

    private JsonObject subscriptionRow(Http.Call call, boolean open) {
        for (JsonElement element : store.table("event_subscriptions")) {
            JsonObject row = element.getAsJsonObject();
            if (owned(call, row) && flag(row, "open") == open) {
                return row;
            }
        }
        return null;
    }

    // ---- notifications

    /**
     * Body {"page","pageSize"}: the user's notifications of the current company, newest first:
     * {"pageSize","totalCount","pageNumber","data":[{id, notification_id, notification_key,
     * notification_name, read_status, created_at, metadata, company_id, class_id, setting_value}]}.
     */
    private Http.Reply notifications(Http.Call call) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement element : store.table("notifications")) {
            JsonObject row = element.getAsJsonObject();
            if (owned(call, row) && (call.session.companyId == null
                    || call.session.companyId.equals(row.get("company_id").getAsString()))) {
                rows.add(row);
            }
        }
        rows.sort(Comparator.comparing((JsonObject row) -> row.get("created_at").getAsString()).reversed());
        int page = Math.max(1, call.intParam("page", 1));
        int size = Math.max(1, call.intParam("pageSize", 10));
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(rows.size(), page * size); i++) {
            JsonObject row = rows.get(i);
            JsonObject type = store.find("notification_types", "notification_key", row.get("notification_key").getAsString());
            JsonObject company = store.find("companies", "company_id", row.get("company_id").getAsString());
            JsonObject item = new JsonObject();
            item.addProperty("id", row.get("id").getAsInt());
            item.addProperty("notification_id", type.get("notification_id").getAsInt());
            item.addProperty("notification_key", row.get("notification_key").getAsString());
            item.addProperty("notification_name", row.get("title").getAsString());
            item.addProperty("read_status", row.get("is_read").getAsInt());
            item.addProperty("created_at", row.get("created_at").getAsString());
            item.addProperty("metadata", row.has("metadata") ? row.get("metadata").toString() : "{}");
            item.addProperty("company_id", company.get("id").getAsInt());
            item.addProperty("class_id", Integer.parseInt(company.get("class_id").getAsString().replaceAll("\\D", "")));
            item.addProperty("setting_value", setting(call, type, company.get("id").getAsInt()));
            data.add(item);
        }
        JsonObject reply = Http.Reply.ok("", data).json.getAsJsonObject();
        reply.addProperty("pageSize", size);
        reply.addProperty("totalCount", rows.size());
        reply.addProperty("pageNumber", page);
        return new Http.Reply(200, reply);
    }

    /** Body {"notification_id": the row's id}: the notification reads as read from now on. */
    private Http.Reply markRead(Http.Call call) {
        JsonObject row = notification(call, call.param("notification_id"));
        if (row == null) {
            return Http.Reply.error(404, "No such notification.");
        }
        row.addProperty("is_read", 1);
        return Http.Reply.ok("The notification is marked as read.", null);
    }

    private Http.Reply deleteNotification(Http.Call call) {
        JsonObject row = notification(call, call.pathParams.get("id"));
        if (row == null) {
            return Http.Reply.error(404, "No such notification.");
        }
        store.table("notifications").remove(row);
        return Http.Reply.ok("The notification is deleted.", null);
    }

    private JsonObject notification(Http.Call call, String id) {
        JsonObject row = store.find("notifications", "id", id);
        return row != null && owned(call, row) ? row : null;
    }

    /** Body {"company_id"}: {"data":[{notification_id, notification_name, notification_type, setting_value}]}. */
    private Http.Reply notificationSettings(Http.Call call) {
        int company = companyNumber(call);
        JsonArray data = new JsonArray();
        for (JsonElement element : store.table("notification_types")) {
            JsonObject type = element.getAsJsonObject();
            JsonObject setting = new JsonObject();
            setting.addProperty("notification_id", type.get("notification_id").getAsInt());
            setting.addProperty("notification_name", type.get("notification_name").getAsString());
            setting.addProperty("notification_type", type.get("notification_type").getAsString());
            setting.addProperty("setting_value", String.valueOf(setting(call, type, company)));
            data.add(setting);
        }
        return Http.Reply.ok("", data);
    }

    /** Body {"notification_id","setting_value" (1 on, 0 off),"company_id"}: stored per user and company. */
    private Http.Reply saveNotificationSetting(Http.Call call) {
        String id = call.param("notification_id");
        int value = call.intParam("setting_value", -1);
        if (store.find("notification_types", "notification_id", id) == null || (value != 0 && value != 1)) {
            return Http.Reply.error(400, "Unknown notification or setting.");
        }
        int company = companyNumber(call);
        JsonObject row = null;
        for (JsonElement element : store.table("notification_settings")) {
            JsonObject candidate = element.getAsJsonObject();
            if (owned(call, candidate) && candidate.get("company_id").getAsInt() == company
                    && candidate.get("notification_id").getAsString().equals(id)) {
                row = candidate;
            }
        }
        if (row == null) {
            row = new JsonObject();
            row.addProperty("user_id", userId(call));
            row.addProperty("company_id", company);
            row.addProperty("notification_id", Integer.parseInt(id));
            store.table("notification_settings").add(row);
        }
        row.addProperty("setting_value", value);
        return Http.Reply.ok(value == 1 ? "Notifications like this are turned on." : "Notifications like this are turned off.", null);
    }

    /** The user's setting of a notification type in a company (numeric id): 1 (on) unless saved off. */
    private int setting(Http.Call call, JsonObject type, int company) {
        for (JsonElement element : store.table("notification_settings")) {
            JsonObject row = element.getAsJsonObject();
            if (owned(call, row) && row.get("company_id").getAsInt() == company
                    && row.get("notification_id").getAsInt() == type.get("notification_id").getAsInt()) {
                return row.get("setting_value").getAsInt();
            }
        }
        return 1;
    }

    /** The numeric id of the request's company_id, else of the session's current company. */
    private int companyNumber(Http.Call call) {
        String given = call.param("company_id");
        JsonObject company = given == null ? null : store.find("companies", "id", given);
        if (company == null) {
            company = store.find("companies", "company_id", given != null ? given : call.session.companyId);
        }
        return company == null ? 0 : company.get("id").getAsInt();
    }

    private static boolean owned(Http.Call call, JsonObject row) {
        return row.get("user_id").getAsString().equals(userId(call));
    }

    private static String userId(Http.Call call) {
        return call.session.user.get("user_id").getAsString();
    }

    private static boolean flag(JsonObject row, String key) {
        return row.has(key) && row.get(key).getAsInt() == 1;
    }
}
