/*
 * Shows the billing list and lets the presenter drive it through the view callbacks. onCreateView
 * inflates and binds the layout. onActivityCreated then builds the presenter from the app
 * component, sets up the list with its adapter and scroll listener, and starts loading. The
 * adapter holds both the balance header and the invoices, so list positions are offset by one
 * while the header is shown. The presenter answers through showSummaryItems, showBalances,
 * showLoadMore, hideLoadMore and navigateToItem, and onDestroy releases it.
 */
package billing;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.parkstreet.R;
import com.talbelix.parkstreet.navigation.Navigator;
import com.talbelix.parkstreet.view.base.BaseViewFragment;
import com.talbelix.parkstreet.view.marketPlace.billing.BillingAdapter;
import com.talbelix.parkstreet.view.marketPlace.billing.detail.BillingDetailActivity;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;

import app.common.UiTaskRunnable;
import app.di.AppComponent;
import app.feed.BillingItem;
import app.feed.CatalogSections;
import app.usecase.CacheKeyUseCase;

/**
 * Marketplace billing (drawer "Billing"): the balance cards, then the user's invoices a page at a
 * time; an invoice number opens its lines in BillingDetailActivity.
 */
public final class BillingFragment extends BaseViewFragment implements BillingView, BillingAdapter.BillingActionListener {

    public static final int DEFAULT_VALUE = 0;

    public BillingActions presenter;
    public BillingAdapter adapter;
    public RecyclerView recyclerView;

    public BillingActions getPresenter() {
        return presenter;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_billing, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        AppComponent component = getAppSettings();
        // The presenter is created before the list, but loadSummary runs last, so any callback
        // finds the adapter and recyclerView already set.
        presenter = new BillingPresenter(this, component.getNavigator(), component.getAnalyticsTracker(),
                new CacheKeyUseCase(component.getClientApi(), component.getTaskExecutor(), component.getResultProvider()));
        // getView() is not null here because onCreateView has already returned the inflated view.
        recyclerView = getView().findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new BillingAdapter(getActivity(), new ArrayList<>(), this);
        recyclerView.setAdapter(adapter);
        // The listener gets the same layoutManager the list uses, so what it reads about scroll
        // position matches what is on screen.
        recyclerView.addOnScrollListener(new BillingScrollListener(this, layoutManager));
        presenter.trackScreen(getActivity(), "Summary");
        presenter.loadSummary();
    }

    @Override
    public void showSummaryItems(List<BillingItem> items) {
        // Appended after the layout pass; the page size is kept for the next-page check.
        recyclerView.post(new UiTaskRunnable(this, items));
    }

    @Override
    public void showBalances(List<? extends CatalogSections.Section> sections) {
        // This replaces the header data and redraws the whole list, which also shifts invoice
        // positions once the header appears.
        adapter.totalSummaries = sections;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void hideLoadMore() {
        adapter.setLoadMoreVisible(false);
    }

    @Override
    public void showLoadMore() {
        adapter.setLoadMoreVisible(true);
    }

    @Override
    public void navigateToItem(Navigator navigator, BillingItem item) {
        Intent intent = new Intent(getActivity(), BillingDetailActivity.class);
        intent.putExtra("order", item.invoiceNumber);
        startActivity(intent);
    }

    @Override
    public void onInvoiceSelected(BillingItem summary) {
        // Selection goes to the presenter. The detail screen opens only when the presenter calls
        // navigateToItem.
        presenter.openItem(summary);
    }

    /** pos is the adapter position, which counts the balance header when it is shown. */
    @Override
    public void onInvoiceCheckChanged(int pos, boolean isChecked) {
        // This removes the header offset. With the header shown, pos 3 gives index 2; without it,
        // pos 3 gives index 3. A header tap with pos 0 gives −1, and that or any index past the
        // end is ignored.
        int index = pos - (adapter.hasTotalSummary() ? 1 : 0);
        if (index >= 0 && index < adapter.invoices.size()) {
            adapter.invoices.get(index).checked = isChecked;
        }
    }

    @Override
    public void onDestroy() {
        // presenter is still null if the fragment is destroyed before onActivityCreated ran.
        if (presenter != null) {
            presenter.destroy();
        }
        super.onDestroy();
    }
}
