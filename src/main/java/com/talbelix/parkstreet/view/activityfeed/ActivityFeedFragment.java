package com.talbelix.parkstreet.view.activityfeed;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.parkstreet.R;
import com.talbelix.parkstreet.mapper.ActivityFeedMapper;
import com.talbelix.parkstreet.navigation.Navigator;
import com.talbelix.parkstreet.view.base.BaseViewFragment;

import java.util.List;
import java.util.Objects;

import app.activityfeed.ActivityFeedPresenter;
import app.activityfeed.ActivityFeedRouter;
import app.activityfeed.ActivityFeedScrollListener;
import app.activityfeed.ActivityFeedView;
import app.di.AppComponent;
import app.drawer.NavigationDrawerActions;
import app.feed.listeners.SortOptionMapper;
import app.feed.model.ActivityFeedEntry;
import app.usecase.ActivityFeedRequest;
import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * The activity feed tab: the events of the user's companies, newest first, a page at a time as
 * the list scrolls, pulled down to reload. A tapped event opens its screen through the presenter;
 * the toolbar's settings icon opens the feed settings (request code 1), after which the feed
 * reloads.
 */
public class ActivityFeedFragment extends BaseViewFragment
        implements ActivityFeedRouter, ActivityFeedAdapter.ActivityFeedListener, SwipeRefreshLayout.OnRefreshListener {

    public static final int REQUEST_SETTINGS = 1;

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.noDataTextView)
    public TextView noDataTextView;
    @BindView(R.id.swipeContainer)
    public SwipeRefreshLayout swipeContainer;

    /** The presenter, as the list's scroll listener asks it for pages. */
    public ActivityFeedView view;
    /** The same presenter, as the rows and the toolbar route their taps through it. */
    public ActivityFeedView navigator;
    public ActivityFeedAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_activity_feed, container, false);
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onViewCreated(View root, Bundle savedInstanceState) {
        super.onViewCreated(root, savedInstanceState);
        AppComponent appComponent = getAppSettings();
        Objects.requireNonNull(appComponent);
        Navigator appNavigator = appComponent.getNavigator();
        ActivityFeedRequest loader = new ActivityFeedRequest(appComponent.getTaskExecutor(),
                appComponent.getResultProvider(), appComponent.getActivityFeedApi());
        ActivityFeedPresenter presenter = new ActivityFeedPresenter(this, loader,
                new ActivityFeedMapper(requireContext(), appNavigator), appNavigator,
                appComponent.getAnalyticsTracker(), new SortOptionMapper(requireContext()));
        view = presenter;
        navigator = presenter;

        adapter = new ActivityFeedAdapter(this, requireContext());
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new ActivityFeedScrollListener(this, layoutManager));
        swipeContainer.setOnRefreshListener(this);

        view.showSummary("activity_feed");
        view.showRefresh(false);
    }

    @Override
    public void onRefresh() {
        view.showRefresh(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The followed events may have changed, so the feed starts again from its first page.
        if (requestCode == REQUEST_SETTINGS && view != null) {
            view.showRefresh(true);
        }
    }

    @Override
    public void onDestroy() {
        if (view != null) {
            view.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void clearList() {
        adapter.items.clear();
        adapter.notifyDataSetChanged();
    }

    /** A page has come back (or failed): the pull-down and the load-more row stop. */
    @Override
    public void showLoading() {
        hideError();
        swipeContainer.setRefreshing(false);
        if (adapter.loadMoreVisible) {
            adapter.setLoadMoreVisible(false);
        }
    }

    /** A further page is on its way: the load-more row shows at the end of the list. */
    @Override
    public void hideLoading() {
        if (!adapter.loadMoreVisible) {
            adapter.setLoadMoreVisible(true);
        }
    }

    @Override
    public void showItems(List<ActivityFeedEntry> items) {
        int start = adapter.items.size();
        adapter.items.addAll(items);
        adapter.notifyItemRangeInserted(start, items.size());
        boolean empty = adapter.items.isEmpty();
        noDataTextView.setVisibility(empty ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onRefreshStarted() {
        swipeContainer.setRefreshing(true);
    }

    /** COLA waiver events open the COLA waivers. */
    @Override
    public void routeReceipt(Navigator navigator, ActivityFeedEntry item) {
        NavigationDrawerActions host = host();
        if (host != null) {
            host.openSelveNex();
        }
    }

    /** COLA events open the COLAs. */
    @Override
    public void routeOrder(Navigator navigator, ActivityFeedEntry entry) {
        NavigationDrawerActions host = host();
        if (host != null) {
            host.openColas();
        }
    }

    /** Invoice events open the sales invoices. */
    @Override
    public void routeInvoice(Navigator navigator, String itemId) {
        NavigationDrawerActions host = host();
        if (host != null) {
            host.openSalesInvoices();
        }
    }

    @Override
    public void routeSummary(Navigator navigator, String itemId) {
        routeInvoice(navigator, itemId);
    }

    /** Sales order and credit memo events open My orders at the order. */
    @Override
    public void routeSalesOrder(Navigator navigator, String slug) {
        NavigationDrawerActions host = host();
        if (host != null) {
            host.openMyOrders(slug);
        }
    }

    /** Cash balance events open the cash report. */
    @Override
    public void routeEmpty(Navigator navigator) {
        navigator.navigateToCash(getContext());
    }

    /** Chargeback events open the chargebacks. */
    @Override
    public void routeQuantityIncrease(Navigator navigator, int quantity) {
        NavigationDrawerActions host = host();
        if (host != null) {
            host.openChargeBacks();
        }
    }

    /** Domestic shipment events open domestic shipping. */
    @Override
    public void routeQuantityDecrease(Navigator navigator, int quantity) {
        NavigationDrawerActions host = host();
        if (host != null) {
            host.openDomesticShipping();
        }
    }

    /** International shipment events open international shipping. */
    @Override
    public void routeShipment(Navigator navigator, String receiptId, String itemId) {
        NavigationDrawerActions host = host();
        if (host != null) {
            host.openInternationalShipping();
        }
    }

    /** University events open the post. */
    @Override
    public void routeCmsPost(Navigator navigator, long cmsId) {
        Bundle bundle = new Bundle();
        bundle.putLong("id", cmsId);
        navigator.navigateToGaldaTix(getContext(), bundle);
    }

    private NavigationDrawerActions host() {
        FragmentActivity activity = getActivity();
        return activity instanceof NavigationDrawerActions ? (NavigationDrawerActions) activity : null;
    }
}
