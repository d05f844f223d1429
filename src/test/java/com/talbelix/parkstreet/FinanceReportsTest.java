/*
 * Robolectric UI tests that drive the dashboard's finance reports against the local
 * `backend.BackendServer` and read its store to check what the app writes back. `setUp` logs in,
 * confirms the client picker and waits for the dashboard's first fragment. Each test then opens a
 * report through the dashboard's `onNewIntent` and reads the screen's texts through `AppDriver`.
 * Graph, detail, filter and picker screens are reached with `AppDriver.follow`, and a filter or
 * picker's outcome reaches its caller only after `AppDriver.returnResult`. RecyclerViews are
 * measured and laid out at fixed sizes before their rows are read, and fixed short waits give
 * background work time to finish.
 */
package com.talbelix.parkstreet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.parkstreet.R;
import com.talbelix.parkstreet.utils.CustomSpinner;
import com.talbelix.parkstreet.view.custom.BubbleEditText;
import com.talbelix.parkstreet.view.custom.BubbleSpinner;
import com.talbelix.parkstreet.view.dashboard.DashboardActivity;
import com.talbelix.parkstreet.view.login.SelectClientActivity;
import com.talbelix.parkstreet.view.quavetro.summary.QuaveTroSummaryActivity;

import app.data.CashMapper;
import app.json.AnnotatedFieldNaming;
import app.mapper.QuizMapper;
import app.report.model.ReportResponse;

import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/**
 * Jobs 25, 26, 27, 28, 34, 35 and 41, the finance reports: the full user logs in, sets a PIN, keeps the default client
 * in the picker and, on the dashboard, picks each report by its drawer title (the route of the menuName extra); the
 * screen shows the rows and totals the backend stand-in computes for that client. The free user reaches the pricing
 * tool from the free dashboard instead.
 */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class FinanceReportsTest {
    /**
     * The dashboard reached in `setUp`; it stays null in the free-user test, which returns before
     * logging in and uses its own dashboard.
     */
    private Activity home;

    /**
     * Lets `setUp` read the running test's method name, so one test can skip the shared full-user
     * login.
     */
    @org.junit.Rule
    public org.junit.rules.TestName test = new org.junit.rules.TestName();

    @Before
    public void setUp() {
        // The name must match the free-user test method exactly; renaming that method would make
        // `setUp` log in the full user first.
        if (test.getMethodName().equals("pricingToolOpensStandaloneFromTheFreeDashboard")) {
            return; // the free user logs in there
        }
        // a device reports a spinner's selection once it is laid out; Robolectric's setSelection also reports it at once
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        // Starts the backend before the login, since the login and every report load go to it.
        AppDriver.backend();
        Activity select = AppDriver.logInWithNewPin("dana.fuller@example.com", "FullUser#1", "2468");
        // The class name is the assertion message, so a failure shows which screen opened instead
        // of the client picker.
        assertTrue(select.getClass().getName(), select instanceof SelectClientActivity);
        // The picker's group becomes visible only once its client list has loaded; tapping the
        // login button before that would not reach the dashboard.
        AppDriver.await(() -> select.findViewById(R.id.group).getVisibility() == View.VISIBLE,
                Duration.ofSeconds(8));
        AppDriver.tap(select.findViewById(R.id.loginButton));
        // `follow` waits up to 8 seconds for the activity the picker starts that passes the test,
        // here the dashboard.
        home = AppDriver.follow(select, a -> a instanceof DashboardActivity, Duration.ofSeconds(8));
        assertTrue(home.getClass().getName(), home instanceof DashboardActivity);
        // the drawer opens its home page once the account is read; a report picked before that would be replaced
        AppDriver.await(() -> ((DashboardActivity) home).getSupportFragmentManager().findFragmentById(R.id.container) != null,
                Duration.ofSeconds(8));
    }

    /** Picks the report in the dashboard's drawer by its menu title, and waits until the screen shows all the texts. */
    private void openFromDrawer(int menuTitle, String... shown) {
        // Remembers the fragment shown now, so the wait below passes only after a different
        // fragment replaced it, not on texts still left from the previous report.
        androidx.fragment.app.Fragment before = ((DashboardActivity) home).getSupportFragmentManager().findFragmentById(R.id.container);
        ((DashboardActivity) home).onNewIntent(new Intent().putExtra("menuName", home.getString(menuTitle)));
        // the report's own screen, not the one it replaces
        AppDriver.await(() -> ((DashboardActivity) home).getSupportFragmentManager().findFragmentById(R.id.container) != before
                && AppDriver.texts(home).containsAll(List.of(shown)), Duration.ofSeconds(8));
        // Reads the texts again after the wait and asserts on them, so a timeout fails with the
        // full list of texts in the message.
        List<String> texts = AppDriver.texts(home);
        assertTrue(texts.toString(), texts.containsAll(List.of(shown)));
    }

    /**
     * Opening the report shows a total of $6,075.00 with 2 results; a search narrows the list to 1
     * result.
     */
    @Test
    public void accountsPayableListsAndSearchesTheUpcomingPayments() {
        openFromDrawer(R.string.menu_accounts_payable, "Accounts Payable", "Atlantic Glass Supply", "Due in 10-19 days",
                "$6,075.00", "2 results");
        // The search field belongs to the report's fragment view, not the activity layout, hence
        // `content()`.
        EditText search = content().findViewById(R.id.searchEditText);
        search.setText("Keystone");
        // The Done editor action is what starts the search; setting the text alone does not filter
        // the list.
        search.onEditorAction(EditorInfo.IME_ACTION_DONE);
        AppDriver.await(() -> AppDriver.texts(home).contains("1 result"), Duration.ofSeconds(8));
        List<String> texts = AppDriver.texts(home);
        assertTrue(texts.toString(), texts.contains("Keystone Label Co") && !texts.contains("Atlantic Glass Supply"));
    }

    /**
     * The payables graph is checked before and after a brand filter, so the chart is shown to
     * follow the filtered rows.
     */
    @Test
    public void accountsPayableFiltersByBrandAndShowsTheGraph() {
        // The graph button is found on the list's first row that has it, since `openFromList` gets
        // a null text here.
        openFromDrawer(R.string.menu_accounts_payable, "Atlantic Glass Supply", "2 results");
        String graph = chart(openFromList(R.id.showGraphButton, null));
        // The five due buckets hold 4200 and 1875, and 4200 + 1875 = 6075 matches the $6,075.00
        // total shown when the report opened.
        assertTrue(graph, graph.contains("[\"Overdue\",\"Due in 0-9 days\",\"Due in 10-19 days\",\"Due in 20-30 days\",\"Due in 30+ days\"]")
                && graph.contains("[0.0,0.0,4200.0,1875.0,0.0]"));
        // The filter screen is opened from the report, and the brand picker is opened from the
        // filter.
        Activity filter = openFilter();
        Activity brands = openPicker(filter, R.id.brandDropdown);
        tapOption(brands, "North Ridge Rye");
        AppDriver.returnResult(filter, brands);
        // With one brand picked, one payment stays listed; the other row's name must be gone,
        // which proves the list reloaded.
        apply(filter, () -> listed().contains("1 result") && !listed().contains("Atlantic Glass Supply"));
        assertTrue(listed().toString(), listed().contains("Keystone Label Co"));
        graph = chart(openFromList(R.id.showGraphButton, null));
        // Only the 1875 payment remains, so the 10-19 days bucket drops from 4200 to 0.0 while the
        // 20-30 days bucket keeps 1875.
        assertTrue(graph, graph.contains("[0.0,0.0,0.0,1875.0,0.0]"));
    }

    /**
     * The two invoice marks are set on the AR detail screen, checked in the backend's store, and
     * then checked again as ticked boxes after the report reloads.
     */
    @Test
    public void arReportsShowTheAgingGraphAndKeepTheInvoiceMarks() {
        // The trailing space in "$12,600.00 " is part of the text the screen shows, so `contains`
        // needs it to match.
        openFromDrawer(R.string.menu_account_receivable, "Liberty Liquors", "Shore Wine & Spirits", "1-30 days", "$12,600.00 ", "2 results");
        // The four aging buckets put the whole 12600 in the second bucket, which is the same
        // amount as the total shown in the list.
        String graph = chart(openFromList(R.id.showGraphButton, null));
        assertTrue(graph, graph.contains("[0.0,12600.0,0.0,0.0]") && graph.contains("1-30 days"));
        Activity detail = openFromList(R.id.showmoreTextView, "Liberty Liquors");
        // "On delinquency" and "Confirm" are the labels of the two marks the row taps below.
        shows(detail, "AR-7001 (2026-10-20)", "On delinquency", "Confirm");
        // `invoiceRow` lays out the detail list again before each tap, so the second tap acts on
        // the current row view.
        AppDriver.tap(invoiceRow(detail).findViewById(R.id.llDelinquency));
        AppDriver.tap(invoiceRow(detail).findViewById(R.id.llConfirmPayment));
        // The poll reads this same `JsonObject` each time, so it can pass only when the backend
        // updates that stored record in place.
        com.google.gson.JsonObject invoice = backend.BackendServer.store().find("receivables", "invoice_num", "AR-7001");
        assertTrue(invoice.toString(), AppDriver.await(() -> invoice.get("on_delinquency").getAsInt() == 1
                && invoice.get("confirmed_payment").getAsInt() == 1, Duration.ofSeconds(8)));
        // Opening the report again loads it fresh from the backend, so ticked boxes in the new
        // detail prove the marks were stored, not just kept on screen.
        openFromDrawer(R.string.menu_account_receivable, "Liberty Liquors", "2 results");
        detail = openFromList(R.id.showmoreTextView, "Liberty Liquors");
        shows(detail, "AR-7001 (2026-10-20)");
        View row = invoiceRow(detail);
        assertTrue(AppDriver.texts(row).toString(), ((android.widget.CheckBox) row.findViewById(R.id.onDelinquencyCheckbox)).isChecked()
                && ((android.widget.CheckBox) row.findViewById(R.id.confirmCheckbox)).isChecked());
    }

    /**
     * Each filter row opens a picker that should list only its own server list, and picking
     * delinquency Yes should filter the invoices.
     */
    @Test
    public void arFilterRowsListTheirOwnOptionsAndFilterByThem() {
        openFromDrawer(R.string.menu_account_receivable, "Liberty Liquors", "Shore Wine & Spirits", "2 results");
        Activity filter = openFilter();
        // each row lists its own server list: the client's states, its customer types, Yes/No; On delinquency: Yes is picked
        String[] lists = {"NJ", "Retailer", "Yes"};
        // The row ids line up by index with `lists`: states, customer types, then the Yes/No
        // delinquency list.
        int[] rows = {R.id.stateTextview, R.id.customerTypeTextview, R.id.delinquencyTextview};
        for (int row = 0; row < rows.length; row++) {
            Activity options = openPicker(filter, rows[row]);
            List<String> texts = AppDriver.texts(options);
            for (int list = 0; list < lists.length; list++) {
                // The expected result is true only for the picker's own list; for example, the
                // state picker (row 0) must show NJ and must not show Retailer or Yes.
                assertEquals(texts.toString(), list == row, texts.contains(lists[list]));
            }
            // An empty array ticks nothing but still taps Done, so the first two pickers close
            // without changing the filter.
            tapOption(options, row == 2 ? new String[]{"Yes"} : new String[0]);
            AppDriver.returnResult(filter, options);
        }
        // no invoice of the client is on delinquency (Shore Wine & Spirits has its payment confirmed)
        apply(filter, () -> listed().contains("0 results") && !listed().contains("Shore Wine & Spirits"));
    }

    /**
     * With the server stopped, tapping an invoice mark must end in the app's connection error
     * dialog.
     */
    @Test
    public void arInvoiceMarkShowsTheErrorWhenTheServerIsGone() {
        openFromDrawer(R.string.menu_account_receivable, "Liberty Liquors", "2 results");
        Activity detail = openFromList(R.id.showmoreTextView, "Liberty Liquors");
        shows(detail, "AR-7001 (2026-10-20)");
        // Stopped only after the detail has loaded, so only the mark's request fails.
        backend.BackendServer.stop();
        AppDriver.tap(invoiceRow(detail).findViewById(R.id.llDelinquency));
        // The expected text comes from the app's own string resource, so the test follows any
        // change in its wording.
        String error = detail.getString(R.string.exception_message_server_connection);
        assertTrue(AppDriver.await(() -> showsDialog(error), Duration.ofSeconds(8)));
    }

    /** Whether a dialog of this test's app shows the text (another of its dialogs may be shown after it). */
    private static boolean showsDialog(String text) {
        // Robolectric's list can hold dialogs that have since been dismissed, so each one is
        // checked for `isShowing` as well as for the text.
        for (android.app.Dialog dialog : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (AppDriver.ofThisApp(dialog) && dialog.isShowing() && AppDriver.texts(dialog.getWindow().getDecorView()).contains(text)) {
                return true;
            }
        }
        return false;
    }

    /** The AR detail's invoice row (below its header), laid out. */
    private static View invoiceRow(Activity detail) {
        // The detail list has a header at child 0, so the first invoice row is child 1.
        RecyclerView rows = detail.findViewById(R.id.galsaNexRecycleView);
        // Without a measure and layout, the RecyclerView creates no child views in the test and
        // `getChildAt` returns null.
        rows.measure(0, 0);
        rows.layout(0, 0, 480, 2400);
        return rows.getChildAt(1);
    }

    /**
     * Checks the cash totals, graph and detail, then checks that the cash mapper rejects a summary
     * that has no graph.
     */
    @Test
    public void cashReportShowsTheBalancesGraphAndDetail() {
        // The -$950.50 row shows that negative amounts get the minus sign before the dollar sign.
        openFromDrawer(R.string.menu_cash, "Net cash balance", "$18,250.75 ", "Liberty Liquors", "Garden State Logistics", "-$950.50", "3 results");
        String graph = chart(openFromList(R.id.showGraphButton, null));
        // The graph holds the deposit of 8800.0 and the negative -950.5, matching the $8,800.00
        // and -$950.50 rows in the list.
        assertTrue(graph, graph.contains("Deposits") && graph.contains("8800.0") && graph.contains("-950.5"));
        shows(openFromList(R.id.showmoreTextView, "Liberty Liquors"), "Payment for SI-4101", "M-301", "$8,800.00");
        // a summary that comes without its graph is an error, not a report with no graph
        ReportResponse noGraph = AnnotatedFieldNaming.gson().fromJson(
                "{\"data\":[],\"totalRecords\":0,\"total_value\":{},\"balances\":[]}", ReportResponse.class);
        // The JSON carries data, totals and balances but no graph, and applying the mapper must
        // throw a NullPointerException.
        assertThrows(NullPointerException.class, () -> new CashMapper(new QuizMapper(), 3).apply(noGraph));
    }

    /**
     * The market and status changes of a chargeback are checked after the report is opened again.
     */
    @Test
    public void chargebackMarketEditAndRejectionAreKept() {
        openFromDrawer(R.string.menu_charge_backs, "Shore Beverage Distributors", "Pending", "$410.25", "01/08/2027", "2 results");
        // The row is expanded again after the market change, since the selection may rebind the
        // list and replace the row view.
        View row = expandFirstRow();
        CustomSpinner market = row.findViewById(R.id.marketDropdown);
        market.setSelection(rowOf(market, "NY"));
        row = expandFirstRow();
        AppDriver.tap(row.findViewById(R.id.changeStatusButton));
        AppDriver.tap(expandFirstRow().findViewById(R.id.rejectTextView));
        // The condition never holds, so this is a fixed one-second wait that gives the rejection
        // time to be posted before the report reloads.
        AppDriver.await(() -> false, Duration.ofSeconds(1));
        // Reopening shows "Rejected" in place of "Pending", proving the status change was stored.
        openFromDrawer(R.string.menu_charge_backs, "Shore Beverage Distributors", "Rejected", "$410.25");
        List<String> texts = AppDriver.texts(expandFirstRow());
        // The expanded row must show the market picked above and no longer show the one it had
        // before.
        assertTrue(texts.toString(), texts.contains("NY") && !texts.contains("NJ"));
    }

    /**
     * Covers search, approval, the status filter and the return to pending for one chargeback.
     */
    @Test
    public void chargebackSearchFilterApprovalAndPendingAreKept() {
        openFromDrawer(R.string.menu_charge_backs, "Shore Beverage Distributors", "2 results");
        search("Garden", "1 result");
        assertTrue(listed().toString(), !listed().contains("Shore Beverage Distributors"));
        // An empty search brings back both rows before the first row is expanded.
        search("", "2 results");
        View row = expandFirstRow();
        AppDriver.tap(row.findViewById(R.id.changeStatusButton));
        AppDriver.tap(expandFirstRow().findViewById(R.id.approveTextView));
        com.google.gson.JsonObject shore = backend.BackendServer.store().find("chargebacks", "txn_id", "CB-83");
        // Approving sets the record's `approval_status_num` to 2; the pending tap at the end sets
        // it back to 0.
        assertTrue(shore.toString(), AppDriver.await(() -> shore.get("approval_status_num").getAsInt() == 2, Duration.ofSeconds(8)));
        Activity filter = openFilter();
        Activity statuses = openPicker(filter, R.id.statusTextView);
        // All three statuses are ticked, so the row just approved stays listed after the filter is
        // applied.
        tapOption(statuses, "Pending", "Rejected", "Approved");
        AppDriver.returnResult(filter, statuses);
        apply(filter, () -> listed().contains("2 results") && listed().contains("Shore Beverage Distributors"));
        AppDriver.tap(expandFirstRow().findViewById(R.id.changeStatusButton));
        AppDriver.tap(expandFirstRow().findViewById(R.id.pendingTextView));
        assertTrue(shore.toString(), AppDriver.await(() -> shore.get("approval_status_num").getAsInt() == 0, Duration.ofSeconds(8)));
    }

    /**
     * Covers the line item's brand and allocation pickers, its effective dates, the notes page and
     * the invoice link for one chargeback.
     */
    @Test
    public void chargebackLineItemDatesNotesAndInvoice() {
        openFromDrawer(R.string.menu_charge_backs, "Shore Beverage Distributors", "2 results");
        search("Garden", "1 result");
        com.google.gson.JsonObject garden = backend.BackendServer.store().find("chargebacks", "txn_id", "CB-81");
        // The line-item list sits inside the expanded row and needs its own layout before its
        // first child exists.
        RecyclerView lines = expandFirstRow().findViewById(R.id.recyclerViewLineItem);
        lines.measure(0, 0);
        lines.layout(0, 0, 480, 800);
        pick((CustomSpinner) lines.getChildAt(0).findViewById(R.id.brandDropdownTextView), "Summit Gin");
        assertTrue(garden.toString(), AppDriver.await(() -> garden.get("brand").getAsString().equals("Summit Gin"), Duration.ofSeconds(8)));
        // The line items are laid out again on the current expanded row, since the brand change
        // may have replaced the views.
        lines = expandFirstRow().findViewById(R.id.recyclerViewLineItem);
        lines.measure(0, 0);
        lines.layout(0, 0, 480, 800);
        pick((CustomSpinner) lines.getChildAt(0).findViewById(R.id.allocatonDropdownTextView), "North Ridge Rye");
        // The allocation is checked in the record's JSON text, because the stored field is an id
        // and not the name picked.
        assertTrue(garden.toString(), AppDriver.await(() -> garden.toString().contains("\"im_allocation_id\":\"B2\""), Duration.ofSeconds(8)));
        AppDriver.tap(expandFirstRow().findViewById(R.id.effectiveDateTextView));
        Activity dates = AppDriver.follow(home, a -> a != home, Duration.ofSeconds(8));
        // The first day of the month before the backend's current day; it must match one of the
        // start-date spinner's entries for `pick` to succeed.
        String month = backend.Store.today().withDayOfMonth(1).minusMonths(1).toString();
        pick((CustomSpinner) dates.findViewById(R.id.startDateSpinner), month);
        AppDriver.tap(dates.findViewById(R.id.confirmDateButton));
        AppDriver.returnResult(home, dates);
        // Picking only the start date must also store a non-empty end date.
        assertTrue(garden.toString(), AppDriver.await(() -> garden.get("effective_start_date").getAsString().equals(month)
                && !garden.get("effective_end_date").getAsString().isEmpty(), Duration.ofSeconds(8)));
        AppDriver.tap(expandFirstRow().findViewById(R.id.notesLinear));
        // The notes screen is started from the intent Robolectric recorded, so its WebView's last
        // loaded URL can be read.
        Activity notes = AppDriver.start(org.robolectric.Shadows.shadowOf(home).getNextStartedActivity());
        // The notes URL carries the chargeback id as the entity, with a menu item and tool of 10.
        assertEquals(new app.config.UrlProvider().getBaseUrl() + "router.php/notes/list?entity=CB-81&menu_item_id=10&tool=10",
                org.robolectric.Shadows.shadowOf((android.webkit.WebView) notes.findViewById(R.id.webview)).getLastLoadedUrl());
        AppDriver.tap(expandFirstRow().findViewById(R.id.invoiceLinear));
        Intent invoice = org.robolectric.Shadows.shadowOf(home).getNextStartedActivity();
        // The invoice intent may arrive wrapped inside another intent's `EXTRA_INTENT`; the inner
        // intent holds the PDF address.
        invoice = invoice.hasExtra(Intent.EXTRA_INTENT) ? invoice.getParcelableExtra(Intent.EXTRA_INTENT) : invoice;
        assertTrue(invoice.getDataString(), invoice.getDataString().endsWith("chargebacks/CB-81.pdf"));
    }

    /** Types the text in the chargebacks' search field, presses Search and waits for the count. */
    private void search(String text, String count) {
        EditText search = content().findViewById(R.id.searchEditText);
        search.setText(text);
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The wait ends as soon as the count text appears; the assertion after it then fails with
        // all listed texts if the wait timed out.
        AppDriver.await(() -> listed().contains(count), Duration.ofSeconds(8));
        assertTrue(listed().toString(), listed().contains(count));
    }

    /**
     * Waits up to 4 seconds for all the texts on the given screen, then asserts, so a timeout
     * reports what the screen does show.
     */
    private static void shows(Activity screen, String... shown) {
        AppDriver.await(() -> AppDriver.texts(screen).containsAll(List.of(shown)), Duration.ofSeconds(4));
        List<String> texts = AppDriver.texts(screen);
        assertTrue(texts.toString(), texts.containsAll(List.of(shown)));
    }

    /** Taps the button of the report's list row that shows the text (the first row with it when null) and opens the screen it starts. */
    private Activity openFromList(int button, String shown) {
        // A one-element array holds the row, because the lambda cannot assign a local variable.
        View[] found = new View[1];
        AppDriver.await(() -> {
            RecyclerView list = list();
            // The list is laid out again on each poll, and the loop stops at the first matching
            // row.
            for (int i = 0; i < list.getChildCount() && found[0] == null; i++) {
                View row = list.getChildAt(i);
                if (row.findViewById(button) != null && (shown == null || AppDriver.texts(row).contains(shown))) {
                    found[0] = row;
                }
            }
            return found[0] != null;
        }, Duration.ofSeconds(8));
        // A timed-out wait does not throw by itself, so a missing row is reported here.
        if (found[0] == null) {
            throw new AssertionError("no row with " + shown);
        }
        AppDriver.tap(found[0].findViewById(button));
        // The screen the tap starts is the next activity that is not the dashboard.
        return AppDriver.follow(home, a -> a != home, Duration.ofSeconds(8));
    }

    /** The options the chart stand-in of a graph screen holds. */
    private static String chart(Activity graph) {
        // Walks the view tree breadth first: children are added to the list while it is being
        // read, until the first chart view is found.
        List<View> views = new java.util.ArrayList<>(List.of(graph.getWindow().getDecorView()));
        for (int i = 0; i < views.size(); i++) {
            if (views.get(i) instanceof com.highsoft.highcharts.core.HIChartView) {
                // The chart's options are turned into JSON, so tests can match the category and
                // value arrays as text.
                return new com.google.gson.Gson().toJson(((com.highsoft.highcharts.core.HIChartView) views.get(i)).getOptions());
            }
            if (views.get(i) instanceof android.view.ViewGroup) {
                for (int c = 0; c < ((android.view.ViewGroup) views.get(i)).getChildCount(); c++) {
                    views.add(((android.view.ViewGroup) views.get(i)).getChildAt(c));
                }
            }
        }
        // Returns a message instead of throwing, so the tests' `contains` checks fail with this
        // text as their message.
        return graph.getClass().getSimpleName() + " has no chart";
    }

    /** The view of the report's fragment in the dashboard. */
    private View content() {
        // `requireView` throws if the fragment in the container has no view yet.
        return ((DashboardActivity) home).getSupportFragmentManager().findFragmentById(R.id.container).requireView();
    }

    /** Lays out the chargebacks list, expands its first row when it is collapsed and gives that row. */
    private View expandFirstRow() {
        // The list is read on each of the two passes, so the row returned comes from the last
        // layout.
        RecyclerView list = null;
        // Two passes: the second one lays the list out again after a first expand tap and taps
        // once more if the row still shows as collapsed.
        for (int pass = 0; pass < 2; pass++) {
            list = list();
            AppDriver.await(() -> false, Duration.ofMillis(200));
            // A visible `reviewApproveButton` marks the row as collapsed; tapping it expands the
            // row.
            if (list.getChildAt(0).findViewById(R.id.reviewApproveButton).getVisibility() == View.VISIBLE) {
                AppDriver.tap(list.getChildAt(0).findViewById(R.id.reviewApproveButton));
            }
        }
        return list.getChildAt(0);
    }

    /** The report's list, laid out tall enough for all its rows. */
    private RecyclerView list() {
        RecyclerView list = content().findViewById(R.id.recyclerView);
        list.measure(0, 0);
        // 9600 pixels is tall enough that every row of these reports gets a view, so the screen
        // texts include all of them.
        list.layout(0, 0, 480, 9600);
        return list;
    }

    /**
     * The invoice total and the line of an opened invoice are checked.
     */
    @Test
    public void salesInvoicesListAndOpenTheInvoice() {
        openFromDrawer(R.string.menu_sales_invoice, "Liberty Liquors", "$26,825.00", "3 results");
        shows(openFromList(R.id.showmoreTextView, "Liberty Liquors"), "SI-4101", "North Ridge Bourbon 750ml", "$220.00");
    }

    /**
     * Opening a product from its location row shows the product's code, state and quantity.
     */
    @Test
    public void inventoryByLocationListsAndOpensTheProduct() {
        openFromDrawer(R.string.menu_inventory_by_location, "North Ridge Bourbon 750ml", "North Ridge Rye 750ml", "2 results");
        shows(openFromList(R.id.showmoreTextView, "North Ridge Rye 750ml"), "NRR-750", "New Jersey", "150");
    }

    /**
     * Runs the cost-plus pricing steps inside the dashboard and expects a retail price of 146.39
     * on the summary screen.
     */
    @Test
    public void pricingToolPricesAProductStepByStep() {
        openFromDrawer(R.string.menu_interactive_pricing_tool, "Select cost plus");
        AppDriver.tap(home.findViewById(R.id.selectCostPlusButton));
        pick(R.id.beverageCategorySpinner, "Wine");
        pick(R.id.bottleUnitSpinner, "1.5 L");
        type(R.id.productNameEditText, "Rye");
        type(R.id.caseSizeEditText, "6");
        type(R.id.abvEditText, "12");
        type(R.id.costOfGoodSoldEditText, "60");
        type(R.id.estimatedComValueEditText, "15");
        AppDriver.tap(home.findViewById(R.id.nextButton));
        pick(R.id.marketDropdown, "Colorado");
        pick(R.id.importCompensationDropdown, "Flat fee");
        AppDriver.tap(home.findViewById(R.id.generateButton));
        BubbleSpinner compensation = home.findViewById(R.id.distributionCompensationDropdown);
        // Generating before a distribution compensation is chosen shows that dropdown's error
        // view.
        assertEquals(View.VISIBLE, compensation.errorView.getVisibility());
        pick(R.id.distributionCompensationDropdown, "Margin");
        int[] fields = {R.id.noOfCasesInBondEditText, R.id.palletsEditText, R.id.freightEditText, R.id.drayageEditText,
                R.id.brokerageEditText, R.id.inOutEditText, R.id.monthlyStorageEditText, R.id.storageTimeEditText,
                R.id.importFlatFeeEditText, R.id.distributionMarginEditText, R.id.domesticTransportationEditText,
                R.id.retailPercentageEditText, R.id.supplierMarginEditText};
        // The values pair with the fields by index; both arrays hold 13 entries.
        String[] values = {"100", "1", "200", "100", "100", "1", "50", "2", "5", "20", "3", "25", "10"};
        for (int i = 0; i < fields.length; i++) {
            type(fields[i], values[i]);
        }
        AppDriver.tap(home.findViewById(R.id.generateButton));
        // With all fields filled in, generating opens the summary as a separate activity.
        Activity summary = AppDriver.follow(home, a -> a instanceof QuaveTroSummaryActivity, Duration.ofSeconds(8));
        AppDriver.await(() -> AppDriver.texts(summary).contains("Retail"), Duration.ofSeconds(4));
        List<String> texts = AppDriver.texts(summary);
        assertTrue(texts.toString(), texts.containsAll(List.of("Cost plus: Rye", "Retail", "146.39")));
    }

    /**
     * The free user reaches the same pricing tool as a standalone activity started from the free
     * dashboard.
     */
    @Test
    public void pricingToolOpensStandaloneFromTheFreeDashboard() {
        AppDriver.backend();
        DashboardActivity free = AppDriver.dashboard("fay.free@example.com", "FreeUser#1", false);
        // Selects the dashboard item directly, so the pricing tool link is on screen.
        free.selectDrawerItem(free.getString(R.string.menu_dashboard));
        AppDriver.await(() -> free.findViewById(R.id.priceToolTextView) != null, Duration.ofSeconds(8));
        AppDriver.tap(free.findViewById(R.id.priceToolTextView));
        Activity tool = AppDriver.follow(free, a -> a instanceof com.talbelix.parkstreet.view.quavetro.QuaveTroActivity,
                Duration.ofSeconds(8));
        shows(tool, "Select cost plus");
        AppDriver.tap(tool.findViewById(R.id.selectCostPlusButton));
        // Tapping "Select cost plus" must lead to the product form, shown by its name field.
        AppDriver.await(() -> tool.findViewById(R.id.productNameEditText) != null, Duration.ofSeconds(8));
        assertTrue(AppDriver.texts(tool).toString(), tool.findViewById(R.id.productNameEditText).isShown());
    }

    /**
     * Runs one filter on each of four reports and checks that the reloaded lists follow the
     * backend's filtering.
     */
    @Test
    public void advancedFiltersReloadTheReportsAsTheBackendFiltersThem() {
        openFromDrawer(R.string.menu_account_receivable, "Liberty Liquors", "Shore Wine & Spirits");
        Activity filter = openFilter();
        pick((CustomSpinner) filter.findViewById(R.id.sortByDropdown), "Customer");
        // The first customer's name must sit exactly seven texts ahead of the second's, so the
        // customer sort put that row right above the other.
        apply(filter, () -> listed().indexOf("Shore Wine & Spirits") == listed().indexOf("Liberty Liquors") - 7);
        openFromDrawer(R.string.menu_cash, "Garden State Logistics", "3 results");
        filter = openFilter();
        Activity dates = openPicker(filter, R.id.dateRangeTextView);
        AppDriver.tap(dates.findViewById(R.id.l30textView));
        AppDriver.tap(dates.findViewById(R.id.confirmDateButton));
        AppDriver.returnResult(filter, dates);
        // The last-30-days range leaves 1 of the 3 cash rows.
        apply(filter, () -> listed().contains("1 result") && !listed().contains("Shore Wine & Spirits"));
        openFromDrawer(R.string.menu_sales_invoice, "$26,825.00", "3 results");
        filter = openFilter();
        pick((CustomSpinner) filter.findViewById(R.id.caseConversionDropdown), "9L cases");
        // With 9L case conversion, the invoice quantities are shown in converted cases, and one of
        // them is 112.50.
        apply(filter, () -> listed().contains("112.50"));
        openFromDrawer(R.string.menu_inventory_by_location, "North Ridge Bourbon 750ml", "2 results");
        filter = openFilter();
        Activity subBrands = openPicker(filter, R.id.subBrandTextview);
        tapOption(subBrands, "Rye");
        AppDriver.returnResult(filter, subBrands);
        // The Rye sub-brand leaves only the rye product of the 2.
        apply(filter, () -> listed().contains("1 result") && !listed().contains("North Ridge Bourbon 750ml"));
    }

    /**
     * A sort set once must survive reopening the filter and applying it unchanged.
     */
    @Test
    public void salesInvoiceFilterKeepsItsSortWhenReopened() {
        openFromDrawer(R.string.menu_sales_invoice, "Liberty Liquors", "3 results");
        Activity filter = openFilter();
        pick((CustomSpinner) filter.findViewById(R.id.sortByDropdown), "Customer");
        // Both names must be listed, with the first customer above the second, for the customer
        // sort to count as applied.
        java.util.function.BooleanSupplier byCustomer = () -> listed().indexOf("Shore Wine & Spirits") >= 0
                && listed().indexOf("Shore Wine & Spirits") < listed().indexOf("Liberty Liquors");
        apply(filter, byCustomer);
        filter = openFilter();
        AppDriver.tap(filter.findViewById(R.id.applyButton));
        // Lets the filter's background work finish before its result goes back to the dashboard.
        AppDriver.awaitTasks();
        AppDriver.returnResult(home, filter);
        // the list reloads; had the filter lost its sort, it would turn back to invoice date (Liberty Liquors first)
        AppDriver.await(() -> listed().contains("Liberty Liquors") && !byCustomer.getAsBoolean(), Duration.ofSeconds(2));
        // After the reload, the customer order must return within 4 seconds.
        AppDriver.await(byCustomer, Duration.ofSeconds(4));
        assertTrue(listed().toString(), byCustomer.getAsBoolean());
    }

    /** Taps the report's filter link and gives the filter screen once its lists have loaded. */
    private Activity openFilter() {
        // The filter link belongs to the report's fragment view.
        AppDriver.tap(content().findViewById(R.id.advanceFilterTextView));
        // the report stores its filter on a background thread while the filter screen starts
        AppDriver.await(() -> false, Duration.ofMillis(300));
        // The filter is the next activity started that is not the dashboard.
        Activity filter = AppDriver.follow(home, a -> a != home, Duration.ofSeconds(8));
        // A fixed half-second pause lets the filter screen load its lists before a row is tapped.
        AppDriver.await(() -> false, Duration.ofMillis(500));
        return filter;
    }

    /**
     * Taps a filter row and returns the picker screen it starts, waiting up to 4 seconds.
     */
    private static Activity openPicker(Activity filter, int row) {
        AppDriver.tap(filter.findViewById(row));
        return AppDriver.follow(filter, a -> a != filter, Duration.ofSeconds(4));
    }

    /** Ticks (or unticks) the options of a filter's list screen that show the texts, and taps Done. */
    private static void tapOption(Activity picker, String... shown) {
        // The picker's rows are laid out at a fixed size, so their views exist for matching.
        RecyclerView options = picker.findViewById(R.id.clientListRecycleView);
        options.measure(0, 0);
        options.layout(0, 0, 480, 1600);
        for (int i = 0; i < options.getChildCount(); i++) {
            // A row is tapped when any of its texts is among the given texts; the tap toggles, so
            // an option already ticked would be unticked.
            if (!java.util.Collections.disjoint(AppDriver.texts(options.getChildAt(i)), List.of(shown))) {
                AppDriver.tap(options.getChildAt(i).findViewById(R.id.tvName));
            }
        }
        // Done is tapped even when nothing matched, which closes the picker.
        AppDriver.tap(picker.findViewById(R.id.doneTextView));
    }

    /** Applies the filter, hands its result back to the report, and waits until the report shows what shown tells. */
    private void apply(Activity filter, java.util.function.BooleanSupplier shown) {
        // The pause and the task wait let the filter store its choices before its result returns
        // to the dashboard.
        AppDriver.tap(filter.findViewById(R.id.applyButton));
        AppDriver.await(() -> false, Duration.ofMillis(300));
        AppDriver.awaitTasks();
        AppDriver.returnResult(home, filter);
        // The assertion after the wait fails with the listed texts if the report never matched.
        AppDriver.await(shown, Duration.ofSeconds(8));
        assertTrue(listed().toString(), shown.getAsBoolean());
    }

    /** The texts of the report's screen, its list laid out anew. */
    private List<String> listed() {
        // Ends running item animations, so rows being removed or added do not leave stale texts in
        // what is read.
        list().getItemAnimator().endAnimations();
        return AppDriver.texts(home);
    }

    /** Waits for the pricing tool's spinner and its list, then picks the row that shows the text. */
    private void pick(int spinner, String shown) {
        // Waits for the spinner's view, since a pricing step may still be loading.
        AppDriver.await(() -> home.findViewById(spinner) != null, Duration.ofSeconds(10));
        // The `BubbleSpinner` wraps a `CustomSpinner` in its `spinner` field, and that inner
        // spinner is the one selected.
        pick(((BubbleSpinner) home.findViewById(spinner)).spinner, shown);
    }

    private static void pick(CustomSpinner list, String shown) {
        // Waits for the adapter to hold the text; because `rowOf` starts at row 1, row 0 is never
        // picked.
        AppDriver.await(() -> rowOf(list, shown) > 0, Duration.ofSeconds(10));
        list.setSelection(rowOf(list, shown));
        // A fixed pause lets the selection's listener act before the next step.
        AppDriver.await(() -> false, Duration.ofMillis(300));
    }

    private static int rowOf(CustomSpinner list, String shown) {
        // Returns -1 when there is no adapter or no row at index 1 or higher shows the text.
        for (int row = 1; list.getAdapter() != null && row < list.getAdapter().getCount(); row++) {
            if (shown.equals(String.valueOf(list.getAdapter().getItem(row)))) {
                return row;
            }
        }
        return -1;
    }

    /**
     * Sets the text directly on the bubble field, without key events or editor actions.
     */
    private void type(int field, String text) {
        ((BubbleEditText) home.findViewById(field)).setText(text);
    }
}
