/*
 * Drives the marketplace screens end to end as a marketplace user: catalog search, filters and
 * cart, checkout with order preferences, order status with reorders, and billing with invoices.
 * Each test starts from the dashboard that setUp reaches after logging in with a new PIN, opens a
 * screen through the drawer, and moves on by capturing the intent the current screen started and
 * starting it through next. Waits go through AppDriver.await with a time limit, or settle, which
 * waits a fixed two seconds. The helpers read views from the fragment in the activity's container,
 * because the toolbar and drawer reuse some of the same ids.
 */
package com.talbelix.parkstreet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.parkstreet.R;
import com.talbelix.parkstreet.view.dashboard.DashboardActivity;
import com.talbelix.parkstreet.view.marketPlace.billing.detail.BillingDetailActivity;
import com.talbelix.parkstreet.view.marketPlace.cart.CartActivity;
import com.talbelix.parkstreet.view.marketPlace.detail.CatalogDetailActivity;
import com.talbelix.parkstreet.view.marketPlace.filters.MarketPlaceFilterActivity;
import com.talbelix.parkstreet.view.marketPlace.orderConfirmation.OrderConfirmationActivity;
import com.talbelix.parkstreet.view.marketPlace.orderPreferences.OrderPreferencesActivity;
import com.talbelix.parkstreet.view.marketPlace.orderstatus.detail.OrderDetailActivity;

import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

/** Jobs 38-40: marketplace shopping, order status and billing, as the marketplace user mia.market. */
@RunWith(AppTestRunner.class)
public class MarketplaceTest {

    /**
     * The activity that setUp reaches after login; openFromDrawer selects drawer items on it, and
     * the catalog, billing and order screens all live inside it.
     */
    private DashboardActivity dashboard;

    /** A marketplace user logs in, sets a PIN and goes straight to the dashboard (no client picker). */
    @Before
    public void setUp() {
        // The backend has to be up before the login calls in the next step reach it.
        AppDriver.backend();
        // follow waits up to eight seconds for a screen that passes the test; the assert below
        // then fails with the actual class if the login landed somewhere else.
        Activity home = AppDriver.follow(AppDriver.logInWithNewPin("mia.market@example.com", "Market#1", "2468"),
                a -> a instanceof DashboardActivity, Duration.ofSeconds(8));
        assertEquals(DashboardActivity.class, home.getClass());
        dashboard = (DashboardActivity) home;
    }

    @Test
    public void shoppingFromCatalogSearchToCheckout() {
        // The catalog is a fragment inside the dashboard, so catalog is the dashboard itself and
        // not a new activity.
        Activity catalog = openFromDrawer(R.string.menu_catalog);
        assertTrue(texts(catalog).contains("5 products"));
        EditText search = content(catalog).findViewById(R.id.searchEditText);
        search.setText("gin");
        // The done action on the keyboard starts the search, so setting the text alone filters
        // nothing.
        search.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // The result count changes from five products to one product only after the search reply
        // arrives, so it is polled instead of read at once.
        assertTrue(AppDriver.await(() -> texts(catalog).contains("1 product"), Duration.ofSeconds(5)));
        assertTrue(texts(catalog).contains("Summit Alpine Gin"));

        // row 0 is the only row left after the search, and the click goes to the row's inner
        // layout rather than the item view.
        row(catalog, 0).findViewById(R.id.rowLayout).performClick();
        Activity detail = next(catalog, CatalogDetailActivity.class);
        detail.findViewById(R.id.addToCartButton).performClick();
        // The add-to-cart request needs time to finish before the cart opens, or the cart would
        // still show the old quantity.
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
        // The first press happens without the checkbox ticked, so the screen shows the prompt to
        // confirm and sends no order.
        settle();
        assertTrue(texts(confirmation).contains(confirmation.getString(R.string.please_confirm_to_submit_order)));
        ((CheckBox) confirmation.findViewById(R.id.checkbox_orderconfirmation)).setChecked(true);
        confirmation.findViewById(R.id.completeOrderButton).performClick();
        // The thank-you text appears in a dialog, so the test polls dialogTexts, which is empty
        // until a dialog exists.
        assertTrue(AppDriver.await(() -> dialogTexts().contains(confirmation.getString(R.string.msg_thanks_after_order)),
                Duration.ofSeconds(5)));
        // Checks the backend itself: the count includes the order placed here.
        assertEquals(3, backend.BackendServer.store().table("market_orders").size());
    }

    @Test
    public void filterNarrowsTheCatalog() {
        Activity catalog = openFromDrawer(R.string.menu_catalog);
        // The filter link is looked up inside the container fragment, because other parts of the
        // activity reuse ids.
        content(catalog).findViewById(R.id.advanceFilterTextView).performClick();
        Activity filters = next(catalog, MarketPlaceFilterActivity.class);
        // find returns null when no view shows exactly this label, so a missing category fails on
        // the next line with a NullPointerException.
        TextView wine = find(filters.getWindow().getDecorView(), "Wine (2)");
        wine.setPressed(true);
        wine.performClick();
        filters.findViewById(R.id.applyButton).performClick();
        // Pressing apply has to finish the filter screen; returnResult then hands its result to
        // the catalog, as the system would on return.
        assertTrue(filters.isFinishing());
        AppDriver.returnResult(catalog, filters);
        assertTrue(AppDriver.await(() -> texts(catalog).contains("2 products"), Duration.ofSeconds(5)));
        assertTrue(texts(catalog).contains("Loire Valley Sancerre 2021"));
        assertFalse(texts(catalog).contains("Summit Alpine Gin"));
    }

    @Test
    public void cartKeepsTheInstructionAndRemovesAnItem() {
        Activity catalog = openFromDrawer(R.string.menu_catalog);
        // Opens the cart from the catalog's own cart button rather than the detail screen, so the
        // cart holds only what the backend had already.
        content(catalog).findViewById(R.id.cartButton).performClick();
        Activity cart = next(catalog, CartActivity.class);
        EditText instruction = cart.findViewById(R.id.specialInstructionEditText);
        instruction.setText("Ring twice");
        // The instruction is saved through the editor's done action; settle gives that save time
        // before the cart is opened a second time.
        instruction.onEditorAction(EditorInfo.IME_ACTION_DONE);
        settle();
        // A new cart screen is opened from the catalog, so finding the text there shows it was
        // kept, not just left in the old view.
        content(catalog).findViewById(R.id.cartButton).performClick();
        Activity again = next(catalog, CartActivity.class);
        assertTrue(texts(again).contains("Ring twice"));

        RecyclerView items = content(again).findViewById(R.id.recyclerView);
        // Uses findViewHolderForAdapterPosition rather than row, so position 0 is the first cart
        // item in the adapter.
        items.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.deleteImageView).performClick();
        assertTrue(dialogTexts().contains(again.getString(R.string.msg_confirmation_delete_cart_item)));
        // The positive button confirms the delete; the add button being visible afterwards is how
        // the test sees the emptied cart.
        AppDriver.press(AppDriver.dialog(), DialogInterface.BUTTON_POSITIVE);
        settle();
        assertEquals(View.VISIBLE, again.findViewById(R.id.addButton).getVisibility());
        assertFalse(texts(again).contains("Summit Alpine Gin"));
    }

    @Test
    public void productSoldOnRequestAsksForThePriceOnce() {
        Activity catalog = openFromDrawer(R.string.menu_catalog);
        // sorted by title: the third product is the one priced on request
        View product = row(catalog, 2);
        assertTrue(AppDriver.texts(product).contains("Pricing by request"));
        product.findViewById(R.id.rowLayout).performClick();
        Activity detail = next(catalog, CatalogDetailActivity.class);
        View requestPrice = detail.findViewById(R.id.requestPriceButton);
        assertEquals(View.VISIBLE, requestPrice.getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.quantityEditText).getVisibility());
        requestPrice.performClick();
        settle();
        // After the request the same button shows the requested label and is disabled, so the
        // price cannot be asked for twice.
        assertEquals(detail.getString(R.string.price_requested), ((TextView) requestPrice).getText().toString());
        assertFalse(requestPrice.isEnabled());
    }

    @Test
    public void orderStatusListsOrdersAndReordersOne() {
        Activity orders = openFromDrawer(R.string.menu_oder_statusw);
        // newest first
        assertEquals(2, ((RecyclerView) content(orders).findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        assertTrue(AppDriver.texts(row(orders, 0)).contains("#1002"));

        // a reorder from the list: once answered, its progress row is gone again
        row(orders, 0).findViewById(R.id.reOrderButton).performClick();
        assertTrue(AppDriver.await(() -> dialogTexts().contains(orders.getString(R.string.reorder_success_msg)),
                Duration.ofSeconds(5)));
        // The negative button closes the success dialog; the count afterwards has to be 2 again,
        // so the reorder left no extra row in the list.
        AppDriver.press(AppDriver.dialog(), DialogInterface.BUTTON_NEGATIVE);
        settle();
        assertEquals(2, ((RecyclerView) content(orders).findViewById(R.id.recyclerView)).getAdapter().getItemCount());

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
        Activity billing = openFromDrawer(R.string.menu_billing);
        // 1766.00 is the open balance while every seeded invoice is unpaid;
        // paidInvoiceLeavesTheOpenBalance expects 626.00 once one is paid, 1140.00 less.
        assertTrue(texts(billing).contains("1766.00"));
        RecyclerView list = content(billing).findViewById(R.id.recyclerView);
        // the balances header, then the invoices: the overdue one first
        assertEquals(3, list.getAdapter().getItemCount());
        // The invoice row has to be scrolled into view and laid out before its texts can be read.
        list.scrollToPosition(1);
        settle();
        assertTrue(texts(billing).containsAll(List.of("#INV-1001", "Overdue")));

        // findViewById returns the first invoice number view in the fragment, which here is the
        // overdue invoice at the top.
        content(billing).findViewById(R.id.invoiceNumberTextView).performClick();
        Activity invoice = next(billing, BillingDetailActivity.class);
        assertTrue(texts(invoice).contains("North Ridge Small Batch Bourbon (P100)"));
        invoice.findViewById(R.id.viewInCatalogButton).performClick();
        next(invoice, CatalogDetailActivity.class);
    }

    @Test
    public void paidInvoiceLeavesTheOpenBalance() {
        // The invoice is marked paid in the store before the billing screen loads, so the first
        // fetch already sees it.
        backend.MarketplaceApi.markPaid(backend.BackendServer.store(), "INV-1001");
        Activity billing = openFromDrawer(R.string.menu_billing);
        assertTrue(texts(billing).contains("626.00"));
        assertFalse(texts(billing).contains("1766.00"));
        ((RecyclerView) content(billing).findViewById(R.id.recyclerView)).scrollToPosition(2);
        settle();
        // The message of this assert is the screen's full text list, so a failure shows what was
        // on screen.
        assertTrue(texts(billing).toString(), texts(billing).contains("Paid"));
    }

    /** Picks the drawer entry with that title, as the drawer's menu does. */
    private Activity openFromDrawer(int title) {
        // The drawer swaps the fragment inside the dashboard, so the method returns the dashboard
        // and callers read the new screen through content.
        dashboard.selectDrawerItem(dashboard.getString(title));
        settle();
        return dashboard;
    }

    /** The shown view whose text is exactly the given one. */
    private static TextView find(View view, String text) {
        // Depth-first search in child order: the first view whose whole text equals the given one
        // wins, and null means no view matched.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Polls a condition that never holds, so the call always lasts the full two seconds and its
     * result is ignored.
     */
    private static void settle() {
        AppDriver.await(() -> false, Duration.ofSeconds(2));
    }

    private static List<String> texts(Activity activity) {
        return AppDriver.texts(activity);
    }

    private static List<String> dialogTexts() {
        // Returns an empty list while no dialog is showing, so await can poll this before the
        // dialog appears.
        return AppDriver.dialog() == null ? List.of() : AppDriver.texts(AppDriver.dialog().getWindow().getDecorView());
    }

    private static View row(Activity dashboard, int index) {
        // getChildAt counts the child views that are attached now, not adapter positions, so index
        // 0 is only the first item while the list is scrolled to the top.
        return ((RecyclerView) content(dashboard).findViewById(R.id.recyclerView)).getChildAt(index);
    }

    /** The screen in the activity's container (the toolbar and the drawer reuse some of its ids). */
    private static View content(Activity activity) {
        // findFragmentById returns null when the container holds no fragment, so calling this on
        // such an activity throws a NullPointerException.
        return ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.container).getView();
    }

    /** Starts the screen that the current one opened, as the system would, and lets it load. */
    private static Activity next(Activity current, Class<? extends Activity> expected) {
        // The first settle gives the click time to start the activity; the second lets the new
        // screen load its data.
        settle();
        // Robolectric hands out each started intent once, so calling this a second time for the
        // same click gets nothing.
        Intent intent = shadowOf(current).getNextStartedActivity();
        // Fails with both class names when the click opened some other screen.
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        Activity next = AppDriver.start(intent);
        settle();
        return next;
    }
}
