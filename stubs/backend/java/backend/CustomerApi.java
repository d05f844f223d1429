/*
 * Registers the customer, retail-order and purchase-order endpoints, all needing a session; the
 * four purchase-order search routes come from one loop whose lambda keeps its own list name. Which
 * rows a call sees rests on visible(): a row of a client in call.session.clients, or any row when
 * the session chose none, and retail products and orders also let in the user's own companies
 * through mine(). licenseUpdate, uploadResaleCertificate and changeStatus change stored rows in
 * place, while customerAdd and saveOrder append new rows numbered by store.nextId. The customer,
 * product and order lists send deep copies of stored rows. Refusals come back as error replies
 * with HTTP status 200, and list pages count from 1.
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

/**
 * Stand-in for the app's server: customers, their liquor licences and resale certificates (api/customer_entry/*,
 * customer_add), retail orders (order_status_system/*) and the purchase-order search lists
 * (purchase-orders-navigator/*). Rows of the session's chosen clients only: customers,
 * customer_licenses (the licence register that license_update looks numbers up in),
 * retail_products, retail_orders, purchase_orders and the option tables customer_types,
 * license_states, delivery_types.
 */
final class CustomerApi {

    private static final int CUSTOMER_PAGE = 10;
    private static final int ORDER_PAGE = 10;
    private static final String[] FLAGS = {"is_internal_review_required", "is_license_delinquent",
            "is_license_expired", "is_resale_certificate_pending"};

    private final Store store;

    private CustomerApi(Store store) {
        this.store = store;
    }

    static void register(Store store) {
        CustomerApi api = new CustomerApi(store);
        BackendServer.route("POST", "api/customer_entry/dropdowns", false, api::customerDropdowns);
        BackendServer.route("POST", "api/customer_entry/permissions", false, api::permissions);
        BackendServer.route("GET", "api/permissions", false, api::permissions);
        BackendServer.route("POST", "api/customer_entry/summary", false, api::customerSummary);
        BackendServer.route("POST", "api/customer_entry/details", false, api::customerDetails);
        BackendServer.route("POST", "api/customer_entry/license_update", false, api::licenseUpdate);
        BackendServer.route("POST", "api/customer_entry/upload_resale_certificate", false, api::uploadResaleCertificate);
        BackendServer.route("POST", "customer_add", false, api::customerAdd);
        BackendServer.route("GET", "order_status_system/products", false, api::products);
        BackendServer.route("POST", "order_status_system/save", false, api::saveOrder);
        BackendServer.route("POST", "order_status_system/summary", false, api::orderSummary);
        BackendServer.route("POST", "order_status_system/dropdown", false, api::orderDropdown);
        BackendServer.route("POST", "order_status_system/change_status", false, api::changeStatus);
        BackendServer.route("POST", "order_status_system/customer/search", false, api::customerSearch);
        BackendServer.route("GET", "purchase-orders-navigator/dropdown", false, api::purchaseOrderDropdown);
        BackendServer.route("POST", "purchase-orders-navigator/summary", false, api::purchaseOrderSummary);
        for (String list : new String[]{"brand", "sub_brand", "sub_brand_product", "inventory_products"}) {
            BackendServer.route("POST", "purchase-orders-navigator/" + list + "/search", false,
                    call -> api.purchaseOrderSearch(call, list));
        }
    }

    // ---- customers -------------------------------------------------------------------------

    /** LicenseConfig: option lists with their defaults (all customer types and states, status active). */
    private Http.Reply customerDropdowns(Http.Call call) {
        JsonObject config = new JsonObject();
        config.add("customer_type", options("customer_types", null));
        config.add("license_state", options("license_states", null));
        config.add("status", statuses());
        config.add("entity_permissions", new JsonArray());
        config.add("entity_kinds", new JsonArray());
        config.addProperty("tool_id", "31");
        config.addProperty("menu_item_id", "31");
        config.addProperty("entity_note_kind_id", "1");
        JsonObject defaults = new JsonObject();
        defaults.add("customer_type", options("customer_types", null));
        defaults.add("licensed_state", options("license_states", null));
        JsonArray active = new JsonArray();
        active.add(option("Active", "Active", true));
        defaults.add("status", active);
        config.add("defaults", defaults);
        return new Http.Reply(200, config);
    }

    /**
     * Permissions of a tool (query menu_items_id; the customer tool's own route asks for 31) for
     * the user's role in the session's current company: a row of tool_permissions for the menu
     * item and class_admin. A tool with no rows there is open to every role, Review and Audit to
     * its admins only.
     */
    private Http.Reply permissions(Http.Call call) {
        String menuItem = call.path.endsWith("customer_entry/permissions") ? "31" : call.param("menu_items_id");
        JsonObject membership = SessionApi.membership(call.session.user.getAsJsonArray("companies"), "company_id",
                String.valueOf(call.session.companyId));
        int admin = membership == null ? 0 : membership.get("class_admin").getAsInt();
        JsonObject permissions = new JsonObject();
        boolean listed = false;
        for (JsonElement element : store.table("tool_permissions")) {
            JsonObject row = element.getAsJsonObject();
            if (str(row, "menu_item_id").equals(menuItem)) {
                listed = true;
                if (row.get("class_admin").getAsInt() == admin) {
                    for (String name : new String[]{"Create", "Read", "Update", "Delete", "Review", "Audit"}) {
                        permissions.add(name, row.get(name));
                    }
                }
            }
        }
        if (!listed) {
            for (String name : new String[]{"Create", "Read", "Update", "Delete", "Review", "Audit"}) {
                permissions.addProperty(name, admin == 1 || !(name.equals("Review") || name.equals("Audit")));
            }
        }
        return Http.Reply.ok("", permissions);
    }

    /**
     * CustomerSearchResponse: the page of customers matching the filters (customer_type,
     * licensed_state, status as id arrays; universal_search on name, licence number and city),
     * split into recentCustomers (an order in the last 30 days) and otherCustomers, sorted by name;
     * totalRecords counts all matches.
     */
    private Http.Reply customerSummary(Http.Call call) {
        List<String> types = ids(call, "customer_type");
        List<String> states = ids(call, "licensed_state");
        List<String> statuses = ids(call, "status");
        String search = lower(call.param("universal_search"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject customer : customers(call)) {
            if ((types.isEmpty() || types.contains(str(customer, "customer_type_id")))
                    && (states.isEmpty() || states.contains(str(customer, "license_state_id")))
                    && (statuses.isEmpty() || statuses.contains(str(customer, "status")))
                    && (search == null || low(str(customer, "customer_name")).contains(search)
                    || low(str(customer, "license_number")).contains(search)
                    || low(str(customer, "city")).contains(search))) {
                rows.add(customer);
            }
        }
        rows.sort(Comparator.comparing(row -> low(str(row, "customer_name"))));
        int page = Math.max(1, call.intParam("page", 1));
        JsonArray recent = new JsonArray();
        JsonArray other = new JsonArray();
        LocalDate since = Store.today().minusDays(30);
        for (int i = (page - 1) * CUSTOMER_PAGE; i < Math.min(rows.size(), page * CUSTOMER_PAGE); i++) {
            JsonObject row = rows.get(i);
            String last = lastOrderDate(str(row, "id"));
            (last != null && !LocalDate.parse(last).isBefore(since) ? recent : other).add(row.deepCopy());
        }
        JsonObject data = new JsonObject();
        data.add("recentCustomers", recent);
        data.add("otherCustomers", other);
        JsonObject reply = new JsonObject();
        reply.addProperty("hasError", false);
        reply.addProperty("totalRecords", rows.size());
        reply.add("data", data);
        return new Http.Reply(200, reply);
    }

    /** BillingInfo of one customer (query customer_id). */
    private Http.Reply customerDetails(Http.Call call) {
        JsonObject customer = customer(call, call.param("customer_id"));
        if (customer == null) {
            return Http.Reply.error(200, "Customer not found.");
        }
        JsonObject info = new JsonObject();
        for (String key : new String[]{"customer_type", "customer_name", "email", "phone_number", "license_number",
                "license_state", "status", "billing_address_one", "billing_address_two", "billing_city",
                "billing_state", "billing_zip_code", "shipping_address_one", "shipping_address_two",
                "shipping_city", "shipping_state", "shipping_zip_code", "created_by", "updated_by"}) {
            if (customer.has(key)) {
                info.add(key, customer.get(key));
            }
        }
        return Http.Reply.ok("", info);
    }

    /**
     * Sets a customer's licence number (customer_id, license_number). The number must stand in the
     * licence register; the customer takes its state and flags from there. LicenseResponse.
     */
    private Http.Reply licenseUpdate(Http.Call call) {
        JsonObject customer = customer(call, call.param("customer_id"));
        String number = call.param("license_number");
        if (customer == null) {
            return Http.Reply.error(200, "Customer not found.");
        }
        if (number == null || number.trim().isEmpty()) {
            return Http.Reply.error(200, "Please enter the license number.");
        }
        JsonObject license = store.find("customer_licenses", "license_number", number.trim());
        if (license == null) {
            return Http.Reply.error(200, "No license " + number.trim() + " was found.");
        }
        customer.addProperty("license_number", str(license, "license_number"));
        customer.addProperty("license_state_id", str(license, "license_state_id"));
        customer.addProperty("license_state", str(license, "license_state"));
        for (String flag : FLAGS) {
            customer.addProperty(flag, license.get(flag).getAsInt());
        }
        JsonObject data = new JsonObject();
        data.addProperty("customer_id", str(customer, "id"));
        data.addProperty("customer_license", str(customer, "license_number"));
        data.addProperty("customer_status", str(customer, "status"));
        data.addProperty("customer_name", str(customer, "customer_name"));
        for (String flag : FLAGS) {
            data.add(flag, customer.get(flag));
        }
        return Http.Reply.ok("License updated.", data);
    }

    /**
     * Keeps a customer's resale certificate (multipart: id, class_id, file): the certificate is on
     * file, so it is no longer pending. ResaleResponse.
     */
    private Http.Reply uploadResaleCertificate(Http.Call call) {
        JsonObject customer = customer(call, call.param("id"));
        if (customer == null) {
            return Http.Reply.error(200, "Customer not found.");
        }
        if (call.body == null || !call.body.has("file") || !call.body.get("file").isJsonObject()
                || call.body.getAsJsonObject("file").get("size").getAsInt() == 0) {
            return Http.Reply.error(200, "Please choose the resale certificate photo.");
        }
        String url = "files/resale_certificates/" + str(customer, "id") + "/" + str(call.body.getAsJsonObject("file"), "filename");
        customer.addProperty("resale_certificate_url", url);
        customer.addProperty("is_resale_certificate_pending", 0);
        JsonObject data = new JsonObject();
        data.addProperty("resale_certificate_url", url);
        data.addProperty("customer_status", str(customer, "status"));
        for (String flag : FLAGS) {
            data.add(flag, customer.get(flag));
        }
        return Http.Reply.ok("Resale certificate uploaded.", data);
    }

    /**
     * Stores a new customer of the session's first client (the user's default client when none is chosen). Name, type, licence number and state
     * are required, the number must not belong to another customer; a number in the licence
     * register gives its flags. Answers CustomerStatus (flat: id, customer_name, customer_type, license_number, status, flags).
     */
    private Http.Reply customerAdd(Http.Call call) {
        String name = call.param("customer_name");
        String number = call.param("license_number");
        if (blank(name) || blank(call.param("customer_type")) || blank(number) || blank(call.param("license_state"))) {
            return Http.Reply.error(200, "Customer name, type, license number and license state are required.");
        }
        if (store.find("customers", "license_number", number.trim()) != null) {
            return Http.Reply.error(200, "A customer with license " + number.trim() + " already exists.");
        }
        JsonObject row = new JsonObject();
        int id = store.nextId("customers");
        row.addProperty("id", id);
        String client = "";
        for (JsonElement membership : call.session.user.getAsJsonArray("clients")) {
            if (client.isEmpty() || membership.getAsJsonObject().get("is_default").getAsInt() == 1) {
                client = str(membership.getAsJsonObject(), "quickbooks_id");
            }
        }
        row.addProperty("client_id", call.session.clients.isEmpty() ? client : call.session.clients.get(0));
        for (String key : call.body.keySet()) {
            row.add(key, call.body.get(key));
        }
        JsonObject type = store.find("customer_types", "id", call.param("customer_type"));
        JsonObject state = store.find("license_states", "id", call.param("license_state"));
        row.addProperty("customer_type_id", call.param("customer_type"));
        row.addProperty("customer_type", type == null ? call.param("customer_type") : str(type, "name"));
        row.addProperty("license_state_id", call.param("license_state"));
        row.addProperty("license_state", state == null ? call.param("license_state") : str(state, "name"));
        row.addProperty("status", "Active");
        row.addProperty("address_one", call.param("shipping_address_one"));
        row.addProperty("address_two", call.param("shipping_address_two"));
        row.addProperty("city", call.param("shipping_city"));
        row.addProperty("state_code", call.param("shipping_state"));
        row.addProperty("zip_code", call.param("shipping_zip_code"));
        row.addProperty("updated_by", str(call.session.user, "email"));
        JsonObject license = store.find("customer_licenses", "license_number", number.trim());
        for (String flag : FLAGS) {
            row.addProperty(flag, license == null ? (flag.equals("is_internal_review_required") ? 1 : 0) : license.get(flag).getAsInt());
        }
        store.table("customers").add(row);
        JsonObject reply = new JsonObject();
        reply.addProperty("hasError", false);
        reply.addProperty("msg", "Customer created.");
        reply.addProperty("id", id);
        reply.addProperty("customer_name", name);
        reply.addProperty("customer_type", str(row, "customer_type"));
        reply.addProperty("license_number", number.trim());
        reply.addProperty("status", "Active");
        for (String flag : FLAGS) {
            reply.add(flag, row.get(flag));
        }
        return new Http.Reply(200, reply);
    }

    // ---- retail orders ---------------------------------------------------------------------

    /** ListResponse: the products a retail order can take from the client (query client_id). */
    private Http.Reply products(Http.Call call) {
        String client = call.param("client_id");
        JsonArray list = new JsonArray();
        for (JsonElement element : store.table("retail_products")) {
            JsonObject product = element.getAsJsonObject();
            if (mine(call, str(product, "client_id")) && (blank(client) || client.equals(str(product, "client_id")))) {
                list.add(product.deepCopy());
            }
        }
        return Http.Reply.ok("", list);
    }

    /**
     * Stores a retail order (delivery_date, customer_id, customer_name, client_id, delivery_types,
     * po_number, special_instructions, products[]). Needs a known customer whose licence is neither
     * expired nor waiting for its resale certificate (one without a licence number, whose detail
     * screen places the order, is taken), and at least one product with a quantity.
     */
    private Http.Reply saveOrder(Http.Call call) {
        JsonObject customer = customer(call, call.param("customer_id"));
        if (customer == null) {
            return Http.Reply.error(200, "Customer not found.");
        }
        if (customer.get("is_resale_certificate_pending").getAsInt() == 1) {
            return Http.Reply.error(200, "The customer's resale certificate is pending.");
        }
        if (customer.get("is_license_expired").getAsInt() == 1) {
            return Http.Reply.error(200, "The customer's license has expired.");
        }
        JsonArray products = call.body.has("products") ? call.body.getAsJsonArray("products") : new JsonArray();
        double total = 0;
        JsonArray lines = new JsonArray();
        for (JsonElement element : products) {
            JsonObject line = element.getAsJsonObject();
            double quantity = number(line, "quantity");
            if (quantity > 0) {
                total += quantity * number(line, "price");
                lines.add(line.deepCopy());
            }
        }
        if (lines.size() == 0) {
            return Http.Reply.error(200, "Please add at least one product.");
        }
        int id = store.nextId("retail_orders");
        String today = Store.today().toString();
        JsonObject order = new JsonObject();
        order.addProperty("id", String.valueOf(id));
        order.addProperty("client_id", blank(call.param("client_id")) ? str(customer, "client_id") : call.param("client_id"));
        order.addProperty("client_name", call.param("client_name"));
        order.addProperty("customer_id", str(customer, "id"));
        order.addProperty("customer_name", str(customer, "customer_name"));
        order.addProperty("so_number", String.format(Locale.US, "SO-%05d", id));
        order.addProperty("so_date", today);
        order.addProperty("posted_date", today);
        order.addProperty("delivery_date", call.param("delivery_date"));
        order.addProperty("delivery_types", call.param("delivery_types_name"));
        order.addProperty("po_number", call.param("po_number"));
        order.addProperty("special_instructions", call.param("special_instructions"));
        order.addProperty("approval_status", "Pending");
        order.addProperty("approval_status_num", 3);
        order.addProperty("status_short", "Open");
        order.addProperty("so_status", "Open");
        order.addProperty("shipment_status", "Not Shipped");
        order.addProperty("total", total);
        order.add("products", lines);
        store.table("retail_orders").add(order);
        return Http.Reply.ok("Order " + str(order, "so_number") + " submitted.", null);
    }

    /**
     * PagedResponse: the session's orders, newest posted first, filtered by order_status,
     * approval_status (names), customer_name (customer ids), universal_search and the posted date
     * range, one page of ORDER_PAGE rows.
     */
    private Http.Reply orderSummary(Http.Call call) {
        List<String> statuses = ids(call, "order_status");
        List<String> approvals = ids(call, "approval_status");
        List<String> customers = ids(call, "customer_name");
        String search = lower(call.param("universal_search"));
        String from = call.param("posted_date_from");
        String to = call.param("posted_date_to");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement element : store.table("retail_orders")) {
            JsonObject order = element.getAsJsonObject();
            String posted = str(order, "posted_date");
            if (mine(call, str(order, "client_id"))
                    && (statuses.isEmpty() || statuses.contains(str(order, "status_short")))
                    && (approvals.isEmpty() || approvals.contains(str(order, "approval_status")))
                    && (customers.isEmpty() || customers.contains(str(order, "customer_id")))
                    && (search == null || low(str(order, "customer_name")).contains(search)
                    || low(str(order, "so_number")).contains(search) || low(str(order, "po_number")).contains(search))
                    && (blank(from) || posted.compareTo(from) >= 0) && (blank(to) || posted.compareTo(to) <= 0)) {
                rows.add(order);
            }
        }
        rows.sort(Comparator.comparing((JsonObject row) -> str(row, "posted_date")).thenComparing(row -> str(row, "so_number")).reversed());
        int page = Math.max(1, call.intParam("page", 1));
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * ORDER_PAGE; i < Math.min(rows.size(), page * ORDER_PAGE); i++) {
            data.add(rows.get(i).deepCopy());
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("hasError", false);
        reply.addProperty("msg", "");
        reply.addProperty("totalCount", rows.size());
        reply.addProperty("pageSize", ORDER_PAGE);
        reply.add("data", data);
        return new Http.Reply(200, reply);
    }

    /** Lookups: the order filter lists, from the stored rows and option tables; clients: the user's companies, by QuickBooks id. */
    private Http.Reply orderDropdown(Http.Call call) {
        JsonObject lookups = new JsonObject();
        lookups.add("order_status", distinct("retail_orders", "status_short", call));
        lookups.add("approval_status", distinct("retail_orders", "approval_status", call));
        lookups.add("transaction_type", new JsonArray());
        lookups.add("license_state", options("license_states", null));
        lookups.add("delivery_types", options("delivery_types", null));
        lookups.add("entity_permissions", new JsonArray());
        lookups.add("posted_date", postedDateRanges());
        JsonArray clients = new JsonArray();
        for (String id : ownClients(call)) {
            JsonObject company = store.find("companies", "quickbooks_id", id);
            clients.add(option(id, str(company, "company_name"), false));
        }
        lookups.add("clients", clients);
        lookups.addProperty("tool_id", 32);
        lookups.addProperty("menu_item_id", "32");
        lookups.addProperty("note_kind_id", "1");
        return new Http.Reply(200, lookups);
    }

    /** The posted-date ranges of the order filter (DatedValue: id, name, mobile_name, start, end), up to today. */
    private static JsonArray postedDateRanges() {
        LocalDate today = Store.today();
        String[][] ranges = {{"Last 90 days", today.minusDays(90).toString()}, {"Last 30 days", today.minusDays(30).toString()},
                {"This year", today.withDayOfYear(1).toString()}, {"All dates", ""}};
        JsonArray list = new JsonArray();
        for (int i = 0; i < ranges.length; i++) {
            JsonObject range = new JsonObject();
            range.addProperty("id", i + 1);
            range.addProperty("name", ranges[i][0]);
            range.addProperty("mobile_name", ranges[i][0]);
            range.addProperty("start", ranges[i][1]);
            range.addProperty("end", ranges[i][1].isEmpty() ? "" : today.toString());
            list.add(range);
        }
        return list;
    }

    /** Sets an order's approval status (order_id, approval_status: 1 to approve, 0 to reject, or the status name). */
    private Http.Reply changeStatus(Http.Call call) {
        JsonObject order = store.find("retail_orders", "id", call.param("order_id"));
        String status = call.param("approval_status");
        if (order == null || !mine(call, str(order, "client_id"))) {
            return Http.Reply.error(200, "Order not found.");
        }
        if (blank(status)) {
            return Http.Reply.error(200, "Please choose a status.");
        }
        // the app sends 1 to approve and 0 to reject (and shows 1 approved, 0 and 2 rejected, other numbers pending)
        boolean approved = status.equals("1") || status.equalsIgnoreCase("Approved");
        order.addProperty("approval_status", approved ? "Approved" : "Rejected");
        order.addProperty("approval_status_num", approved ? 1 : 0);
        if (!approved) {
            order.addProperty("status_short", "Closed");
        }
        return Http.Reply.ok("Order " + str(order, "so_number") + " " + str(order, "approval_status").toLowerCase(Locale.US) + ".", null);
    }

    /** DataResponse: customers whose name contains keyword, as options (id, name). */
    private Http.Reply customerSearch(Http.Call call) {
        String keyword = lower(call.param("keyword"));
        JsonArray list = new JsonArray();
        for (JsonObject customer : customers(call)) {
            if (keyword == null || low(str(customer, "customer_name")).contains(keyword)) {
                list.add(option(str(customer, "id"), str(customer, "customer_name"), false));
            }
        }
        return Http.Reply.ok("", list);
    }

    // ---- purchase orders -------------------------------------------------------------------

    /** ToolConfig: the purchase-order filter lists (statuses and sellers of the stored purchase orders). */
    private Http.Reply purchaseOrderDropdown(Http.Call call) {
        JsonObject lists = new JsonObject();
        lists.addProperty("hasError", false);
        lists.addProperty("menu_item_id", "33");
        lists.addProperty("tool_id", 33);
        lists.add("po_status", distinct("purchase_orders", "status", call));
        lists.add("vendors", distinct("purchase_orders", "seller", call));
        lists.add("dom_shipment_status", new JsonArray());
        lists.add("int_shipment_status", new JsonArray());
        lists.add("entity_permissions", new JsonArray());
        return new Http.Reply(200, lists);
    }

    /**
     * PagedResponse: the page (page, pageSize) of purchase orders matching the filters (po_status
     * and vendors by name, brands, sub_brands, sub_brands_products, inventory_products by name;
     * universal_search on PO number and seller), newest first; totalCount counts all matches.
     */
    private Http.Reply purchaseOrderSummary(Http.Call call) {
        String search = lower(call.param("universal_search"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement element : store.table("purchase_orders")) {
            JsonObject order = element.getAsJsonObject();
            if (visible(call, str(order, "client_id")) && matches(call, "po_status", order, "status")
                    && matches(call, "vendors", order, "seller") && matches(call, "brands", order, "brand")
                    && matches(call, "sub_brands", order, "sub_brand")
                    && matches(call, "sub_brands_products", order, "sub_brand_product")
                    && matches(call, "inventory_products", order, "inventory_products")
                    && (search == null || low(str(order, "po_number")).contains(search)
                    || low(str(order, "seller")).contains(search))) {
                rows.add(order);
            }
        }
        rows.sort(Comparator.comparing((JsonObject row) -> str(row, "po_date")).reversed());
        int page = Math.max(1, call.intParam("page", 1));
        int size = Math.max(1, call.intParam("pageSize", ORDER_PAGE));
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(rows.size(), page * size); i++) {
            JsonObject row = rows.get(i);
            JsonObject order = new JsonObject();
            order.addProperty("unique_order_id", (int) number(row, "id"));
            order.addProperty("po_number", str(row, "po_number"));
            order.addProperty("po_status", str(row, "status"));
            order.addProperty("vendor_name", str(row, "seller"));
            order.addProperty("date_created", str(row, "po_date"));
            order.addProperty("po_amount", String.format(Locale.US, "%.2f", number(row, "amount")));
            data.add(order);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("hasError", false);
        reply.add("data", data);
        reply.addProperty("pageSize", size);
        reply.addProperty("totalCount", rows.size());
        return new Http.Reply(200, reply);
    }

    /** True when the request names no values for the filter, or names the row's value. */
    private static boolean matches(Http.Call call, String filter, JsonObject row, String key) {
        List<String> wanted = ids(call, filter);
        return wanted.isEmpty() || wanted.contains(str(row, key));
    }

    /** The brand, sub-brand, product or inventory-product names of the purchase orders containing keyword. */
    private Http.Reply purchaseOrderSearch(Http.Call call, String list) {
        String keyword = lower(call.param("keyword"));
        JsonArray found = new JsonArray();
        for (JsonElement option : distinct("purchase_orders", list, call)) {
            String name = str(option.getAsJsonObject(), "name");
            if (keyword == null || lower(name).contains(keyword)) {
                found.add(option);
            }
        }
        return Http.Reply.ok("", found);
    }

    // ---- helpers ---------------------------------------------------------------------------

    private List<JsonObject> customers(Http.Call call) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement element : store.table("customers")) {
            if (visible(call, str(element.getAsJsonObject(), "client_id"))) {
                rows.add(element.getAsJsonObject());
            }
        }
        return rows;
    }

    private JsonObject customer(Http.Call call, String id) {
        JsonObject customer = store.find("customers", "id", id);
        return customer != null && visible(call, str(customer, "client_id")) ? customer : null;
    }

    /** A row of a client the session chose (every row when it chose none). */
    private static boolean visible(Http.Call call, String client) {
        return call.session.clients.isEmpty() || call.session.clients.contains(client);
    }

    /** The QuickBooks ids of the user's companies: a retail order is placed for one of them. */
    private List<String> ownClients(Http.Call call) {
        List<String> ids = new ArrayList<>();
        for (JsonElement membership : call.session.user.getAsJsonArray("companies")) {
            JsonObject company = store.find("companies", "company_id", str(membership.getAsJsonObject(), "company_id"));
            if (company != null) {
                ids.add(str(company, "quickbooks_id"));
            }
        }
        return ids;
    }

    /** A row of a chosen client or of one of the user's own companies. */
    private boolean mine(Http.Call call, String client) {
        return visible(call, client) || ownClients(call).contains(client);
    }

    private String lastOrderDate(String customerId) {
        String last = null;
        for (JsonElement element : store.table("retail_orders")) {
            JsonObject order = element.getAsJsonObject();
            if (customerId.equals(str(order, "customer_id")) && (last == null || str(order, "posted_date").compareTo(last) > 0)) {
                last = str(order, "posted_date");
            }
        }
        return last;
    }

    private JsonArray options(String table, String defaultId) {
        JsonArray list = new JsonArray();
        for (JsonElement element : store.table(table)) {
            JsonObject row = element.getAsJsonObject();
            list.add(option(str(row, "id"), str(row, "name"), str(row, "id").equals(defaultId)));
        }
        return list;
    }

    private JsonArray statuses() {
        JsonArray list = new JsonArray();
        list.add(option("Active", "Active", false));
        list.add(option("Inactive", "Inactive", false));
        return list;
    }

    /** The different values of key over the visible rows of table, as options named by value. */
    private JsonArray distinct(String table, String key, Http.Call call) {
        List<String> seen = new ArrayList<>();
        JsonArray list = new JsonArray();
        for (JsonElement element : store.table(table)) {
            JsonObject row = element.getAsJsonObject();
            String value = str(row, key);
            if (visible(call, str(row, "client_id")) && !blank(value) && !seen.contains(value)) {
                seen.add(value);
                list.add(option(value, value, false));
            }
        }
        return list;
    }

    private static JsonObject option(String id, String name, boolean isDefault) {
        JsonObject option = new JsonObject();
        option.addProperty("id", id);
        option.addProperty("name", name);
        option.addProperty("isDefault", isDefault);
        return option;
    }

    /** The values of an array parameter (strings or numbers), empty when absent. */
    private static List<String> ids(Http.Call call, String name) {
        List<String> ids = new ArrayList<>();
        if (call.body != null && call.body.has(name) && call.body.get(name).isJsonArray()) {
            for (JsonElement element : call.body.getAsJsonArray(name)) {
                if (!element.isJsonNull() && !element.getAsString().isEmpty()) {
                    ids.add(element.getAsString());
                }
            }
        }
        return ids;
    }

    private static String str(JsonObject row, String key) {
        return row.has(key) && !row.get(key).isJsonNull() ? row.get(key).getAsString() : "";
    }

    private static double number(JsonObject row, String key) {
        try {
            return Double.parseDouble(str(row, key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String lower(String text) {
        return blank(text) ? null : text.trim().toLowerCase(Locale.US);
    }

    private static String low(String text) {
        return text.toLowerCase(Locale.US);
    }

    private static boolean blank(String text) {
        return text == null || text.trim().isEmpty();
    }
}
