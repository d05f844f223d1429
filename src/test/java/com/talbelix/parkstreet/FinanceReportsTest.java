package com.talbelix.parkstreet;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;


import com.talbelix.parkstreet.navigation.Navigator;
import com.talbelix.parkstreet.view.arreports.ArActivity;
import com.talbelix.parkstreet.view.chargeback.ChargebacksActivity;
import com.talbelix.parkstreet.view.inventory.InventoryByLocationActivity;
import com.talbelix.parkstreet.view.login.SelectClientActivity;
import com.talbelix.parkstreet.view.quavetro.QuaveTroActivity;

import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Jobs 25, 26, 27, 28, 34, 35 and 41, the finance reports: each screen, opened as the app opens it once the full user
 * has logged in and the client picker has chosen the default client, shows the rows and totals the backend stand-in
 * computes for that client.
 */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class FinanceReportsTest {
    private Activity home;
    private Navigator navigator;

    @Before
    public void setUp() {
        AppDriver.backend();
        AndroidApplication app = (AndroidApplication) RuntimeEnvironment.getApplication();
        navigator = app.appComponent.getNavigator();
        AppDriver.logIn("dana.fuller@example.com", "FullUser#1");
        // the full user's home is the client picker, which selects the default client and goes on to the dashboard
        home = AppDriver.start(new Intent(app, SelectClientActivity.class));
        assertTrue(AppDriver.await(() -> shadowOf(home).peekNextStartedActivity() != null, Duration.ofSeconds(8)));
        shadowOf(home).getNextStartedActivity();
    }

    /** Starts the activity the home screen starts, and waits until the screen shows all the given texts. */
    private List<String> open(Intent intent, String... shown) {
        Activity screen = AppDriver.start(intent);
        AppDriver.await(() -> AppDriver.texts(screen).containsAll(List.of(shown)), Duration.ofSeconds(8));
        List<String> texts = AppDriver.texts(screen);
        assertTrue(texts.toString(), texts.containsAll(List.of(shown)));
        return texts;
    }

    private Intent started(Runnable navigation) {
        navigation.run();
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void accountsPayableListsTheClientsUpcomingPayments() {
        open(started(() -> navigator.startAccountPayableActivity(home)),
                "Atlantic Glass Supply", "Due in 10-19 days", "$6,075.00", "2 results");
    }

    @Test
    public void arReportsShowTheAgingOfReceivables() {
        open(new Intent(home, ArActivity.class), "Liberty Liquors", "Shore Wine & Spirits", "1-30 days", "$12,600.00 ", "2 results");
    }

    @Test
    public void cashReportShowsTheBalances() {
        open(started(() -> navigator.navigateToCash(home)),
                "Net cash balance", "$18,250.75 ", "Liberty Liquors", "Garden State Logistics", "-$950.50", "3 results");
    }

    @Test
    public void chargebacksListThePendingChargeback() {
        open(new Intent(home, ChargebacksActivity.class), "Shore Beverage Distributors", "Pending", "$410.25", "2 results");
    }

    @Test
    public void salesInvoicesListTheInvoices() {
        open(started(() -> navigator.navigateToSalesInvoice(home, null, null, null, null, null)),
                "Liberty Liquors", "$26,825.00", "3 results");
    }

    @Test
    public void inventoryByLocationListsTheProducts() {
        open(new Intent(home, InventoryByLocationActivity.class), "North Ridge Bourbon 750ml", "North Ridge Rye 750ml", "2 results");
    }

    @Test
    public void pricingToolOffersTheCalculationTypes() {
        open(new Intent(home, QuaveTroActivity.class), "Select cost plus", "Select fob", "Select gross margin");
    }
}
