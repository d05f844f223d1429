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
import com.talbelix.parkstreet.view.dashboard.DashboardActivity;
import com.talbelix.parkstreet.view.login.SelectClientActivity;
import com.talbelix.parkstreet.view.purchaseorder.PurchaseOrderListFragment;

import java.time.Duration;

import app.feed.CustomerItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

/** Jobs 31, 32 and 33: customers and the licence checks before a retail order, my orders, purchase orders. */
@RunWith(AppTestRunner.class)
public class CustomerOrdersTest {

    /** The dashboard the user reached last, whose container shows the drawer's screen. */
    private static DashboardActivity shown;

    @Before
    public void setUp() {
        AppDriver.backend();
    }

    private static void dana() {
        dashboard("dana.fuller@example.com", "FullUser#1");
    }

    /** Logs in (a PIN set up), picks both clients where the user has the client picker, and reaches the dashboard. */
    private static void dashboard(String email, String password) {
        Activity screen = AppDriver.logInWithNewPin(email, password, "2468");
        if (screen instanceof SelectClientActivity) {
            AppDriver.await(() -> screen.findViewById(R.id.group).getVisibility() == android.view.View.VISIBLE, Duration.ofSeconds(8));
            // Summit Distillers picked beside the default client: the rows of both are listed
            AppDriver.tap(screen.findViewById(R.id.selectClientTextview));
            Activity search = AppDriver.start(shadowOf(screen).getNextStartedActivity());
            RecyclerView list = search.findViewById(R.id.clientListRecycleView);
            AppDriver.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 2, Duration.ofSeconds(4));
            if (AppDriver.texts(list).contains("Summit Distillers")) {
                AppDriver.tap(AppDriver.row(list, "Summit Distillers").findViewById(R.id.tvName));
            }
            AppDriver.tap(search.findViewById(R.id.doneTextView));
            AppDriver.returnResult(screen, search);
            AppDriver.tap(screen.findViewById(R.id.loginButton));
        }
        shown = (DashboardActivity) AppDriver.follow(screen, a -> a instanceof DashboardActivity, Duration.ofSeconds(8));
        // the drawer opens its home page once the account is read; a screen picked before that would be replaced
        assertTrue(AppDriver.await(() -> shown.getSupportFragmentManager().findFragmentById(R.id.container) != null,
                Duration.ofSeconds(8)));
        // the dashboard the sign-in started again is the one shown: not a screen the tests still have to open
        while (shadowOf(shown).getNextStartedActivity() != null) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
    }

    /** Picks the drawer's Sales entry with that title, which puts a new screen of the class in the dashboard's container. */
    private static <T extends androidx.fragment.app.Fragment> T drawer(int title, Class<T> screen) {
        androidx.fragment.app.Fragment before = container();
        shown.selectDrawerItem(shown.getString(title));
        assertTrue(AppDriver.await(() -> screen.isInstance(container()) && container() != before, Duration.ofSeconds(8)));
        return screen.cast(container());
    }

    private static androidx.fragment.app.Fragment container() {
        return shown.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** The customer list as the drawer's "Place Retail Order" shows it. */
    private static CustomerFragment customers() {
        dana();
        CustomerFragment fragment = drawer(R.string.menu_place_retail_order, CustomerFragment.class);
        // six customers of dana's clients, the count as the server gives it
        assertTrue(AppDriver.await(() -> AppDriver.texts(fragment.requireView()).contains("6 results"), Duration.ofSeconds(8)));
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

    /** Picks Bayside Liquors, whose active licence leads straight on to the retail order form, and waits for its products. */
    private static AddRetailOrderFragment retailOrderForm() {
        CustomerFragment customers = customers();
        pick(customers, "Bayside Liquors");
        AddRetailOrderActivity order = (AddRetailOrderActivity) AppDriver.start(shadowOf(customers.requireActivity()).getNextStartedActivity());
        AddRetailOrderFragment form = (AddRetailOrderFragment) order.getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue(AppDriver.await(() -> !form.productAdapter.products.isEmpty(), Duration.ofSeconds(8)));
        return form;
    }

    @Test
    public void retailOrderIsBuiltReviewedAndSubmitted() {
        AddRetailOrderFragment form = retailOrderForm();
        AddRetailOrderActivity order = (AddRetailOrderActivity) form.requireActivity();
        // the company chosen in the toolbar is the order's client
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
        // a decimal quantity is flagged on save, and the form stays
        ((android.widget.EditText) line.itemView.findViewById(R.id.quantityEditText)).setText("1.5");
        AppDriver.tap(order.findViewById(R.id.saveButton));
        line = row(form.recyclerView, 0);
        assertEquals(order.getString(R.string.msg_invalid_quantity),
                ((android.widget.TextView) line.itemView.findViewById(R.id.quantityErrorTextView)).getText().toString());
        org.junit.Assert.assertNull(shadowOf(order).getNextStartedActivity());
        ((android.widget.EditText) line.itemView.findViewById(R.id.quantityEditText)).setText("4");
        AppDriver.tap(order.findViewById(R.id.saveButton));
        Activity review = AppDriver.start(shadowOf(order).getNextStartedActivity());
        AppDriver.tap(review.findViewById(R.id.submitButton));
        assertTrue(AppDriver.await(() -> ((FragmentActivity) review).getSupportFragmentManager()
                .findFragmentByTag("OrderSubmittedPopup") != null, Duration.ofSeconds(8)));
        // OK opens the dashboard on My orders, where the server lists the new order first
        AppDriver.tap(((androidx.fragment.app.DialogFragment) ((FragmentActivity) review).getSupportFragmentManager()
                .findFragmentByTag("OrderSubmittedPopup")).getDialog().findViewById(R.id.popupOkButton));
        Intent back = shadowOf(review).getNextStartedActivity();
        assertEquals(review.getString(R.string.menu_my_orders), back.getStringExtra("menuName"));
        // single top and clearing the screens above it: the dashboard under the order screens gets it
        shown.onNewIntent(back);
        String newest = String.join(" ", AppDriver.texts(row(listed(5), 0).itemView));
        assertTrue(newest, newest.contains("PO reference #PO-555") && newest.contains("Bayside Liquors") && newest.contains("Pending"));
    }

    /** Dana's purchase orders, once listed: the drawer's "My Purchase Orders" puts this fragment in the dashboard's container. */
    private static PurchaseOrderListFragment purchaseOrders() {
        dana();
        PurchaseOrderListFragment fragment = drawer(R.string.menu_my_purchase_orders, PurchaseOrderListFragment.class);
        // three orders of the user's clients, newest first
        assertTrue(AppDriver.await(() -> AppDriver.texts(fragment.requireView()).contains("3 results"), Duration.ofSeconds(8)));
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
        // the popup's other button: the international request page
        AppDriver.tap(row(list, 0).itemView.findViewById(R.id.shipmentIdTextView));
        AppDriver.press(AppDriver.dialog(), android.content.DialogInterface.BUTTON_NEGATIVE);
        page = shadowOf(host).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(new app.config.UrlProvider().getBaseUrl() + "router.php/app/international-shipments/request?po_id=2",
                page.getDataString());
    }

    /** My orders as the drawer's "My Orders" opens it, once its rows are shown. */
    private static RecyclerView myOrders(int count) {
        drawer(R.string.menu_my_orders, com.talbelix.parkstreet.view.myorder.MyOrderFragment.class);
        return listed(count);
    }

    /** The list of the screen in the dashboard's container, once it shows that many results. */
    private static RecyclerView listed(int count) {
        assertTrue(AppDriver.await(() -> container() != null && container().getView() != null
                && AppDriver.texts(container().requireView()).contains(count == 1 ? "1 result" : count + " results"), Duration.ofSeconds(8)));
        return container().requireView().findViewById(R.id.recyclerView);
    }

    @Test
    public void myOrdersListAndApproveAPendingOrder() {
        dana();
        RecyclerView list = myOrders(4);
        // the newest order, SO-00004 of Mile High Spirits, waits for approval; its total is the server's
        RecyclerView.ViewHolder first = row(list, 0);
        assertTrue(AppDriver.texts(first.itemView).contains("Pending"));
        assertTrue(AppDriver.texts(first.itemView).toString(), AppDriver.texts(first.itemView).contains("320.0"));
        first.itemView.findViewById(R.id.reviewApproveButton).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        row(list, 0).itemView.findViewById(R.id.approveTextView).performClick();
        AppDriver.await(() -> false, Duration.ofSeconds(2));
        // the server kept it: the list opened again shows it approved
        assertTrue(AppDriver.texts(row(myOrders(4), 0).itemView).contains("Approved"));
        // its add-order button opens the customer list to order for (Navigator.navigateToCustomerScreen)
        AppDriver.tap(shown.findViewById(R.id.container).findViewById(R.id.addOrderButton));
        Activity customers = AppDriver.start(shadowOf(shown).getNextStartedActivity());
        assertEquals(CustomerActivity.class, customers.getClass());
        assertTrue(AppDriver.await(() -> AppDriver.texts(customers).contains("6 results"), Duration.ofSeconds(8)));
    }

    /** My orders' tap targets show their words: the list's advanced-filter link, and a row's Approve and Reject. */
    @Test
    public void myOrdersTapTargetsShowTheirWords() {
        dana();
        RecyclerView list = myOrders(4);
        assertEquals(java.util.List.of("Filters"), AppDriver.texts(container().requireView().findViewById(R.id.advanceFilterTextView)));
        android.view.View first = row(list, 0).itemView;
        assertEquals(java.util.List.of("Approve"), AppDriver.texts(first.findViewById(R.id.approveTextView)));
        assertEquals(java.util.List.of("Reject"), AppDriver.texts(first.findViewById(R.id.rejectTextView)));
    }

    @Test
    public void myOrdersFilteredByApprovalStatus() {
        dana();
        myOrders(4);
        Activity filter = myOrdersFilter();
        // the approval statuses of the server's orders: Approved picked
        pickOption(filter, R.id.approvalStatusDropdown, "Approved");
        // applied: the filter is stored, and the list asks the server for the one approved order
        AppDriver.tap(filter.findViewById(R.id.applyButton));
        assertTrue(AppDriver.await(filter::isFinishing, Duration.ofSeconds(4)));
        AppDriver.awaitTasks();
        AppDriver.returnResult(shown, filter);
        orderOf(listed(1), "Dockside Tavern");
    }

    @Test
    public void myOrdersFilteredByPostedDate() {
        dana();
        myOrders(4);
        Activity filter = myOrdersFilter();
        // the date range screen's second range, the last 30 days: the August order drops out
        AppDriver.tap(filter.findViewById(R.id.dateRangeTextView));
        Activity dates = AppDriver.start(shadowOf(filter).getNextStartedActivity());
        AppDriver.tap(dates.findViewById(R.id.mtdTextView));
        AppDriver.tap(dates.findViewById(R.id.confirmDateButton));
        AppDriver.returnResult(filter, dates);
        AppDriver.tap(filter.findViewById(R.id.applyButton));
        assertTrue(AppDriver.await(filter::isFinishing, Duration.ofSeconds(4)));
        AppDriver.awaitTasks();
        AppDriver.returnResult(shown, filter);
        listed(3);
    }

    /** Opens My orders' advanced filter from the shown list and gives it time to load its options from the server. */
    private static Activity myOrdersFilter() {
        AppDriver.tap(shown.findViewById(R.id.container).findViewById(R.id.advanceFilterTextView));
        Activity filter = AppDriver.start(shadowOf(shown).getNextStartedActivity());
        AppDriver.await(() -> false, Duration.ofSeconds(2));
        return filter;
    }

    /** Opens the filter field's list screen, taps the option that shows the text, taps Done and hands the choice back. */
    private static void pickOption(Activity filter, int field, String option) {
        AppDriver.tap(filter.findViewById(field));
        Activity options = AppDriver.start(shadowOf(filter).getNextStartedActivity());
        AppDriver.tap(AppDriver.row((RecyclerView) options.findViewById(R.id.clientListRecycleView), option).findViewById(R.id.tvName));
        AppDriver.tap(options.findViewById(R.id.doneTextView));
        AppDriver.returnResult(filter, options);
    }

    /** Before a choice, each shown view taking a tap on the retail order form and on My orders' advanced filter shows words (its text or its hint). */
    @Test
    public void orderFormAndFilterTapTargetsShowWordsBeforeAChoice() {
        AddRetailOrderFragment form = retailOrderForm();
        row(form.recyclerView, 0);
        assertEquals(java.util.List.of(), wordless(form.requireActivity().getWindow().getDecorView(), new java.util.ArrayList<>()));
        myOrders(4);
        Activity filter = myOrdersFilter();
        assertEquals(java.util.List.of(), wordless(filter.getWindow().getDecorView(), new java.util.ArrayList<>()));
    }

    /** The ids of the shown TextViews under the view that take a tap and have neither text nor hint. */
    private static java.util.List<String> wordless(android.view.View view, java.util.List<String> found) {
        if (view.getVisibility() != android.view.View.VISIBLE) {
            return found;
        }
        if (view instanceof android.widget.TextView && view.hasOnClickListeners() && ((android.widget.TextView) view).getText().length() == 0
                && android.text.TextUtils.isEmpty(((android.widget.TextView) view).getHint())) {
            found.add(view.getResources().getResourceEntryName(view.getId()));
        }
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            wordless(((android.view.ViewGroup) view).getChildAt(i), found);
        }
        return found;
    }

    @Test
    public void aCompanyMemberMayNotAddOrders() {
        // sam is no admin of his company: the server's tool permissions for My orders leave out Create
        // (the three orders of his one client listed)
        dashboard("sam.staff@example.com", "Staff#1");
        myOrders(3);
        assertTrue(shown.findViewById(R.id.container).findViewById(R.id.addOrderButton).getVisibility() != android.view.View.VISIBLE);
    }

    @Test
    public void customersFilteredByTypeOnTheServer() {
        CustomerFragment fragment = customers();
        Activity list = fragment.requireActivity();
        AppDriver.tap(fragment.requireView().findViewById(R.id.advanceFilterTextView));
        Activity filter = AppDriver.start(shadowOf(list).getNextStartedActivity());
        // every customer type of the server is picked at first: Restaurant is unticked
        pickOption(filter, R.id.customerTypeTextView, "Restaurant");
        AppDriver.tap(filter.findViewById(R.id.applyButton));
        AppDriver.returnResult(list, filter);
        // the list asks the server again: all but the one restaurant
        assertTrue(AppDriver.await(() -> AppDriver.texts(fragment.requireView()).contains("5 results"), Duration.ofSeconds(8)));
        assertTrue(!AppDriver.texts(fragment.requireView()).contains("Corkscrew Bistro"));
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
        // the search box asks the server for the orders of the customer typed
        android.widget.EditText search = shown.findViewById(R.id.container).findViewById(R.id.searchEditText);
        search.setText("Dockside");
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        orderOf(listed(1), "Dockside Tavern");
    }

    @Test
    public void purchaseOrdersFilteredByABrandAndSubBrandFoundOnTheServer() {
        PurchaseOrderListFragment fragment = purchaseOrders();
        FragmentActivity host = fragment.requireActivity();
        AppDriver.tap(fragment.requireView().findViewById(R.id.advanceFilterTextView));
        FragmentActivity filter = (FragmentActivity) AppDriver.start(shadowOf(host).getNextStartedActivity());
        // the brand and sub-brand fields search the server's brands and sub-brands as the user types
        searchAndPick(filter, R.id.brandTextview, "harb", "Harbor");
        assertTrue(AppDriver.await(() -> AppDriver.texts(filter).contains("1 selected"), Duration.ofSeconds(4)));
        // applied: the server lists the two orders of the brand
        AppDriver.tap(filter.findViewById(R.id.applyButton));
        assertTrue(AppDriver.await(filter::isFinishing, Duration.ofSeconds(4)));
        AppDriver.awaitTasks();
        AppDriver.returnResult(host, filter);
        assertTrue(AppDriver.await(() -> AppDriver.texts(host).contains("2 results"), Duration.ofSeconds(8)));
        // the brand's sub-brand Harbor Classic added: its one order
        AppDriver.tap(fragment.requireView().findViewById(R.id.advanceFilterTextView));
        FragmentActivity again = (FragmentActivity) AppDriver.start(shadowOf(host).getNextStartedActivity());
        searchAndPick(again, R.id.subBrandTextview, "classic", "Harbor Classic");
        AppDriver.tap(again.findViewById(R.id.applyButton));
        assertTrue(AppDriver.await(again::isFinishing, Duration.ofSeconds(4)));
        AppDriver.awaitTasks();
        AppDriver.returnResult(host, again);
        assertTrue(AppDriver.await(() -> AppDriver.texts(host).contains("1 result"), Duration.ofSeconds(8)));
        assertTrue(AppDriver.texts(host).contains("PO reference #PO-7002"));
    }

    /** Opens the filter's search field, types the keyword and picks the option the server finds first. */
    private static void searchAndPick(FragmentActivity filter, int field, String keyword, String option) {
        AppDriver.tap(filter.findViewById(field));
        android.view.View search = filter.getSupportFragmentManager().findFragmentById(R.id.container).requireView();
        ((android.widget.EditText) search.findViewById(R.id.searchEditText)).setText(keyword);
        RecyclerView found = search.findViewById(R.id.clientListRecycleView);
        assertTrue(AppDriver.await(() -> found.getAdapter() != null && found.getAdapter().getItemCount() > 1
                && AppDriver.texts(row(found, 1).itemView).contains(option), Duration.ofSeconds(8)));
        AppDriver.tap(row(found, 1).itemView.findViewById(R.id.tvName));
        AppDriver.tap(filter.findViewById(R.id.doneTextView));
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
        // its add-order button: the order screen takes this customer, by id and by name, as the one ordered for
        AppDriver.tap(detail.findViewById(R.id.addOrderButton));
        AddRetailOrderActivity order = (AddRetailOrderActivity) AppDriver.start(shadowOf(detail).getNextStartedActivity());
        assertEquals("5", order.presenter.orderData.optString("client_id"));
        AddRetailOrderFragment form = (AddRetailOrderFragment) order.getSupportFragmentManager().findFragmentById(R.id.container);
        assertEquals("Fresh Pour Market", form.customerSpinner.getText().toString());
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
