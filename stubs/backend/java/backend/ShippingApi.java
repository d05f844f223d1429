package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import static backend.Options.option;
import static backend.Options.preset;

/**
 * Stand-in for the app's server: domestic shipments (domestic_shipments/*) and international
 * shipments (international_shipments/*). Lists are the stored rows of the session's chosen clients
 * (domestic_shipments, international_shipments), filtered by status, destination, date ranges and
 * universal_search, newest first and paged; dropdown options are computed from the rows and the
 * option tables; saved requests are stored as new rows with status "requested" and show in later
 * lists and details. Vendors, facilities, products and relationship managers are stored tables.
 */
final class ShippingApi {

    static final int PAGE_SIZE = 10;

    private final Store store;

    private ShippingApi(Store store) {
        this.store = store;
    }

    static void register(Store store) {
        ShippingApi api = new ShippingApi(store);
        BackendServer.route("POST", "domestic_shipments/dropdown", false, api::domesticDropDown);
        BackendServer.route("POST", "domestic_shipments/summary", false, api::domesticSummary);
        BackendServer.route("GET", "domestic_shipments/details", false, api::domesticDetail);
        BackendServer.route("POST", "domestic_shipments/save_request_shipment", false, api::domesticSave);
        BackendServer.route("POST", "domestic_shipments/vendor_search", false, api::vendorSearch);
        BackendServer.route("GET", "domestic_shipments/vendor_details", false, api::vendorDetails);
        BackendServer.route("POST", "domestic_shipments/client_relationship_manager", false, api::relationshipManager);
        BackendServer.route("POST", "domestic_shipments/get_products", false, api::domesticProducts);
        BackendServer.route("GET", "domestic_shipments/get_products", false, api::domesticProducts);
        BackendServer.route("POST", "international_shipments/dropdown", false, api::internationalDropDown);
        BackendServer.route("POST", "international_shipments/summary", false, api::internationalSummary);
        BackendServer.route("GET", "international_shipments/details", false, api::internationalDetail);
        BackendServer.route("POST", "international_shipments/address", false, api::facilityAddress);
        BackendServer.route("GET", "international_shipments/get_products", false, api::internationalProducts);
        BackendServer.route("POST", "international_shipments/shipment_request_save", false, api::internationalSave);
    }

    // region Domestic

    /** Options of the list filter and the request form, with defaults: every status but "delivered", the first client. */
    private Http.Reply domesticDropDown(Http.Call call) {
        JsonObject reply = base();
        JsonArray clients = clientOptions(call);
        JsonArray statuses = statuses("domestic_shipments", call);
        reply.add("clients", clients);
        reply.add("status", statuses);
        reply.add("transport_speed", options("domestic_options", "transport_speed"));
        reply.add("temperature_types", options("domestic_options", "temperature"));
        reply.add("tax_status", options("domestic_options", "tax_status"));
        reply.add("special_requirements", options("domestic_options", "special_requirement"));
        reply.add("file_types", options("domestic_options", "file_type"));
        reply.add("entity_permissions", options("domestic_options", "entity_permission"));
        reply.add("dates", datePresets());
        JsonObject disclaimer = new JsonObject();
        disclaimer.addProperty("text", "Shipments are scheduled on business days; the pickup date is an estimate.");
        reply.add("disclaimer", disclaimer);
        // the domestic shipping tool (its audit trail in data.json); the app reads these ids and the note kind as numbers
        reply.addProperty("tool_id", 9);
        reply.addProperty("menu_item_id", "9");
        reply.addProperty("entity_note_kind_id", "1");
        JsonObject defaults = new JsonObject();
        JsonArray defaultClients = new JsonArray();
        if (clients.size() > 0) {
            defaultClients.add(clients.get(0));
        }
        defaults.add("clients", defaultClients);
        JsonArray defaultStatuses = new JsonArray();
        statuses.forEach(status -> {
            if (!"delivered".equals(status.getAsJsonObject().get("id").getAsString())) {
                defaultStatuses.add(status.getAsJsonObject().get("id"));
            }
        });
        defaults.add("status", defaultStatuses);
        JsonObject permission = new JsonObject();
        JsonArray permissions = reply.getAsJsonArray("entity_permissions");
        permission.add("value", permissions.size() > 0 ? permissions.get(0).getAsJsonObject().get("id") : null);
        defaults.add("entity_permissions", permission);
        reply.add("defaults", defaults);
        return new Http.Reply(200, reply);
    }

    /** {hasError, totalCount, pageSize, data:[{id, shipment_number, status, origin, destination, estimated_pickup_date, estimated_arrival_date, arrival_date}]}. */
    private Http.Reply domesticSummary(Http.Call call) {
        List<JsonObject> rows = rows("domestic_shipments", call);
        rows.removeIf(row -> !inList(call, "status", text(row, "status"))
                || !inRange(call, "estimated_pickup_date", row) || !inRange(call, "estimated_arrival_date", row)
                || !inRange(call, "arrival_date", row)
                || !matches(call, row, "shipment_number", "status", "origin", "destination", "client_name"));
        rows.sort(Comparator.comparing((JsonObject row) -> text(row, "estimated_pickup_date")).reversed()
                .thenComparing(row -> -row.get("id").getAsInt()));
        JsonArray data = new JsonArray();
        for (JsonObject row : page(rows, call)) {
            JsonObject item = new JsonObject();
            for (String key : new String[]{"id", "shipment_number", "status", "origin", "destination",
                    "estimated_pickup_date", "estimated_arrival_date", "arrival_date"}) {
                item.addProperty(key, text(row, key));
            }
            item.addProperty("status", capitalize(text(row, "status")));
            data.add(item);
        }
        return list(rows.size(), data);
    }

    /**
     * {hasError, data:{the row, clients:[{id, name}], option names for the transport, temperature
     * and tax status ids, special_requirements:[{id, name, comments}]}} for ?shipment_id= (id or
     * shipment number) of the chosen clients.
     */
    private Http.Reply domesticDetail(Http.Call call) {
        String id = call.param("shipment_id");
        JsonObject row = null;
        for (JsonObject candidate : rows("domestic_shipments", call)) {
            if (text(candidate, "id").equals(id) || text(candidate, "shipment_number").equals(id)) {
                row = candidate;
            }
        }
        if (row == null) {
            return Http.Reply.error(404, "Shipment not found.");
        }
        row.addProperty("status", capitalize(text(row, "status")));
        JsonArray clients = new JsonArray();
        clients.add(option(text(row, "client"), text(row, "client_name")));
        row.add("clients", clients);
        for (String[] field : new String[][]{{"transport_speed", "transport_speed"}, {"climate_type", "temperature"},
                {"tax_status", "tax_status"}}) {
            row.addProperty(field[0], optionName("domestic_options", field[1], text(row, field[0])));
        }
        JsonArray requirements = new JsonArray();
        if (row.has("specialRequirements") && row.get("specialRequirements").isJsonArray()) {
            for (JsonElement element : row.getAsJsonArray("specialRequirements")) {
                JsonObject requirement = element.getAsJsonObject().deepCopy();
                if ("Other".equals(text(requirement, "name"))) {
                    requirement.addProperty("comments", text(row, "special_requirements_comment"));
                }
                requirements.add(requirement);
            }
        }
        row.add("special_requirements", requirements);
        return Http.Reply.ok("", row);
    }

    /** The name of the option of kind with id, else the id itself. */
    private String optionName(String table, String kind, String id) {
        for (JsonElement element : options(table, kind)) {
            if (text(element.getAsJsonObject(), "id").equals(id)) {
                return text(element.getAsJsonObject(), "name");
            }
        }
        return id;
    }

    /** Stores a request {clients:[{id}], origin, destination, product_content, ...}: a chosen client, both vendors and a product are required. */
    private Http.Reply domesticSave(Http.Call call) {
        JsonObject body = call.body;
        List<String> clients = new ArrayList<>();
        if (body != null && body.has("clients") && body.get("clients").isJsonArray()) {
            body.getAsJsonArray("clients").forEach(client -> clients.add(client.isJsonObject()
                    ? text(client.getAsJsonObject(), "id") : client.getAsString()));
        }
        if (clients.isEmpty() || !call.session.clients.contains(clients.get(0))) {
            return Http.Reply.error(200, "Please select a client.");
        }
        if (empty(call, "origin") || empty(call, "destination")) {
            return Http.Reply.error(200, "Please select the origin and the destination.");
        }
        if (!body.has("product_content") || !body.get("product_content").isJsonArray()
                || body.getAsJsonArray("product_content").size() == 0) {
            return Http.Reply.error(200, "Please add at least one product.");
        }
        JsonObject row = body.deepCopy();
        int id = store.nextId("domestic_shipments");
        row.addProperty("id", id);
        row.addProperty("client", clients.get(0));
        row.remove("clients");
        row.addProperty("shipment_number", String.format(Locale.US, "DS-%05d", id));
        row.addProperty("status", "requested");
        row.addProperty("origin_vendor_id", call.param("origin"));
        row.addProperty("destination_vendor_id", call.param("destination"));
        row.addProperty("origin", vendorName(call.param("origin")));
        row.addProperty("destination", vendorName(call.param("destination")));
        row.addProperty("estimated_pickup_date", Store.today().toString());
        row.addProperty("pallets", (int) Math.max(0, call.intParam("pallets", 0)));
        store.table("domestic_shipments").add(row);
        JsonObject data = new JsonObject();
        data.addProperty("id", String.valueOf(id));
        data.addProperty("shipment_number", row.get("shipment_number").getAsString());
        return Http.Reply.ok("Shipment request saved.", data);
    }

    /** {hasError, data:[{id, name}]}: the vendors of the chosen clients whose name holds {"keyword"}. */
    private Http.Reply vendorSearch(Http.Call call) {
        String search = call.param("keyword") == null ? "" : call.param("keyword").toLowerCase(Locale.US);
        JsonArray data = new JsonArray();
        for (JsonObject vendor : rows("domestic_vendors", call)) {
            if (text(vendor, "name").toLowerCase(Locale.US).contains(search)) {
                data.add(option(text(vendor, "id"), text(vendor, "name")));
            }
        }
        return Http.Reply.ok("", data);
    }

    /** {hasError, data:[addresses of ?vendor_id]}. */
    private Http.Reply vendorDetails(Http.Call call) {
        JsonObject vendor = byId(rows("domestic_vendors", call), call.param("vendor_id"));
        if (vendor == null) {
            return Http.Reply.error(404, "Vendor not found.");
        }
        JsonArray data = new JsonArray();
        for (JsonElement element : vendor.getAsJsonArray("addresses")) {
            JsonObject address = element.getAsJsonObject().deepCopy();
            address.addProperty("company_name", text(vendor, "name"));
            address.addProperty("vendor_id", text(vendor, "id"));
            data.add(address);
        }
        return Http.Reply.ok("", data);
    }

    /** {hasError, data:[{name, email}]}: the relationship manager of the client in {"client_id":[id]}. */
    private Http.Reply relationshipManager(Http.Call call) {
        JsonArray data = new JsonArray();
        for (String client : listParam(call, "client_id")) {
            JsonObject manager = store.find("relationship_managers", "client", client);
            if (manager != null && call.session.clients.contains(client)) {
                data.add(manager.deepCopy());
            }
        }
        return Http.Reply.ok("", data);
    }

    /** ProductsResponse {hasError, data:[{id, name, ttb_id, commodity_type, client_code, ...}]} of {"clients":[id]} or ?client_id=. */
    private Http.Reply domesticProducts(Http.Call call) {
        List<String> clients = listParam(call, "clients");
        if (clients.isEmpty() && call.param("client_id") != null) {
            clients.add(call.param("client_id"));
        }
        return products(call, clients);
    }

    // endregion

    // region International

    /** LookupData: options, defaults and the disclaimer of the list filter and the request form. */
    private Http.Reply internationalDropDown(Http.Call call) {
        JsonObject reply = base();
        JsonArray statuses = statuses("international_shipments", call);
        reply.add("clients", clientOptions(call));
        reply.add("status", statuses);
        reply.add("destination", distinct("international_shipments", call, "destination"));
        reply.add("destination_import", facilities("import"));
        reply.add("destination_export", facilities("export"));
        for (String[] key : new String[][]{{"shipment_type", "shipment_type"}, {"current_tax_status", "tax_status"},
                {"temperature_types", "temperature"}, {"mode_of_transportation", "mode_of_transportation"},
                {"commodity_type", "commodity_type"}, {"countries", "country"}, {"us_states", "us_state"},
                {"file_types", "file_type"}, {"entity_permissions", "entity_permission"}}) {
            reply.add(key[0], options("international_options", key[1]));
        }
        JsonObject disclaimer = new JsonObject();
        disclaimer.addProperty("international_shipments_disclaimer",
                "Import and export shipments need the product's label approval before they leave.");
        reply.add("disclaimer", disclaimer);
        reply.addProperty("is_cockpit", false);
        reply.addProperty("quoted_status_id", "quoted");
        // the international shipping tool and menu item (its notes, files and audit trail in data.json)
        reply.addProperty("tool_id", 8);
        reply.addProperty("menu_item_id", "42");
        reply.addProperty("entity_note_kind_id", "1");
        JsonObject defaults = new JsonObject();
        JsonArray defaultStatuses = new JsonArray();
        statuses.forEach(status -> {
            if (!"delivered".equals(status.getAsJsonObject().get("id").getAsString())) {
                defaultStatuses.add(status);
            }
        });
        defaults.add("status", defaultStatuses);
        JsonArray imports = reply.getAsJsonArray("destination_import");
        JsonArray exports = reply.getAsJsonArray("destination_export");
        defaults.add("destination_import", imports.size() > 0 ? first(imports) : new JsonArray());
        defaults.add("destination_export", exports.size() > 0 ? first(exports) : new JsonArray());
        JsonArray permissions = reply.getAsJsonArray("entity_permissions");
        defaults.add("entity_permissions", permissions.size() > 0 ? permissions.get(0) : new JsonObject());
        JsonArray fileTypes = reply.getAsJsonArray("file_types");
        defaults.add("file_types", fileTypes.size() > 0 ? fileTypes.get(0) : new JsonObject());
        reply.add("defaults", defaults);
        return new Http.Reply(200, reply);
    }

    /** ShipmentPage {hasError, totalCount, pageSize, data:[{id, shipment_id, status, arrival_date, departure_date, destination}]}. */
    private Http.Reply internationalSummary(Http.Call call) {
        List<JsonObject> rows = rows("international_shipments", call);
        rows.removeIf(row -> !inList(call, "status", text(row, "status"))
                || !inList(call, "destination", text(row, "destination"))
                || !matches(call, row, "shipment_id", "status", "destination", "origin_country", "client_name"));
        rows.sort(Comparator.comparing((JsonObject row) -> text(row, "departure_date")).reversed()
                .thenComparing(row -> -row.get("id").getAsInt()));
        JsonArray data = new JsonArray();
        for (JsonObject row : page(rows, call)) {
            JsonObject item = new JsonObject();
            for (String key : new String[]{"id", "shipment_id", "arrival_date", "departure_date", "destination"}) {
                item.addProperty(key, text(row, key));
            }
            item.addProperty("status", capitalize(text(row, "status")));
            data.add(item);
        }
        return list(rows.size(), data);
    }

    /** ShipmentResponse {hasError, msg, data:{ShipmentData keys, product_content}} for ?shipment_id=. */
    private Http.Reply internationalDetail(Http.Call call) {
        JsonObject row = byId(rows("international_shipments", call), call.param("shipment_id"));
        if (row == null) {
            return Http.Reply.error(404, "Shipment not found.");
        }
        row.addProperty("status", capitalize(text(row, "status")));
        row.addProperty("client_id", text(row, "client"));
        // the detail shows the names of the options a request stores by id
        for (String[] key : new String[][]{{"type", "shipment_type"}, {"requested_mode_of_transportation", "mode_of_transportation"},
                {"requested_temperature_type", "temperature"}}) {
            if (row.has(key[0])) {
                row.addProperty(key[0], optionName("international_options", key[1], text(row, key[0])));
            }
        }
        if (row.has("product_content") && row.get("product_content").isJsonArray()) {
            for (JsonElement element : row.getAsJsonArray("product_content")) {
                JsonObject product = element.getAsJsonObject();
                if (text(product, "total_cases").isEmpty()) {
                    product.addProperty("total_cases", number(product, "no_cases_in_bond") + number(product, "no_cases_tax_paid"));
                }
            }
        }
        return Http.Reply.ok("", row);
    }

    /** AddressResponse {hasError, data:{contact_name, address, city, ...}} of the facility {"id"}. */
    private Http.Reply facilityAddress(Http.Call call) {
        JsonObject facility = store.find("international_facilities", "id", call.param("id"));
        if (facility == null) {
            return Http.Reply.error(404, "Facility not found.");
        }
        return Http.Reply.ok("", facility.deepCopy());
    }

    /** ProductsResponse of ?client_id=. */
    private Http.Reply internationalProducts(Http.Call call) {
        List<String> clients = new ArrayList<>();
        if (call.param("client_id") != null) {
            clients.add(call.param("client_id"));
        }
        return products(call, clients);
    }

    /** Stores a request: client, type and at least one product_content row are required (else 400 with the message). */
    private Http.Reply internationalSave(Http.Call call) {
        JsonObject body = call.body;
        String client = body == null ? null : call.param("client_id");
        if (client == null || client.isEmpty() || !call.session.clients.contains(client)) {
            return Http.Reply.error(400, "Please select a client.");
        }
        if (empty(call, "type")) {
            return Http.Reply.error(400, "Please select the shipment type.");
        }
        if (!body.has("product_content") || !body.get("product_content").isJsonArray()
                || body.getAsJsonArray("product_content").size() == 0) {
            return Http.Reply.error(400, "Please add at least one product.");
        }
        JsonObject row = body.deepCopy();
        int id = store.nextId("international_shipments");
        row.addProperty("id", id);
        row.addProperty("client", client);
        row.remove("client_id");
        row.addProperty("shipment_id", String.format(Locale.US, "IS-%05d", id));
        row.addProperty("status", "requested");
        row.addProperty("departure_date", text(row, "requested_ready_date").isEmpty()
                ? Store.today().toString() : text(row, "requested_ready_date"));
        row.addProperty("destination", text(row, "requested_destination_country"));
        store.table("international_shipments").add(row);
        JsonObject reply = base();
        reply.addProperty("msg", "Shipment request saved.");
        reply.addProperty("hasErrors", false);
        return new Http.Reply(200, reply);
    }

    // endregion

    // region helpers

    private Http.Reply products(Http.Call call, List<String> clients) {
        JsonArray data = new JsonArray();
        for (JsonObject product : rows("shipping_products", call)) {
            if (clients.isEmpty() || clients.contains(text(product, "client"))) {
                product.addProperty("client_code", text(product, "client"));
                data.add(product);
            }
        }
        return Http.Reply.ok("", data);
    }

    private static Http.Reply list(int total, JsonArray data) {
        JsonObject reply = base();
        reply.addProperty("totalCount", total);
        reply.addProperty("pageSize", PAGE_SIZE);
        reply.add("data", data);
        return new Http.Reply(200, reply);
    }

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
            JsonObject option = option(id, client == null ? id : client.get("name").getAsString());
            option.addProperty("quickbooks_id", id);
            options.add(option);
        }
        return options;
    }

    /** Copies of the rows of the chosen clients, with client_name. */
    private List<JsonObject> rows(String table, Http.Call call) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement element : store.table(table)) {
            JsonObject row = element.getAsJsonObject().deepCopy();
            String client = text(row, "client");
            if (call.session.clients.contains(client)) {
                JsonObject known = store.find("clients", "quickbooks_id", client);
                row.addProperty("client_name", known == null ? client : known.get("name").getAsString());
                rows.add(row);
            }
        }
        return rows;
    }

    /** The statuses of the chosen clients' rows and "requested", the status of a saved request, as {id, name}. */
    private JsonArray statuses(String table, Http.Call call) {
        JsonArray statuses = distinct(table, call, "status");
        for (JsonElement status : statuses) {
            if ("requested".equals(text(status.getAsJsonObject(), "id"))) {
                return statuses;
            }
        }
        statuses.add(option("requested", "Requested"));
        return statuses;
    }

    /** The distinct values of field in the chosen clients' rows, as {id, name}. */
    private JsonArray distinct(String table, Http.Call call, String field) {
        List<String> values = new ArrayList<>();
        for (JsonObject row : rows(table, call)) {
            String value = text(row, field);
            if (!value.isEmpty() && !values.contains(value)) {
                values.add(value);
            }
        }
        values.sort(String::compareTo);
        JsonArray options = new JsonArray();
        values.forEach(value -> options.add(option(value, capitalize(value))));
        return options;
    }

    /** The rows of an option table of one kind, as {id, name}. */
    private JsonArray options(String table, String kind) {
        JsonArray options = new JsonArray();
        for (JsonElement element : store.table(table)) {
            JsonObject row = element.getAsJsonObject();
            if (kind.equals(text(row, "kind"))) {
                options.add(option(text(row, "id"), text(row, "name")));
            }
        }
        return options;
    }

    /** The facilities of one direction, as {id, name, disclaimer}. */
    private JsonArray facilities(String direction) {
        JsonArray options = new JsonArray();
        for (JsonElement element : store.table("international_facilities")) {
            JsonObject row = element.getAsJsonObject();
            if (direction.equals(text(row, "direction"))) {
                JsonObject option = option(text(row, "id"), text(row, "name"));
                option.addProperty("disclaimer", text(row, "disclaimer"));
                options.add(option);
            }
        }
        return options;
    }

    /** A list holding the first option of options. */
    private static JsonArray first(JsonArray options) {
        JsonArray list = new JsonArray();
        list.add(options.get(0));
        return list;
    }

    private String vendorName(String id) {
        JsonObject vendor = store.find("domestic_vendors", "id", id);
        return vendor == null ? "" : text(vendor, "name");
    }

    private static JsonObject byId(List<JsonObject> rows, String id) {
        for (JsonObject row : rows) {
            if (text(row, "id").equals(id)) {
                return row;
            }
        }
        return null;
    }

    /** A list param of the body (array, or a JSON array in a string), else empty. */
    private static List<String> listParam(Http.Call call, String name) {
        List<String> values = new ArrayList<>();
        if (call.body != null && call.body.has(name)) {
            JsonElement value = call.body.get(name);
            if (value.isJsonPrimitive() && value.getAsString().startsWith("[")) {
                value = JsonParser.parseString(value.getAsString());
            }
            if (value.isJsonArray()) {
                value.getAsJsonArray().forEach(element -> values.add(element.getAsString()));
            } else if (!value.isJsonNull()) {
                values.add(value.getAsString());
            }
        }
        return values;
    }

    private static boolean empty(Http.Call call, String name) {
        return call.param(name) == null || call.param(name).isEmpty();
    }

    /** True when the request's list param is absent or empty, or holds value. */
    private static boolean inList(Http.Call call, String param, String value) {
        List<String> values = listParam(call, param);
        return values.isEmpty() || values.stream().anyMatch(value::equalsIgnoreCase);
    }

    /** True when the row's date field lies within <field>_from .. <field>_to (each optional). */
    private static boolean inRange(Http.Call call, String field, JsonObject row) {
        String from = call.param(field + "_from");
        String to = call.param(field + "_to");
        from = from == null || from.isEmpty() ? null : from;
        to = to == null || to.isEmpty() ? null : to;
        if (from == null && to == null) {
            return true;
        }
        String date = text(row, field);
        return !date.isEmpty() && (from == null || date.compareTo(from) >= 0)
                && (to == null || date.substring(0, Math.min(date.length(), 10)).compareTo(to) <= 0);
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

    /** The rows of page (1-based, PAGE_SIZE a page). */
    private static List<JsonObject> page(List<JsonObject> rows, Http.Call call) {
        int page = Math.max(1, call.intParam("page", 1));
        int from = Math.min(rows.size(), (page - 1) * PAGE_SIZE);
        return rows.subList(from, Math.min(rows.size(), from + PAGE_SIZE));
    }

    /** Date presets {id, name, mobile_name, start, end} ending today. */
    private static JsonArray datePresets() {
        LocalDate today = Store.today();
        JsonArray presets = new JsonArray();
        presets.add(preset(1, "Last 30 Days", "L30", today.minusDays(30), today));
        presets.add(preset(2, "Month to Date", "MTD", today.withDayOfMonth(1), today));
        presets.add(preset(3, "Year to Date", "YTD", today.withDayOfYear(1), today));
        presets.add(preset(4, "Next 30 Days", "N30", today, today.plusDays(30)));
        return presets;
    }

    private static String text(JsonObject row, String field) {
        return row.has(field) && !row.get(field).isJsonNull() && row.get(field).isJsonPrimitive()
                ? row.get(field).getAsString() : "";
    }

    /** A whole number of the row (0 when absent or not a number). */
    private static int number(JsonObject row, String field) {
        try {
            return (int) Double.parseDouble(text(row, field));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String capitalize(String value) {
        return value.isEmpty() ? value : Character.toUpperCase(value.charAt(0)) + value.substring(1);
    }

    // endregion
}
