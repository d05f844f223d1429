/*
 * Drives a user with several clients from sign-in, through the client picker and its search
 * screen, to the dashboard, then checks the dashboard's navigation drawer. pickTwoClients holds
 * that shared path, and every test starts from it. Each screen is opened from the intent the
 * previous one started, and results are handed back before sign-in goes on. The drawer tests open
 * the drawer, wait for its menu adapter to fill, then read row texts or tap rows and inspect the
 * intents the dashboard starts.
 */
package com.talbelix.parkstreet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.parkstreet.R;
import com.talbelix.parkstreet.view.dashboard.DashboardActivity;
import com.talbelix.parkstreet.view.login.SearchClientActivity;
import com.talbelix.parkstreet.view.login.SelectClientActivity;

import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

/** Jobs 10 and 12: a user of several clients picks two and reaches the dashboard, whose drawer lists the menu asset. */
@RunWith(AppTestRunner.class)
public class ClientsDashboardTest {

    /**
     * Runs AppDriver.backend() before every test, so each sign-in below meets the same backend
     * setup.
     */
    @Before
    public void setUp() {
        AppDriver.backend();
    }

    static Activity pickTwoClients() {
        Activity select = AppDriver.logInWithNewPin("marco.admin@example.com", "MultiClient#1", "1357");
        assertEquals(SelectClientActivity.class, select.getClass());
        AppDriver.await(() -> select.findViewById(R.id.group).getVisibility() == android.view.View.VISIBLE, Duration.ofSeconds(8));
        AppDriver.tap(select.findViewById(R.id.selectClientTextview));
        Activity search = AppDriver.start(shadowOf(select).getNextStartedActivity());
        assertEquals(SearchClientActivity.class, search.getClass());
        RecyclerView list = search.findViewById(R.id.clientListRecycleView);
        AppDriver.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 2, Duration.ofSeconds(4));
        // The list is measured and laid out by hand so its rows exist as child views; without it
        // getChildAt would have no rows to return.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        // Children 1 and 2 are the second and third laid-out rows, so two clients are ticked
        // before Done.
        AppDriver.tap(list.getChildAt(1).findViewById(R.id.tvName));
        AppDriver.tap(list.getChildAt(2).findViewById(R.id.tvName));
        AppDriver.tap(search.findViewById(R.id.doneTextView));
        // The search screen's result is handed back to the select screen, which is how the ticked
        // clients reach it before Login is tapped.
        AppDriver.returnResult(select, search);
        AppDriver.tap(select.findViewById(R.id.loginButton));
        // Walks the activities started from the select screen, for up to eight seconds, until one
        // is a DashboardActivity, and returns it.
        return AppDriver.follow(select, a -> a instanceof DashboardActivity, Duration.ofSeconds(8));
    }

    @Test
    public void pickedClientsOpenTheDashboard() {
        assertEquals(DashboardActivity.class, pickTwoClients().getClass());
    }

    @Test
    public void drawerOpensWithTheMenuOfTheAsset() {
        Activity dashboard = pickTwoClients();
        DrawerLayout drawer = dashboard.findViewById(R.id.drawerLayout);
        drawer.openDrawer(GravityCompat.START);
        RecyclerView menu = dashboard.findViewById(R.id.navigationItemRecyclerView);
        // The drawer's menu fills asynchronously, so the test waits for a non-empty adapter before
        // laying the list out at 480 by 1600 to read its rows.
        AppDriver.await(() -> menu.getAdapter() != null && menu.getAdapter().getItemCount() > 0, Duration.ofSeconds(8));
        menu.measure(0, 0);
        menu.layout(0, 0, 480, 1600);
        List<String> texts = AppDriver.texts(menu);
        assertTrue(texts.toString(), texts.contains("Marketplace"));
    }

    /** Job 49: the drawer's last entries open the mobile website and a mail to support. */
    @Test
    public void drawerOpensTheWebsiteAndSupport() {
        Activity dashboard = pickTwoClients();
        ((DrawerLayout) dashboard.findViewById(R.id.drawerLayout)).openDrawer(GravityCompat.START);
        RecyclerView menu = dashboard.findViewById(R.id.navigationItemRecyclerView);
        AppDriver.await(() -> menu.getAdapter() != null && menu.getAdapter().getItemCount() > 0, Duration.ofSeconds(8));
        // Drops activities started earlier, so the next peek sees only what the website row
        // starts.
        shadowOf(dashboard).clearNextStartedActivities();
        AppDriver.tap(AppDriver.row(menu, "View Mobile Website"));
        AppDriver.await(() -> shadowOf(dashboard).peekNextStartedActivity() != null, Duration.ofSeconds(3));
        // The started intent is a chooser; the real view intent sits in its EXTRA_INTENT extra.
        Intent site = shadowOf(dashboard).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(new app.config.UrlProvider().getBaseUrl(), site.getDataString());
        AppDriver.tap(AppDriver.row(menu, "Contact Support"));
        AppDriver.await(() -> shadowOf(dashboard).peekNextStartedActivity() != null, Duration.ofSeconds(3));
        Intent mail = shadowOf(dashboard).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The support row must start a mail compose intent, checked by its SENDTO action only.
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
    }
}
