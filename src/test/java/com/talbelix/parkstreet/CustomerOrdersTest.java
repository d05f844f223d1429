package com.talbelix.parkstreet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.parkstreet.R;
import com.talbelix.parkstreet.view.customer.CustomerActivity;
import com.talbelix.parkstreet.view.customer.CustomerFragment;
import com.talbelix.parkstreet.view.customer.CustomerSummaryAdapter;
import com.talbelix.parkstreet.view.customer.detail.addorder.AddRetailOrderActivity;
import com.talbelix.parkstreet.view.myorder.MyOrderActivity;
import com.talbelix.parkstreet.view.purchaseorder.PurchaseOrderListFragment;

import java.time.Duration;

import app.feed.CustomerItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Jobs 31 and 33: customers and the licence checks before a retail order, purchase orders. */
@RunWith(AppTestRunner.class)
public class CustomerOrdersTest {

    @Before
    public void setUp() {
        AppDriver.backend();
        AppDriver.logIn("dana.fuller@example.com", "FullUser#1");
    }

    /** The customer list as MyOrderFragment's "add order" opens it (Navigator.navigateToCustomerScreen). */
    private static CustomerFragment customers() {
        Activity activity = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), CustomerActivity.class));
        CustomerFragment fragment = (CustomerFragment) ((FragmentActivity) activity).getSupportFragmentManager()
                .findFragmentById(R.id.container);
        assertTrue(AppDriver.await(() -> fragment.adapter.getTotalCount() >= 5, Duration.ofSeconds(8)));
        return fragment;
    }

    /** The row at a position, with the list laid out tall enough to hold every row (the host's window is small). */
    private static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(20000, android.view.View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(position);
    }

    /** Clicks the row of the named customer, as a user picks the customer to order for. */
    private static void pick(CustomerFragment fragment, String name) {
        CustomerSummaryAdapter adapter = fragment.adapter;
        for (int i = 0; i < adapter.getTotalCount(); i++) {
            CustomerItem item = i < adapter.recentCustomers.size() ? adapter.recentCustomers.get(i)
                    : adapter.otherCustomers.get(i - adapter.recentCustomers.size());
            if (name.equals(item.customerName)) {
                RecyclerView.ViewHolder holder = row(fragment.recyclerView, i);
                holder.itemView.performClick();
                shadowOf(android.os.Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no customer " + name);
    }

    @Test
    public void customerWithActiveLicenceGoesOnToTheOrder() {
        CustomerFragment fragment = customers();
        assertTrue(AppDriver.texts(fragment.requireActivity()).contains("Bayside Liquors"));
        pick(fragment, "Bayside Liquors");
        Intent next = shadowOf(fragment.requireActivity()).getNextStartedActivity();
        assertEquals(AddRetailOrderActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getStringExtra("extra_data").contains("Bayside Liquors"));
        // the order screen: Save with no delivery type chosen shows the field's error and goes no further
        Activity order = AppDriver.start(next);
        AppDriver.await(() -> false, Duration.ofSeconds(3));
        assertTrue(AppDriver.texts(order).contains("Bayside Liquors"));
        order.findViewById(R.id.saveButton).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(android.view.View.VISIBLE, order.findViewById(R.id.deliveryTypeErrorTextView).getVisibility());
        org.junit.Assert.assertNull(shadowOf(order).getNextStartedActivity());
    }

    @Test
    public void licenceChecksStopOrWarnBeforeAnOrder() {
        CustomerFragment fragment = customers();
        // resale certificate pending: blocked with a popup, no order screen
        pick(fragment, "Elm Street Wines");
        assertNotNull(fragment.requireActivity().getSupportFragmentManager().findFragmentByTag("licenseStatusPopup"));
        org.junit.Assert.assertNull(shadowOf(fragment.requireActivity()).getNextStartedActivity());
        // no licence number: the user is asked for it
        pick(fragment, "Fresh Pour Market");
        assertNotNull(fragment.requireActivity().getSupportFragmentManager().findFragmentByTag("enterLicenseNumberPopup"));
        org.junit.Assert.assertNull(shadowOf(fragment.requireActivity()).getNextStartedActivity());
        // a number the licence register does not hold: the server's error is shown in the popup
        android.view.View popup = fragment.enterLicensePopup.getDialog().getWindow().getDecorView();
        ((android.widget.EditText) popup.findViewById(R.id.enterLicenseNumber)).setText("XX-999");
        popup.findViewById(R.id.popupRedButton).performClick();
        assertTrue(AppDriver.await(() -> AppDriver.texts(popup).contains("No license XX-999 was found."), Duration.ofSeconds(8)));
        // a registered number is stored and confirmed
        ((android.widget.EditText) popup.findViewById(R.id.enterLicenseNumber)).setText("NJ-1005");
        popup.findViewById(R.id.popupRedButton).performClick();
        assertTrue(AppDriver.await(() -> fragment.requireActivity().getSupportFragmentManager()
                .findFragmentByTag("licenseStatusSuccessPopup") != null, Duration.ofSeconds(8)));
    }

    @Test
    public void purchaseOrdersListFromTheServer() {
        // the drawer's "My purchase orders" puts this fragment in the dashboard's container
        FragmentActivity host = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        PurchaseOrderListFragment fragment = new PurchaseOrderListFragment();
        host.getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commitNow();
        // three orders of the user's clients, newest first
        assertTrue(AppDriver.await(() -> AppDriver.texts(host).contains("3 results"), Duration.ofSeconds(8)));
        assertTrue(AppDriver.texts(host).contains("PO reference #PO-8001"));
        // searching by PO number asks the server again for the matching order only
        android.widget.EditText search = fragment.requireView().findViewById(R.id.searchEditText);
        search.setText("PO-7002");
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE);
        assertTrue(AppDriver.await(() -> AppDriver.texts(host).contains("1 result"), Duration.ofSeconds(8)));
        assertTrue(AppDriver.texts(host).contains("PO reference #PO-7002"));
    }

    /** My orders as Navigator.navigateToMyOrder opens it, once its rows are shown. */
    private static RecyclerView myOrders() {
        Activity activity = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), MyOrderActivity.class));
        assertTrue(AppDriver.await(() -> AppDriver.texts(activity).contains("4 results"), Duration.ofSeconds(8)));
        return ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.container)
                .requireView().findViewById(R.id.recyclerView);
    }

    @Test
    public void myOrdersListAndApproveAPendingOrder() {
        RecyclerView list = myOrders();
        // the newest order, SO-00004 of Mile High Spirits, waits for approval
        RecyclerView.ViewHolder first = row(list, 0);
        assertTrue(AppDriver.texts(first.itemView).contains("Pending"));
        first.itemView.findViewById(R.id.reviewApproveButton).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        row(list, 0).itemView.findViewById(R.id.approveTextView).performClick();
        AppDriver.await(() -> false, Duration.ofSeconds(2));
        // the server kept it: the list opened again shows it approved
        assertTrue(AppDriver.texts(row(myOrders(), 0).itemView).contains("Approved"));
    }
}
