/*
 * Packs one of fourteen deferred UI actions into a single Runnable so each can be posted and run
 * later. Each constructor stores a fixed taskId, chosen by its pair of parameter types, plus the
 * two objects the action needs. run() switches on taskId and casts target and arg back to those
 * types. The actions re-enable a clicked view, restore summary list scroll positions, run search
 * filters and pick a spinner entry. They also refill cart, billing, order confirmation and order
 * preference lists while updating totals and the shared cart count.
 */
package app.common;

import android.text.Editable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talbelix.parkstreet.AndroidApplication;
import com.talbelix.parkstreet.view.arreports.ArReportsAdapter;
import com.talbelix.parkstreet.view.cash.CashAdapter;
import com.talbelix.parkstreet.view.comman.singleselectapisearch.SingleApiSearchFieldFragment;
import com.talbelix.parkstreet.view.comman.singleselectapisearch.SingleApiSearchFieldListAdapter;
import com.talbelix.parkstreet.view.custom.BubbleSpinner;
import com.talbelix.parkstreet.view.quavetro.ProductDetailsFragment;
import com.talbelix.parkstreet.view.marketPlace.billing.BillingAdapter;
import com.talbelix.parkstreet.view.marketPlace.cart.CartAdapter;
import com.talbelix.parkstreet.view.marketPlace.cart.CartFragment;
import com.talbelix.parkstreet.view.marketPlace.orderConfirmation.OrderConfirmationFragment;
import com.talbelix.parkstreet.view.marketPlace.orderPreferences.OrderPreferenceItemAdapter;
import com.talbelix.parkstreet.view.marketPlace.orderPreferences.OrderPreferencesFragment;
import com.talbelix.parkstreet.view.mycompany.MyCompanySearchFragment;
import com.talbelix.parkstreet.view.mycompany.MyCompanySearchListAdapter;
import com.talbelix.parkstreet.view.myorder.filter.searchcustomer.OrderSearchFieldFragment;
import com.talbelix.parkstreet.view.myorder.filter.searchcustomer.OrderSearchFieldListAdapter;
import com.parkstreet.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import billing.BillingFragment;
import app.feed.NamedOption;
import app.feed.OrderPreferenceResult.OrderItem;
import app.quavetro.QuaveTroPresenter;
import app.quavetro.PricingInputState;
import kotlin.jvm.internal.Intrinsics;
import of.ActionCallback;
import orderconfirmation.OrderConfirmationPresenter;
import orderconfirmation.OrderSummaryAdapter;
import orderconfirmation.PreferenceLineItemsAdapter;
import app.format.CurrencyFormatter;

public final class UiTaskRunnable implements Runnable {
    // Selects which deferred UI action run() performs.
    public final int taskId;
    /**
     * Main object of the action, such as a fragment, adapter, view or order item; its type is
     * recovered by a cast in run(), so it must match the constructor that set taskId.
     */
    public final Object target;
    /**
     * Second input of the action, such as new list data, typed search text, a view holder or a
     * callback; task 0 accepts a null callback and skips it.
     */
    public final Object arg;

    @Override
    public final void run() {
        switch (taskId) {
            case 0: {
                View view = (View) target;
                ActionCallback onDelay = (ActionCallback) arg;
                Intrinsics.checkNotNullParameter(view, "$this_onClicked");
                view.setEnabled(true);
                // The view is enabled before the callback runs, so the callback sees a clickable
                // view; a null callback just leaves the view enabled.
                if (onDelay != null) {
                    onDelay.invoke();
                    break;
                }
                break;
            }
            case 1: {
                ArReportsAdapter adapter = (ArReportsAdapter) target;
                RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) arg;
                // Scrolls the header's summary list back to the position the adapter saved in
                // scrollState; a null adapter throws NullPointerException, and a holder that is
                // not a HeaderHolder fails the cast.
                Objects.requireNonNull(adapter);
                ((ArReportsAdapter.HeaderHolder) holder).totalSummaryRecyclerView
                        .scrollToPosition(adapter.scrollState);
                break;
            }
            case 2: {
                CashAdapter adapter = (CashAdapter) target;
                RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) arg;
                // Same restore as task 1, for the cash list header.
                Objects.requireNonNull(adapter);
                ((CashAdapter.HeaderHolder) holder).totalSummaryRecyclerView
                        .scrollToPosition(adapter.scrollState);
                break;
            }
            case 3: {
                SingleApiSearchFieldFragment fragment =
                        (SingleApiSearchFieldFragment) target;
                Editable s = (Editable) arg;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Hands the typed text to the list adapter's Filter, which filters off the main
                // thread and publishes the result back to the list.
                fragment.getAdapter().getFilter().filter(s);
                break;
            }
            case 4: {
                ProductDetailsFragment fragment = (ProductDetailsFragment) target;
                List options = (List) arg;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(options, "$it");
                // The spinner is looked up in the fragment's current view hierarchy each time the
                // task runs.
                View view = fragment.getView();
                BubbleSpinner spinner = (BubbleSpinner) (view == null ? null
                        : view.findViewById(R.id.bottleUnitSpinner));
                // Linear search for the first option whose id equals the presenter's summary unit
                // id, compared as text, with the presenter read on every pass. With no presenter
                // or summary, unitId is null and String.valueOf gives "null", so only an option
                // with that exact id could match.
                Object selected = null;
                Iterator iterator = options.iterator();
                while (iterator.hasNext()) {
                    Object option = iterator.next();
                    String optionId = ((NamedOption) option).getId();
                    QuaveTroPresenter presenter = fragment.presenter;
                    Integer unitId;
                    PricingInputState state;
                    if (presenter != null && (state = presenter.getSummaryInfo()) != null) {
                        unitId = state.unitId;
                    } else {
                        unitId = null;
                    }
                    if (optionId.equals(String.valueOf(unitId))) {
                        selected = option;
                        break;
                    }
                }
                // Spinner positions are one past list indices: a match at index 2 selects position
                // 3. With no match, selected stays null, indexOf returns -1 for a list without
                // null entries, and position 0 is selected.
                spinner.setSelection(options.indexOf(selected) + 1);
                break;
            }
            case 5: {
                RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) target;
                BillingAdapter adapter = (BillingAdapter) arg;
                // Like tasks 1 and 2, but finds the summary list by id inside the holder's item
                // view before restoring adapter.scrollState.
                Intrinsics.checkNotNullParameter(holder, "$holder");
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                ((RecyclerView) holder.itemView.findViewById(R.id.totalSummaryRecyclerView))
                        .scrollToPosition(adapter.scrollState);
                break;
            }
            case 6: {
                BillingFragment fragment = (BillingFragment) target;
                List data = (List) arg;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(data, "$data");
                BillingAdapter adapter = fragment.adapter;
                // An adapter that was never assigned throws UninitializedPropertyAccessException
                // here rather than failing later.
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                // The old size must be read before addAll so the insert range starts after the
                // existing invoices.
                int oldSize = adapter.invoices.size();
                int insertedCount = data.size();
                // pendingPosition receives the count of newly added invoices, not an index.
                adapter.pendingPosition = data.size();
                adapter.invoices.addAll(data);
                // Positions shift by one when a total summary row precedes the invoices: with a
                // summary row, 10 old invoices and 5 new ones notify an insert of 5 items at
                // position 11.
                int insertStart = (adapter.hasTotalSummary() ? 1 : 0) + oldSize;
                adapter.notifyItemRangeInserted(insertStart, insertedCount);
                break;
            }
            case 7: {
                CartAdapter adapter = (CartAdapter) target;
                CartAdapter.QuantityChangeListener quantityListener =
                        (CartAdapter.QuantityChangeListener) arg;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(quantityListener, "this$1");
                // Forwards the row position and the current summary held by the quantity listener
                // to the adapter's own listener.
                adapter.listener.onQuantityChanged(quantityListener.position, quantityListener.getSummary());
                break;
            }
            case 8: {
                OrderItem summary = (OrderItem) target;
                CartFragment fragment = (CartFragment) arg;
                Intrinsics.checkNotNullParameter(summary, "$summary");
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The quantity is read first because it is subtracted from the session cart count
                // after the item leaves the list.
                String size = summary.getQuantity();
                CartAdapter cartAdapter = fragment.getAdapter();
                if (cartAdapter != null && !cartAdapter.items.isEmpty()) {
                    // remove drops the first element equal to summary; the emptiness check only
                    // skips work on an empty list.
                    cartAdapter.items.remove(summary);
                    cartAdapter.notifyDataSetChanged();
                }
                CartAdapter first = fragment.getAdapter();
                // The non-empty path runs both when items remain and when the fragment has no
                // adapter; only an existing adapter with zero items counts as an empty cart.
                if (!(first != null && first.getItemCount() == 0)) {
                    String total = AndroidApplication.sessionState.getValue();
                    if (total != null && size != null) {
                        // Both counts are integer strings: a total of "7" minus a quantity of "2"
                        // stores "5". A non-integer value makes parseInt throw
                        // NumberFormatException, and if either is null the count is left as it
                        // was.
                        int subtract = Integer.parseInt(total) - Integer.parseInt(size);
                        AndroidApplication.sessionState.setCartCount(String.valueOf(subtract));
                    }
                    fragment.showCartContent();
                    CartAdapter second = fragment.getAdapter();
                    if (second != null) {
                        ArrayList items = second.items;
                        if (items != null) {
                            // The total is recomputed from the items still in the adapter.
                            fragment.updateTotal(items);
                        }
                    }
                } else {
                    // An emptied cart resets the shared count to "0" rather than subtracting.
                    AndroidApplication.sessionState.setCartCount("0");
                    fragment.showEmptyCart();
                }
                break;
            }
            case 9: {
                CartFragment fragment = (CartFragment) target;
                List data = (List) arg;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(data, "$data");
                // The cache size is set to the number of rows, so that many off-screen row views
                // are kept instead of rebound.
                View view = fragment.getView();
                ((RecyclerView) (view == null ? null : view.findViewById(R.id.recyclerView)))
                        .setItemViewCacheSize(data.size());
                // Replaces the adapter's rows with the new data; updateTotal still runs when the
                // adapter is null.
                CartAdapter adapter = fragment.getAdapter();
                if (adapter != null) {
                    adapter.items.clear();
                    adapter.items.addAll(data);
                    adapter.notifyDataSetChanged();
                }
                fragment.updateTotal(data);
                break;
            }
            case 10: {
                OrderConfirmationFragment fragment = (OrderConfirmationFragment) target;
                ArrayList data = (ArrayList) arg;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(data, "$data");
                // Same cache sizing as task 9, based on the rows passed in.
                View view2 = fragment.getView();
                ((RecyclerView) (view2 == null ? null : view2.findViewById(R.id.recyclerView)))
                        .setItemViewCacheSize(data.size());
                // In order preference mode, the rows come from the presenter's items, not from
                // data, while data still drives the totals and terms text below; a presenter that
                // was never assigned throws.
                if (fragment.isOrderPreference()) {
                    OrderConfirmationPresenter presenter = fragment.presenter;
                    if (presenter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("presenter");
                        throw null;
                    }
                    ArrayList<OrderItem> items2 = presenter.getItems();
                    if (items2 != null) {
                        PreferenceLineItemsAdapter adapter2 = fragment.preferenceAdapter;
                        if (adapter2 != null) {
                            adapter2.summaries.clear();
                            adapter2.summaries.addAll(items2);
                            adapter2.notifyDataSetChanged();
                        }
                    }
                } else {
                    OrderSummaryAdapter adapter3 = fragment.adapter;
                    if (adapter3 != null) {
                        adapter3.summaries.clear();
                        adapter3.summaries.addAll(data);
                        adapter3.notifyDataSetChanged();
                    }
                }
                // Sums totalAmount over rows whose amount is present and non-empty, and collects
                // the preference of only those rows. Rows with "12.50" and "7.5" give 20.0, and a
                // row with an empty amount adds nothing and its preference is ignored. A
                // non-numeric amount makes parseDouble throw.
                ArrayList preferenceList = new ArrayList();
                double totalAmt = 0.0;
                for (OrderItem summary2 : (ArrayList<OrderItem>) data) {
                    if (summary2.getTotalAmount() != null) {
                        String totalAmount = summary2.getTotalAmount();
                        Intrinsics.checkNotNullExpressionValue(totalAmount, "summary.totalAmount");
                        if (totalAmount.length() > 0) {
                            String totalAmount2 = summary2.getTotalAmount();
                            Intrinsics.checkNotNullExpressionValue(totalAmount2, "summary.totalAmount");
                            totalAmt += Double.parseDouble(
                                    totalAmount2);
                            preferenceList.add(
                                    summary2.getPreference());
                        }
                    }
                }
                if (fragment.isOrderPreference()) {
                    View view3 = fragment.getView();
                    ((LinearLayout) (view3 == null ? null
                            : view3.findViewById(
                            R.id.orderConfirmationLayout)))
                            .setVisibility(View.VISIBLE);
                    // The terms text depends on which of the preference codes "1", "2" and "3"
                    // occur among the collected rows, testing the largest combinations first:
                    // codes "1" and "3" pick checkbox_original_qty_only_and_short_w_qty_discounts.
                    // With no collected rows, or none of these codes, the text is left as it was.
                    int numberOfOptions = preferenceList.size();
                    if (numberOfOptions > 0) {
                        int iteration = 0;
                        while (true) {
                            iteration++;
                            if (preferenceList.contains("1") && preferenceList.contains("2") && preferenceList.contains("3")) {
                                View view4 = fragment.getView();
                                ((TextView) (view4 == null ? null
                                        : view4.findViewById(
                                        R.id.termsConditionOrderConfirm)))
                                        .setText(R.string.checkbox_original_qty_only_and_short_ship_qty_avilable_and_short_w_qty_discounts);
                            } else if (preferenceList.contains("1") && preferenceList.contains("2")) {
                                View view5 = fragment.getView();
                                ((TextView) (view5 == null ? null
                                        : view5.findViewById(
                                        R.id.termsConditionOrderConfirm)))
                                        .setText(R.string.checkbox_original_qty_only_and_short_ship_qty_avilable);
                            } else if (preferenceList.contains("1")
                                    && preferenceList.contains("3")) {
                                View view6 = fragment.getView();
                                ((TextView) (view6 == null ? null
                                        : view6.findViewById(
                                        R.id.termsConditionOrderConfirm)))
                                        .setText(R.string.checkbox_original_qty_only_and_short_w_qty_discounts);
                            } else if (preferenceList.contains("2")
                                    && preferenceList.contains("3")) {
                                View view7 = fragment.getView();
                                ((TextView) (view7 == null ? null
                                        : view7.findViewById(
                                        R.id.termsConditionOrderConfirm)))
                                        .setText(R.string.checkbox_short_ship_any_qty_available_and_short_ship_w_qty_discounts);
                            } else if (preferenceList.contains("1")) {
                                View view5 = fragment.getView();
                                ((TextView) (view5 == null ? null
                                        : view5.findViewById(
                                        R.id.termsConditionOrderConfirm)))
                                        .setText(R.string.checkbox_original_qty_only);
                            } else if (preferenceList.contains("2")) {
                                View view5 = fragment.getView();
                                ((TextView) (view5 == null ? null
                                        : view5.findViewById(
                                        R.id.termsConditionOrderConfirm)))
                                        .setText(R.string.checkbox_short_ship_any_qty_available);
                            } else if (preferenceList.contains("3")) {
                                View view5 = fragment.getView();
                                ((TextView) (view5 == null ? null
                                        : view5.findViewById(
                                        R.id.termsConditionOrderConfirm)))
                                        .setText(R.string.checkbox_short_ship_w_qty_discounts);
                            }
                            if (iteration < numberOfOptions) {
                                continue;
                            }
                            break;
                        }
                    }
                } else {
                    // Outside preference mode, the confirmation terms section is hidden.
                    View view8 = fragment.getView();
                    ((LinearLayout) (view8 == null ? null
                            : view8.findViewById(R.id.orderConfirmationLayout)))
                            .setVisibility(View.GONE);
                }
                // Total and subtotal both receive the same formatted sum computed above.
                View view9 = fragment.getView();
                ((TextView) (view9 == null ? null
                        : view9.findViewById(R.id.totalValueTextView)))
                        .setText(CurrencyFormatter.format(totalAmt));
                View view10 = fragment.getView();
                ((TextView) (view10 == null ? null
                        : view10.findViewById(R.id.subTotalValueTextView)))
                        .setText(CurrencyFormatter.format(totalAmt));
                break;
            }
            case 11: {
                OrderPreferencesFragment fragment = (OrderPreferencesFragment) target;
                ArrayList data = (ArrayList) arg;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(data, "$data");
                View view11 = fragment.getView();
                ((RecyclerView) (view11 == null ? null : view11.findViewById(R.id.orderPreferenceRecyclerView)))
                        .setItemViewCacheSize(data.size());
                // Replaces the preference adapter's rows only if the adapter exists; the cache
                // size is updated either way.
                OrderPreferenceItemAdapter orderPreferenceAdapter = fragment.getAdapter();
                if (orderPreferenceAdapter != null) {
                    orderPreferenceAdapter.items.clear();
                    orderPreferenceAdapter.items.addAll(data);
                    orderPreferenceAdapter.notifyDataSetChanged();
                }
                break;
            }
            case 12: {
                MyCompanySearchFragment fragment =
                        (MyCompanySearchFragment) target;
                Editable s = (Editable) arg;
                MyCompanySearchListAdapter adapter = fragment.adapter;
                // Throws NullPointerException when the fragment has no adapter, before the search
                // runs on the fragment's one filter.
                Objects.requireNonNull(adapter);
                fragment.searchFilter.filter(s);
                break;
            }
            // Task 13, set only by the OrderSearchFieldFragment constructor, is the one id without
            // its own case, so it relies on this default branch.
            default: {
                OrderSearchFieldFragment fragment =
                        (OrderSearchFieldFragment) target;
                Editable s = (Editable) arg;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.getAdapter().getFilter().filter(s);
                break;
            }
        }
    }

    /**
     * The constructors are not declared in taskId order; their parameter types alone fix the id,
     * and run() relies on that pairing for its casts.
     */
    public UiTaskRunnable(View target, ActionCallback arg) {
        taskId = 0;
        this.target = target;
        this.arg = arg;
    }

    public UiTaskRunnable(RecyclerView.ViewHolder target, BillingAdapter arg) {
        taskId = 5;
        this.target = target;
        this.arg = arg;
    }

    public UiTaskRunnable(ArReportsAdapter target, RecyclerView.ViewHolder arg) {
        taskId = 1;
        this.target = target;
        this.arg = arg;
    }

    public UiTaskRunnable(CashAdapter target, RecyclerView.ViewHolder arg) {
        taskId = 2;
        this.target = target;
        this.arg = arg;
    }

    public UiTaskRunnable(SingleApiSearchFieldFragment target, Editable arg) {
        taskId = 3;
        this.target = target;
        this.arg = arg;
    }

    public UiTaskRunnable(ProductDetailsFragment target, List arg) {
        taskId = 4;
        this.target = target;
        this.arg = arg;
    }

    public UiTaskRunnable(CartAdapter target, CartAdapter.QuantityChangeListener arg) {
        taskId = 7;
        this.target = target;
        this.arg = arg;
    }

    public UiTaskRunnable(CartFragment target, List arg) {
        taskId = 9;
        this.target = target;
        this.arg = arg;
    }

    public UiTaskRunnable(OrderConfirmationFragment target, ArrayList arg) {
        taskId = 10;
        this.target = target;
        this.arg = arg;
    }

    public UiTaskRunnable(OrderPreferencesFragment target, ArrayList arg) {
        taskId = 11;
        this.target = target;
        this.arg = arg;
    }

    public UiTaskRunnable(MyCompanySearchFragment target, Editable arg) {
        taskId = 12;
        this.target = target;
        this.arg = arg;
    }

    public UiTaskRunnable(OrderSearchFieldFragment target, Editable arg) {
        taskId = 13;
        this.target = target;
        this.arg = arg;
    }

    public UiTaskRunnable(BillingFragment target, List arg) {
        taskId = 6;
        this.target = target;
        this.arg = arg;
    }

    /**
     * Here the order item, not the fragment, is the target, and task 8 casts them in that order.
     */
    public UiTaskRunnable(OrderItem target, CartFragment arg) {
        taskId = 8;
        this.target = target;
        this.arg = arg;
    }
}
