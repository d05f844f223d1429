package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Predicate;

/**
 * Stand-in for the app's server: the finance reports. Accounts payable (payables), AR reports
 * (receivables, with the on-delinquency and confirmed-payment marks), the cash report
 * (cash_transactions and their memos), chargebacks (status, brand, market, effective dates and
 * allocations are kept), sales invoices (sales_invoices with their lines), inventory by location
 * (inventory with its locations) and the interactive pricing tool (ipt: its lists, and a
 * summary priced from the inputs). Every list is limited to the session's chosen clients,
 * filtered by the request's lists and search text, sorted and paged as asked; totals are summed
 * from the matching rows.
 */
final class FinanceApi {

    private static final int PAGE_SIZE = 10;

    private final Store store;

    private FinanceApi(Store store) {
        this.store = store;
    }

    static void register(Store store) {
        FinanceApi api = new FinanceApi(store);
        BackendServer.route("GET", "upcoming_payments/api/dropdowns", false, api::payableDropdowns);
        BackendServer.route("POST", "upcoming_payments/api/summary", false, api::payableSummary);
        BackendServer.route("GET", "api/accounts_receivable/dropdown", false, api::receivableDropdown);
        BackendServer.route("POST", "api/accounts_receivable/summary", false, api::receivableSummary);
        BackendServer.route("POST", "accounts_receivable/on_delinquency", false,
                call -> api.markReceivable(call, "on_delinquency", "on_delinquency"));
        BackendServer.route("POST", "accounts_receivable/confirmed_payment", false,
                call -> api.markReceivable(call, "confirmed_payment", "confirmed_payment"));
        BackendServer.route("POST", "cash/report/get_dropdowns", false, api::cashDropdowns);
        BackendServer.route("POST", "ajax/cash/report/get_summary", false, api::cashSummary);
        BackendServer.route("POST", "cash/report/memos", false, api::cashMemos);
        BackendServer.route("GET", "chargebacks/dropdown", false, api::chargebackDropdown);
        BackendServer.route("POST", "chargebacks/summary", false, api::chargebackSummary);
        BackendServer.route("POST", "chargebacks/approval_status/update", false, api::chargebackStatus);
        BackendServer.route("POST", "chargebacks/update_brand", false, call -> api.chargebackField(call, "brand"));
        BackendServer.route("POST", "chargebacks/update_market", false, call -> api.chargebackField(call, "market"));
        BackendServer.route("POST", "chargebacks/update_effective_date", false, api::chargebackDates);
        BackendServer.route("POST", "chargebacks/line_item/save_allocation", false, api::chargebackAllocation);
        BackendServer.route("GET", "ajax/sales_reports/invoice_dropdown", false, api::invoiceDropdown);
        BackendServer.route("POST", "ajax/sales_reports/getsummary", false, api::invoiceSummary);
        BackendServer.route("POST", "inventory/location/filters", false, api::inventoryFilters);
        BackendServer.route("POST", "inventory/location/summary", false, api::inventorySummary);
        BackendServer.route("GET", "interactive_pricing_tool/dropdowns", false, api::pricingDropdowns);
        BackendServer.route("GET", "interactive_pricing_tool/states", false, api::pricingStates);
        BackendServer.route("POST", "interactive_pricing_tool/summary", false, api::pricingSummary);
    }

    // ---------------------------------------------------------------- accounts payable

    /** {arr_dbuckets, arr_brands, arr_markets, arr_ind_acct, arr_sum_account}: [{id, name}]. */
    private Http.Reply payableDropdowns(Http.Call call) {
        List<JsonObject> rows = rows(call, "payables", FinanceApi::open);
        if (rows == null) {
            return noClient();
        }
        JsonObject reply = okObject();
        JsonArray buckets = new JsonArray();
        for (String[] bucket : new String[][]{{"overdue", "Overdue"}, {"0_9", "Due in 0-9 days"},
                {"10_19", "Due in 10-19 days"}, {"20_30", "Due in 20-30 days"}, {"30_plus", "Due in 30+ days"}}) {
            buckets.add(option(bucket[0], bucket[1]));
        }
        reply.add("arr_dbuckets", buckets);
        reply.add("arr_brands", distinct(rows, "brand"));
        reply.add("arr_markets", distinct(rows, "market"));
        reply.add("arr_ind_acct", distinct(rows, "ind_acct"));
        reply.add("arr_sum_account", distinct(rows, "summary_acct"));
        return new Http.Reply(200, reply);
    }

    /**
     * The open bills of the chosen clients, filtered by arr_dbuckets, arr_brands, arr_markets,
     * arr_ind_acct, arr_sum_account and universal_search, by due date: {totalRecords,
     * total_value, total_filter_amount, pageSize, data: [bill], graph: [bucket totals]}.
     */
    private Http.Reply payableSummary(Http.Call call) {
        List<JsonObject> all = rows(call, "payables", FinanceApi::open);
        if (all == null) {
            return noClient();
        }
        LocalDate today = Store.today();
        Set<String> buckets = values(call, "arr_dbuckets");
        Predicate<JsonObject> filter = row -> (buckets.isEmpty() || buckets.contains(bucket(row, today)))
                && in(call, "arr_brands", row, "brand") && in(call, "arr_markets", row, "market")
                && in(call, "arr_ind_acct", row, "ind_acct") && in(call, "arr_sum_account", row, "summary_acct")
                && matches(call, "universal_search", row, "vendor", "memo", "payment_num", "brand", "market");
        List<JsonObject> found = select(all, filter, Comparator.comparing(row -> text(row, "due_date")));
        JsonObject reply = okObject();
        reply.addProperty("totalRecords", found.size());
        reply.addProperty("total_value", money(sum(all, "balance")));
        reply.addProperty("total_filter_amount", money(sum(found, "balance")));
        reply.addProperty("pageSize", PAGE_SIZE);
        reply.add("data", page(call, found, row -> bill(row, today)));
        double[] totals = new double[5];
        for (JsonObject row : found) {
            totals[bucketIndex(row, today)] += number(row, "balance");
        }
        JsonObject graph = new JsonObject();
        graph.addProperty("totalAmount", money(sum(found, "balance")));
        for (int i = 0; i < totals.length; i++) {
            graph.addProperty("overdue" + (i + 1) + "Total", money(totals[i]));
        }
        JsonArray graphs = new JsonArray();
        graphs.add(graph);
        reply.add("graph", graphs);
        return new Http.Reply(200, reply);
    }

    private JsonObject bill(JsonObject row, LocalDate today) {
        JsonObject bill = copy(row, "txn_id", "txn_type", "txn_date", "payment_num", "summary_acct", "ind_acct",
                "vendor", "memo", "amount", "balance", "due_date", "market", "brand");
        bill.addProperty("client_id", text(row, "client"));
        bill.addProperty("client_name", clientName(row));
        bill.addProperty("total", text(row, "amount"));
        bill.addProperty("due_days", ChronoUnit.DAYS.between(today, LocalDate.parse(text(row, "due_date"))));
        bill.addProperty("IsPaid", "paid".equals(text(row, "status")) ? 1 : 0);
        JsonArray lines = row.has("line_items") ? row.getAsJsonArray("line_items") : new JsonArray();
        bill.addProperty("lineItemsTotal", lines.size());
        bill.add("lineItems", lines.deepCopy());
        return bill;
    }

    private static int bucketIndex(JsonObject row, LocalDate today) {
        long days = ChronoUnit.DAYS.between(today, LocalDate.parse(text(row, "due_date")));
        return days < 0 ? 0 : days <= 9 ? 1 : days <= 19 ? 2 : days <= 30 ? 3 : 4;
    }

    private static String bucket(JsonObject row, LocalDate today) {
        return new String[]{"overdue", "0_9", "10_19", "20_30", "30_plus"}[bucketIndex(row, today)];
    }

    // ---------------------------------------------------------------- AR reports

    /**
     * The AR advanced filter's lists: invoice_status (first = default), states, customers,
     * customer_types, on_delinquency_list, paid, sorting_fields_mobile, view_by and dates.
     */
    private Http.Reply receivableDropdown(Http.Call call) {
        List<JsonObject> rows = rows(call, "receivables", row -> true);
        if (rows == null) {
            return noClient();
        }
        JsonObject reply = okObject();
        JsonArray statuses = new JsonArray();
        statuses.add(option("open", "Open"));
        statuses.add(option("paid", "Paid"));
        reply.add("invoice_status", statuses);
        reply.add("states", distinct(rows, "state"));
        reply.add("customers", distinct(rows, "customer_name"));
        reply.add("customer_types", distinct(rows, "customer_type"));
        JsonArray yesNo = new JsonArray();
        yesNo.add(option("1", "Yes"));
        yesNo.add(option("0", "No"));
        reply.add("on_delinquency_list", yesNo);
        reply.add("paid", yesNo.deepCopy());
        JsonArray sorting = new JsonArray();
        sorting.add(option("due_date", "Due date"));
        sorting.add(option("invoice_date", "Invoice date"));
        sorting.add(option("balance", "Balance"));
        reply.add("sorting_fields_mobile", sorting);
        JsonArray viewBy = new JsonArray();
        viewBy.add(option("invoice", "Invoice"));
        reply.add("view_by", viewBy);
        reply.add("dates", dateRanges());
        return new Http.Reply(200, reply);
    }

    /**
     * The receivables of the chosen clients, filtered by invoice_status_default, states,
     * customers, customer_types, on_delinquency_list, paid, the invoice, due and delinquency
     * reporting date ranges, invoice_no_notes, exempt_follow_up, resolution_in_progress and
     * universal_search, sorted by sort ("due_date" when absent) and order: {data: [invoice],
     * pageSize, totalRecords, arrayClient, balances: [{title, items: [{label, value}]}], graph}.
     */
    private Http.Reply receivableSummary(Http.Call call) {
        List<JsonObject> all = rows(call, "receivables", row -> true);
        if (all == null) {
            return noClient();
        }
        LocalDate today = Store.today();
        Predicate<JsonObject> filter = row -> in(call, "invoice_status_default", row, "status")
                && in(call, "states", row, "state") && in(call, "customers", row, "customer_name")
                && in(call, "customer_types", row, "customer_type")
                && in(call, "on_delinquency_list", row, "on_delinquency") && in(call, "paid", row, "confirmed_payment")
                && between(call, "invoice_date_from", "invoice_date_to", text(row, "invoice_date"))
                && between(call, "due_date_from", "due_date_to", text(row, "due_date"))
                && between(call, "delinquency_reporting_date_from", "delinquency_reporting_date_to", text(row, "delinquency_reporting_date"))
                && (!"true".equals(call.param("invoice_no_notes")) || text(row, "notes").isEmpty())
                && (!"true".equals(call.param("exempt_follow_up")) || "true".equals(text(row, "exempt_follow_up")))
                && (!"true".equals(call.param("resolution_in_progress")) || "true".equals(text(row, "resolution_in_progress")))
                && matches(call, "universal_search", row, "customer_name", "invoice_num", "po_number", "state");
        String sort = call.param("sort") == null || call.param("sort").isEmpty() ? "due_date" : call.param("sort");
        Comparator<JsonObject> order = Comparator.comparing(row -> sortKey(row, sort));
        if ("desc".equalsIgnoreCase(call.param("order"))) {
            order = order.reversed();
        }
        List<JsonObject> found = select(all, filter, order);
        JsonObject reply = okObject();
        reply.add("data", page(call, found, row -> invoice(row, today)));
        reply.addProperty("pageSize", PAGE_SIZE);
        reply.addProperty("totalRecords", found.size());
        JsonArray clients = new JsonArray();
        for (String client : call.session.clients) {
            clients.add(clientName(client));
        }
        reply.add("arrayClient", clients);
        double[] aging = new double[4];
        for (JsonObject row : found) {
            long days = ChronoUnit.DAYS.between(LocalDate.parse(text(row, "due_date")), today);
            aging[days <= 0 ? 0 : days <= 30 ? 1 : days <= 60 ? 2 : 3] += number(row, "balance");
        }
        String[] labels = {"Current", "1-30 days", "31-60 days", "Over 60 days"};
        JsonArray items = new JsonArray();
        JsonArray amounts = new JsonArray();
        JsonArray categories = new JsonArray();
        for (int i = 0; i < labels.length; i++) {
            items.add(labelValue(labels[i], money(aging[i])));
            amounts.add(aging[i]);
            categories.add(labels[i]);
        }
        items.add(labelValue("Total", money(sum(found, "balance"))));
        JsonObject group = new JsonObject();
        group.addProperty("title", "Aging");
        group.add("items", items);
        JsonArray balances = new JsonArray();
        balances.add(group);
        reply.add("balances", balances);
        JsonObject series = new JsonObject();
        series.addProperty("name", "Balance");
        series.addProperty("color", "#2F6FB3");
        series.add("data", amounts);
        JsonArray seriesList = new JsonArray();
        seriesList.add(series);
        JsonObject graph = new JsonObject();
        graph.add("labels", wrap(categories));
        graph.add("series", wrap(seriesList));
        reply.add("graph", graph);
        return new Http.Reply(200, reply);
    }

    private JsonObject invoice(JsonObject row, LocalDate today) {
        JsonObject invoice = copy(row, "customer_name", "customer_type", "state", "license_number", "invoice_num",
                "invoice_date", "terms", "po_number", "amount", "balance", "delinquency_reporting_date");
        long late = ChronoUnit.DAYS.between(LocalDate.parse(text(row, "due_date")), today);
        invoice.addProperty("duedate", text(row, "due_date"));
        invoice.addProperty("aging", Math.max(late, 0));
        invoice.addProperty("date_diff", late);
        invoice.addProperty("aging_category", late <= 0 ? "Current" : late <= 30 ? "1-30 days"
                : late <= 60 ? "31-60 days" : "Over 60 days");
        invoice.addProperty("due", late <= 0);
        invoice.addProperty("client_name", clientName(row));
        invoice.addProperty("invoice_with_date", text(row, "invoice_num") + " (" + text(row, "invoice_date") + ")");
        invoice.addProperty("on_delinquency_list", row.get("on_delinquency").getAsInt());
        invoice.addProperty("confirmed_payment", row.get("confirmed_payment").getAsInt());
        invoice.addProperty("ar_authorization_remove", 0);
        invoice.addProperty("ar_authorization_remove_date", "");
        return invoice;
    }

    /** {invoice_num, value}: sets the flag of the chosen clients' invoice; kept for later reads. */
    private Http.Reply markReceivable(Http.Call call, String field, String label) {
        List<JsonObject> rows = rows(call, "receivables", row -> true);
        if (rows == null) {
            return noClient();
        }
        String number = first(call, "invoice_num", "invoice_number", "invoice_no", "invoiceNum");
        String value = first(call, field, "value", "status", "flag");
        if (number == null || value == null) {
            return Http.Reply.error(200, "The invoice number and the " + label.replace('_', ' ') + " value are required.");
        }
        for (JsonObject row : rows) {
            if (number.equals(text(row, "invoice_num"))) {
                row.addProperty(field, (int) Double.parseDouble(value));
                if ("on_delinquency".equals(field)) {
                    row.addProperty("delinquency_reporting_date", row.get(field).getAsInt() == 1 ? Store.today().toString() : "");
                }
                return Http.Reply.ok("Invoice " + number + " updated.", null);
            }
        }
        return Http.Reply.error(200, "No invoice " + number + ".");
    }

    // ---------------------------------------------------------------- cash report

    /** {dates: [{id, name, mobile_name, start, end}], sort_date_type, class_selected, defaults}. */
    private Http.Reply cashDropdowns(Http.Call call) {
        List<JsonObject> rows = rows(call, "cash_transactions", row -> true);
        if (rows == null) {
            return noClient();
        }
        JsonObject reply = okObject();
        reply.add("dates", dateRanges());
        JsonArray sortTypes = new JsonArray();
        sortTypes.add(option("date", "Deposit date"));
        sortTypes.add(option("payment_date", "Payment date"));
        reply.add("sort_date_type", sortTypes);
        reply.add("class_selected", distinct(rows, "type"));
        JsonObject defaults = new JsonObject();
        JsonArray dates = new JsonArray();
        dates.add(3);
        defaults.add("dates", dates);
        defaults.addProperty("sort_date_type", "date");
        reply.add("defaults", defaults);
        return new Http.Reply(200, reply);
    }

    /**
     * The cash rows of the chosen clients between start_date and end_date (on the date field
     * that sort_date_type names), with universal_search, newest first: {data, totalRecords,
     * total_value: {net, gross, adjustable balances}, balances, graph}.
     */
    private Http.Reply cashSummary(Http.Call call) {
        List<JsonObject> all = rows(call, "cash_transactions", row -> true);
        if (all == null) {
            return noClient();
        }
        Set<String> sortTypes = values(call, "sort_date_type");
        String dateField = sortTypes.contains("payment_date") ? "payment_date" : "date";
        Predicate<JsonObject> filter = row -> between(call, "start_date", "end_date", text(row, dateField))
                && matches(call, "universal_search", row, "customer", "memo", "reference", "inv", "account", "type");
        Comparator<JsonObject> order = Comparator.comparing(row -> text(row, dateField));
        if (!"asc".equalsIgnoreCase(call.param("order"))) {
            order = order.reversed();
        }
        List<JsonObject> found = select(all, filter, order);
        JsonObject reply = okObject();
        reply.add("data", page(call, found, row -> {
            JsonObject item = copy(row, "id", "date", "payment_date", "type", "account", "customer", "amount", "inv",
                    "memo_no", "reference", "description", "number");
            item.addProperty("balance", text(row, "amount"));
            item.addProperty("memo", text(row, "description"));
            return item;
        }));
        reply.addProperty("totalRecords", found.size());
        double net = 0;
        for (JsonObject row : rows(call, "cash_balances", row -> true)) {
            net += number(row, "amount");
        }
        double reserve = Math.round(net * 0.05);
        JsonObject total = new JsonObject();
        total.addProperty("reserve", (long) reserve);
        total.addProperty("upcoming_payment", money(sum(rows(call, "payables", FinanceApi::open), "balance")));
        total.addProperty("net_cash_balance", net);
        total.addProperty("gross_cash_balance", net + reserve);
        total.addProperty("adjustable_cash_balance", net - reserve);
        reply.add("total_value", total);
        JsonArray data = new JsonArray();
        data.add(labelValue("Net cash balance", money(net)));
        data.add(labelValue("Reserve", money(reserve)));
        JsonObject group = new JsonObject();
        group.addProperty("title", "Cash balance");
        group.add("data", data);
        group.add("total", labelValue("Adjustable cash balance", money(net - reserve)));
        JsonArray balances = new JsonArray();
        balances.add(group);
        reply.add("balances", balances);
        JsonArray points = new JsonArray();
        for (JsonObject row : found) {
            JsonArray point = new JsonArray();
            point.add(LocalDate.parse(text(row, "date")).toEpochDay() * 86_400_000L);
            point.add(number(row, "amount"));
            points.add(point);
        }
        JsonObject series = new JsonObject();
        series.addProperty("name", "Deposits");
        series.add("data", points);
        JsonArray values = new JsonArray();
        values.add(series);
        JsonObject graph = new JsonObject();
        graph.addProperty("title", "Cash deposits");
        graph.add("values", values);
        reply.add("graph", graph);
        return new Http.Reply(200, reply);
    }

    /** The memo lines of one cash row (id, or every row when absent): {data: [memo]}. */
    private Http.Reply cashMemos(Http.Call call) {
        List<JsonObject> rows = rows(call, "cash_transactions", row -> true);
        if (rows == null) {
            return noClient();
        }
        String id = first(call, "id", "cash_id", "memo_no");
        JsonArray memos = new JsonArray();
        for (JsonObject row : rows) {
            if (id == null || id.equals(text(row, "id")) || id.equals(text(row, "memo_no"))) {
                for (JsonElement memo : row.getAsJsonArray("memos")) {
                    JsonObject item = memo.getAsJsonObject().deepCopy();
                    item.addProperty("id", text(row, "id"));
                    memos.add(item);
                }
            }
        }
        return Http.Reply.ok("", memos);
    }

    // ---------------------------------------------------------------- chargebacks

    /** The chargeback filter lists (UserAccount): cbStatus, markets, clients, paid, date_posted... */
    private Http.Reply chargebackDropdown(Http.Call call) {
        List<JsonObject> rows = rows(call, "chargebacks", row -> true);
        if (rows == null) {
            return noClient();
        }
        JsonObject reply = okObject();
        JsonArray statuses = new JsonArray();
        statuses.add(option("0", "Pending"));
        statuses.add(option("1", "Rejected"));
        statuses.add(option("2", "Approved"));
        statuses.add(option("7", "Dist bank"));
        reply.add("cbStatus", statuses);
        reply.add("markets", distinct(rows, "market"));
        JsonArray clients = new JsonArray();
        for (String client : call.session.clients) {
            clients.add(option(client, clientName(client)));
        }
        reply.add("clients", clients);
        JsonArray paid = new JsonArray();
        paid.add(option("1", "Paid"));
        paid.add(option("0", "Unpaid"));
        reply.add("paid", paid);
        JsonArray brands = new JsonArray();
        for (JsonElement brand : store.table("brands")) {
            brands.add(brand.deepCopy());
        }
        reply.add("allocations", brands.deepCopy());
        JsonObject brandSet = new JsonObject();
        brandSet.add("brands", brands);
        JsonObject brandByClient = new JsonObject();
        brandByClient.add("0", brandSet);
        reply.addProperty("brand_by_client", brandByClient.toString());
        reply.add("date_posted", dateRanges());
        // the effective months, newest first: a start's end choices are the months from it on
        JsonArray starts = new JsonArray();
        JsonArray ends = new JsonArray();
        for (int month = 0; month < 12; month++) {
            LocalDate start = Store.today().withDayOfMonth(1).minusMonths(month);
            starts.add(option(start.toString(), start.toString()));
            ends.add(option(start.plusMonths(1).minusDays(1).toString(), start.plusMonths(1).minusDays(1).toString()));
        }
        reply.add("effective_start_date", starts);
        reply.add("effective_end_date", ends);
        reply.addProperty("tool_id", 10);
        reply.addProperty("menu_item_id", 10);
        reply.addProperty("entity_kind_id", 10);
        JsonArray permissions = new JsonArray();
        permissions.add(option("edit", "Edit"));
        reply.add("entity_permissions", permissions);
        reply.addProperty("isAdmin", false);
        reply.addProperty("userHasPermission", true);
        JsonObject defaults = new JsonObject();
        JsonArray posted = new JsonArray();
        posted.add(3);
        defaults.add("date_posted", posted);
        defaults.add("entity_permissions", option("edit", "Edit"));
        reply.add("defaults", defaults);
        return new Http.Reply(200, reply);
    }

    /**
     * The chargebacks of the chosen clients filtered by status, client, market, isPaid, the
     * posted, due and effective date ranges and universal_search, newest first:
     * {brand_array, pageSize, resultCount, data: [chargeback (due_date as MM-dd-yyyy)]}.
     */
    private Http.Reply chargebackSummary(Http.Call call) {
        List<JsonObject> all = rows(call, "chargebacks", row -> true);
        if (all == null) {
            return noClient();
        }
        Predicate<JsonObject> filter = row -> in(call, "status", row, "approval_status_num")
                && in(call, "client", row, "client") && in(call, "market", row, "market")
                && in(call, "isPaid", row, "IsPaid")
                && between(call, "posted_date_from", "posted_date_to", text(row, "txn_date"))
                && between(call, "due_date_from", "due_date_to", text(row, "due_date"))
                && between(call, "effective_date_from", "effective_date_to", text(row, "effective_start_date"))
                && matches(call, "universal_search", row, "vendor", "payment_num", "brand", "market", "txn_id");
        List<JsonObject> found = select(all, filter, Comparator.comparing((JsonObject row) -> text(row, "txn_date")).reversed());
        JsonObject reply = okObject();
        JsonArray brands = new JsonArray();
        for (JsonElement brand : store.table("brands")) {
            brands.add(brand.deepCopy());
        }
        reply.add("brand_array", brands);
        reply.addProperty("pageSize", PAGE_SIZE);
        reply.addProperty("resultCount", found.size());
        reply.add("data", page(call, found, row -> {
            JsonObject item = copy(row, "txn_id", "txn_date", "txn_type", "vendor", "amount", "approval_status_num",
                    "brand", "market", "market_code", "due_date", "effective_start_date", "effective_end_date",
                    "IsPaid", "payment_num", "class_id", "QB_Id", "summary_acct", "ind_acct", "uploaded_file_name",
                    "uploaded_file_url");
            item.addProperty("uploaded_file_url_mobile", text(row, "uploaded_file_url"));
            item.addProperty("approval_status", statusName(row.get("approval_status_num").getAsInt()));
            item.addProperty("status", statusName(row.get("approval_status_num").getAsInt()));
            item.addProperty("client_id", text(row, "client"));
            item.addProperty("client_code", text(row, "client"));
            item.addProperty("client_name", clientName(row));
            item.addProperty("ProcessedDate", text(row, "txn_date"));
            item.addProperty("due_date", LocalDate.parse(text(row, "due_date")).format(DateTimeFormatter.ofPattern("MM-dd-yyyy")));
            item.addProperty("effective_start_date_text", text(row, "effective_start_date"));
            item.addProperty("effective_end_date_text", text(row, "effective_end_date"));
            JsonArray allocations = row.getAsJsonArray("allocations");
            item.addProperty("allocated", allocations.size() > 0 ? 1 : 0);
            item.addProperty("allocation_value", money(sum(objects(allocations), "amount")));
            JsonArray lines = new JsonArray();
            for (JsonObject allocation : objects(allocations)) {
                JsonObject line = allocation.deepCopy();
                line.addProperty("txn_id", text(row, "txn_id"));
                line.addProperty("class_id", text(row, "class_id"));
                lines.add(line);
            }
            item.add("allocations_array", lines);
            return item;
        }));
        return new Http.Reply(200, reply);
    }

    /** {txn_id, approval_status}: 0 pending, 1 rejected, 2 approved, 7 dist bank. */
    private Http.Reply chargebackStatus(Http.Call call) {
        JsonObject row = chargeback(call, "txn_id");
        if (row == null) {
            return Http.Reply.error(200, "No such chargeback.");
        }
        String status = call.param("approval_status");
        if (status == null || !Set.of("0", "1", "2", "7").contains(status)) {
            return Http.Reply.error(200, "Choose a valid approval status.");
        }
        row.addProperty("approval_status_num", Integer.parseInt(status));
        return Http.Reply.ok("Chargeback " + text(row, "txn_id") + " is now " + statusName(Integer.parseInt(status)) + ".", null);
    }

    /** {qb_id, brand | market}: the chargeback's brand or market. */
    private Http.Reply chargebackField(Http.Call call, String field) {
        JsonObject row = chargeback(call, "qb_id");
        String value = call.param(field);
        if (row == null) {
            return Http.Reply.error(200, "No such chargeback.");
        }
        if (value == null || value.isEmpty()) {
            return Http.Reply.error(200, "Choose a " + field + ".");
        }
        row.addProperty(field, value);
        if ("market".equals(field)) {
            row.addProperty("market_code", value);
        }
        return Http.Reply.ok("The " + field + " is saved.", null);
    }

    /** {qb_id, start_date, end_date}: the chargeback's effective dates (start not after end). */
    private Http.Reply chargebackDates(Http.Call call) {
        JsonObject row = chargeback(call, "qb_id");
        String start = call.param("start_date");
        String end = call.param("end_date");
        if (row == null) {
            return Http.Reply.error(200, "No such chargeback.");
        }
        if (start == null || end == null || start.isEmpty() || end.isEmpty()) {
            return Http.Reply.error(200, "Choose the effective start and end dates.");
        }
        if (start.compareTo(end) > 0) {
            return Http.Reply.error(200, "The effective start date is after the end date.");
        }
        row.addProperty("effective_start_date", start);
        row.addProperty("effective_end_date", end);
        return Http.Reply.ok("The effective dates are saved.", null);
    }

    /** {allocation_id, qb_id, txn_id}: allocates the chargeback to that brand allocation. */
    private Http.Reply chargebackAllocation(Http.Call call) {
        JsonObject row = chargeback(call, "txn_id");
        if (row == null) {
            row = chargeback(call, "qb_id");
        }
        String allocation = call.param("allocation_id");
        if (row == null) {
            return Http.Reply.error(200, "No such chargeback.");
        }
        if (allocation == null || allocation.isEmpty()) {
            return Http.Reply.error(200, "Choose an allocation.");
        }
        JsonObject brand = store.find("brands", "id", allocation);
        if (brand == null) {
            return Http.Reply.error(200, "No allocation " + allocation + ".");
        }
        JsonObject line = new JsonObject();
        line.addProperty("id", String.valueOf(row.getAsJsonArray("allocations").size() + 1));
        line.addProperty("im_allocation_id", allocation);
        line.addProperty("amount", text(row, "amount"));
        line.addProperty("brand", text(brand, "name"));
        line.addProperty("memo", "Allocated on " + Store.today());
        row.add("allocations", new JsonArray());
        row.getAsJsonArray("allocations").add(line);
        row.addProperty("brand", text(brand, "name"));
        return Http.Reply.ok("The allocation is saved.", null);
    }

    private JsonObject chargeback(Http.Call call, String key) {
        List<JsonObject> rows = rows(call, "chargebacks", row -> true);
        String value = call.param(key);
        if (rows == null || value == null) {
            return null;
        }
        for (JsonObject row : rows) {
            if (value.equals(text(row, "txn_id")) || value.equals(text(row, "QB_Id"))) {
                return row;
            }
        }
        return null;
    }

    private static String statusName(int status) {
        switch (status) {
            case 1:
                return "Rejected";
            case 2:
                return "Approved";
            case 7:
                return "Dist bank";
            default:
                return "Pending";
        }
    }

    // ---------------------------------------------------------------- sales invoices

    /** The sales invoice filter lists (dates, defaults, view_by, brand, customer_name ...). */
    private Http.Reply invoiceDropdown(Http.Call call) {
        List<JsonObject> rows = rows(call, "sales_invoices", row -> true);
        if (rows == null) {
            return noClient();
        }
        JsonObject reply = okObject();
        reply.add("dates", dateRanges());
        JsonObject defaults = new JsonObject();
        JsonArray dates = new JsonArray();
        dates.add(3);
        defaults.add("dates", dates);
        defaults.addProperty("sort_by", "invoice_date");
        defaults.add("view_by", numbers(1));
        defaults.add("case_conversion", numbers(1));
        defaults.add("quantity_operators", new JsonArray());
        defaults.add("price_operators", new JsonArray());
        defaults.addProperty("is_sample", false);
        reply.add("defaults", defaults);
        reply.addProperty("is_sample", false);
        JsonArray sorting = new JsonArray();
        sorting.add(option("invoice_date", "Invoice date"));
        sorting.add(option("customer_name", "Customer"));
        sorting.add(option("dollars", "Total value"));
        reply.add("sorting_fields_mobile", sorting);
        JsonArray viewBy = new JsonArray();
        viewBy.add(option("1", "Invoice"));
        reply.add("view_by", viewBy);
        JsonArray conversion = new JsonArray();
        conversion.add(option("1", "Physical cases"));
        conversion.add(option("2", "9L cases"));
        reply.add("case_conversion", conversion);
        List<JsonObject> lines = new ArrayList<>();
        for (JsonObject row : rows) {
            lines.addAll(objects(row.getAsJsonArray("lines")));
        }
        reply.add("inventory_products", distinct(lines, "product_name"));
        reply.add("brand", distinct(lines, "brand"));
        reply.add("sub_brand", distinct(lines, "sub_brand"));
        reply.add("sub_brand_product", distinct(lines, "sku"));
        reply.add("licensed_state", distinct(rows, "licensed_state"));
        reply.add("customer_name", distinct(rows, "customer_name"));
        reply.add("national_account", distinct(rows, "national_account"));
        reply.add("state_distribution_group", distinct(rows, "state_distribution_group"));
        reply.add("customer_type", distinct(rows, "customer_type"));
        reply.add("product_sub_type", new JsonArray());
        reply.add("quantity_operators", new JsonArray());
        reply.add("price_operators", new JsonArray());
        return new Http.Reply(200, reply);
    }

    /**
     * The invoices of the chosen clients between date_from and date_to, filtered by the customer
     * and product lists, is_sample (false leaves sample invoices out) and universal_search, sorted by sort and order: {totalCases, totalAmount,
     * pageSize, totalRecords, data: [invoice with lines]}.
     */
    private Http.Reply invoiceSummary(Http.Call call) {
        List<JsonObject> all = rows(call, "sales_invoices", row -> true);
        if (all == null) {
            return noClient();
        }
        Predicate<JsonObject> filter = row -> between(call, "date_from", "date_to", text(row, "invoice_date"))
                && in(call, "customer_name", row, "customer_name") && in(call, "customer_type", row, "customer_type")
                && in(call, "licensed_state", row, "licensed_state") && in(call, "national_account", row, "national_account")
                && in(call, "state_distribution_group", row, "state_distribution_group")
                && anyLine(call, "inventory_products", row, "product_name") && anyLine(call, "brand", row, "brand")
                && anyLine(call, "sub_brand", row, "sub_brand") && anyLine(call, "sub_brand_product", row, "sku")
                && (!"false".equals(call.param("is_sample")) || !"true".equals(text(row, "is_sample")))
                && matches(call, "universal_search", row, "customer_name", "invoice_number", "po_number", "sales_rep");
        String sort = call.param("sort") == null || call.param("sort").isEmpty() ? "invoice_date" : call.param("sort");
        Comparator<JsonObject> order = Comparator.comparing(row -> sortKey(row, sort));
        if (!"asc".equalsIgnoreCase(call.param("order"))) {
            order = order.reversed();
        }
        List<JsonObject> found = select(all, filter, order);
        boolean nineLitre = "2".equals(call.param("case_conversion"));
        JsonObject reply = okObject();
        double cases = 0;
        for (JsonObject row : found) {
            cases += cases(row, nineLitre);
        }
        reply.addProperty("totalCases", cases);
        reply.addProperty("totalAmount", sum(found, "dollars"));
        reply.addProperty("pageSize", PAGE_SIZE);
        reply.addProperty("totalRecords", found.size());
        reply.add("data", page(call, found, row -> {
            JsonObject invoice = copy(row, "invoice_number", "invoice_date", "customer_name", "customer_type",
                    "licensed_state", "po_number", "sales_rep", "status", "notes");
            invoice.addProperty("invoice_id", text(row, "id"));
            invoice.addProperty("client_name", clientName(row));
            invoice.addProperty("transaction_type", "Invoice");
            invoice.addProperty("origin", text(row, "state_distribution_group"));
            invoice.addProperty("total_cases", cases(row, nineLitre));
            invoice.addProperty("total_amount", number(row, "dollars"));
            double bottles = 0;
            for (JsonObject line : objects(row.getAsJsonArray("lines"))) {
                bottles += number(line, "bottles");
            }
            invoice.addProperty("total_bottles", bottles);
            invoice.add("lines", row.getAsJsonArray("lines").deepCopy());
            return invoice;
        }));
        return new Http.Reply(200, reply);
    }

    /** Physical cases, or 9-litre cases from each line's bottle size (ml) and pack size. */
    private static double cases(JsonObject row, boolean nineLitre) {
        if (!nineLitre) {
            return number(row, "cases");
        }
        double litres = 0;
        for (JsonObject line : objects(row.getAsJsonArray("lines"))) {
            litres += number(line, "cases") * number(line, "pack_size") * number(line, "size_ml") / 1000.0;
        }
        return Math.round(litres / 9.0 * 100) / 100.0;
    }

    private static boolean anyLine(Http.Call call, String key, JsonObject row, String field) {
        Set<String> wanted = values(call, key);
        if (wanted.isEmpty()) {
            return true;
        }
        for (JsonObject line : objects(row.getAsJsonArray("lines"))) {
            if (wanted.contains(text(line, field))) {
                return true;
            }
        }
        return false;
    }

    // ---------------------------------------------------------------- inventory by location

    /** {defaults: {view_by}, view_by: [{key, name, description}], location_grp, brand, ...}. */
    private Http.Reply inventoryFilters(Http.Call call) {
        List<JsonObject> rows = rows(call, "inventory", row -> true);
        if (rows == null) {
            return noClient();
        }
        JsonObject reply = okObject();
        JsonArray viewBy = new JsonArray();
        for (String[] option : new String[][]{{"product", "Product", "Product name"},
                {"onhand", "On hand", "Cases on hand"}, {"available", "Available", "Cases available"}}) {
            JsonObject item = new JsonObject();
            item.addProperty("key", option[0]);
            item.addProperty("name", option[1]);
            item.addProperty("description", option[2]);
            viewBy.add(item);
        }
        reply.add("view_by", viewBy);
        JsonObject defaults = new JsonObject();
        defaults.addProperty("view_by", "product");
        reply.add("defaults", defaults);
        List<JsonObject> locations = new ArrayList<>();
        for (JsonObject row : rows) {
            locations.addAll(objects(row.getAsJsonArray("locations")));
        }
        reply.add("location_grp", distinct(locations, "location_grp"));
        reply.add("brand", distinct(rows, "brand"));
        reply.add("inventory_product", distinct(rows, "product"));
        reply.add("sub_brand", distinct(rows, "sub_brand"));
        reply.add("sub_brand_product", distinct(rows, "code"));
        return new Http.Reply(200, reply);
    }

    /**
     * The inventory of the chosen clients filtered by brand, inventory_product, location_grp,
     * sub_brand, sub_brand_product and search, sorted by the view-by option that sort names (order
     * "desc" reverses it):
     * {total_onhand, total_available, pagesize, resultCount, data: [product with location_data]}.
     */
    private Http.Reply inventorySummary(Http.Call call) {
        List<JsonObject> all = rows(call, "inventory", row -> true);
        if (all == null) {
            return noClient();
        }
        Set<String> groups = values(call, "location_grp");
        Predicate<JsonObject> filter = row -> in(call, "brand", row, "brand") && in(call, "inventory_product", row, "product")
                && in(call, "sub_brand", row, "sub_brand") && in(call, "sub_brand_product", row, "code")
                && (groups.isEmpty() || objects(row.getAsJsonArray("locations")).stream()
                        .anyMatch(location -> groups.contains(text(location, "location_grp"))))
                && matches(call, "search", row, "product", "code", "brand", "sub_brand");
        String sort = call.param("sort") == null ? "" : call.param("sort").toLowerCase(Locale.US);
        Comparator<JsonObject> order = sort.contains("hand") ? Comparator.comparingDouble(row -> -number(row, "on_hand"))
                : sort.contains("available") ? Comparator.comparingDouble(row -> -(number(row, "on_hand") - number(row, "allocated")))
                : Comparator.comparing(row -> text(row, "product"));
        List<JsonObject> found = select(all, filter, "desc".equalsIgnoreCase(call.param("order")) ? order.reversed() : order);
        JsonObject reply = okObject();
        double onHand = sum(found, "on_hand");
        reply.addProperty("total_onhand", money(onHand));
        reply.addProperty("total_available", money(onHand - sum(found, "allocated")));
        reply.addProperty("pagesize", PAGE_SIZE);
        reply.addProperty("resultCount", found.size());
        reply.add("data", page(call, found, row -> {
            JsonObject product = new JsonObject();
            product.addProperty("inventory_product_code", text(row, "code"));
            product.addProperty("inventory_product_name", text(row, "product"));
            product.addProperty("brand", text(row, "brand"));
            product.addProperty("sub_brand", text(row, "sub_brand"));
            product.addProperty("sub_brand_product", text(row, "code"));
            product.addProperty("client_name", clientName(row));
            product.addProperty("onhand", text(row, "on_hand"));
            product.addProperty("available", String.valueOf(row.get("on_hand").getAsInt() - row.get("allocated").getAsInt()));
            JsonArray locations = new JsonArray();
            for (JsonObject location : objects(row.getAsJsonArray("locations"))) {
                JsonObject item = copy(location, "location", "location_grp", "onhand", "allocated", "bonded");
                item.addProperty("available", String.valueOf(location.get("onhand").getAsInt() - location.get("allocated").getAsInt()));
                locations.add(item);
            }
            product.add("location_data", locations);
            return product;
        }));
        return new Http.Reply(200, reply);
    }

    // ---------------------------------------------------------------- interactive pricing tool

    /**
     * Without bevtypegroup: {beverage_categories: [{id, name, bev_type_group}], compensation_types:
     * [{id, name}]}. With it: {data: [{id, name}]}, the bottle units of that beverage type group.
     */
    private Http.Reply pricingDropdowns(Http.Call call) {
        JsonObject ipt = store.data.getAsJsonObject("ipt");
        String group = call.query.get("bevtypegroup");
        if (group != null) {
            JsonArray units = new JsonArray();
            for (JsonObject unit : objects(ipt.getAsJsonArray("bottle_units"))) {
                if (group.equals(text(unit, "bev_type_group"))) {
                    units.add(option(text(unit, "id"), text(unit, "name")));
                }
            }
            return Http.Reply.ok("", units);
        }
        JsonObject reply = okObject();
        reply.add("beverage_categories", ipt.getAsJsonArray("beverage_categories").deepCopy());
        reply.add("compensation_types", ipt.getAsJsonArray("compensation_types").deepCopy());
        return new Http.Reply(200, reply);
    }

    /** {states: [{id, name}]}: the states where that beverage category can be distributed. */
    private Http.Reply pricingStates(Http.Call call) {
        String category = call.query.get("bev_type_id");
        JsonArray states = new JsonArray();
        for (JsonObject state : objects(store.data.getAsJsonObject("ipt").getAsJsonArray("states"))) {
            if (category == null || state.getAsJsonArray("categories").contains(new JsonPrimitive(Integer.parseInt(category)))) {
                JsonObject item = new JsonObject();
                item.addProperty("id", state.get("id").getAsInt());
                item.addProperty("name", text(state, "name"));
                states.add(item);
            }
        }
        JsonObject reply = okObject();
        reply.add("states", states);
        return new Http.Reply(200, reply);
    }

    /**
     * Prices one product through the chain: ex-cellar cost (cost_of_goods_sold per case), import
     * costs per case (freight, drayage, customs_brokerage, in_out, storage over the months spread
     * over cases, federal excise tax from abv), the supplier's price (fob_price: cost plus
     * supplier margin; cost_plus: cost plus estimated_comm_val per case; gross_margin: cost over
     * one less the margin), the distributor's price (distributor_margin, flat fee, domestic
     * transportation and last-mile delivery) and the retail shelf price (retail_margin):
     * {status, code, sections: [{title, total, gross_total, values: [{title, per_bottle, per_case}]}]}.
     */
    private Http.Reply pricingSummary(Http.Call call) {
        if (call.body == null) {
            return Http.Reply.error(200, "Enter the product details.");
        }
        double caseSize = call.intParam("case_size", 0);
        double cost = decimal(call, "cost_of_goods_sold");
        if (caseSize <= 0 || cost <= 0) {
            return Http.Reply.error(200, "Enter the case size and the cost of goods sold.");
        }
        String type = call.param("calculation_type") == null ? "fob_price" : call.param("calculation_type");
        double cases = Math.max(decimal(call, "cases"), 1);
        double storage = decimal(call, "monthly_storage") * Math.max(decimal(call, "storage_time"), 0);
        double litres = caseSize * decimal(call, "bottle_unit_size") / 1000.0;
        double exciseTax = litres * decimal(call, "abv") / 100.0 * 3.55;
        double importCost = decimal(call, "freight") / cases + decimal(call, "drayage") / cases
                + decimal(call, "customs_brokerage") / cases + decimal(call, "in_out") + storage / cases;
        double landed = cost + importCost + exciseTax;
        double supplierMargin = decimal(call, "target_shelf_price");
        double supplierPrice = "cost_plus".equals(type) ? landed + decimal(call, "estimated_comm_val")
                : "gross_margin".equals(type) ? landed / (1 - Math.min(supplierMargin, 95) / 100.0)
                : landed * (1 + supplierMargin / 100.0);
        double distributorCost = supplierPrice + decimal(call, "domestic_transportation") + decimal(call, "last_mile_delivery")
                + decimal(call, "distributor_flat_fee");
        double distributorPrice = distributorCost / (1 - Math.min(decimal(call, "distributor_margin"), 95) / 100.0);
        double shelfPrice = distributorPrice / (1 - Math.min(decimal(call, "retail_margin"), 95) / 100.0);
        JsonArray sections = new JsonArray();
        sections.add(section("Cost of Goods Sold", caseSize, new String[]{"Cost of goods sold"}, new double[]{cost}, cost));
        sections.add(section("Import Costs", caseSize,
                new String[]{"Freight, drayage and brokerage", "In/out and storage", "Federal excise tax"},
                new double[]{(decimal(call, "freight") + decimal(call, "drayage") + decimal(call, "customs_brokerage")) / cases,
                        decimal(call, "in_out") + storage / cases, exciseTax}, landed));
        sections.add(section("Supplier", caseSize, new String[]{"Landed cost", "Supplier margin"},
                new double[]{landed, supplierPrice - landed}, supplierPrice));
        sections.add(section("Distributor", caseSize,
                new String[]{"Transportation and delivery", "Flat fee", "Distributor margin"},
                new double[]{decimal(call, "domestic_transportation") + decimal(call, "last_mile_delivery"),
                        decimal(call, "distributor_flat_fee"), distributorPrice - distributorCost}, distributorPrice));
        sections.add(section("Retail", caseSize, new String[]{"Retail margin"},
                new double[]{shelfPrice - distributorPrice}, shelfPrice));
        JsonObject reply = okObject();
        reply.addProperty("status", "success");
        reply.addProperty("code", type);
        reply.add("sections", sections);
        return new Http.Reply(200, reply);
    }

    private static JsonObject section(String title, double caseSize, String[] labels, double[] perCase, double total) {
        JsonArray values = new JsonArray();
        for (int i = 0; i < labels.length; i++) {
            values.add(price(labels[i], perCase[i], caseSize));
        }
        JsonObject section = new JsonObject();
        section.addProperty("title", title);
        section.add("values", values);
        section.add("total", price(title + " total", total, caseSize));
        section.add("gross_total", price(title, total, caseSize));
        return section;
    }

    private static JsonObject price(String title, double perCase, double caseSize) {
        JsonObject price = new JsonObject();
        price.addProperty("title", title);
        price.addProperty("per_case", money(perCase));
        price.addProperty("per_bottle", money(perCase / caseSize));
        return price;
    }

    private static double decimal(Http.Call call, String name) {
        String value = call.param(name);
        try {
            return value == null || value.isEmpty() ? 0 : Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    // ---------------------------------------------------------------- shared helpers

    /** The rows of the session's chosen clients that pass filter; null when none are chosen. */
    private List<JsonObject> rows(Http.Call call, String table, Predicate<JsonObject> filter) {
        if (call.session.clients.isEmpty()) {
            return null;
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : objects(store.table(table))) {
            if (call.session.clients.contains(text(row, "client")) && filter.test(row)) {
                rows.add(row);
            }
        }
        return rows;
    }

    private static Http.Reply noClient() {
        return Http.Reply.error(401, "Please select a client.");
    }

    private static List<JsonObject> select(List<JsonObject> rows, Predicate<JsonObject> filter, Comparator<JsonObject> order) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject row : rows) {
            if (filter.test(row)) {
                found.add(row);
            }
        }
        found.sort(order);
        return found;
    }

    /** The rows of the requested page ("page", from 1), each turned by shape. */
    private static JsonArray page(Http.Call call, List<JsonObject> rows, Function<JsonObject, JsonObject> shape) {
        int page = Math.max(call.intParam("page", 1), 1);
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(rows.size(), page * PAGE_SIZE); i++) {
            data.add(shape.apply(rows.get(i)));
        }
        return data;
    }

    /** The strings of a request list (array of ids, or one value); empty when absent. */
    private static Set<String> values(Http.Call call, String key) {
        Set<String> values = new LinkedHashSet<>();
        JsonElement element = call.body == null ? null : call.body.get(key);
        if (element != null && element.isJsonArray()) {
            for (JsonElement item : element.getAsJsonArray()) {
                if (item.isJsonObject()) {
                    JsonObject object = item.getAsJsonObject();
                    values.add(text(object, object.has("id") ? "id" : "name"));
                } else if (!item.isJsonNull()) {
                    values.add(item.getAsString());
                }
            }
        } else {
            String value = call.param(key);
            if (value != null && !value.isEmpty()) {
                if (value.startsWith("[")) {
                    for (JsonElement item : com.google.gson.JsonParser.parseString(value).getAsJsonArray()) {
                        values.add(item.getAsString());
                    }
                } else {
                    values.add(value);
                }
            }
        }
        return values;
    }

    private static boolean in(Http.Call call, String key, JsonObject row, String field) {
        Set<String> wanted = values(call, key);
        return wanted.isEmpty() || wanted.contains(text(row, field));
    }

    private static boolean matches(Http.Call call, String key, JsonObject row, String... fields) {
        String term = call.param(key);
        if (term == null || term.trim().isEmpty()) {
            return true;
        }
        String needle = term.trim().toLowerCase(Locale.US);
        for (String field : fields) {
            if (text(row, field).toLowerCase(Locale.US).contains(needle)) {
                return true;
            }
        }
        return false;
    }

    /** Whether date (yyyy-MM-dd) lies within the request's from/to bounds (either may be absent). */
    private static boolean between(Http.Call call, String fromKey, String toKey, String date) {
        String from = call.param(fromKey);
        String to = call.param(toKey);
        return (from == null || from.isEmpty() || date.compareTo(from) >= 0) && (to == null || to.isEmpty() || date.compareTo(to) <= 0);
    }

    private static String first(Http.Call call, String... keys) {
        for (String key : keys) {
            String value = call.param(key);
            if (value != null && !value.isEmpty()) {
                return value;
            }
        }
        return null;
    }

    /** A comparable key: numbers are zero-padded so that they sort by value. */
    private static String sortKey(JsonObject row, String field) {
        JsonElement value = row.get(field);
        if (value != null && value.isJsonPrimitive() && value.getAsJsonPrimitive().isNumber()) {
            return String.format(Locale.US, "%020.2f", value.getAsDouble() + 1e15);
        }
        return text(row, field);
    }

    private String clientName(JsonObject row) {
        return clientName(text(row, "client"));
    }

    private String clientName(String code) {
        JsonObject client = store.find("clients", "quickbooks_id", code);
        return client == null ? code : text(client, "name");
    }

    /** The distinct non-empty values of field as [{id, name}] options, in first-seen order. */
    private static JsonArray distinct(List<JsonObject> rows, String field) {
        Set<String> seen = new LinkedHashSet<>();
        for (JsonObject row : rows) {
            String value = text(row, field);
            if (!value.isEmpty()) {
                seen.add(value);
            }
        }
        JsonArray options = new JsonArray();
        for (String value : seen) {
            options.add(option(value, value));
        }
        return options;
    }

    /** Date-range presets of the filters: {id, name, mobile_name, start, end}. */
    private static JsonArray dateRanges() {
        LocalDate today = Store.today();
        Object[][] ranges = {{1, "This month", today.withDayOfMonth(1), today},
                {2, "Last 30 days", today.minusDays(30), today},
                {3, "Year to date", today.withDayOfYear(1), today},
                {4, "Last 12 months", today.minusYears(1), today}};
        JsonArray dates = new JsonArray();
        for (Object[] range : ranges) {
            JsonObject date = new JsonObject();
            date.addProperty("id", (Integer) range[0]);
            date.addProperty("name", (String) range[1]);
            date.addProperty("mobile_name", (String) range[1]);
            date.addProperty("start", range[2].toString());
            date.addProperty("end", range[3].toString());
            dates.add(date);
        }
        return dates;
    }

    private static JsonArray numbers(int... values) {
        JsonArray array = new JsonArray();
        for (int value : values) {
            array.add(value);
        }
        return array;
    }

    private static JsonObject okObject() {
        JsonObject reply = new JsonObject();
        reply.addProperty("hasError", false);
        reply.addProperty("msg", "");
        return reply;
    }

    private static JsonObject option(String id, String name) {
        JsonObject option = new JsonObject();
        option.addProperty("id", id);
        option.addProperty("name", name);
        return option;
    }

    private static JsonObject labelValue(String label, String value) {
        JsonObject item = new JsonObject();
        item.addProperty("label", label);
        item.addProperty("value", value);
        return item;
    }

    private static JsonObject wrap(JsonArray data) {
        JsonObject object = new JsonObject();
        object.add("data", data);
        return object;
    }

    private static JsonObject copy(JsonObject row, String... fields) {
        JsonObject copy = new JsonObject();
        for (String field : fields) {
            copy.add(field, row.has(field) ? row.get(field).deepCopy() : new JsonPrimitive(""));
        }
        return copy;
    }

    private static List<JsonObject> objects(JsonArray array) {
        List<JsonObject> objects = new ArrayList<>();
        if (array != null) {
            for (JsonElement element : array) {
                objects.add(element.getAsJsonObject());
            }
        }
        return objects;
    }

    private static boolean open(JsonObject row) {
        return "open".equals(text(row, "status"));
    }

    private static String text(JsonObject row, String field) {
        JsonElement value = row.get(field);
        return value == null || value.isJsonNull() ? "" : value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }

    private static double number(JsonObject row, String field) {
        String value = text(row, field);
        return value.isEmpty() ? 0 : Double.parseDouble(value);
    }

    private static double sum(List<JsonObject> rows, String field) {
        double total = 0;
        for (JsonObject row : rows) {
            total += number(row, field);
        }
        return total;
    }

    private static String money(double value) {
        return String.format(Locale.US, "%.2f", value);
    }
}
