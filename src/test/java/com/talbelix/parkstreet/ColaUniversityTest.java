/*
 * Signs one user in, opens screens from the dashboard's drawer and checks the COLA, COLA waiver
 * and University lists, their filters and detail screens against what the backend returns.
 * openFromDrawer leads every drawer test: sign-in with a new PIN, follow to the dashboard, open
 * the drawer, wait for its menu, then tap each given title in order. content reads the fragment in
 * the dashboard's container, and listed waits for a minimum row count and lays the list out so
 * AppDriver.texts can read its rows. The filter tests share one round trip: open the filter, pick
 * on a list screen, hand results back, apply, wait for the filter's cache file, then return to the
 * dashboard and wait for the new count.
 */
package com.talbelix.parkstreet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.parkstreet.R;
import com.talbelix.parkstreet.view.colas.ColaFragment;
import com.talbelix.parkstreet.view.dashboard.DashboardActivity;
import com.talbelix.parkstreet.view.selvenex.SelveNexFragment;
import com.talbelix.parkstreet.view.university.UniversityFragment;
import com.talbelix.parkstreet.view.university.detail.GaldaTixActivity;

import java.io.File;
import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

/** Jobs 29 (COLAs), 30 (COLA waivers) and 42 (University), from the dashboard's drawer. */
@RunWith(AppTestRunner.class)
public class ColaUniversityTest {

    @Before
    public void setUp() {
        // Each test starts from AppDriver.backend()'s setup; the drawer tests and the
        // withdrawn-post test all sign in against it.
        AppDriver.backend();
    }

    /** Logs dana in and taps the drawer rows of the given titles (a group, then its entry). */
    static Activity openFromDrawer(String... titles) {
        // Sign-in returns a screen from which follow walks the started activities, for up to eight
        // seconds, to the dashboard.
        Activity dashboard = AppDriver.follow(AppDriver.logInWithNewPin("dana.fuller@example.com", "FullUser#1", "2468"),
                a -> a instanceof DashboardActivity, Duration.ofSeconds(8));
        assertEquals(DashboardActivity.class, dashboard.getClass());
        ((DrawerLayout) dashboard.findViewById(R.id.drawerLayout)).openDrawer(GravityCompat.START);
        RecyclerView menu = dashboard.findViewById(R.id.navigationItemRecyclerView);
        AppDriver.await(() -> menu.getAdapter() != null && menu.getAdapter().getItemCount() > 0, Duration.ofSeconds(8));
        // Titles are tapped in the order given, so a group such as Compliance comes before its
        // entry COLAs; a single title such as Park Street University opens its screen directly.
        for (String title : titles) {
            AppDriver.tap(AppDriver.row(menu, title));
        }
        // The condition is never true, so this is a fixed 600 ms pause that lets the chosen screen
        // settle into the container before the caller reads it.
        AppDriver.await(() -> false, Duration.ofMillis(600));
        return dashboard;
    }

    private static Fragment content(Activity activity) {
        // Returns null when nothing is in the container yet, which the instanceof checks in the
        // tests would then fail on.
        return ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private static List<String> listed(RecyclerView list, int count) {
        AppDriver.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= count, Duration.ofSeconds(8));
        // Manual measure and layout at 480 by 1600 make the rows into child views, which
        // AppDriver.texts then reads; count is only a lower bound on the adapter's size.
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);
        return AppDriver.texts(list);
    }

    /** Taps the row of a list (laid out first) whose texts hold text, on the view of the given id in it. */
    private static void tapRow(RecyclerView list, String text, int id) {
        // AppDriver.row finds the row by its text, and the id picks the view inside it, so the
        // same helper can open a document, open a detail or tick an option.
        AppDriver.tap(AppDriver.row(list, text).findViewById(id));
    }

    @Test
    public void colasListTheClientsLabelApprovalsAndOpenTheDocument() {
        Activity dashboard = openFromDrawer("Compliance", "COLAs");
        assertTrue(String.valueOf(content(dashboard)), content(dashboard) instanceof ColaFragment);
        RecyclerView list = content(dashboard).getView().findViewById(R.id.recyclerView);
        // At least four COLAs must be listed before their numbers and statuses are compared; the
        // result label must read exactly four.
        List<String> texts = listed(list, 4);
        assertTrue(texts.toString(), texts.containsAll(List.of("21045001000101", "21045001000104", "Pending", "Approved")));
        assertEquals("4 results", ((TextView) content(dashboard).getView().findViewById(R.id.resultsTextView)).getText().toString());

        tapRow(list, "21045001000102", R.id.appprovalDocTextView);
        // The document tap starts a chooser; the inner EXTRA_INTENT carries the PDF's URL, which
        // ends with the COLA number of the tapped row.
        Intent chooser = shadowOf(dashboard).getNextStartedActivity();
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(view.getDataString(), view.getDataString().endsWith("uploads/cola/21045001000102.pdf"));
    }

    @Test
    public void colaFilterKeepsTheChosenStatus() {
        Activity dashboard = openFromDrawer("Compliance", "COLAs");
        View screen = content(dashboard).getView();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        listed(list, 4);
        AppDriver.tap(screen.findViewById(R.id.advanceFilterTextView));
        // The filter screen starts from the intent the Filters tap started; the status list opens
        // the same way from the filter, and results are handed back in reverse order, list to
        // filter, then filter to dashboard.
        Activity filter = AppDriver.start(shadowOf(dashboard).getNextStartedActivity());
        TextView status = filter.findViewById(R.id.statusDropdownTextView);
        AppDriver.await(() -> status.getText().length() > 0, Duration.ofSeconds(8));
        AppDriver.tap(status);
        Activity statuses = AppDriver.start(shadowOf(filter).getNextStartedActivity());
        tapRow(statuses.findViewById(R.id.clientListRecycleView), "Approved", R.id.tvName);
        AppDriver.tap(statuses.findViewById(R.id.doneTextView));
        AppDriver.returnResult(filter, statuses);
        // With one status ticked, the dropdown reads the number_selected string formatted with 1.
        assertEquals(filter.getString(R.string.number_selected, 1), status.getText().toString());
        AppDriver.tap(filter.findViewById(R.id.applyButton));
        // the filter screen writes its choice to the cache on a worker thread as it closes
        AppDriver.await(() -> new File(filter.getCacheDir(), "app.cache2.ColaCache").length() > 0, Duration.ofSeconds(4));
        // The filter's result goes to the dashboard only after the cache file holds data, so the
        // list reloads with the stored choice.
        AppDriver.returnResult(dashboard, filter);

        TextView results = screen.findViewById(R.id.resultsTextView);
        AppDriver.await(() -> results.getText().toString().equals("1 result"), Duration.ofSeconds(8));
        List<String> texts = listed(list, 1);
        assertTrue(texts.toString(), texts.contains("21045001000104") && !texts.contains("Approved"));
    }

    @Test
    public void colaWaiversListAndOpenTheDetailWithItsProducts() {
        Activity dashboard = openFromDrawer("Compliance", "COLA Waivers");
        assertTrue(String.valueOf(content(dashboard)), content(dashboard) instanceof SelveNexFragment);
        RecyclerView list = content(dashboard).getView().findViewById(R.id.recyclerView);
        List<String> texts = listed(list, 2);
        assertTrue(texts.toString(), texts.containsAll(List.of("CW-2026-0101", "CW-2026-0102", "Approved", "Pending")));

        // The waiver's show-more link opens its detail screen as the dashboard's next started
        // activity.
        tapRow(list, "CW-2026-0101", R.id.showmoreTextView);
        Activity detail = AppDriver.start(shadowOf(dashboard).getNextStartedActivity());
        ViewGroup header = detail.findViewById(R.id.headerItemContainer);
        // Header rows are added once the detail loads, so the test waits for at least one child
        // before reading them.
        AppDriver.await(() -> header.getChildCount() > 0, Duration.ofSeconds(8));
        assertTrue(AppDriver.texts(detail).toString(), AppDriver.texts(detail).containsAll(List.of("Maison Lefort", "France")));
        // Scans every header row and taps the value of the one labelled with the products string;
        // the products screen is then the detail's next started activity.
        for (int i = 0; i < header.getChildCount(); i++) {
            if (AppDriver.texts(header.getChildAt(i)).contains(detail.getString(R.string.products))) {
                AppDriver.tap(header.getChildAt(i).findViewById(R.id.itemValueTextView));
            }
        }
        Activity products = AppDriver.start(shadowOf(detail).getNextStartedActivity());
        List<String> shown = AppDriver.texts(products);
        assertTrue(shown.toString(), shown.containsAll(List.of("Lefort Calvados VSOP", "Lefort Pommeau")));
    }

    @Test
    public void colaWaiverFilterKeepsTheChosenStatus() {
        Activity dashboard = openFromDrawer("Compliance", "COLA Waivers");
        View screen = content(dashboard).getView();
        listed(screen.findViewById(R.id.recyclerView), 2);
        AppDriver.tap(screen.findViewById(R.id.advanceFilterTextView));
        Activity filter = AppDriver.start(shadowOf(dashboard).getNextStartedActivity());
        // The condition is never true, so this is a fixed two-second pause for the filter screen
        // before its dropdown is tapped.
        AppDriver.await(() -> false, Duration.ofSeconds(2));
        AppDriver.tap(filter.findViewById(R.id.statusDropdownTextView));
        Activity statuses = AppDriver.start(shadowOf(filter).getNextStartedActivity());
        tapRow(statuses.findViewById(R.id.clientListRecycleView), "Pending", R.id.tvName);
        AppDriver.tap(statuses.findViewById(R.id.doneTextView));
        AppDriver.returnResult(filter, statuses);
        AppDriver.tap(filter.findViewById(R.id.applyButton));
        // The waiver filter stores its choice in its own cache file, and the dashboard gets the
        // result only after that file is written.
        AppDriver.await(() -> new File(filter.getCacheDir(), "app.cache2.SelveNexCache").length() > 0, Duration.ofSeconds(4));
        AppDriver.returnResult(dashboard, filter);

        TextView results = screen.findViewById(R.id.resultsTextView);
        AppDriver.await(() -> results.getText().toString().equals("1 result"), Duration.ofSeconds(8));
        List<String> texts = listed(screen.findViewById(R.id.recyclerView), 1);
        // With Pending chosen, the one row left must be CW-2026-0102, not CW-2026-0101.
        assertTrue(texts.toString(), texts.contains("CW-2026-0102") && !texts.contains("CW-2026-0101"));
    }

    @Test
    public void universityListsThePublishedPostsAndOpensOneWithItsDownloads() {
        Activity dashboard = openFromDrawer("Park Street University");
        assertTrue(String.valueOf(content(dashboard)), content(dashboard) instanceof UniversityFragment);
        RecyclerView list = content(dashboard).getView().findViewById(R.id.recyclerView);
        // Waits for three posts; besides the titles, the row texts hold an author name and a view
        // count.
        List<String> texts = listed(list, 3);
        assertTrue(texts.toString(), texts.containsAll(List.of("Filing a COLA step by step", "Pricing for a new market", "Rita Moreno", "14")));
        assertTrue(texts.toString(), !texts.contains("Old label rules (withdrawn)"));

        // The row layout itself is the tap target here, and it starts GaldaTixActivity as the
        // post's detail.
        tapRow(list, "Filing a COLA step by step", R.id.rowLayout);
        Activity detail = AppDriver.start(shadowOf(dashboard).getNextStartedActivity());
        assertEquals(GaldaTixActivity.class, detail.getClass());
        // The detail fills after a load, so the test waits for the title before checking the
        // summary, the attachment name and the count.
        AppDriver.await(() -> AppDriver.texts(detail).contains("Filing a COLA step by step"), Duration.ofSeconds(8));
        // the opening counts one view more than the list showed
        assertTrue(AppDriver.texts(detail).toString(), AppDriver.texts(detail).containsAll(List.of(
                "How to prepare and submit a label approval, and what the TTB reviewer checks.", "COLA checklist.pdf", "15")));
    }

    @Test
    public void universityTopicFilterNarrowsThePosts() {
        Activity dashboard = openFromDrawer("Park Street University");
        View screen = content(dashboard).getView();
        listed(screen.findViewById(R.id.recyclerView), 3);
        AppDriver.tap(screen.findViewById(R.id.advanceFilterTextView));
        Activity filter = AppDriver.start(shadowOf(dashboard).getNextStartedActivity());
        AppDriver.await(() -> false, Duration.ofSeconds(2));
        AppDriver.tap(filter.findViewById(R.id.topicTextView));
        Activity topics = AppDriver.start(shadowOf(filter).getNextStartedActivity());
        RecyclerView options = topics.findViewById(R.id.clientListRecycleView);
        // The topic list must offer at least three options, with Compliance and Sales shown and
        // Archive left out.
        List<String> shown = listed(options, 3);
        assertTrue(shown.toString(), shown.containsAll(List.of("Compliance", "Sales")) && !shown.contains("Archive"));
        tapRow(options, "Sales", R.id.tvName);
        AppDriver.tap(topics.findViewById(R.id.doneTextView));
        AppDriver.returnResult(filter, topics);
        AppDriver.tap(filter.findViewById(R.id.applyButton));
        // The University filter writes a cache file of a different name, which is awaited the same
        // way before the result goes back.
        AppDriver.await(() -> new File(filter.getCacheDir(), "com.talbelix.psuniversity.stat").length() > 0, Duration.ofSeconds(4));
        AppDriver.returnResult(dashboard, filter);

        TextView results = screen.findViewById(R.id.resultsTextView);
        AppDriver.await(() -> results.getText().toString().equals("1 result"), Duration.ofSeconds(8));
        List<String> texts = listed(screen.findViewById(R.id.recyclerView), 1);
        assertTrue(texts.toString(), texts.contains("Pricing for a new market") && !texts.contains("Filing a COLA step by step"));
    }

    @Test
    public void withdrawnPostShowsTheServersError() {
        // Signs in without the PIN step and keeps the returned screen as the host for navigation.
        Activity login = AppDriver.logIn("dana.fuller@example.com", "FullUser#1");
        android.os.Bundle extras = new android.os.Bundle();
        extras.putLong("id", 4);
        // Navigator, built from the application's prefs, starts the detail from the login screen
        // with post id 4 in the bundle, without the drawer or the list.
        new com.talbelix.parkstreet.navigation.Navigator(((AndroidApplication) login.getApplication()).prefs).navigateToGaldaTix(login, extras);
        Activity detail = AppDriver.start(shadowOf(login).getNextStartedActivity());
        // The error may appear on the screen or in a dialog, so shown checks both for up to eight
        // seconds.
        AppDriver.await(() -> shown(detail).contains("Post not found."), Duration.ofSeconds(8));
        assertTrue(shown(detail), shown(detail).contains("Post not found."));
    }

    /** The screen's texts and those of the dialog it shows. */
    private static String shown(Activity activity) {
        // Joins the activity's texts with those of the current dialog's decor view; with no
        // dialog, only the activity's texts count.
        return AppDriver.texts(activity) + (AppDriver.dialog() == null ? "" : String.valueOf(AppDriver.texts(AppDriver.dialog().getWindow().getDecorView())));
    }
}
