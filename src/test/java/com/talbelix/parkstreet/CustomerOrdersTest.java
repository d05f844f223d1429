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
import com.talbelix.parkstreet.view.customer.detail.addorder.AddRetailOrderFragment;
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

    /** My orders, as the drawer opens it last. */
    private static Activity shown;

    @Before
    public void setUp() {
        AppDriver.backend();
    }

    private static void dana() {
        AppDriver.logIn("dana.fuller@example.com", "FullUser#1");
    }

    /** The customer list as My orders' "add order" button opens it (Navigator.navigateToCustomerScreen). */
    private static CustomerFragment customers() {
        dana();
        myOrders(4);
        AppDriver.tap(shown.findViewById(R.id.addOrderButton));
        Activity activity = AppDriver.start(shadowOf(shown).getNextStartedActivity());
        CustomerFragment fragment = (CustomerFragment) ((FragmentActivity) activity).getSupportFragmentManager()
                .findFragmentById(R.id.container);
        // six customers of dana's clients, the count as the server gives it
        assertTrue(AppDriver.await(() -> AppDriver.texts(activity).contains("6 results"), Duration.ofSeconds(8)));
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
    public void licenceChecksStopOrWarnBeforeAnOrder() {
        CustomerFragment fragment = customers();
        // resale certificate pending: blocked with a popup, no order screen
        pick(fragment, "Elm Street Wines");
        assertNotNull(fragment.requireActivity().getSupportFragmentManager().findFragmentByTag("licenseStatusPopup"));
        org.junit.Assert.assertNull(shadowOf(fragment.requireActivity()).getNextStartedActivity());
        ((androidx.fragment.app.DialogFragment) fragment.requireActivity().getSupportFragmentManager()
                .findFragmentByTag("licenseStatusPopup")).dismiss();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // expired, and delinquent: a warning each, and the order screen once the user goes on
        for (String warned : new String[]{"Corkscrew Bistro", "Dockside Tavern"}) {
            pick(fragment, warned);
            org.junit.Assert.assertNull(shadowOf(fragment.requireActivity()).getNextStartedActivity());
            androidx.fragment.app.DialogFragment warning = (androidx.fragment.app.DialogFragment) fragment.requireActivity()
                    .getSupportFragmentManager().findFragmentByTag("licenseStatusPopup");
            AppDriver.tap(warning.getDialog().findViewById(R.id.popupRedButton));
            assertEquals(AddRetailOrderActivity.class.getName(),
                    shadowOf(fragment.requireActivity()).getNextStartedActivity().getComponent().getClassName());
            warning.dismiss();
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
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
    public void retailOrderIsBuiltReviewedAndSubmitted() {
        CustomerFragment customers = customers();
        pick(customers, "Bayside Liquors");
        // an active licence: straight on to the order screen
        AddRetailOrderActivity order = (AddRetailOrderActivity) AppDriver.start(shadowOf(customers.requireActivity()).getNextStartedActivity());
        AddRetailOrderFragment form = (AddRetailOrderFragment) order.getSupportFragmentManager().findFragmentById(R.id.container);
        // the company chosen in the toolbar is the order's client; its products load
        assertTrue(AppDriver.await(() -> !form.productAdapter.products.isEmpty(), Duration.ofSeconds(8)));
        assertEquals("North Ridge Spirits", form.clientSpinner.getText().toString());
        // Save on the empty form shows the required fields' errors and goes no further
        AppDriver.tap(order.findViewById(R.id.saveButton));
        assertEquals(android.view.View.VISIBLE, form.deliveryTypeErrorTextView.getVisibility());
        assertEquals(android.view.View.VISIBLE, form.poErrorTextView.getVisibility());
        org.junit.Assert.assertNull(shadowOf(order).getNextStartedActivity());
        form.poEditText.setText("PO-555");
        form.deliveryTypeSpinner.setSelection(1);
        AppDriver.tap(form.requestedDeliveryDateDropdownTextView);
        AppDriver.press(AppDriver.dialog(), android.content.DialogInterface.BUTTON_POSITIVE);
        // the product: picked on the search screen the row opens
        RecyclerView.ViewHolder line = row(form.recyclerView, 0);
        AppDriver.tap(line.itemView.findViewById(R.id.productSpinner));
        Activity search = AppDriver.start(shadowOf(order).getNextStartedActivity());
        RecyclerView choices = search.findViewById(R.id.clientListRecycleView);
        AppDriver.tap(row(choices, 0).itemView.findViewById(R.id.tvName));
        AppDriver.tap(search.findViewById(R.id.doneTextView));
        AppDriver.returnResult(order, search);
        line = row(form.recyclerView, 0);
        ((android.widget.EditText) line.itemView.findViewById(R.id.quantityEditText)).setText("4");
        AppDriver.tap(order.findViewById(R.id.saveButton));
        Activity review = AppDriver.start(shadowOf(order).getNextStartedActivity());
        AppDriver.tap(review.findViewById(R.id.submitButton));
        assertTrue(AppDriver.await(() -> ((FragmentActivity) review).getSupportFragmentManager()
                .findFragmentByTag("OrderSubmittedPopup") != null, Duration.ofSeconds(8)));
        // OK opens the dashboard on My orders, where the server lists the new order first
        AppDriver.tap(((androidx.fragment.app.DialogFragment) ((FragmentActivity) review).getSupportFragmentManager()
                .findFragmentByTag("OrderSubmittedPopup")).getDialog().findViewById(R.id.popupOkButton));
        assertEquals(review.getString(R.string.menu_my_orders), shadowOf(review).getNextStartedActivity().getStringExtra("menuName"));
        String newest = String.join(" ", AppDriver.texts(row(myOrders(5), 0).itemView));
        assertTrue(newest, newest.contains("PO reference #PO-555") && newest.contains("Bayside Liquors") && newest.contains("Pending"));
    }

    /** Dana's purchase orders, once listed: the drawer's "My purchase orders" puts this fragment in the dashboard's container. */
    private static PurchaseOrderListFragment purchaseOrders() {
        dana();
        FragmentActivity host = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        PurchaseOrderListFragment fragment = new PurchaseOrderListFragment();
        host.getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commitNow();
        // three orders of the user's clients, newest first
        assertTrue(AppDriver.await(() -> AppDriver.texts(host).contains("3 results"), Duration.ofSeconds(8)));
        return fragment;
    }

    @Test
    public void purchaseOrdersListFromTheServer() {
        PurchaseOrderListFragment fragment = purchaseOrders();
        FragmentActivity host = fragment.requireActivity();
        assertTrue(AppDriver.texts(host).contains("PO reference #PO-8001"));
        // searching by PO number asks the server again for the matching order only
        android.widget.EditText search = fragment.requireView().findViewById(R.id.searchEditText);
        search.setText("PO-7002");
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE);
        assertTrue(AppDriver.await(() -> AppDriver.texts(host).contains("1 result"), Duration.ofSeconds(8)));
        assertTrue(AppDriver.texts(host).contains("PO reference #PO-7002"));
        RecyclerView list = fragment.requireView().findViewById(R.id.recyclerView);
        // its attachments and its notes page
        AppDriver.tap(row(list, 0).itemView.findViewById(R.id.invoiceLinear));
        Intent files = shadowOf(host).getNextStartedActivity();
        assertEquals("com.talbelix.parkstreet.view.attachment.attachmentlist.AttachmentListActivity", files.getComponent().getClassName());
        assertEquals("2", files.getStringExtra("order_id"));
        AppDriver.tap(row(list, 0).itemView.findViewById(R.id.notesLinear));
        Activity notes = AppDriver.start(shadowOf(host).getNextStartedActivity());
        assertEquals(new app.config.UrlProvider().getBaseUrl() + "router.php/notes/list?entity=2&menu_item_id=33&tool=33",
                shadowOf((android.webkit.WebView) notes.findViewById(R.id.webview)).getLastLoadedUrl());
        // an order with no shipment yet offers to request one: the domestic request is a web page
        AppDriver.tap(row(list, 0).itemView.findViewById(R.id.shipmentIdTextView));
        AppDriver.press(AppDriver.dialog(), android.content.DialogInterface.BUTTON_POSITIVE);
        Intent page = shadowOf(host).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(new app.config.UrlProvider().getBaseUrl() + "router.php/app/domestic-shipments/request?po_id=2",
                page.getDataString());
    }

    /** My orders as Navigator.navigateToMyOrder opens it, once its rows are shown. */
    private static RecyclerView myOrders(int count) {
        Activity activity = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), MyOrderActivity.class));
        shown = activity;
        assertTrue(AppDriver.await(() -> AppDriver.texts(activity).contains(count + " results"), Duration.ofSeconds(8)));
        return ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.container)
                .requireView().findViewById(R.id.recyclerView);
    }

    @Test
    public void myOrdersListAndApproveAPendingOrder() {
        dana();
        RecyclerView list = myOrders(4);
        // the newest order, SO-00004 of Mile High Spirits, waits for approval
        RecyclerView.ViewHolder first = row(list, 0);
        assertTrue(AppDriver.texts(first.itemView).contains("Pending"));
        first.itemView.findViewById(R.id.reviewApproveButton).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        row(list, 0).itemView.findViewById(R.id.approveTextView).performClick();
        AppDriver.await(() -> false, Duration.ofSeconds(2));
        // the server kept it: the list opened again shows it approved
        assertTrue(AppDriver.texts(row(myOrders(4), 0).itemView).contains("Approved"));
    }

    @Test
    public void aCompanyMemberMayNotAddOrders() {
        // sam is no admin of his company: the server's tool permissions for My orders leave out Create
        AppDriver.logIn("sam.staff@example.com", "Staff#1");
        myOrders(4);
        assertTrue(shown.findViewById(R.id.addOrderButton).getVisibility() != android.view.View.VISIBLE);
    }

    @Test
    public void customerAddedFromAnEmptySearchIsListed() {
        CustomerFragment fragment = customers();
        Activity list = fragment.requireActivity();
        fragment.searchEditText.setText("Quarry Lane");
        fragment.searchEditText.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        assertTrue(AppDriver.await(() -> AppDriver.texts(list).contains("0 results"), Duration.ofSeconds(8)));
        // the empty list offers to create the customer searched for
        AppDriver.tap(row(fragment.recyclerView, 0).itemView.findViewById(R.id.createNewCustomerTextView));
        Activity create = AppDriver.start(shadowOf(list).getNextStartedActivity());
        AppDriver.await(() -> false, Duration.ofSeconds(2));
        com.talbelix.parkstreet.view.customer.addcustomer.CreateCustomerFragment form =
                (com.talbelix.parkstreet.view.customer.addcustomer.CreateCustomerFragment) ((FragmentActivity) create)
                        .getSupportFragmentManager().findFragmentById(R.id.container);
        form.customerNameEditText.setText("Quarry Lane Liquors");
        form.licenseEditText.setText("NJ-1099");
        form.customerTypeSpinner.setSelection(1);
        form.licenseStateSpinner.setSelection(1);
        for (com.talbelix.parkstreet.view.customer.addcustomer.ShippingAddressFragment address
                : new com.talbelix.parkstreet.view.customer.addcustomer.ShippingAddressFragment[]{
                form.pagerAdapter.shippingFragment, form.pagerAdapter.billingFragment}) {
            address.addressLine1EditText.setText("5 Quarry Lane");
            address.cityEditText.setText("Trenton");
            address.zipEditText.setText("08601");
            address.stateSpinner.setSelection(1);
        }
        AppDriver.tap(create.findViewById(R.id.createCustomerButton));
        assertTrue(AppDriver.await(() -> create.isFinishing(), Duration.ofSeconds(8)));
        // the list asks the server again and finds the new customer
        AppDriver.returnResult(list, create);
        assertTrue(AppDriver.await(() -> AppDriver.texts(list).contains("Quarry Lane Liquors"), Duration.ofSeconds(8)));
    }

    /** The row of My orders that shows the text. */
    private static RecyclerView.ViewHolder orderOf(RecyclerView list, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = row(list, i);
            if (holder != null && String.join(" ", AppDriver.texts(holder.itemView)).contains(text)) {
                return holder;
            }
        }
        throw new AssertionError("no order " + text);
    }

    @Test
    public void myOrderInvoiceNotesAndReject() {
        dana();
        RecyclerView list = myOrders(4);
        // SO-00002 has its invoice on file: the document opens in the device's viewer
        AppDriver.tap(orderOf(list, "Dockside Tavern").itemView.findViewById(R.id.invoiceLinear));
        Intent invoice = shadowOf(shown).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, invoice.getAction());
        assertTrue(invoice.getDataString().endsWith("files/invoices/SO-00002.pdf"));
        // its notes: the notes page of the order in My orders (tool 32)
        AppDriver.tap(orderOf(list, "Dockside Tavern").itemView.findViewById(R.id.notesLinear));
        Activity notes = AppDriver.start(shadowOf(shown).getNextStartedActivity());
        assertEquals(new app.config.UrlProvider().getBaseUrl() + "router.php/notes/list?entity=2&menu_item_id=32&tool=32",
                shadowOf((android.webkit.WebView) notes.findViewById(R.id.webview)).getLastLoadedUrl());
        // Bayside's pending order is rejected, and stays so
        AppDriver.tap(orderOf(list, "Bayside Liquors").itemView.findViewById(R.id.reviewApproveButton));
        AppDriver.tap(orderOf(list, "Bayside Liquors").itemView.findViewById(R.id.rejectTextView));
        AppDriver.await(() -> false, Duration.ofSeconds(2));
        assertTrue(AppDriver.texts(orderOf(myOrders(4), "Bayside Liquors").itemView).contains("Rejected"));
    }

    @Test
    public void purchaseOrdersFilteredByABrandFoundOnTheServer() {
        PurchaseOrderListFragment fragment = purchaseOrders();
        FragmentActivity host = fragment.requireActivity();
        AppDriver.tap(fragment.requireView().findViewById(R.id.advanceFilterTextView));
        FragmentActivity filter = (FragmentActivity) AppDriver.start(shadowOf(host).getNextStartedActivity());
        // the brand field searches the server's brands as the user types
        AppDriver.tap(filter.findViewById(R.id.brandTextview));
        android.widget.EditText keyword = filter.getSupportFragmentManager().findFragmentById(R.id.container)
                .requireView().findViewById(R.id.searchEditText);
        keyword.setText("harb");
        RecyclerView found = filter.getSupportFragmentManager().findFragmentById(R.id.container).requireView()
                .findViewById(R.id.clientListRecycleView);
        assertTrue(AppDriver.await(() -> found.getAdapter() != null && found.getAdapter().getItemCount() > 1
                && AppDriver.texts(row(found, 1).itemView).contains("Harbor"), Duration.ofSeconds(8)));
        AppDriver.tap(row(found, 1).itemView.findViewById(R.id.tvName));
        AppDriver.tap(filter.findViewById(R.id.doneTextView));
        assertTrue(AppDriver.await(() -> AppDriver.texts(filter).contains("1 selected"), Duration.ofSeconds(4)));
        // applied: the server lists the two orders of the brand
        AppDriver.tap(filter.findViewById(R.id.applyButton));
        assertTrue(AppDriver.await(filter::isFinishing, Duration.ofSeconds(4)));
        AppDriver.awaitTasks();
        AppDriver.returnResult(host, filter);
        assertTrue(AppDriver.await(() -> AppDriver.texts(host).contains("2 results"), Duration.ofSeconds(8)));
    }

    /** The customer detail's page of the class, once its list shows at least the given number of rows. */
    private static androidx.fragment.app.Fragment tab(androidx.fragment.app.Fragment detail, Class<?> page, int rows) {
        android.view.View root = detail.requireActivity().getWindow().getDecorView();
        root.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        for (androidx.fragment.app.Fragment child : detail.getChildFragmentManager().getFragments()) {
            if (page.isInstance(child)) {
                RecyclerView list = child.requireView().findViewById(R.id.recyclerView);
                assertTrue(AppDriver.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= rows, Duration.ofSeconds(8)));
                return child;
            }
        }
        throw new AssertionError("no tab " + page.getSimpleName());
    }

    @Test
    public void customerDetailListsNotesAttachmentsAndAuditAndKeepsANewNote() {
        CustomerFragment customers = customers();
        // a customer with no licence number: going on without one opens the customer's record
        pick(customers, "Fresh Pour Market");
        AppDriver.tap(customers.enterLicensePopup.getDialog().findViewById(R.id.popupWhiteButton));
        FragmentActivity detail = (FragmentActivity) AppDriver.start(shadowOf(customers.requireActivity()).getNextStartedActivity());
        assertTrue(AppDriver.await(() -> AppDriver.texts(detail).contains("fresh@example.com"), Duration.ofSeconds(8)));
        assertTrue(AppDriver.texts(detail).containsAll(java.util.Arrays.asList("Fresh Pour Market", "+15550200005", "Retailer")));
        androidx.fragment.app.Fragment screen = detail.getSupportFragmentManager().findFragmentById(R.id.container);
        // the attachments and the audit trail of the customer, from the server
        assertTrue(AppDriver.texts(tab(screen, com.talbelix.parkstreet.view.attachment.AttachmentFragment.class, 2).requireView())
                .contains("opening-order.pdf"));
        tab(screen, app.tabs.AuditTrailTab.class, 2);
        // a note added on the notes tab is stored and listed
        androidx.fragment.app.Fragment notes = tab(screen, com.talbelix.parkstreet.view.notes.NotesFragment.class, 1);
        AppDriver.tap(notes.requireView().findViewById(R.id.addNoteTextView));
        Activity editor = AppDriver.start(shadowOf(detail).getNextStartedActivity());
        ((android.widget.EditText) editor.findViewById(R.id.contentEditText)).setText("Licence renewal filed on Monday.");
        AppDriver.tap(editor.findViewById(R.id.saveButton));
        assertTrue(AppDriver.await(editor::isFinishing, Duration.ofSeconds(8)));
        AppDriver.returnResult(detail, editor);
        RecyclerView list = notes.requireView().findViewById(R.id.recyclerView);
        assertTrue(AppDriver.await(() -> AppDriver.texts(row(list, 0).itemView).contains("Licence renewal filed on Monday."), Duration.ofSeconds(8)));
    }

    @Test
    public void resaleCertificatePhotoIsUploadedAndTheCustomerNoLongerPending() throws Exception {
        AppDriver.cameraAllowed();
        CustomerFragment customers = customers();
        // resale certificate pending: the popup offers to upload it, by camera
        pick(customers, "Elm Street Wines");
        androidx.fragment.app.DialogFragment pending = (androidx.fragment.app.DialogFragment) customers.requireActivity()
                .getSupportFragmentManager().findFragmentByTag("licenseStatusPopup");
        AppDriver.tap(pending.getDialog().findViewById(R.id.popupRedButton));
        ((android.app.AlertDialog) AppDriver.dialog()).getListView().performItemClick(null, 0, 0);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent capture = shadowOf(customers.requireActivity()).getNextStartedActivity();
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        java.nio.file.Files.write(new java.io.File(customers.cameraImagePath).toPath(), new byte[]{1, 2, 3, 4});
        shadowOf(customers.requireActivity()).receiveResult(capture, Activity.RESULT_OK, null);
        // the server keeps it: the row's licence status no longer lists the certificate as pending, and the order goes on
        assertTrue(AppDriver.await(() -> customers.requireActivity().getSupportFragmentManager().findFragmentByTag("licenseStatusPopup")
                instanceof com.talbelix.parkstreet.view.customer.LicenseStatusSuccessPopup, Duration.ofSeconds(8)));
        java.util.List<String> row = AppDriver.texts(row(customers.recyclerView,
                ((com.talbelix.parkstreet.view.customer.CustomerPresenter) customers.presenter).selectedPosition).itemView);
        assertTrue(row.toString(), row.contains("Elm Street Wines") && row.contains("Interview review required"));
        AppDriver.tap(((androidx.fragment.app.DialogFragment) customers.requireActivity().getSupportFragmentManager()
                .findFragmentByTag("licenseStatusPopup")).getDialog().findViewById(R.id.popupRedButton));
        assertEquals(AddRetailOrderActivity.class.getName(),
                shadowOf(customers.requireActivity()).getNextStartedActivity().getComponent().getClassName());
    }
}
