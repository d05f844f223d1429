/*
 * Robolectric tests of the domestic and international shipment screens reached from the dashboard
 * drawer's Logistics group: lists, search and filters, details, notes, request forms with their
 * contents screens, and validation. Static helpers, some package-visible, take the app screen by
 * screen. They log in, open a drawer entry, take the started intent off the shadow's queue and
 * start it with AppDriver.start, and hand results back with AppDriver.returnResult. RecyclerViews
 * are measured and laid out by hand, because rows exist only after layout. send() ends a request
 * flow by saving the contents, passing the disclaimer and reading the stored request from
 * BackendServer.store().
 */
package com.talbelix.parkstreet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.parkstreet.R;
import com.talbelix.parkstreet.view.dashboard.DashboardActivity;
import com.talbelix.parkstreet.view.fenberen.add.AddFenbeRenActivity;
import com.talbelix.parkstreet.view.fenberen.detail.FenbeRenDetailActivity;
import com.talbelix.parkstreet.view.internationalshipping.InternationalShippingDetail.InternationalShippingDetailActivity;
import com.talbelix.parkstreet.view.internationalshipping.add.AddInternationalShipmentActivity;

import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

/** Jobs 36 and 37: domestic and international shipping. */
@RunWith(AppTestRunner.class)
public class ShippingTest {

    /**
     * Runs before each test, so each one starts from the backend AppDriver prepares.
     */
    @Before
    public void setUp() {
        // Sets up the server the app talks to and that the tests read from.
        AppDriver.backend();
    }

    /** Logs dana in with her default client and opens the Logistics entry of the drawer with the given title. */
    static Activity openFromDrawer(String title) {
        // The login with a new PIN ends on the client-selection screen.
        Activity select = AppDriver.logInWithNewPin("dana.fuller@example.com", "FullUser#1", "2468");
        // The selection group shows only once the user's clients have loaded.
        AppDriver.await(() -> select.findViewById(R.id.group).getVisibility() == View.VISIBLE, Duration.ofSeconds(8));
        AppDriver.tap(select.findViewById(R.id.loginButton));
        // Follows the started activities until the dashboard, within 8 s.
        Activity dashboard = AppDriver.follow(select, a -> a instanceof DashboardActivity, Duration.ofSeconds(8));
        return openFromDrawer(dashboard, title);
    }

    /** Opens the Logistics entry of the dashboard's drawer with the given title. */
    static Activity openFromDrawer(Activity dashboard, String title) {
        // The overload takes an already open dashboard, so a test can switch entries without
        // logging in again.
        DrawerLayout drawer = dashboard.findViewById(R.id.drawerLayout);
        // The menu's rows are only reachable with the drawer open.
        drawer.openDrawer(GravityCompat.START);
        RecyclerView menu = dashboard.findViewById(R.id.navigationItemRecyclerView);
        // The drawer's items load asynchronously.
        AppDriver.await(() -> menu.getAdapter() != null && menu.getAdapter().getItemCount() > 0, Duration.ofSeconds(8));
        menu.measure(0, 0);
        // A tall 3200 px layout creates views for all entries, including those under an expanded
        // group.
        menu.layout(0, 0, 480, 3200);
        // A missing entry means the Logistics group is collapsed; tapping it expands it, and the
        // menu is laid out again so the new rows exist.
        if (row(menu, title) == null) {
            AppDriver.tap(row(menu, "Logistics"));
            menu.measure(0, 0);
            menu.layout(0, 0, 480, 3200);
        }
        // Fails with a null view if the title is not a Logistics entry.
        AppDriver.tap(row(menu, title));
        // Lets the chosen screen load into the dashboard's container.
        AppDriver.await(() -> false, Duration.ofMillis(600));
        return dashboard;
    }

    /** Taps the list's add button and opens the request form the app starts. */
    static Activity openRequestForm(Activity dashboard) {
        // The add button is used only after the list has shown at least 2 rows. The wait is not
        // asserted, so a shorter list only delays the tap by 8 s.
        shownList(dashboard, 2);
        AppDriver.tap(dashboard.findViewById(R.id.container).findViewById(R.id.addShipmentButton));
        // peek waits for the form's intent without taking it off the queue.
        AppDriver.await(() -> shadowOf(dashboard).peekNextStartedActivity() != null, Duration.ofSeconds(4));
        Activity form = AppDriver.start(shadowOf(dashboard).getNextStartedActivity());
        // The form loads its lists before it is used.
        AppDriver.await(() -> false, Duration.ofSeconds(2));
        return form;
    }

    /** The row of a list that shows the text. */
    static View row(RecyclerView list, String text) {
        // Only children already laid out are searched; null when no row shows the text.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (find(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * Depth-first search for a TextView whose text equals the given text exactly; the first match
     * in child order wins.
     */
    static View find(View root, String text) {
        // contentEquals compares with the CharSequence as it is, including spans.
        if (root instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) root).getText())) {
            return root;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The shipment list of the screen, laid out once its rows have come. */
    static RecyclerView shownList(Activity dashboard, int rows) {
        // The list is looked up inside the container, so the current shipment screen is the one
        // used.
        RecyclerView list = dashboard.findViewById(R.id.container).findViewById(R.id.recyclerView);
        // Waits until at least that many rows have come. The result is not asserted, so callers
        // check the texts afterwards.
        AppDriver.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= rows, Duration.ofSeconds(8));
        // the list has a fixed size: it lays out its rows only in a measured space
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        // Lays the list out in the same 480×1600 space that laidOut uses.
        list.layout(0, 0, 480, 1600);
        return list;
    }

    /** Taps "show more" of the list's first row and opens the detail screen the app starts. */
    static Activity openFirstDetail(Activity dashboard) {
        // One row is enough to open its detail.
        RecyclerView list = shownList(dashboard, 1);
        // The detail opens from the row's "show more" text, not from the row itself.
        AppDriver.tap(list.getChildAt(0).findViewById(R.id.showmoreTextView));
        AppDriver.await(() -> shadowOf(dashboard).peekNextStartedActivity() != null, Duration.ofSeconds(4));
        // Starts the detail activity the row queued.
        Activity detail = AppDriver.start(shadowOf(dashboard).getNextStartedActivity());
        // The detail loads its data from the server.
        AppDriver.await(() -> false, Duration.ofSeconds(3));
        return detail;
    }

    /**
     * Opens the picker screen the caller has started, types the query where the picker searches
     * the server, ticks the row with the name, presses Done and hands the choice back.
     */
    static void pick(Activity caller, String query, String name) {
        // The caller must already have started the picker, for example by tapping its field.
        AppDriver.await(() -> shadowOf(caller).peekNextStartedActivity() != null, Duration.ofSeconds(4));
        Activity picker = AppDriver.start(shadowOf(caller).getNextStartedActivity());
        // A null query skips the search and uses the picker's first list.
        if (query != null) {
            ((EditText) picker.findViewById(R.id.searchEditText)).setText(query);
        }
        RecyclerView list = picker.findViewById(R.id.clientListRecycleView);
        // laidOut runs on every poll, so rows that arrive late, such as search results, get views
        // before they are searched.
        assertTrue(name, AppDriver.await(() -> laidOut(list) && row(list, name) != null, Duration.ofSeconds(8)));
        // The tap goes to the matching text view itself.
        AppDriver.tap(find(list, name));
        AppDriver.tap(picker.findViewById(R.id.doneTextView));
        // Done finishes the picker; the wait lets that complete before the result is handed back.
        AppDriver.await(picker::isFinishing, Duration.ofSeconds(4));
        // The picker's result goes to the caller as the system would deliver it.
        AppDriver.returnResult(caller, picker);
    }

    /** The request form's contents button: the contents screen it starts. */
    private static Activity openContents(Activity form) {
        // The contents button starts a separate contents screen.
        AppDriver.tap(form.findViewById(R.id.contentButton));
        AppDriver.await(() -> shadowOf(form).peekNextStartedActivity() != null, Duration.ofSeconds(4));
        return AppDriver.start(shadowOf(form).getNextStartedActivity());
    }

    /** The contents screen's list, once its one line is laid out. */
    private static RecyclerView firstLineLaidOut(Activity contents) {
        // The contents list lies inside that screen's container.
        RecyclerView lines = contents.findViewById(R.id.container).findViewById(R.id.recyclerView);
        // A new request's contents start with a single empty line.
        AppDriver.await(() -> laidOut(lines) && lines.getChildCount() == 1, Duration.ofSeconds(4));
        return lines;
    }

    /** Types values[i] into the text field fields[i] under root. */
    private static void type(View root, int[] fields, String[] values) {
        // fields and values must have the same length, or values[i] throws when values is shorter.
        for (int i = 0; i < fields.length; i++) {
            ((EditText) root.findViewById(fields[i])).setText(values[i]);
        }
    }

    /**
     * Returns true on every call, so it can sit inside an await condition; the work is the measure
     * and layout it does.
     */
    static boolean laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        return true;
    }

    /** Taps the first address of the vendor-address dialog the form shows. */
    static void pickFirstAddress() {
        // The address dialog follows a picker choice, and its list may not be built yet.
        AppDriver.await(() -> AppDriver.dialog() != null
                && AppDriver.dialog().findViewById(R.id.recycleItem) != null, Duration.ofSeconds(6));
        RecyclerView addresses = AppDriver.dialog().findViewById(R.id.recycleItem);
        // The addresses load into the dialog's list after it shows.
        AppDriver.await(() -> laidOut(addresses) && addresses.getChildCount() > 0, Duration.ofSeconds(4));
        // The tap goes to the first row's main view.
        AppDriver.tap(addresses.getChildAt(0).findViewById(R.id.mainView));
    }

    /** The names of the error labels shown under a view. */
    static List<String> shownErrors(View root) {
        // Collects the entry names of visible views whose name ends in ErrorTextView.
        List<String> errors = new java.util.ArrayList<>();
        // Views that are not visible, and everything under them, are skipped.
        if (root.getVisibility() != View.VISIBLE) {
            return errors;
        }
        try {
            // Views without an id make getResourceEntryName throw, which the catch below ignores.
            if (root.getResources().getResourceEntryName(root.getId()).endsWith("ErrorTextView")) {
                errors.add(root.getResources().getResourceEntryName(root.getId()));
            }
        } catch (android.content.res.Resources.NotFoundException e) {
            // a view without a resource id
        }
        // Searches child views depth-first, adding their errors after the parent's.
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                errors.addAll(shownErrors(((android.view.ViewGroup) root).getChildAt(i)));
            }
        }
        return errors;
    }

    /** Presses "I understand" on the disclaimer the form shows before it sends. */
    static void agreeToDisclaimer(Activity form) {
        // If no disclaimer shows, the failure lists the error labels shown on the form, naming the
        // fields it flagged.
        assertTrue(shownErrors(form.getWindow().getDecorView()).toString(), AppDriver.await(() -> AppDriver.dialog() != null
                && AppDriver.dialog().findViewById(R.id.iunderStandButton) != null, Duration.ofSeconds(4)));
        AppDriver.tap(AppDriver.dialog().findViewById(R.id.iunderStandButton));
    }

    @Test
    public void domesticShipmentsListAndOpenWithTheirDetail() {
        Activity dashboard = openFromDrawer("Domestic Shipping");
        // The list must show at least two rows.
        List<String> rows = AppDriver.texts(shownList(dashboard, 2));
        // DS-00002 is not listed by default; the filter test shows it once "Delivered" is chosen.
        assertTrue(rows.toString(), rows.contains("DS-00005") && rows.contains("DS-00001") && !rows.contains("DS-00002"));
        // the search box filters the list on the server
        android.widget.EditText search = dashboard.findViewById(R.id.container).findViewById(R.id.searchEditText);
        // The search runs only on the keyboard's search action, not as text is typed.
        search.setText("DS-00001");
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        View container = dashboard.findViewById(R.id.container);
        // The result count shown in the container says that the server returned one match.
        assertTrue(AppDriver.await(() -> AppDriver.texts(container).contains("1 result"), Duration.ofSeconds(6)));
        Activity detail = openFirstDetail(dashboard);
        // Domestic shipments open in FenbeRenDetailActivity.
        assertEquals(FenbeRenDetailActivity.class, detail.getClass());
        // The detail's data arrives after the screen opens.
        assertTrue(AppDriver.await(() -> AppDriver.texts(detail).contains("2026-12-01 09:00:00"), Duration.ofSeconds(4)));
        assertTrue(AppDriver.texts(detail).contains("Hudson Distributors"));
        // its contents: the line's total weight as the server gives it
        View content = (View) find(detail.getWindow().getDecorView(), detail.getString(R.string.content_label)).getParent();
        AppDriver.tap(content.findViewById(R.id.itemValueTextView));
        // The contents open as another activity.
        Activity contents = AppDriver.start(shadowOf(detail).getNextStartedActivity());
        // 640 is the contents line's total weight as the server gives it.
        assertTrue(AppDriver.await(() -> AppDriver.texts(contents).contains("640"), Duration.ofSeconds(4)));
    }

    @Test
    public void aNoteAddedToADomesticShipmentIsListedOnItsNotesTab() {
        Activity detail = openFirstDetail(openFromDrawer("Domestic Shipping"));
        androidx.fragment.app.Fragment notes = null;
        // Walks the tab fragments inside the detail's container fragment.
        for (androidx.fragment.app.Fragment tab : ((androidx.fragment.app.FragmentActivity) detail).getSupportFragmentManager()
                .findFragmentById(R.id.container).getChildFragmentManager().getFragments()) {
            // Keeps the last NotesFragment found; other tabs leave the earlier choice as it was.
            notes = tab instanceof com.talbelix.parkstreet.view.notes.NotesFragment ? tab : notes;
        }
        // Adding a note opens an editor activity.
        AppDriver.tap(notes.requireView().findViewById(R.id.addNoteTextView));
        Activity editor = AppDriver.start(shadowOf(detail).getNextStartedActivity());
        ((EditText) editor.findViewById(R.id.contentEditText)).setText("Dock 4 at pickup.");
        AppDriver.tap(editor.findViewById(R.id.saveButton));
        // Saving sends the note to the server and then finishes the editor.
        assertTrue(AppDriver.await(editor::isFinishing, Duration.ofSeconds(8)));
        // The editor's result lets the notes tab load again.
        AppDriver.returnResult(detail, editor);
        // the server's notes of the shipment, read back as the app reads them (tool and note kind as numbers)
        View list = notes.requireView();
        assertTrue(AppDriver.await(() -> AppDriver.texts(list).contains("Dock 4 at pickup."), Duration.ofSeconds(8)));
    }

    @Test
    public void aDomesticShipmentRequestWithItsProductsIsSentAndListed() {
        // A domestic request is sent and should come back listed as DS-00006.
        Activity dashboard = openFromDrawer("Domestic Shipping");
        Activity form = openRequestForm(dashboard);
        AppDriver.tap(form.findViewById(R.id.originName));
        // The origin picker is searched with "Harbor" before the warehouse is ticked.
        pick(form, "Harbor", "Harbor Bonded Warehouse");
        // Picking a party opens its address dialog, and the first address is taken.
        pickFirstAddress();
        AppDriver.tap(form.findViewById(R.id.destinationName));
        pick(form, "Hudson", "Hudson Distributors");
        pickFirstAddress();
        ((EditText) form.findViewById(R.id.originContactNameEditText)).setText("Lee Park");
        ((EditText) form.findViewById(R.id.pickUpRefNumberEditText)).setText("PU-1");
        ((EditText) form.findViewById(R.id.destinationContactNameEditText)).setText("Ann Roe");
        ((EditText) form.findViewById(R.id.totalNumberOfPalletsTextView)).setText("2");
        // Position 0 of each spinner is its prompt, so 1 is the first real option.
        for (int spinner : new int[]{R.id.transportSpeedSpinner, R.id.temperatureTypeSpinner, R.id.taxStatusSpinner}) {
            ((android.widget.Spinner) form.findViewById(spinner)).setSelection(1); // the first option, below the prompt
        }

        // the contents: one line with a product of the client, its cases and weight
        Activity contents = openContents(form);
        // The domestic form's contents screen is AddProductContentActivity.
        assertEquals(com.talbelix.parkstreet.view.fenberen.add.content.AddProductContentActivity.class, contents.getClass());
        RecyclerView lines = firstLineLaidOut(contents);
        // The product is chosen through a picker that this line's spinner starts.
        AppDriver.tap(lines.getChildAt(0).findViewById(R.id.productSpinner));
        pick(contents, null, "North Ridge Bourbon 750ml");
        // The line is laid out again after the picker returns, so its fields can be found.
        laidOut(lines);
        ((EditText) lines.getChildAt(0).findViewById(R.id.totalNoOfCasesEditText)).setText("10");
        // a line without its total weight is marked and kept
        AppDriver.tap(contents.findViewById(R.id.rightActionTextView));
        laidOut(lines);
        // The total-weight error shows on the first line.
        assertEquals(View.VISIBLE, lines.getChildAt(0).findViewById(R.id.totalWeightErrorTextView).getVisibility());
        assertTrue(!contents.isFinishing());
        ((EditText) lines.getChildAt(0).findViewById(R.id.totalWeightEditText)).setText("160");
        // send() saves the contents, sends the form and returns the stored request once DS-00006
        // is listed.
        com.google.gson.JsonObject saved = send(dashboard, form, contents, "domestic_shipments", "shipment_number", "DS-00006");
        com.google.gson.JsonObject line = saved.getAsJsonArray("product_content").get(0).getAsJsonObject();
        // No case weight was typed: the stored 16 equals the total weight 160 divided by the 10
        // cases.
        assertEquals("P1 10 16 160", line.get("product_id").getAsString() + " " + line.get("total_no_of_cases").getAsString()
                + " " + line.get("case_weight").getAsString() + " " + line.get("total_weight").getAsString());
        // The origin is stored by the picked party's name.
        assertEquals("Harbor Bonded Warehouse", saved.get("origin").getAsString());
    }

    @Test
    public void internationalShipmentsListAndOpenWithTheirDetail() {
        // The international list needs at least two rows.
        Activity dashboard = openFromDrawer("International Shipping");
        List<String> rows = AppDriver.texts(shownList(dashboard, 2));
        assertTrue(rows.toString(), rows.contains("IS-00002") && rows.contains("IS-00001"));
        Activity detail = openFirstDetail(dashboard);
        // International shipments open in their own detail activity.
        assertEquals(InternationalShippingDetailActivity.class, detail.getClass());
        // The detail's data arrives after the screen opens.
        assertTrue(AppDriver.await(() -> AppDriver.texts(detail).contains("Harbor Wine Co"), Duration.ofSeconds(4)));
        // The detail also shows its shipment number.
        assertTrue(AppDriver.texts(detail).contains("IS-00002"));
        // its type by name, not the id the request stored
        assertTrue(AppDriver.texts(detail).contains("Export"));
    }

    @Test
    public void anInternationalImportRequestWithItsProductContentsIsSentAndListed() {
        // An import request is sent and should come back listed as IS-00004.
        Activity dashboard = openFromDrawer("International Shipping");
        Activity form = openRequestForm(dashboard);
        // the first option (below the prompt) of each list: dana's client, import, ambient, no insulation, ocean, 1 pallet,
        // the United States, the Newark import facility (whose contact, address and country fill the destination)
        for (int spinner : new int[]{R.id.clientSpinner, R.id.shipmentTypeSpinner, R.id.temperatureTypeSpinner,
                R.id.insulationTypeSpinner, R.id.transportationModeSpinner, R.id.totalPalletsSpinner,
                R.id.originCountryDropdown, R.id.destinationFacilityNameDropdown}) {
            ((android.widget.Spinner) form.findViewById(spinner)).setSelection(1);
            // Later lists, and the facility's address, fill in after earlier choices, so each
            // selection gets time.
            AppDriver.await(() -> false, Duration.ofMillis(300));
        }
        EditText destinationAddress = form.findViewById(R.id.destinationAddressEditText);
        // Choosing the destination facility fills its address.
        assertTrue(AppDriver.await(() -> "12 Dock St".equals(destinationAddress.getText().toString()), Duration.ofSeconds(6)));
        // The facility also fills the city.
        assertEquals("Newark", ((EditText) form.findViewById(R.id.destinationCityEditText)).getText().toString());
        // The city is typed again with the same value, alongside the fields the facility leaves
        // empty.
        int[] fields = {R.id.destinationCityEditText, R.id.nameEditText, R.id.emailEditText, R.id.facilityNameEditText, R.id.originAddressEditText,
                R.id.originCityEditText, R.id.originContactNameEditText, R.id.originContactEmailEditText,
                R.id.originContactPhoneEditText};
        String[] values = {"Newark", "Lee Park", "lee@vineyard.example", "Vineyard Cellars", "1 Quai Sud", "Bordeaux",
                "Anne Roux", "anne@vineyard.example", "+33555000101"};
        // The fields are found from the window's root view.
        type(form.getWindow().getDecorView(), fields, values);

        // the contents: one import line with a product of the client picked from its list
        Activity contents = openContents(form);
        // The contents start with one line.
        RecyclerView lines = firstLineLaidOut(contents);
        AppDriver.tap(lines.getChildAt(0).findViewById(R.id.productSpinner));
        // The product comes from the client's list, with no search.
        pick(contents, null, "North Ridge Bourbon 750ml");
        laidOut(lines);
        ((EditText) lines.getChildAt(0).findViewById(R.id.noOfCasesInBondEditText)).setText("4");
        ((EditText) lines.getChildAt(0).findViewById(R.id.noOfCasesTaxPaidEditText)).setText("6");
        ((EditText) lines.getChildAt(0).findViewById(R.id.grossWeightEditText)).setText("160");
        // The request is sent and looked up by its shipment_id.
        com.google.gson.JsonObject saved = send(dashboard, form, contents, "international_shipments", "shipment_id", "IS-00004");
        com.google.gson.JsonObject line = saved.getAsJsonArray("product_content").get(0).getAsJsonObject();
        // total_cases 10 is the 4 cases in bond plus the 6 tax-paid cases.
        assertEquals("P1 10 Spirits", line.get("product_id").getAsString() + " " + line.get("total_cases").getAsString()
                + " " + line.get("commodity_type").getAsString());
        // The facility is stored by its id, F1, not its name.
        assertEquals("F1", saved.get("requested_destination_facility_name").getAsString());
    }

    /**
     * The request form filled in for an export (the second type) by the mode at that position: no customs broker,
     * the first option of the rest, the Newark facility as origin and the Bordeaux hub, of the export list, as
     * destination (both fill their address).
     */
    private static Activity exportForm(Activity dashboard, int mode) {
        // The same form is filled for both export tests; only the transport mode changes.
        Activity form = openRequestForm(dashboard);
        // Each pair is a spinner id and the position to select. Type 2 is export, and broker
        // choice 2 is the "No" that the ocean test reads back.
        int[][] choices = {{R.id.clientSpinner, 1}, {R.id.shipmentTypeSpinner, 2}, {R.id.transportationModeSpinner, mode},
                {R.id.temperatureTypeSpinner, 1}, {R.id.insulationTypeSpinner, 1}, {R.id.totalPalletsSpinner, 1},
                {R.id.sampleTypeSpinner, 1}, {R.id.bulkSpinner, 1}, {R.id.hasBrokerSpinner, 2},
                {R.id.hasAlcoholicLicenceSpinner, 1}, {R.id.taxStatusSpinner, 1}, {R.id.originFacilityNameSpinner, 1},
                {R.id.destinationFacilityNameDropdown, 1}};
        for (int[] choice : choices) {
            ((android.widget.Spinner) form.findViewById(choice[0])).setSelection(choice[1]);
            // Choices open or fill later fields, so each one gets time.
            AppDriver.await(() -> false, Duration.ofMillis(300));
        }
        // The broker, tax status and origin facility fields show for an export.
        for (int shown : new int[]{R.id.hasBrokerSpinner, R.id.taxStatusSpinner, R.id.originFacilityNameSpinner}) {
            assertEquals(View.VISIBLE, form.findViewById(shown).getVisibility());
        }
        // The destination list now holds the export facilities.
        android.widget.Spinner destination = form.findViewById(R.id.destinationFacilityNameDropdown);
        // Position 1 of the destination list is the export hub.
        assertEquals("Bordeaux Consolidation Hub", destination.getAdapter().getItem(1).toString());
        EditText destinationAddress = form.findViewById(R.id.destinationAddressEditText);
        // Selecting the hub fills its address.
        assertTrue(AppDriver.await(() -> "3 Quai des Chartrons".equals(destinationAddress.getText().toString()), Duration.ofSeconds(6)));
        // The remaining destination and contact fields are typed.
        int[] fields = {R.id.destinationCityEditText, R.id.nameEditText, R.id.emailEditText};
        type(form.getWindow().getDecorView(), fields, new String[]{"Bordeaux", "Lee Park", "lee@vineyard.example"});
        return form;
    }

    /** Types the export's one product line, of Spirits (the second commodity type), and sends the form: the request stored. */
    private static com.google.gson.JsonObject sendExport(Activity dashboard, Activity form) {
        // The contents opened from this form.
        Activity contents = openContents(form);
        RecyclerView lines = firstLineLaidOut(contents);
        // Export lines are typed cell by cell rather than picked from a product list.
        int[] cells = {R.id.productNameEditText, R.id.sizeEditText, R.id.abvEditText, R.id.noOfCasesPerCaseEditText,
                R.id.noOfCasesInBondEditText, R.id.noOfCasesTaxPaidEditText, R.id.grossWeightEditText};
        // 6 is the per-case count; 5 in bond and 3 tax paid make the cases.
        String[] typed = {"North Ridge Rye 750ml", "750ml", "46", "6", "5", "3", "90"};
        // The cells are found under the first line's view.
        type(lines.getChildAt(0), cells, typed);
        ((android.widget.Spinner) lines.getChildAt(0).findViewById(R.id.commodityTypeSpinner)).setSelection(2);
        AppDriver.await(() -> false, Duration.ofMillis(300));
        // The export is stored under IS-00004, the same number the import test gets.
        return send(dashboard, form, contents, "international_shipments", "shipment_id", "IS-00004");
    }

    @Test
    public void anInternationalExportRequestWithTypedProductContentsIsSentAndListed() {
        // An air export must carry the case dimension and wood cases.
        Activity dashboard = openFromDrawer("International Shipping");
        // by air (the second mode): the case dimension and wood cases show and are asked for
        Activity form = exportForm(dashboard, 2);
        // Air mode shows the case dimension field.
        assertEquals(View.VISIBLE, form.findViewById(R.id.caseDimensionEditText).getVisibility());
        ((android.widget.Spinner) form.findViewById(R.id.woodCasesSpinner)).setSelection(1);
        ((EditText) form.findViewById(R.id.caseDimensionEditText)).setText("30x20x35");
        // sendExport types the line and sends the form.
        com.google.gson.JsonObject saved = sendExport(dashboard, form);
        // Type 2 (export), destination F2, origin F1 and the typed dimension are stored, with
        // facilities by id.
        assertEquals("2 F2 F1 30x20x35", saved.get("type").getAsString() + " " + saved.get("requested_destination_facility_name").getAsString()
                + " " + saved.get("requested_export_origin_facility_name").getAsString()
                + " " + saved.get("requested_exact_case_dimensions").getAsString());
        // The first contents line is the one typed.
        com.google.gson.JsonObject line = saved.getAsJsonArray("product_content").get(0).getAsJsonObject();
        // total_cases 8 is the 5 in bond plus the 3 tax-paid cases; the per-case 6 is not added.
        assertEquals("North Ridge Rye 750ml 8 Spirits", line.get("product_desc").getAsString() + " "
                + line.get("total_cases").getAsString() + " " + line.get("commodity_type").getAsString());
    }

    @Test
    public void anInternationalExportByOceanIsSentWithoutTheAirOnlyFields() {
        // An ocean export must leave out the air-only fields.
        Activity dashboard = openFromDrawer("International Shipping");
        // by ocean (the first mode): the case dimension and wood cases are hidden, not asked for and not sent
        Activity form = exportForm(dashboard, 1);
        // Ocean mode hides the case dimension field.
        assertEquals(View.GONE, form.findViewById(R.id.caseDimensionEditText).getVisibility());
        // The export is sent with the same product line.
        com.google.gson.JsonObject saved = sendExport(dashboard, form);
        // Neither air-only field reaches the stored request.
        assertTrue(saved.toString(), !saved.has("requested_exact_case_dimensions") && !saved.has("requested_product_wood_cases"));
        // the custom broker answer is the broker field's (the wood cases' is not given)
        assertEquals("No", saved.get("requested_custom_broker").getAsString());
    }

    /** The international request form and its contents screen, turned (recreated) once opened, keep their lists. */
    @Test
    public void theInternationalRequestFormAndItsContentsOutliveATurn() {
        // The form is opened through turned() rather than openRequestForm, so it is recreated
        // before use.
        Activity dashboard = openFromDrawer("International Shipping");
        // The list loads before the add button is used.
        shownList(dashboard, 2);
        AppDriver.tap(dashboard.findViewById(R.id.container).findViewById(R.id.addShipmentButton));
        AppDriver.await(() -> shadowOf(dashboard).peekNextStartedActivity() != null, Duration.ofSeconds(4));
        // The form is started and recreated before any choice is made.
        Activity form = turned(shadowOf(dashboard).getNextStartedActivity());
        // the first client and shipment type (below the prompt), of the lists the turned form still holds
        for (int spinner : new int[]{R.id.clientSpinner, R.id.shipmentTypeSpinner}) {
            ((android.widget.Spinner) form.findViewById(spinner)).setSelection(1);
            // Each choice gets time to fill the lists that depend on it.
            AppDriver.await(() -> false, Duration.ofMillis(300));
        }
        AppDriver.tap(form.findViewById(R.id.contentButton));
        AppDriver.await(() -> shadowOf(form).peekNextStartedActivity() != null, Duration.ofSeconds(4));
        // The recreated contents screen still shows its one line.
        assertEquals(1, firstLineLaidOut(turned(shadowOf(form).getNextStartedActivity())).getChildCount());
    }

    /** Starts the activity that the intent names, then recreates it as a turn of the device does. */
    private static Activity turned(android.content.Intent intent) {
        // Builds the activity with Robolectric's controller instead of AppDriver.start, so it can
        // be recreated.
        org.robolectric.android.controller.ActivityController<? extends Activity> screen;
        try {
            // The class comes from the intent's component; setup() takes it to resumed.
            screen = org.robolectric.Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
        } catch (ClassNotFoundException e) {
            // A class that cannot be loaded fails the test.
            throw new AssertionError(e);
        }
        AppDriver.await(() -> false, Duration.ofSeconds(2));
        // The controller builds a new instance in place of the current one.
        screen.recreate();
        AppDriver.await(() -> false, Duration.ofSeconds(2));
        // Returns the recreated instance, not the first one.
        return screen.get();
    }

    @Test
    public void theFiltersOfBothListsChangeWhatTheServerLists() {
        // The domestic filter is tried first, then the international one on the same dashboard.
        Activity dashboard = openFromDrawer("Domestic Shipping");
        // DS-00002 is hidden before filtering.
        assertTrue(!AppDriver.texts(shownList(dashboard, 2)).contains("DS-00002"));
        // The filter is a separate activity started from the list.
        Activity filter = openFilter(dashboard);
        // The status field opens a picker of statuses.
        AppDriver.tap(filter.findViewById(R.id.statusDropdownTextView));
        pick(filter, null, "Delivered");
        AppDriver.tap(filter.findViewById(R.id.applyButton));
        // Lets the app's background tasks finish before the filter's result is handed back.
        AppDriver.awaitTasks();
        // The filter's result is what makes the list load again.
        AppDriver.returnResult(dashboard, filter);
        // With "Delivered", three rows come back, among them DS-00002.
        assertTrue(AppDriver.await(() -> AppDriver.texts(shownList(dashboard, 3)).contains("DS-00002"), Duration.ofSeconds(10)));

        // Switches to the international list without logging in again.
        openFromDrawer(dashboard, "International Shipping");
        // IS-00001 shows before filtering.
        assertTrue(AppDriver.texts(shownList(dashboard, 2)).contains("IS-00001"));
        filter = openFilter(dashboard);
        // The destination field opens a picker of countries.
        AppDriver.tap(filter.findViewById(R.id.destinationTextView));
        pick(filter, null, "GB");
        AppDriver.tap(filter.findViewById(R.id.applyButton));
        // As above, tasks settle before the result is returned.
        AppDriver.awaitTasks();
        AppDriver.returnResult(dashboard, filter);
        // Filtered by destination, only IS-00002 remains.
        assertTrue(AppDriver.await(() -> AppDriver.texts(shownList(dashboard, 1)).contains("IS-00002")
                && !AppDriver.texts(shownList(dashboard, 1)).contains("IS-00001"), Duration.ofSeconds(10)));
    }

    /** Saves the contents, sends the form past the disclaimer, and returns the request the stand-in stored once listed. */
    static com.google.gson.JsonObject send(Activity dashboard, Activity form, Activity contents, String table, String key,
            String number) {
        // The contents screen's right action saves its lines and finishes it.
        AppDriver.tap(contents.findViewById(R.id.rightActionTextView));
        // The finish is checked at once, because saving valid contents completes within the tap.
        assertTrue(contents.isFinishing());
        // The contents go back to the form as the screen's result.
        AppDriver.returnResult(form, contents);
        // Saving shows the disclaimer rather than sending straight away.
        AppDriver.tap(form.findViewById(R.id.saveButton));
        agreeToDisclaimer(form);
        // After the disclaimer, the form sends and finishes.
        assertTrue(AppDriver.await(form::isFinishing, Duration.ofSeconds(8)));
        // The form's result makes the dashboard's list load again.
        AppDriver.returnResult(dashboard, form);
        // The request is looked up only once its number is listed.
        assertTrue(AppDriver.await(() -> AppDriver.texts(shownList(dashboard, 1)).contains(number), Duration.ofSeconds(8)));
        // The stored row is found by the given key column and number.
        return backend.BackendServer.store().find(table, key, number);
    }

    /** Taps the list's "advanced filter" and opens the filter screen the app starts. */
    static Activity openFilter(Activity dashboard) {
        // The advanced-filter text starts the filter activity.
        AppDriver.tap(dashboard.findViewById(R.id.container).findViewById(R.id.advanceFilterTextView));
        AppDriver.await(() -> shadowOf(dashboard).peekNextStartedActivity() != null, Duration.ofSeconds(4));
        // Starts the filter screen the list queued.
        Activity filter = AppDriver.start(shadowOf(dashboard).getNextStartedActivity());
        // Gives the filter screen time to load.
        AppDriver.await(() -> false, Duration.ofSeconds(1));
        return filter;
    }

    @Test
    public void requestFormsLeftEmptyShowTheirRequiredFieldsAndSendNothing() {
        // Row counts are read first, so the test can show that nothing was added.
        int domesticRows = backend.BackendServer.store().table("domestic_shipments").size();
        int internationalRows = backend.BackendServer.store().table("international_shipments").size();
        // The domestic form is tried first.
        Activity dashboard = openFromDrawer("Domestic Shipping");
        Activity domestic = openRequestForm(dashboard);
        // The domestic request form is AddFenbeRenActivity.
        assertEquals(AddFenbeRenActivity.class, domestic.getClass());
        // the dashboard's own popup may still show; the form's disclaimer popup (the way to send) must not
        android.app.Dialog shown = AppDriver.dialog();
        // Saving an empty form only marks its errors.
        AppDriver.tap(domestic.findViewById(R.id.saveButton));
        // The origin is required.
        assertEquals(View.VISIBLE, domestic.findViewById(R.id.originErrorTextView).getVisibility());
        // The product contents are required too.
        assertEquals(View.VISIBLE, domestic.findViewById(R.id.productContentErrorTextView).getVisibility());
        // The same dialog as before means no disclaimer opened.
        assertSame(shown, AppDriver.dialog());

        // Then the international form, on the same dashboard.
        openFromDrawer(dashboard, "International Shipping");
        Activity international = openRequestForm(dashboard);
        // The international request form is AddInternationalShipmentActivity.
        assertEquals(AddInternationalShipmentActivity.class, international.getClass());
        // The dialog showing now is remembered again.
        shown = AppDriver.dialog();
        AppDriver.tap(international.findViewById(R.id.saveButton));
        // The client is required.
        assertEquals(View.VISIBLE, international.findViewById(R.id.clientErrorTextView).getVisibility());
        // No disclaimer appeared for the international form either.
        assertSame(shown, AppDriver.dialog());
        // No domestic request reached the server.
        assertEquals(domesticRows, backend.BackendServer.store().table("domestic_shipments").size());
        assertEquals(internationalRows, backend.BackendServer.store().table("international_shipments").size());
    }
}
