package com.talbelix.parkstreet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import billing.BillingFragment;

import com.parkstreet.R;
import com.talbelix.parkstreet.view.marketPlace.CatalogFragment;
import com.talbelix.parkstreet.view.marketPlace.billing.detail.BillingDetailActivity;
import com.talbelix.parkstreet.view.marketPlace.cart.CartActivity;
import com.talbelix.parkstreet.view.marketPlace.detail.CatalogDetailActivity;
import com.talbelix.parkstreet.view.marketPlace.orderConfirmation.OrderConfirmationActivity;
import com.talbelix.parkstreet.view.marketPlace.orderPreferences.OrderPreferencesActivity;
import com.talbelix.parkstreet.view.marketPlace.orderstatus.OrderListFragment;
import com.talbelix.parkstreet.view.marketPlace.orderstatus.detail.OrderDetailActivity;

import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Jobs 38-40: marketplace shopping, order status and billing, as the marketplace user mia.market. */
@RunWith(AppTestRunner.class)
public class MarketplaceTest {

    @Before
    public void setUp() {
        AppDriver.backend();
        AppDriver.logIn("mia.market@example.com", "Market#1");
    }

    @Test
    public void shoppingFromCatalogSearchToCheckout() {
        Activity catalog = show(new CatalogFragment());
        assertTrue(texts(catalog).contains("5 products"));
        EditText search = catalog.findViewById(R.id.searchEditText);
        search.setText("gin");
        search.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertTrue(AppDriver.await(() -> texts(catalog).contains("1 product"), Duration.ofSeconds(5)));
        assertTrue(texts(catalog).contains("Summit Alpine Gin"));

        row(catalog, 0).findViewById(R.id.rowLayout).performClick();
        Activity detail = next(catalog, CatalogDetailActivity.class);
        detail.findViewById(R.id.addToCartButton).performClick();
        settle();
        detail.findViewById(R.id.cartButton).performClick();
        Activity cart = next(detail, CartActivity.class);
        // the seed cart held 2 cases of the gin; the detail screen added one
        assertTrue(texts(cart).contains("3"));
        assertTrue(texts(cart).contains("$540.00"));

        cart.findViewById(R.id.checkoutButton).performClick();
        Activity preferences = next(cart, OrderPreferencesActivity.class);
        preferences.findViewById(R.id.continueButton).performClick();
        Activity confirmation = next(preferences, OrderConfirmationActivity.class);
        assertTrue(texts(confirmation).contains("Summit Alpine Gin (P101)"));

        // a preference order is only sent once the buyer ticks the confirmation
        confirmation.findViewById(R.id.completeOrderButton).performClick();
        settle();
        assertTrue(texts(confirmation).contains(confirmation.getString(R.string.please_confirm_to_submit_order)));
        ((CheckBox) confirmation.findViewById(R.id.checkbox_orderconfirmation)).setChecked(true);
        confirmation.findViewById(R.id.completeOrderButton).performClick();
        assertTrue(AppDriver.await(() -> dialogTexts().contains(confirmation.getString(R.string.msg_thanks_after_order)),
                Duration.ofSeconds(5)));
        assertEquals(3, backend.BackendServer.store().table("market_orders").size());
    }

    @Test
    public void productSoldOnRequestAsksForThePriceOnce() {
        Activity detail = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), CatalogDetailActivity.class).putExtra("id", "P103"));
        settle();
        View requestPrice = detail.findViewById(R.id.requestPriceButton);
        assertEquals(View.VISIBLE, requestPrice.getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.quantityEditText).getVisibility());
        requestPrice.performClick();
        settle();
        assertEquals(detail.getString(R.string.price_requested), ((TextView) requestPrice).getText().toString());
        assertFalse(requestPrice.isEnabled());
    }

    @Test
    public void orderStatusListsOrdersAndReordersOne() {
        Activity orders = show(new OrderListFragment());
        List<String> shown = texts(orders);
        assertTrue(shown.contains("#1002"));
        assertTrue(shown.contains("#1001"));
        assertTrue(shown.indexOf("#1002") < shown.indexOf("#1001"));

        row(orders, 0).findViewById(R.id.orderNumberTextView).performClick();
        Activity detail = next(orders, OrderDetailActivity.class);
        assertTrue(texts(detail).contains("Summit Alpine Gin (P101)"));
        assertTrue(texts(detail).contains("$651.00"));
        detail.findViewById(R.id.reOrderButton).performClick();
        assertTrue(AppDriver.await(() -> dialogTexts().contains(detail.getString(R.string.reorder_success_msg)),
                Duration.ofSeconds(5)));
    }

    @Test
    public void billingSummaryInvoiceLinesAndProductInCatalog() {
        Activity billing = show(new BillingFragment());
        assertTrue(texts(billing).contains("1766.00"));
        RecyclerView list = billing.findViewById(R.id.recyclerView);
        list.scrollToPosition(2);
        settle();
        assertTrue(texts(billing).containsAll(List.of("#INV-1001", "Overdue", "#INV-1002", "Open")));

        billing.findViewById(R.id.invoiceNumberTextView).performClick();
        Activity invoice = next(billing, BillingDetailActivity.class);
        assertTrue(texts(invoice).contains("North Ridge Small Batch Bourbon (P100)"));
        invoice.findViewById(R.id.viewInCatalogButton).performClick();
        next(invoice, CatalogDetailActivity.class);
    }

    @Test
    public void paidInvoiceLeavesTheOpenBalance() {
        backend.MarketplaceApi.markPaid(backend.BackendServer.store(), "INV-1001");
        Activity billing = show(new BillingFragment());
        assertTrue(texts(billing).contains("626.00"));
        assertFalse(texts(billing).contains("1766.00"));
        ((RecyclerView) billing.findViewById(R.id.recyclerView)).scrollToPosition(2);
        settle();
        assertTrue(texts(billing).contains("Paid"));
    }

    /** The drawer's screens are fragments of the dashboard; here they are shown in a plain host. */
    private static FragmentActivity show(Fragment fragment) {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        controller.setup();
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        settle();
        return controller.get();
    }

    private static void settle() {
        AppDriver.await(() -> false, Duration.ofSeconds(2));
    }

    private static List<String> texts(Activity activity) {
        return AppDriver.texts(activity);
    }

    private static List<String> dialogTexts() {
        return AppDriver.dialog() == null ? List.of() : AppDriver.texts(AppDriver.dialog().getWindow().getDecorView());
    }

    private static View row(Activity activity, int index) {
        return ((RecyclerView) activity.findViewById(R.id.recyclerView)).getChildAt(index);
    }

    /** Starts the screen that the current one opened, as the system would, and lets it load. */
    private static Activity next(Activity current, Class<? extends Activity> expected) {
        settle();
        Intent intent = shadowOf(current).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        Activity next = AppDriver.start(intent);
        settle();
        return next;
    }
}
