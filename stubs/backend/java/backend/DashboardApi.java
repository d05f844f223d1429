package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;

/**
 * Stand-in for the app's server: the account overview (dashboard/get/1). Its tiles are sums over
 * the stored rows of the session's chosen clients: cash_balances, payables and receivables (open
 * rows), sales_invoices by date range, inventory and colas. Without chosen clients it answers
 * 401, which the app's AuthInterceptor meets by choosing the stored clients again.
 */
final class DashboardApi {

    private final Store store;

    DashboardApi(Store store) {
        this.store = store;
    }

    static void register(Store store) {
        DashboardApi api = new DashboardApi(store);
        BackendServer.route("POST", "dashboard/get/1", false, api::accountOverview);
    }

    /** {"lastUpdated", "components":[{typeName, typeId, order_number, metadata, data_mobile, url}]}. */
    Http.Reply accountOverview(Http.Call call) {
        List<String> clients = call.session.clients;
        if (clients.isEmpty()) {
            return Http.Reply.error(401, "Please select a client.");
        }
        LocalDate today = Store.today();
        JsonArray components = new JsonArray();
        components.add(tile(1, "cash-balance", "Cash Balance", "Cash on hand for the selected clients",
                value(sum("cash_balances", clients, "amount", row -> true))));
        components.add(tile(2, "accounts-payable", "Accounts Payable", "Open bills to pay",
                value(sum("payables", clients, "amount", DashboardApi::open))));
        components.add(tile(3, "total-ar", "Total AR", "Open invoices to collect",
                value(sum("receivables", clients, "amount", DashboardApi::open))));
        components.add(sales(10, "Current Month", clients, today.withDayOfMonth(1), today.withDayOfMonth(today.lengthOfMonth())));
        components.add(sales(11, "Year-to-Date", clients, today.withDayOfYear(1), today));
        components.add(sales(12, "Last 12 Months", clients, today.minusYears(1).withDayOfMonth(1), today));
        double onHand = sum("inventory", clients, "on_hand", row -> true);
        double allocated = sum("inventory", clients, "allocated", row -> true);
        components.add(tile(21, "bonded", "Bonded", "Cases in bond", value(sum("inventory", clients, "bonded", row -> true))));
        components.add(tile(22, "on-hand", "On Hand", "Cases on hand", value(onHand)));
        components.add(tile(23, "allocated", "Allocated", "Cases allocated to orders", value(allocated)));
        components.add(tile(24, "total-available", "Total Available", "On hand less allocated", value(onHand - allocated)));
        components.add(colas(50, "Active COLAs/Formulas", "approved", clients));
        components.add(colas(51, "Pending COLAs/Formulas", "pending", clients));
        JsonObject overview = new JsonObject();
        overview.addProperty("lastUpdated", ZonedDateTime.now(ZoneId.of("America/New_York"))
                .format(DateTimeFormatter.ofPattern("MM/dd/yyyy hh:mm a", Locale.US)));
        overview.add("components", components);
        return new Http.Reply(200, overview);
    }

    private JsonObject sales(int order, String label, List<String> clients, LocalDate from, LocalDate to) {
        Predicate<JsonObject> inRange = row -> {
            LocalDate date = LocalDate.parse(row.get("invoice_date").getAsString());
            return !date.isBefore(from) && !date.isAfter(to);
        };
        JsonObject data = new JsonObject();
        data.addProperty("cases", String.valueOf(Math.round(sum("sales_invoices", clients, "cases", inRange))));
        data.addProperty("dollars", sum("sales_invoices", clients, "dollars", inRange));
        return tile(order, label.toLowerCase(Locale.US).replace(' ', '-'), label, label, data);
    }

    private JsonObject colas(int order, String label, String status, List<String> clients) {
        JsonObject data = new JsonObject();
        data.addProperty("colas", String.valueOf(Math.round(count(clients, status, "cola"))));
        data.addProperty("formulas", String.valueOf(Math.round(count(clients, status, "formula"))));
        return tile(order, status + "-colas", label, label + " of the selected clients", data);
    }

    private double count(List<String> clients, String status, String type) {
        return sum("colas", clients, null, row -> status.equals(row.get("status").getAsString())
                && type.equals(row.get("type").getAsString()));
    }

    /** Sum of field over the rows of the chosen clients that pass the filter (field null: count them). */
    private double sum(String table, List<String> clients, String field, Predicate<JsonObject> filter) {
        double total = 0;
        for (JsonElement element : store.table(table)) {
            JsonObject row = element.getAsJsonObject();
            if (clients.contains(row.get("client").getAsString()) && filter.test(row)) {
                total += field == null ? 1 : row.get(field).getAsDouble();
            }
        }
        return total;
    }

    private static boolean open(JsonObject row) {
        return "open".equals(row.get("status").getAsString());
    }

    private static JsonObject value(double value) {
        JsonObject data = new JsonObject();
        data.addProperty("value", value);
        return data;
    }

    private static JsonObject tile(int order, String typeId, String label, String tooltip, JsonObject dataMobile) {
        JsonObject metadata = new JsonObject();
        metadata.addProperty("label", label);
        metadata.addProperty("tooltip", tooltip);
        JsonObject component = new JsonObject();
        component.addProperty("typeName", "overview-item");
        component.addProperty("typeId", typeId);
        component.addProperty("order_number", order);
        component.addProperty("metadata", metadata.toString());
        component.addProperty("data_mobile", dataMobile.toString());
        component.addProperty("url", "");
        return component;
    }
}
