/*
 * Registers eight endpoints, every one needing a session, that read the store's colas,
 * cola_waivers, university_posts and university_topics tables; successful replies start from
 * base(), with hasError false and an empty msg. COLA and waiver lists work on deep copies of the
 * rows of call.session.clients, each given a client_name from the clients table, so the removeIf
 * filters and the sorts never touch stored data. A page is PAGE_SIZE rows counted from 1, and a
 * page past the end comes back empty. Filter options are built from those same rows, and the date
 * presets count back from Store.today(). Opening a published post is the one write here: it adds 1
 * to the stored total_views while holding the store's lock.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import static backend.Options.option;
import static backend.Options.preset;

/**
 * Stand-in for the app's server: COLAs (federalcompliance cola_summary*), COLA waivers
 * (com_cola_waiver_mobile*) and University (cms-tool/*). Lists are the stored rows of the
 * session's chosen clients (colas, cola_waivers) or the published posts (university_posts),
 * filtered, sorted and paged as the request asks; filter options are computed from the rows;
 * opening a post counts a view.
 */
final class ColaApi {

    static final int PAGE_SIZE = 10;

    private final Store store;

    private ColaApi(Store store) {
        this.store = store;
    }

    static void register(Store store) {
        ColaApi api = new ColaApi(store);
        BackendServer.route("POST", "ajax/federalcompliance/cola_summary_dropDown", false, api::colaDropDown);
        BackendServer.route("POST", "ajax/federalcompliance/get_cola_summary", false, api::colaSummary);
        BackendServer.route("GET", "ajax/federalcompliance/com_cola_waiver_mobile_dropDown", false, api::waiverDropDown);
        BackendServer.route("POST", "ajax/federalcompliance/com_cola_waiver_mobile_get", false, api::waiverSummary);
        BackendServer.route("POST", "ajax/federalcompliance/com_cola_waiver_mobile/details", false, api::waiverDetail);
        BackendServer.route("POST", "ajax/cms-tool/summary", false, api::universitySummary);
        BackendServer.route("POST", "ajax/cms-tool/dropdown", false, api::universityDropDown);
        BackendServer.route("GET", "ajax/cms-tool/details", false, api::universityDetail);
    }

    // region COLAs

    /** {clients, cola_status, date_filters, defaults{clients, cola_status}}: the chosen clients and the statuses of their rows. */
    private Http.Reply colaDropDown(Http.Call call) {
        JsonObject reply = base();
        JsonArray clients = clientOptions(call);
        JsonArray statuses = distinct("colas", call, "status");
        reply.add("clients", clients);
        reply.add("cola_status", statuses);
        reply.add("date_filters", datePresets());
        JsonObject defaults = new JsonObject();
        defaults.add("clients", ids(clients));
        defaults.add("cola_status", ids(statuses));
        reply.add("defaults", defaults);
        return new Http.Reply(200, reply);
    }

    /** {total_count, data:[{approval_document, approved_date, requested_date, customer_name, cola_status, ttb_id}]}. */
    private Http.Reply colaSummary(Http.Call call) {
        List<JsonObject> rows = rows("colas", call, "clients");
        rows.removeIf(row -> !inList(call, "cola_status", row.get("status").getAsString())
                || !inRange(call, "requested_date", row) || !inRange(call, "approved_date", row)
                || !matches(call, row, "brand", "ttb_id", "status", "client_name"));
        String sort = call.param("sort") == null ? "requested_date" : call.param("sort");
        sort(rows, "customer_name".equals(sort) ? "client_name" : "cola_status".equals(sort) ? "status" : sort, call.param("order"));
        JsonArray data = new JsonArray();
        for (JsonObject row : page(rows, call)) {
            JsonObject item = new JsonObject();
            item.addProperty("approval_document", text(row, "approval_document"));
            item.addProperty("approved_date", text(row, "approved_date"));
            item.addProperty("requested_date", text(row, "requested_date"));
            item.addProperty("customer_name", text(row, "client_name"));
            item.addProperty("cola_status", capitalize(text(row, "status")));
            item.addProperty("ttb_id", text(row, "ttb_id"));
            data.add(item);
        }
        JsonObject reply = base();
        reply.addProperty("total_count", rows.size());
        reply.add("data", data);
        return new Http.Reply(200, reply);
    }

    // endregion

    // region COLA waivers

    /** Filter options: clients, statuses, countries, three date preset lists and the tool's menu item (id 12 of the menus, tool 12 of the audit trail). */
    private Http.Reply waiverDropDown(Http.Call call) {
        JsonObject reply = base();
        reply.add("clients", clientOptions(call));
        reply.add("statuses", distinct("cola_waivers", call, "status"));
        reply.add("countries", distinct("cola_waivers", call, "country_of_origin"));
        reply.add("requested_dates", datePresets());
        reply.add("approved_dates", datePresets());
        reply.add("submitted_dates", datePresets());
        reply.addProperty("menu_item_id", "12");
        reply.addProperty("tool_id", "12");
        reply.addProperty("entity_kind", "cola_waiver");
        return new Http.Reply(200, reply);
    }

    /** {total_count, data:[{id, cola_waiver_reference, customer_name, requested_date, submitted_date, status}]}. */
    private Http.Reply waiverSummary(Http.Call call) {
        List<JsonObject> rows = rows("cola_waivers", call, "client");
        rows.removeIf(row -> !inList(call, "status", row.get("status").getAsString())
                || !inList(call, "country_of_origin", row.get("country_of_origin").getAsString())
                || !inRange(call, "requested_date", row) || !inRange(call, "approved_date", row)
                || !inRange(call, "submitted_date", row)
                || !matches(call, row, "reference", "status", "client_name", "producer_name", "country_of_origin"));
        sort(rows, "requested_date", "desc");
        JsonArray data = new JsonArray();
        for (JsonObject row : page(rows, call)) {
            JsonObject item = new JsonObject();
            item.addProperty("id", row.get("id").getAsString());
            item.addProperty("cola_waiver_reference", text(row, "reference"));
            item.addProperty("customer_name", text(row, "client_name"));
            item.addProperty("requested_date", text(row, "requested_date"));
            item.addProperty("submitted_date", text(row, "submitted_date"));
            item.addProperty("status", capitalize(text(row, "status")));
            data.add(item);
        }
        JsonObject reply = base();
        reply.addProperty("total_count", rows.size());
        reply.add("data", data);
        return new Http.Reply(200, reply);
    }

    /** {hasError, id, detail:{...products}} for ?id= of a waiver of the chosen clients. */
    private Http.Reply waiverDetail(Http.Call call) {
        String id = call.param("id");
        for (JsonObject row : rows("cola_waivers", call, null)) {
            if (row.get("id").getAsString().equals(id)) {
                JsonObject detail = new JsonObject();
                detail.addProperty("id", id);
                detail.addProperty("cola_waiver_reference", text(row, "reference"));
                detail.addProperty("cola_waiver_status", capitalize(text(row, "status")));
                for (String key : new String[]{"contact_email", "contact_name", "country_of_origin", "requested_by",
                        "producer_fda_number", "producer_name", "purpose_of_samples", "purpose_of_samples_additional"}) {
                    detail.addProperty(key, text(row, key));
                }
                detail.addProperty("date_requested", text(row, "requested_date"));
                detail.addProperty("date_submitted", text(row, "submitted_date"));
                detail.addProperty("date_approved", text(row, "approved_date"));
                detail.add("products", row.get("products"));
                JsonObject reply = base();
                reply.addProperty("id", id);
                reply.add("detail", detail);
                return new Http.Reply(200, reply);
            }
        }
        return Http.Reply.error(404, "COLA waiver not found.");
    }

    // endregion

    // region University

    /** {cms_post_type, cms_tool_type, cms_menu_item_id, topics, attachments_permission}: topics used by published posts. */
    private Http.Reply universityDropDown(Http.Call call) {
        JsonObject reply = base();
        reply.add("cms_post_type", new JsonArray());
        JsonArray toolTypes = new JsonArray();
        JsonObject university = new JsonObject();
        university.addProperty("id", 2);
        university.addProperty("menu_id", 42);
        university.addProperty("tool_id", 2);
        university.addProperty("kind_id", 2);
        university.addProperty("name", "University");
        toolTypes.add(university);
        reply.add("cms_tool_type", toolTypes);
        reply.addProperty("cms_menu_item_id", 42);
        JsonArray topics = new JsonArray();
        for (JsonElement element : store.table("university_topics")) {
            JsonObject topic = element.getAsJsonObject();
            if (!posts(call, List.of(topic.get("id").getAsString())).isEmpty()) {
                topics.add(topic.deepCopy());
            }
        }
        reply.add("topics", topics);
        reply.add("attachments_permission", new JsonArray());
        return new Http.Reply(200, reply);
    }

    /** {data:[PostSummary], pageSize, resultCount}: published posts with any of searchTags, newest first. */
    private Http.Reply universitySummary(Http.Call call) {
        List<String> tags = new ArrayList<>();
        if (call.body != null && call.body.has("searchTags") && call.body.get("searchTags").isJsonArray()) {
            for (JsonElement tag : call.body.getAsJsonArray("searchTags")) {
                tags.add(tag.getAsString());
            }
        }
        List<JsonObject> posts = posts(call, tags);
        sort(posts, "posted_date", "desc");
        JsonArray data = new JsonArray();
        for (JsonObject post : page(posts, call)) {
            JsonObject item = new JsonObject();
            for (String key : new String[]{"id", "title", "author", "about_author", "content", "posted_date",
                    "post_image", "total_views", "published"}) {
                item.add(key, post.get(key));
            }
            item.addProperty("status", "published");
            data.add(item);
        }
        JsonObject reply = base();
        reply.add("data", data);
        reply.addProperty("pageSize", PAGE_SIZE);
        reply.addProperty("resultCount", posts.size());
        return new Http.Reply(200, reply);
    }

    /** ArticleResponse {id, data: Article} for ?id=; each opening counts one view. */
    private Http.Reply universityDetail(Http.Call call) {
        JsonObject post = store.find("university_posts", "id", call.param("id"));
        if (post == null || post.get("published").getAsInt() != 1) {
            return Http.Reply.error(404, "Post not found.");
        }
        synchronized (store) {
            post.addProperty("total_views", post.get("total_views").getAsLong() + 1);
        }
        JsonObject article = new JsonObject();
        for (String key : new String[]{"id", "title", "author", "content", "posted_date", "tags", "files",
                "download_list", "total_views", "published"}) {
            article.add(key, post.get(key));
        }
        JsonObject author = new JsonObject();
        author.add("author_name", post.get("author"));
        author.add("author_title", post.get("author_title"));
        author.add("works_at", post.get("works_at"));
        article.add("author_detail", author);
        JsonArray topics = new JsonArray();
        List<String> names = new ArrayList<>();
        for (JsonElement id : post.getAsJsonArray("topics")) {
            JsonObject topic = store.find("university_topics", "id", id.getAsString());
            if (topic != null) {
                topics.add(topic.deepCopy());
                names.add(topic.get("name").getAsString());
            }
        }
        article.add("topics", topics);
        article.addProperty("topics_name", String.join(", ", names));
        JsonObject reply = base();
        reply.addProperty("id", post.get("id").getAsString());
        reply.add("data", article);
        return new Http.Reply(200, reply);
    }

    private List<JsonObject> posts(Http.Call call, List<String> topics) {
        String search = call.param("search");
        List<JsonObject> posts = new ArrayList<>();
        for (JsonElement element : store.table("university_posts")) {
            JsonObject post = element.getAsJsonObject();
            boolean tagged = topics.isEmpty();
            for (JsonElement topic : post.getAsJsonArray("topics")) {
                tagged |= topics.contains(topic.getAsString());
            }
            if (post.get("published").getAsInt() == 1 && tagged && (search == null
                    || (post.get("title").getAsString() + " " + post.get("content").getAsString())
                    .toLowerCase(Locale.US).contains(search.toLowerCase(Locale.US)))) {
                posts.add(post);
            }
        }
        return posts;
    }

    // endregion

    // region shared

    private static JsonObject base() {
        JsonObject reply = new JsonObject();
        reply.addProperty("hasError", false);
        reply.addProperty("msg", "");
        return reply;
    }

    /** The session's chosen clients as {id: quickbooks_id, name}. */
    private JsonArray clientOptions(Http.Call call) {
        JsonArray options = new JsonArray();
        for (String id : call.session.clients) {
            JsonObject client = store.find("clients", "quickbooks_id", id);
            options.add(option(id, client == null ? id : client.get("name").getAsString()));
        }
        return options;
    }

    /** Copies of the rows of the chosen clients (narrowed to the "clients" list of the request when it names any), with client_name. */
    private List<JsonObject> rows(String table, Http.Call call, String clientParam) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement element : store.table(table)) {
            JsonObject row = element.getAsJsonObject().deepCopy();
            String client = row.get("client").getAsString();
            if (call.session.clients.contains(client) && (clientParam == null || inList(call, clientParam, client))) {
                JsonObject known = store.find("clients", "quickbooks_id", client);
                row.addProperty("client_name", known == null ? client : known.get("name").getAsString());
                rows.add(row);
            }
        }
        return rows;
    }

    /** The distinct values of field in the chosen clients' rows, as {id, name}. */
    private JsonArray distinct(String table, Http.Call call, String field) {
        List<String> values = new ArrayList<>();
        for (JsonObject row : rows(table, call, null)) {
            String value = row.get(field).getAsString();
            if (!values.contains(value)) {
                values.add(value);
            }
        }
        values.sort(String::compareTo);
        JsonArray options = new JsonArray();
        values.forEach(value -> options.add(option(value, capitalize(value))));
        return options;
    }

    /** True when the request's list param is absent or empty, or holds value. */
    private static boolean inList(Http.Call call, String param, String value) {
        if (call.body == null || !call.body.has(param) || !call.body.get(param).isJsonArray()
                || call.body.getAsJsonArray(param).size() == 0) {
            return true;
        }
        for (JsonElement element : call.body.getAsJsonArray(param)) {
            if (element.getAsString().equalsIgnoreCase(value)) {
                return true;
            }
        }
        return false;
    }

    /** True when the row's date field lies within <field>_from .. <field>_to (each optional; an empty date fails a set bound). */
    private static boolean inRange(Http.Call call, String field, JsonObject row) {
        String from = call.param(field + "_from");
        String to = call.param(field + "_to");
        if (from == null && to == null) {
            return true;
        }
        String date = text(row, field);
        return !date.isEmpty() && (from == null || date.compareTo(from) >= 0) && (to == null || date.compareTo(to) <= 0);
    }

    /** True when universal_search is absent or found in one of the fields. */
    private static boolean matches(Http.Call call, JsonObject row, String... fields) {
        String search = call.param("universal_search");
        if (search == null || search.isEmpty()) {
            return true;
        }
        for (String field : fields) {
            if (text(row, field).toLowerCase(Locale.US).contains(search.toLowerCase(Locale.US))) {
                return true;
            }
        }
        return false;
    }

    private static void sort(List<JsonObject> rows, String field, String order) {
        Comparator<JsonObject> comparator = Comparator.comparing(row -> text(row, field).toLowerCase(Locale.US));
        rows.sort("asc".equalsIgnoreCase(order) ? comparator : comparator.reversed());
    }

    /** The rows of page (1-based, PAGE_SIZE a page). */
    private static List<JsonObject> page(List<JsonObject> rows, Http.Call call) {
        int page = Math.max(1, call.intParam("page", 1));
        int from = Math.min(rows.size(), (page - 1) * PAGE_SIZE);
        return rows.subList(from, Math.min(rows.size(), from + PAGE_SIZE));
    }

    /** Date presets {id, name, mobile_name, start, end} ending today: last 30 days, month, quarter, year and last year to date. */
    private static JsonArray datePresets() {
        LocalDate today = Store.today();
        LocalDate quarter = today.withMonth((today.getMonthValue() - 1) / 3 * 3 + 1).withDayOfMonth(1);
        JsonArray presets = new JsonArray();
        presets.add(preset(1, "Last 30 Days", "L30", today.minusDays(30), today));
        presets.add(preset(2, "Month to Date", "MTD", today.withDayOfMonth(1), today));
        presets.add(preset(3, "Quarter to Date", "QTD", quarter, today));
        presets.add(preset(4, "Year to Date", "YTD", today.withDayOfYear(1), today));
        presets.add(preset(5, "Last Year to Date", "LYTD", today.minusYears(1).withDayOfYear(1), today.minusYears(1)));
        return presets;
    }

    private static JsonArray ids(JsonArray options) {
        JsonArray ids = new JsonArray();
        options.forEach(option -> ids.add(option.getAsJsonObject().get("id")));
        return ids;
    }

    private static String text(JsonObject row, String field) {
        return row.has(field) && !row.get(field).isJsonNull() ? row.get(field).getAsString() : "";
    }

    private static String capitalize(String value) {
        return value.isEmpty() ? value : Character.toUpperCase(value.charAt(0)) + value.substring(1);
    }

    // endregion
}
