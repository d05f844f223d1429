package com.talbelix.parkstreet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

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

    @Before
    public void setUp() {
        AppDriver.backend();
    }

    /** Logs dana in with her default client and opens the Logistics entry of the drawer with the given title. */
    static Activity openFromDrawer(String title) {
        Activity select = AppDriver.logInWithNewPin("dana.fuller@example.com", "FullUser#1", "2468");
        AppDriver.await(() -> select.findViewById(R.id.group).getVisibility() == View.VISIBLE, Duration.ofSeconds(8));
        AppDriver.tap(select.findViewById(R.id.loginButton));
        Activity dashboard = AppDriver.follow(select, a -> a instanceof DashboardActivity, Duration.ofSeconds(8));
        return openFromDrawer(dashboard, title);
    }

    /** Opens the Logistics entry of the dashboard's drawer with the given title. */
    static Activity openFromDrawer(Activity dashboard, String title) {
        DrawerLayout drawer = dashboard.findViewById(R.id.drawerLayout);
        drawer.openDrawer(GravityCompat.START);
        RecyclerView menu = dashboard.findViewById(R.id.navigationItemRecyclerView);
        AppDriver.await(() -> menu.getAdapter() != null && menu.getAdapter().getItemCount() > 0, Duration.ofSeconds(8));
        menu.measure(0, 0);
        menu.layout(0, 0, 480, 3200);
        if (row(menu, title) == null) {
            AppDriver.tap(row(menu, "Logistics"));
            menu.measure(0, 0);
            menu.layout(0, 0, 480, 3200);
        }
        AppDriver.tap(row(menu, title));
        AppDriver.await(() -> false, Duration.ofMillis(600));
        return dashboard;
    }

    /** Taps the list's add button and opens the request form the app starts. */
    static Activity openRequestForm(Activity dashboard) {
        shownList(dashboard, 2);
        AppDriver.tap(dashboard.findViewById(R.id.container).findViewById(R.id.addShipmentButton));
        AppDriver.await(() -> shadowOf(dashboard).peekNextStartedActivity() != null, Duration.ofSeconds(4));
        Activity form = AppDriver.start(shadowOf(dashboard).getNextStartedActivity());
        AppDriver.await(() -> false, Duration.ofSeconds(2));
        return form;
    }

    /** The row of a list that shows the text. */
    static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (find(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    static View find(View root, String text) {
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
        RecyclerView list = dashboard.findViewById(R.id.container).findViewById(R.id.recyclerView);
        AppDriver.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= rows, Duration.ofSeconds(8));
        // the list has a fixed size: it lays out its rows only in a measured space
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        return list;
    }

    /** Taps "show more" of the list's first row and opens the detail screen the app starts. */
    static Activity openFirstDetail(Activity dashboard) {
        RecyclerView list = shownList(dashboard, 1);
        AppDriver.tap(list.getChildAt(0).findViewById(R.id.showmoreTextView));
        AppDriver.await(() -> shadowOf(dashboard).peekNextStartedActivity() != null, Duration.ofSeconds(4));
        Activity detail = AppDriver.start(shadowOf(dashboard).getNextStartedActivity());
        AppDriver.await(() -> false, Duration.ofSeconds(3));
        return detail;
    }

    @Test
    public void domesticShipmentsListAndOpenWithTheirDetail() {
        Activity dashboard = openFromDrawer("Domestic Shipping");
        List<String> rows = AppDriver.texts(shownList(dashboard, 2));
        assertTrue(rows.toString(), rows.contains("DS-00005") && rows.contains("DS-00001") && !rows.contains("DS-00002"));
        // the search box filters the list on the server
        android.widget.EditText search = dashboard.findViewById(R.id.container).findViewById(R.id.searchEditText);
        search.setText("DS-00001");
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        View container = dashboard.findViewById(R.id.container);
        assertTrue(AppDriver.await(() -> AppDriver.texts(container).contains("1 result"), Duration.ofSeconds(6)));
        Activity detail = openFirstDetail(dashboard);
        assertEquals(FenbeRenDetailActivity.class, detail.getClass());
        assertTrue(AppDriver.await(() -> AppDriver.texts(detail).contains("2026-12-01 09:00:00"), Duration.ofSeconds(4)));
        assertTrue(AppDriver.texts(detail).contains("Hudson Distributors"));
    }

    @Test
    public void internationalShipmentsListAndOpenWithTheirDetail() {
        Activity dashboard = openFromDrawer("International Shipping");
        List<String> rows = AppDriver.texts(shownList(dashboard, 2));
        assertTrue(rows.toString(), rows.contains("IS-00002") && rows.contains("IS-00001"));
        Activity detail = openFirstDetail(dashboard);
        assertEquals(InternationalShippingDetailActivity.class, detail.getClass());
        assertTrue(AppDriver.await(() -> AppDriver.texts(detail).contains("Harbor Wine Co"), Duration.ofSeconds(4)));
        assertTrue(AppDriver.texts(detail).contains("IS-00002"));
    }

    @Test
    public void requestFormsLeftEmptyShowTheirRequiredFieldsAndSendNothing() {
        int domesticRows = backend.BackendServer.store().table("domestic_shipments").size();
        int internationalRows = backend.BackendServer.store().table("international_shipments").size();
        Activity dashboard = openFromDrawer("Domestic Shipping");
        Activity domestic = openRequestForm(dashboard);
        assertEquals(AddFenbeRenActivity.class, domestic.getClass());
        // the dashboard's own popup may still show; the form's disclaimer popup (the way to send) must not
        android.app.Dialog shown = AppDriver.dialog();
        AppDriver.tap(domestic.findViewById(R.id.saveButton));
        assertEquals(View.VISIBLE, domestic.findViewById(R.id.originErrorTextView).getVisibility());
        assertEquals(View.VISIBLE, domestic.findViewById(R.id.productContentErrorTextView).getVisibility());
        assertSame(shown, AppDriver.dialog());

        openFromDrawer(dashboard, "International Shipping");
        Activity international = openRequestForm(dashboard);
        assertEquals(AddInternationalShipmentActivity.class, international.getClass());
        shown = AppDriver.dialog();
        AppDriver.tap(international.findViewById(R.id.saveButton));
        assertEquals(View.VISIBLE, international.findViewById(R.id.clientErrorTextView).getVisibility());
        assertSame(shown, AppDriver.dialog());
        assertEquals(domesticRows, backend.BackendServer.store().table("domestic_shipments").size());
        assertEquals(internationalRows, backend.BackendServer.store().table("international_shipments").size());
    }
}
