package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Stand-in for the app's server: the marketplace (marketplace/catalog, shopping_cart, orders) and
 * its billing (market_place_billing). The catalog is the market_products rows of the session's
 * market (markets.company_ids holds the session's company; market 1 otherwise); carts, orders and
 * invoices belong to the signed-in user. Checkout turns the cart into an order and an unpaid
 * invoice; no call here marks an invoice paid (only a test's own call to markPaid does).
 * Shapes follow app.model4.* and app.invoice.* of the app.
 */
public final class MarketplaceApi {

    private static final int ORDER_PAGE_SIZE = 10;

    private final Store store;

    private MarketplaceApi(Store store) {
        this.store = store;
    }

    static void register(Store store) {
        MarketplaceApi api = new MarketplaceApi(store);
        BackendServer.route("POST", "marketplace/catalog/filters", false, api::filters);
        BackendServer.route("POST", "marketplace/catalog/summary", false, api::catalog);
        BackendServer.route("GET", "marketplace/catalog/details", false, api::details);
        BackendServer.route("GET", "marketplace/catalog/details/request_price", false, api::requestPrice);
        BackendServer.route("GET", "marketplace/shopping_cart/summary", false, api::cartSummary);
        BackendServer.route("POST", "marketplace/shopping_cart/add", false, api::addToCart);
        BackendServer.route("POST", "marketplace/shopping_cart/delete", false, api::deleteFromCart);
        BackendServer.route("POST", "marketplace/shopping_cart/add/instruction", false, api::instruction);
        BackendServer.route("POST", "marketplace/shopping_cart/add_preferences", false, api::preferences);
        BackendServer.route("POST", "marketplace/shopping_cart/checkout", false, api::checkout);
        BackendServer.route("GET", "marketplace/orders/summary", false, api::orders);
        BackendServer.route("GET", "marketplace/orders/detail", false, api::orderDetail);
        BackendServer.route("POST", "marketplace/orders/reorder", false, api::reorder);
        BackendServer.route("POST", "market_place_billing/summary", false, api::billingSummary);
        BackendServer.route("POST", "market_place_billing/products", false, api::billingProducts);
        BackendServer.route("POST", "market_place_billing/product/status", false, api::productStatus);
    }

    /** For tests only: records a payment of the invoice; nothing in the app or the server calls it. */
    public static void markPaid(Store store, String invoiceNum) {
        synchronized (store) {
            JsonObject invoice = store.find("market_invoices", "invoice_num", invoiceNum);
            if (invoice != null) {
                invoice.addProperty("isPaid", 1);
            }
        }
    }

    // ---- catalog ------------------------------------------------------------------------------

    private int market(Http.Call call) {
        for (JsonElement element : store.table("markets")) {
            JsonObject market = element.getAsJsonObject();
            for (JsonElement company : market.getAsJsonArray("company_ids")) {
                if (company.getAsString().equals(call.session.companyId)) {
                    return market.get("id").getAsInt();
                }
            }
        }
        return 1;
    }

    private List<JsonObject> products(Http.Call call, Predicate<JsonObject> filter) {
        int market = call.intParam("market_id", market(call));
        String term = call.param("term");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement element : store.table("market_products")) {
            JsonObject row = element.getAsJsonObject();
            if (row.get("market_id").getAsInt() == market && row.get("active").getAsInt() == 1
                    && (term == null || contains(row, term)) && filter.test(row)) {
                rows.add(row);
            }
        }
        return rows;
    }

    private static boolean contains(JsonObject row, String term) {
        String needle = term.trim().toLowerCase(Locale.US);
        for (String key : new String[]{"marketing_title", "client_name", "category", "country"}) {
            if (row.get(key).getAsString().toLowerCase(Locale.US).contains(needle)) {
                return true;
            }
        }
        return false;
    }

    /** True when the body's id list for group is absent or empty, or holds the row's id of it. */
    private static boolean inGroup(Http.Call call, JsonObject row, String group, String idKey) {
        if (call.body == null || !call.body.has(group) || !call.body.get(group).isJsonArray()
                || call.body.getAsJsonArray(group).size() == 0) {
            return true;
        }
        for (JsonElement id : call.body.getAsJsonArray(group)) {
            if (id.getAsString().equals(row.get(idKey).getAsString())) {
                return true;
            }
        }
        return false;
    }

    private static boolean selected(Http.Call call, JsonObject row) {
        return inGroup(call, row, "product_types", "product_type_id") && inGroup(call, row, "categories", "category_id")
                && inGroup(call, row, "countries", "country_id");
    }

    /** {"marketId", "data":{product_types, categories, countries:[{id,name,count}]}}: counts of the matching products. */
    private Http.Reply filters(Http.Call call) {
        List<JsonObject> rows = products(call, row -> true);
        JsonObject data = new JsonObject();
        data.add("product_types", facet(rows, call, "product_type_id", "product_type"));
        data.add("categories", facet(rows, call, "category_id", "category"));
        data.add("countries", facet(rows, call, "country_id", "country"));
        Http.Reply reply = Http.Reply.ok("", data);
        ((JsonObject) reply.json).addProperty("marketId", call.intParam("market_id", market(call)));
        return reply;
    }

    /** One {id,name,count} per value of the rows; a count takes the other groups' selections into account. */
    private static JsonArray facet(List<JsonObject> rows, Http.Call call, String idKey, String nameKey) {
        Map<Integer, JsonObject> values = new LinkedHashMap<>();
        for (JsonObject row : rows) {
            JsonObject value = values.computeIfAbsent(row.get(idKey).getAsInt(), id -> {
                JsonObject item = new JsonObject();
                item.addProperty("id", id);
                item.addProperty("name", row.get(nameKey).getAsString());
                item.addProperty("count", 0);
                return item;
            });
            boolean others = (idKey.equals("product_type_id") || inGroup(call, row, "product_types", "product_type_id"))
                    && (idKey.equals("category_id") || inGroup(call, row, "categories", "category_id"))
                    && (idKey.equals("country_id") || inGroup(call, row, "countries", "country_id"));
            if (others) {
                value.addProperty("count", value.get("count").getAsInt() + 1);
            }
        }
        JsonArray array = new JsonArray();
        values.values().stream().sorted(Comparator.comparing(v -> v.get("name").getAsString())).forEach(array::add);
        return array;
    }

    /** {"totalRecords", "data":[{id, title, price, price_type, image_path, hasPrice}]}, filtered, sorted and paged. */
    private Http.Reply catalog(Http.Call call) {
        List<JsonObject> rows = products(call, row -> selected(call, row));
        String sort = call.param("sort");
        Comparator<JsonObject> order = Comparator.comparing(row -> row.get("marketing_title").getAsString());
        if ("price".equalsIgnoreCase(sort)) {
            order = Comparator.comparingDouble(row -> row.get("price").getAsDouble());
        } else if (sort != null && !sort.isEmpty() && !"title".equalsIgnoreCase(sort) && !"name".equalsIgnoreCase(sort)) {
            String key = sort;
            order = Comparator.comparing(row -> row.has(key) ? row.get(key).getAsString() : "");
        }
        if ("DESC".equalsIgnoreCase(call.param("order"))) {
            order = order.reversed();
        }
        rows.sort(order);
        int page = Math.max(1, call.intParam("page", 1));
        int size = Math.max(1, call.intParam("page_size", 24));
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(rows.size(), page * size); i++) {
            JsonObject row = rows.get(i);
            JsonObject item = new JsonObject();
            item.addProperty("id", row.get("id").getAsString());
            item.addProperty("title", row.get("marketing_title").getAsString());
            item.addProperty("price", row.get("price").getAsDouble());
            item.addProperty("price_type", row.get("price").getAsDouble() > 0 ? "per_case" : "on_request");
            item.addProperty("image_path", row.get("image_path").getAsString());
            item.addProperty("hasPrice", row.get("price").getAsDouble() > 0 ? 1 : 0);
            data.add(item);
        }
        JsonObject json = new JsonObject();
        json.addProperty("hasError", false);
        json.addProperty("msg", "");
        json.addProperty("totalRecords", rows.size());
        json.add("data", data);
        return new Http.Reply(200, json);
    }

    private JsonObject product(String id) {
        JsonObject row = store.find("market_products", "id", id);
        return row != null && row.get("active").getAsInt() == 1 ? row : null;
    }

    /** data: the product's detail fields, discounts {discounts_type, discounts:[{tier_label,start,end,price}]}. */
    private Http.Reply details(Http.Call call) {
        JsonObject row = product(call.param("product_id"));
        if (row == null) {
            return Http.Reply.error(200, "This product is no longer available.");
        }
        JsonObject data = new JsonObject();
        for (String key : new String[]{"marketing_title", "client_name", "size", "marketing_description", "product_note",
                "category", "vintage", "country", "alcohol_by_volume", "tasting_notes", "bottles_per_case", "image_path"}) {
            data.add(key, row.get(key));
        }
        data.addProperty("price", price(row));
        if (row.getAsJsonArray("discounts").size() > 0) {
            JsonObject discounts = new JsonObject();
            discounts.addProperty("discounts_type", "quantity");
            discounts.add("discounts", row.getAsJsonArray("discounts").deepCopy());
            data.add("discounts", discounts);
        }
        return Http.Reply.ok("", data);
    }

    private static String price(JsonObject row) {
        return money(row.get("price").getAsDouble());
    }

    private static String money(double value) {
        return String.format(Locale.US, "%.2f", value);
    }

    /** Stores a price request of the user for a product sold on request; a second one is refused. */
    private Http.Reply requestPrice(Http.Call call) {
        JsonObject row = product(call.param("product_id"));
        if (row == null) {
            return Http.Reply.error(200, "This product is no longer available.");
        }
        String user = call.session.user.get("user_id").getAsString();
        for (JsonElement element : store.table("market_price_requests")) {
            JsonObject request = element.getAsJsonObject();
            if (request.get("user_id").getAsString().equals(user)
                    && request.get("product_id").getAsString().equals(row.get("id").getAsString())) {
                return Http.Reply.error(200, "The price of this product was already requested.");
            }
        }
        JsonObject request = new JsonObject();
        request.addProperty("user_id", user);
        request.addProperty("product_id", row.get("id").getAsString());
        request.addProperty("date", Store.today().toString());
        store.table("market_price_requests").add(request);
        return Http.Reply.ok("Your price request was sent.", null);
    }

    // ---- cart ---------------------------------------------------------------------------------

    private JsonObject cart(Http.Call call) {
        String user = call.session.user.get("user_id").getAsString();
        JsonObject cart = store.find("market_carts", "user_id", user);
        if (cart == null) {
            cart = new JsonObject();
            cart.addProperty("user_id", user);
            cart.addProperty("instruction", "");
            cart.add("items", new JsonArray());
            store.table("market_carts").add(cart);
        }
        return cart;
    }

    private static JsonObject line(JsonObject cart, String productId) {
        for (JsonElement element : cart.getAsJsonArray("items")) {
            if (element.getAsJsonObject().get("product_id").getAsString().equals(productId)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** The CartPreferenceResponse of the cart: its items priced by the discount tier their quantity falls in. */
    private Http.Reply cartReply(Http.Call call, String msg) {
        JsonObject cart = cart(call);
        JsonObject options = store.data.getAsJsonObject("market_order_preferences");
        JsonArray items = new JsonArray();
        for (JsonElement element : cart.getAsJsonArray("items")) {
            JsonObject line = element.getAsJsonObject();
            JsonObject row = store.find("market_products", "id", line.get("product_id").getAsString());
            int quantity = line.get("quantity").getAsInt();
            double unit = unitPrice(row, quantity);
            JsonObject item = new JsonObject();
            item.addProperty("product_id", row.get("id").getAsString());
            item.addProperty("marketing_title", row.get("marketing_title").getAsString());
            item.addProperty("preference", line.has("preference") ? line.get("preference").getAsString() : "");
            item.addProperty("preference_text", line.has("preference_text") ? line.get("preference_text").getAsString() : "");
            item.addProperty("sub_preference_text", line.has("sub_preference_text") ? line.get("sub_preference_text").getAsString() : "");
            item.add("sub_preference", line.has("sub_preference") ? line.get("sub_preference").deepCopy() : new JsonArray());
            item.addProperty("quantity", String.valueOf(quantity));
            item.addProperty("price", money(unit));
            item.addProperty("image_path", row.get("image_path").getAsString());
            item.addProperty("total_amount", money(unit * quantity));
            item.addProperty("product_size", row.get("size").getAsString());
            item.addProperty("est_delivery_window_date", Store.today().plusDays(7) + " - " + Store.today().plusDays(14));
            item.add("order_preference", options.getAsJsonArray("order_preference").deepCopy());
            items.add(item);
        }
        JsonObject data = new JsonObject();
        data.addProperty("instruction", cart.get("instruction").getAsString());
        data.addProperty("total_item", items.size());
        data.addProperty("user_id", call.session.user.get("user_id").getAsInt());
        data.add("original_preference", options.get("original_preference").deepCopy());
        data.add("short_ship_any_preference", options.get("short_ship_any_preference").deepCopy());
        data.add("items", items);
        Http.Reply reply = Http.Reply.ok(msg, data);
        ((JsonObject) reply.json).addProperty("marketId", String.valueOf(market(call)));
        // The market asks an order preference of each item when it offers preference choices.
        ((JsonObject) reply.json).addProperty("is_order_preference", options.getAsJsonArray("order_preference").size() > 0);
        return reply;
    }

    /** The price of the discount tier that holds quantity, else the list price. */
    private static double unitPrice(JsonObject row, int quantity) {
        for (JsonElement element : row.getAsJsonArray("discounts")) {
            JsonObject tier = element.getAsJsonObject();
            String start = tier.get("start").getAsString();
            String end = tier.get("end").getAsString();
            if ((start.isEmpty() || quantity >= Integer.parseInt(start)) && (end.isEmpty() || quantity <= Integer.parseInt(end))) {
                return tier.get("price").getAsDouble();
            }
        }
        return row.get("price").getAsDouble();
    }

    private Http.Reply cartSummary(Http.Call call) {
        return cartReply(call, "");
    }

    /**
     * Body {quantity, product_id, from_details, uom}: from the product's detail the quantity is added
     * to the line, from the cart it replaces it. Products sold on request can't be added.
     */
    private Http.Reply addToCart(Http.Call call) {
        JsonObject row = product(call.param("product_id"));
        if (row == null) {
            return Http.Reply.error(200, "This product is no longer available.");
        }
        if (row.get("price").getAsDouble() <= 0) {
            return Http.Reply.error(200, "This product is priced on request.");
        }
        int quantity = call.intParam("quantity", 0);
        if (quantity < 1) {
            return Http.Reply.error(200, "The quantity must be at least 1.");
        }
        JsonObject cart = cart(call);
        JsonObject line = line(cart, row.get("id").getAsString());
        if (line == null) {
            line = new JsonObject();
            line.addProperty("product_id", row.get("id").getAsString());
            line.addProperty("quantity", 0);
            cart.getAsJsonArray("items").add(line);
        }
        boolean fromDetails = "true".equals(call.param("from_details"));
        line.addProperty("quantity", fromDetails ? line.get("quantity").getAsInt() + quantity : quantity);
        line.addProperty("uom", call.param("uom") == null ? "Cases" : call.param("uom"));
        return cartReply(call, "The product was added to your cart.");
    }

    /** Body {product_id}: removes the product's line. */
    private Http.Reply deleteFromCart(Http.Call call) {
        JsonObject cart = cart(call);
        JsonObject line = line(cart, call.param("product_id"));
        if (line == null) {
            return Http.Reply.error(200, "This product is not in your cart.");
        }
        cart.getAsJsonArray("items").remove(line);
        return Http.Reply.ok("The product was removed from your cart.", null);
    }

    /** Body {instruction}: the cart's special instruction (empty clears it). */
    private Http.Reply instruction(Http.Call call) {
        String instruction = call.param("instruction");
        cart(call).addProperty("instruction", instruction == null ? "" : instruction.trim());
        return Http.Reply.ok("The instruction was saved.", null);
    }

    /** Body {preference_items:[{product_id, quantity, preference, preference_text, sub_preference, sub_preference_text}]}. */
    private Http.Reply preferences(Http.Call call) {
        if (call.body == null || !call.body.has("preference_items") || !call.body.get("preference_items").isJsonArray()) {
            return Http.Reply.error(400, "preference_items is required.");
        }
        JsonObject cart = cart(call);
        for (JsonElement element : call.body.getAsJsonArray("preference_items")) {
            JsonObject item = element.getAsJsonObject();
            JsonObject line = line(cart, item.get("product_id").getAsString());
            if (line == null) {
                continue;
            }
            if (item.has("quantity") && item.get("quantity").getAsInt() > 0) {
                line.addProperty("quantity", item.get("quantity").getAsInt());
            }
            for (String key : new String[]{"preference", "preference_text", "sub_preference_text"}) {
                if (item.has(key)) {
                    line.addProperty(key, item.get(key).getAsString());
                }
            }
            if (item.has("sub_preference")) {
                line.add("sub_preference", item.get("sub_preference").deepCopy());
            }
        }
        return cartReply(call, "Your order preferences were saved.");
    }

    /** Turns the cart into an order (status Submitted) and its unpaid invoice, then empties the cart. */
    private Http.Reply checkout(Http.Call call) {
        JsonObject cart = cart(call);
        JsonArray items = cart.getAsJsonArray("items");
        if (items.size() == 0) {
            return Http.Reply.error(200, "Your cart is empty.");
        }
        int id = nextOrderId();
        String user = call.session.user.get("user_id").getAsString();
        JsonObject order = new JsonObject();
        order.addProperty("order_status_id", id);
        order.addProperty("user_id", user);
        order.addProperty("market_id", market(call));
        order.addProperty("po_number", "MP-" + id);
        order.addProperty("posted_date", Store.today().toString());
        order.addProperty("so_status", "Submitted");
        order.addProperty("source_type_id", 1);
        order.addProperty("est_delivery_window_date", Store.today().plusDays(7) + " - " + Store.today().plusDays(14));
        order.addProperty("instruction", cart.get("instruction").getAsString());
        JsonArray lines = new JsonArray();
        double total = 0;
        for (JsonElement element : items) {
            JsonObject line = element.getAsJsonObject();
            JsonObject row = store.find("market_products", "id", line.get("product_id").getAsString());
            int quantity = line.get("quantity").getAsInt();
            double unit = unitPrice(row, quantity);
            JsonObject orderLine = new JsonObject();
            orderLine.addProperty("product_id", row.get("id").getAsString());
            orderLine.addProperty("quantity", quantity);
            orderLine.addProperty("shipped_quantity", 0);
            orderLine.addProperty("price", money(unit));
            orderLine.addProperty("preference", line.has("preference") ? line.get("preference").getAsString() : "");
            orderLine.addProperty("preference_text", line.has("preference_text") ? line.get("preference_text").getAsString() : "");
            orderLine.addProperty("sub_preference_text", line.has("sub_preference_text") ? line.get("sub_preference_text").getAsString() : "");
            lines.add(orderLine);
            total += unit * quantity;
        }
        order.addProperty("total", money(total));
        order.add("lines", lines);
        store.table("market_orders").add(order);
        LocalDate today = Store.today();
        JsonObject invoice = new JsonObject();
        invoice.addProperty("invoice_num", "INV-" + id);
        invoice.addProperty("user_id", user);
        invoice.addProperty("order_status_id", id);
        invoice.addProperty("market_id", market(call));
        invoice.addProperty("invoice_date", today.toString());
        invoice.addProperty("due_date", today.plusDays(30).toString());
        invoice.addProperty("credits", "0.00");
        invoice.addProperty("isPaid", 0);
        store.table("market_invoices").add(invoice);
        cart.add("items", new JsonArray());
        cart.addProperty("instruction", "");
        JsonObject data = new JsonObject();
        data.addProperty("order_id", id);
        data.addProperty("po_number", "MP-" + id);
        return Http.Reply.ok("Your order was placed.", data);
    }

    private int nextOrderId() {
        int max = 1000;
        for (JsonElement element : store.table("market_orders")) {
            max = Math.max(max, element.getAsJsonObject().get("order_status_id").getAsInt());
        }
        return max + 1;
    }

    // ---- orders -------------------------------------------------------------------------------

    private List<JsonObject> userRows(Http.Call call, String table) {
        String user = call.session.user.get("user_id").getAsString();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement element : store.table(table)) {
            if (element.getAsJsonObject().get("user_id").getAsString().equals(user)) {
                rows.add(element.getAsJsonObject());
            }
        }
        return rows;
    }

    /** ?page: the user's orders, newest first, ORDER_PAGE_SIZE a page. */
    private Http.Reply orders(Http.Call call) {
        List<JsonObject> rows = userRows(call, "market_orders");
        rows.sort(Comparator.comparing((JsonObject row) -> row.get("posted_date").getAsString())
                .thenComparing(row -> row.get("order_status_id").getAsInt()).reversed());
        int page = Math.max(1, call.intParam("page", 1));
        JsonArray data = new JsonArray();
        boolean preferences = false;
        for (int i = (page - 1) * ORDER_PAGE_SIZE; i < Math.min(rows.size(), page * ORDER_PAGE_SIZE); i++) {
            JsonObject row = rows.get(i);
            JsonObject order = new JsonObject();
            order.addProperty("po_number", row.get("po_number").getAsString());
            order.addProperty("customerId", call.session.user.get("user_id").getAsInt());
            order.addProperty("posted_date", row.get("posted_date").getAsString());
            order.addProperty("total", row.get("total").getAsString());
            order.addProperty("order_status_id", row.get("order_status_id").getAsInt());
            order.addProperty("source_type_id", row.get("source_type_id").getAsInt());
            order.addProperty("so_status", row.get("so_status").getAsString());
            order.addProperty("est_delivery_window_date", row.get("est_delivery_window_date").getAsString());
            for (JsonElement line : row.getAsJsonArray("lines")) {
                preferences |= line.getAsJsonObject().get("preference").getAsString().length() > 0;
            }
            data.add(order);
        }
        Http.Reply reply = Http.Reply.ok("", data);
        JsonObject json = (JsonObject) reply.json;
        json.addProperty("marketId", market(call));
        json.addProperty("totalRecords", rows.size());
        json.addProperty("pageSize", ORDER_PAGE_SIZE);
        json.addProperty("is_order_preference", preferences);
        return reply;
    }

    private JsonObject order(Http.Call call, String id) {
        for (JsonObject row : userRows(call, "market_orders")) {
            if (row.get("order_status_id").getAsString().equals(id)) {
                return row;
            }
        }
        return null;
    }

    /** ?order_id: {"sub_total", "is_order_preference", "data":[CartLine]}. */
    private Http.Reply orderDetail(Http.Call call) {
        JsonObject order = order(call, call.param("order_id"));
        if (order == null) {
            return Http.Reply.error(200, "Order not found.");
        }
        JsonArray data = new JsonArray();
        boolean preferences = false;
        for (JsonElement element : order.getAsJsonArray("lines")) {
            JsonObject line = element.getAsJsonObject();
            JsonObject row = store.find("market_products", "id", line.get("product_id").getAsString());
            JsonObject item = new JsonObject();
            item.addProperty("product_id", row.get("id").getAsString());
            item.addProperty("marketing_title", row.get("marketing_title").getAsString());
            item.addProperty("size", row.get("size").getAsString());
            item.addProperty("desc", row.get("marketing_description").getAsString());
            item.addProperty("quantity", line.get("quantity").getAsString());
            item.addProperty("shipped_quantity", line.get("shipped_quantity").getAsString());
            item.addProperty("price", line.get("price").getAsString());
            item.addProperty("uom_text", "Cases");
            item.addProperty("total", money(line.get("price").getAsDouble() * line.get("quantity").getAsInt()));
            item.addProperty("preference_text", line.get("preference_text").getAsString());
            String preference = line.get("preference").getAsString();
            item.addProperty("preference", preference.matches("\\d+") ? Integer.parseInt(preference) : 0);
            item.addProperty("sub_preference_text", line.get("sub_preference_text").getAsString());
            item.addProperty("product_exist", row.get("active").getAsInt() == 1);
            preferences |= !preference.isEmpty();
            data.add(item);
        }
        Http.Reply reply = Http.Reply.ok("", data);
        ((JsonObject) reply.json).addProperty("sub_total", order.get("total").getAsString());
        ((JsonObject) reply.json).addProperty("is_order_preference", preferences);
        return reply;
    }

    /** ?orderId: puts the order's still active products back in the cart, at the ordered quantities. */
    private Http.Reply reorder(Http.Call call) {
        JsonObject order = order(call, call.param("orderId"));
        if (order == null) {
            return Http.Reply.error(200, "Order not found.");
        }
        JsonObject cart = cart(call);
        int added = 0;
        for (JsonElement element : order.getAsJsonArray("lines")) {
            JsonObject ordered = element.getAsJsonObject();
            JsonObject row = product(ordered.get("product_id").getAsString());
            if (row == null || row.get("price").getAsDouble() <= 0) {
                continue;
            }
            JsonObject line = line(cart, row.get("id").getAsString());
            if (line == null) {
                line = new JsonObject();
                line.addProperty("product_id", row.get("id").getAsString());
                line.addProperty("quantity", 0);
                cart.getAsJsonArray("items").add(line);
            }
            line.addProperty("quantity", line.get("quantity").getAsInt() + ordered.get("quantity").getAsInt());
            line.addProperty("uom", "Cases");
            added++;
        }
        if (added == 0) {
            return Http.Reply.error(200, "None of the products of this order are available any more.");
        }
        return Http.Reply.ok("The products of order " + order.get("po_number").getAsString() + " were added to your cart.", null);
    }

    // ---- billing ------------------------------------------------------------------------------

    private double invoiceTotal(JsonObject invoice, Http.Call call) {
        JsonObject order = order(call, invoice.get("order_status_id").getAsString());
        return order == null ? 0 : order.get("total").getAsDouble();
    }

    /** invoice_status_number as the app reads it: 1 paid, 2 due (open), 4 overdue (open and past its due date). */
    private JsonObject invoiceRow(JsonObject invoice, Http.Call call) {
        LocalDate due = LocalDate.parse(invoice.get("due_date").getAsString());
        boolean paid = invoice.get("isPaid").getAsInt() == 1;
        long aging = ChronoUnit.DAYS.between(due, Store.today());
        double total = invoiceTotal(invoice, call) - invoice.get("credits").getAsDouble();
        String status = paid ? "Paid" : aging > 0 ? "Overdue" : "Open";
        JsonObject row = new JsonObject();
        row.addProperty("balance", money(paid ? 0 : total));
        row.addProperty("days_aging", String.valueOf(paid ? 0 : Math.max(0, aging)));
        row.addProperty("invoice", invoice.get("invoice_num").getAsString());
        row.addProperty("invoice_date", invoice.get("invoice_date").getAsString());
        row.addProperty("duedate", invoice.get("due_date").getAsString());
        row.addProperty("invoice_due_date", invoice.get("due_date").getAsString());
        row.addProperty("invoice_num", invoice.get("invoice_num").getAsString());
        row.addProperty("invoice_status", status);
        row.addProperty("invoice_status_number", paid ? 1 : aging > 0 ? 4 : 2);
        row.addProperty("isPaid", paid ? 1 : 0);
        row.addProperty("melio_status", 0);
        row.addProperty("noteCount", 0);
        row.addProperty("totalBalance", money(total));
        return row;
    }

    /**
     * Body {page, pageSize, sort, order}: {"data":[Invoice], "headers":{balance, invoices, totals},
     * "pageSize"}. The headers sum every invoice of the user, the rows are one page.
     */
    private Http.Reply billingSummary(Http.Call call) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject invoice : userRows(call, "market_invoices")) {
            rows.add(invoiceRow(invoice, call));
        }
        double current = 0;
        double overdue = 0;
        int currentCount = 0;
        int overdueCount = 0;
        for (JsonObject row : rows) {
            int status = row.get("invoice_status_number").getAsInt();
            if (status == 2) {
                current += row.get("balance").getAsDouble();
                currentCount++;
            } else if (status == 4) {
                overdue += row.get("balance").getAsDouble();
                overdueCount++;
            }
        }
        String sort = call.param("sort") == null ? "invoice_date" : call.param("sort");
        Comparator<JsonObject> order = "invoice_status_number".equals(sort)
                ? Comparator.comparingInt((JsonObject row) -> row.get("invoice_status_number").getAsInt())
                        .thenComparing(row -> row.get("invoice_date").getAsString())
                : Comparator.comparing((JsonObject row) -> row.has(sort) ? row.get(sort).getAsString() : "");
        rows.sort("desc".equalsIgnoreCase(call.param("order")) ? order.reversed() : order);
        int page = Math.max(1, call.intParam("page", 1));
        int size = Math.max(1, call.intParam("pageSize", 12));
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(rows.size(), page * size); i++) {
            data.add(rows.get(i));
        }
        JsonObject balance = new JsonObject();
        balance.addProperty("current", money(current));
        balance.addProperty("overdue", money(overdue));
        JsonObject invoices = new JsonObject();
        invoices.addProperty("current", currentCount);
        invoices.addProperty("overdue", overdueCount);
        JsonObject totals = new JsonObject();
        totals.addProperty("open_invoices", currentCount + overdueCount);
        totals.addProperty("total_balance", money(current + overdue));
        JsonObject headers = new JsonObject();
        headers.add("balance", balance);
        headers.add("invoices", invoices);
        headers.add("totals", totals);
        Http.Reply reply = Http.Reply.ok("", data);
        ((JsonObject) reply.json).add("headers", headers);
        ((JsonObject) reply.json).addProperty("pageSize", String.valueOf(size));
        return reply;
    }

    /** Body {invoice_num}: {"data":{rowData:[{product, product_code, price, quantity, total, product_size, unit}], subTotal, credits, totalBalance, status, market_id, ...}}. */
    private Http.Reply billingProducts(Http.Call call) {
        String number = call.param("invoice_num");
        JsonObject invoice = null;
        for (JsonObject row : userRows(call, "market_invoices")) {
            if (row.get("invoice_num").getAsString().equals(number)) {
                invoice = row;
            }
        }
        if (invoice == null) {
            return Http.Reply.error(200, "Invoice not found.");
        }
        JsonObject order = order(call, invoice.get("order_status_id").getAsString());
        JsonArray lines = new JsonArray();
        for (JsonElement element : order.getAsJsonArray("lines")) {
            JsonObject line = element.getAsJsonObject();
            JsonObject row = store.find("market_products", "id", line.get("product_id").getAsString());
            JsonObject item = new JsonObject();
            item.addProperty("product", row.get("marketing_title").getAsString());
            item.addProperty("product_code", row.get("id").getAsString());
            item.addProperty("price", line.get("price").getAsString());
            item.addProperty("quantity", line.get("quantity").getAsString());
            item.addProperty("total", money(line.get("price").getAsDouble() * line.get("quantity").getAsInt()));
            item.addProperty("product_size", row.get("size").getAsString());
            item.addProperty("unit", "Cases");
            lines.add(item);
        }
        JsonObject summary = invoiceRow(invoice, call);
        JsonObject data = new JsonObject();
        data.addProperty("hasError", false);
        data.addProperty("msg", "");
        data.addProperty("credits", invoice.get("credits").getAsString());
        data.addProperty("market_id", invoice.get("market_id").getAsInt());
        data.addProperty("melio_invoice_balance", summary.get("balance").getAsString());
        data.addProperty("melio_invoice_num", invoice.get("invoice_num").getAsString());
        data.add("rowData", lines);
        data.addProperty("status", summary.get("invoice_status").getAsString());
        data.addProperty("subTotal", order.get("total").getAsString());
        data.addProperty("totalBalance", summary.get("balance").getAsString());
        return Http.Reply.ok("", data);
    }

    /** Body {product_id, market_id}: {"product_status": whether the product is still sold in that market}. */
    private Http.Reply productStatus(Http.Call call) {
        JsonObject row = store.find("market_products", "id", call.param("product_id"));
        boolean active = row != null && row.get("active").getAsInt() == 1
                && row.get("market_id").getAsInt() == call.intParam("market_id", row.get("market_id").getAsInt());
        Http.Reply reply = Http.Reply.ok("", null);
        ((JsonObject) reply.json).addProperty("product_status", active);
        return reply;
    }
}
