package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Stand-in for the app's server: what a signed-in user's session holds. selectclient lists the
 * user's clients, doSelectClient keeps the chosen ones in the session, headerdata lists the user's
 * companies (the session's current one flagged is_default) and the chosen clients' names,
 * changeCompany moves the session to another of the user's companies; the profile calls read the
 * user's row.
 */
final class SessionApi {

    private final Store store;

    private SessionApi(Store store) {
        this.store = store;
    }

    static void register(Store store) {
        SessionApi api = new SessionApi(store);
        BackendServer.route("POST", "selectclient", false, api::clientList);
        BackendServer.route("POST", "doSelectClient", false, api::selectClients);
        BackendServer.route("GET", "headerdata", false, api::headerData);
        BackendServer.route("GET", "changeCompany", false, api::changeCompany);
        BackendServer.route("GET", "get_profile_emails_phones", false, api::emailsAndPhones);
        BackendServer.route("GET", "get_profile_short_details", false, api::shortProfile);
    }

    /** data: the user's clients as Site rows {quickbooks_id, name, site_name, inactive, is_default}, by name. */
    private Http.Reply clientList(Http.Call call) {
        List<JsonObject> clients = new ArrayList<>();
        for (JsonElement element : call.session.user.getAsJsonArray("clients")) {
            JsonObject membership = element.getAsJsonObject();
            JsonObject client = store.find("clients", "quickbooks_id", membership.get("quickbooks_id").getAsString());
            JsonObject site = new JsonObject();
            site.add("quickbooks_id", client.get("quickbooks_id"));
            site.add("name", client.get("name"));
            site.add("site_name", client.get("site_name"));
            site.add("inactive", client.get("inactive"));
            site.add("is_default", membership.get("is_default"));
            clients.add(site);
        }
        clients.sort(Comparator.comparing(site -> site.get("name").getAsString().toLowerCase()));
        JsonArray data = new JsonArray();
        clients.forEach(data::add);
        return Http.Reply.ok("", data);
    }

    /** Body {"clients":[quickbooks_id…]}: every id must be one of the user's clients. */
    private Http.Reply selectClients(Http.Call call) {
        JsonArray requested = call.body == null || !call.body.has("clients") || !call.body.get("clients").isJsonArray()
                ? new JsonArray() : call.body.getAsJsonArray("clients");
        if (requested.size() == 0) {
            return Http.Reply.error(200, "Please select at least one client.");
        }
        List<String> chosen = new ArrayList<>();
        for (JsonElement id : requested) {
            if (membership(call.session.user.getAsJsonArray("clients"), "quickbooks_id", id.getAsString()) == null) {
                return Http.Reply.error(200, "You don't have access to client " + id.getAsString() + ".");
            }
            if (!chosen.contains(id.getAsString())) {
                chosen.add(id.getAsString());
            }
        }
        call.session.clients.clear();
        call.session.clients.addAll(chosen);
        return Http.Reply.ok("Clients selected.", null);
    }

    /**
     * data: activeUser {isFreeUser}, companies (CompanyResponse.Company rows with the user's role
     * flags, unread notification counts, is_default = the session's current company), clients
     * (names of the chosen clients).
     */
    private Http.Reply headerData(Http.Call call) {
        JsonObject user = call.session.user;
        JsonArray companies = new JsonArray();
        for (JsonElement element : user.getAsJsonArray("companies")) {
            JsonObject membership = element.getAsJsonObject();
            String companyId = membership.get("company_id").getAsString();
            JsonObject company = store.find("companies", "company_id", companyId).deepCopy();
            company.addProperty("is_default", companyId.equals(call.session.companyId) ? 1 : 0);
            company.add("class_admin", membership.get("class_admin"));
            company.add("super_admin", membership.get("super_admin"));
            company.addProperty("notification_count", unread(user, companyId));
            // The app keeps a company and its class as numbers (selectedCompanyId, selectedClassId).
            company.addProperty("company_id", company.get("id").getAsInt());
            company.addProperty("class_id", company.get("class_id").getAsString().replaceAll("\\D", ""));
            companies.add(company);
        }
        JsonArray clients = new JsonArray();
        for (String id : call.session.clients) {
            clients.add(store.find("clients", "quickbooks_id", id).get("name").getAsString());
        }
        JsonObject activeUser = new JsonObject();
        activeUser.add("isFreeUser", user.get("isFreeUser"));
        JsonObject data = new JsonObject();
        data.add("activeUser", activeUser);
        data.add("companies", companies);
        data.add("clients", clients);
        return Http.Reply.ok("", data);
    }

    /** Query company_id: one of the user's companies becomes the session's current one. */
    private Http.Reply changeCompany(Http.Call call) {
        String companyId = call.query.get("company_id");
        JsonObject numbered = store.find("companies", "id", companyId);
        companyId = numbered != null ? numbered.get("company_id").getAsString() : companyId;
        if (membership(call.session.user.getAsJsonArray("companies"), "company_id", companyId) == null) {
            return Http.Reply.error(200, "You don't have access to this company.");
        }
        call.session.companyId = companyId;
        return Http.Reply.ok("Company changed.", null);
    }

    /**
     * ProfileResponse data: first_name, last_name, emails [{id,email}], phones [{id,phone_number}],
     * next_reminder = days until the user is next asked to confirm them (negative when overdue,
     * absent when never confirmed).
     */
    private Http.Reply emailsAndPhones(Http.Call call) {
        JsonObject user = call.session.user;
        JsonObject data = new JsonObject();
        data.add("first_name", user.get("first_name"));
        data.add("last_name", user.get("last_name"));
        data.add("emails", user.get("emails"));
        data.add("phones", user.get("phones"));
        if (user.has("next_reminder") && !user.get("next_reminder").isJsonNull()) {
            long days = ChronoUnit.DAYS.between(Store.today(), LocalDate.parse(user.get("next_reminder").getAsString()));
            data.addProperty("next_reminder", String.valueOf(days));
        }
        return Http.Reply.ok("", data);
    }

    /** NotificationInfo data: names, picture, unread notification count, popup flag, pUSer flag. */
    private Http.Reply shortProfile(Http.Call call) {
        JsonObject user = call.session.user;
        JsonObject data = new JsonObject();
        for (String key : new String[]{"first_name", "last_name", "picture_filename", "username",
                "allow_admin_clients", "show_mobile_notification_popup"}) {
            data.add(key, user.get(key));
        }
        data.addProperty("notification_count", unread(user, null));
        return Http.Reply.ok("", data);
    }

    /** The user's unread notifications, of one company or (companyId null) of all. */
    private int unread(JsonObject user, String companyId) {
        int count = 0;
        for (JsonElement element : store.table("notifications")) {
            JsonObject row = element.getAsJsonObject();
            if (row.get("user_id").getAsString().equals(user.get("user_id").getAsString())
                    && row.get("is_read").getAsInt() == 0
                    && (companyId == null || companyId.equals(row.get("company_id").getAsString()))) {
                count++;
            }
        }
        return count;
    }

    static JsonObject membership(JsonArray memberships, String key, String value) {
        for (JsonElement element : memberships) {
            if (element.getAsJsonObject().get(key).getAsString().equals(value)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }
}
