/*
 * Shows the international shipment list with search, a filter screen, an add-shipment button and
 * paged loading. onCreate builds a ShippingPresenter from components taken from the app's
 * AppComponent. onViewCreated sets up the adapter and the scroll listener, and onActivityCreated
 * starts the presenter. After that the presenter drives the screen through the
 * InternationalShippingView callbacks below, for example showProgress, showSummaries, showLoadMore
 * and showResultCount. Activities started for a result come back to onActivityResult, which asks
 * the presenter to reload.
 */
package com.talbelix.parkstreet.view.internationalshipping;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.talbelix.parkstreet.navigation.Navigator;
import com.talbelix.parkstreet.view.custom.SearchBar;
import com.talbelix.parkstreet.view.internationalshipping.InternationalShippingDetail.InternationalShippingDetailActivity;
import com.talbelix.parkstreet.view.internationalshipping.add.AddInternationalShipmentActivity;
import com.talbelix.parkstreet.view.internationalshipping.filters.InternationalShipmentFilterActivity;
import com.parkstreet.R;

import app.shipping.InternationalShippingView;
import app.shipping.InternationalShippingPresenter;
import app.shipping.ShippingPresenter;
import app.shipping.ShipmentScrollListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.galsanex.FragmentRefreshAction;

import app.feed.EntityKindInfo;
import app.feed.AddressInfo;
import app.feed.LookupData;

import app.usecase.SearchRequest;
import app.usecase.EntityUpdateRequest;

import presentation.base.BaseFragment;

import api.ColaApi;
import api.ProductApi;

import app.cache2.InternationalShipmentCache;

import app.feed.listeners.TypeFilterMapperFactory;
import app.feed.listeners.TypeFilterMapper;

import app.common.ViewUtils;
import app.common.AnalyticsTracker;

import app.accounts.view.RequireUtil;
import app.accounts.view.SearchClearListener;

import app.di.AppComponent;

import app.model.task.ResultProvider;
import app.model.task.TaskExecutor;

public class InternationalShippingFragment extends BaseFragment implements InternationalShippingView, InternationalShipmentSummaryAdapter.ShowMoreListener {

    @BindView(R.id.recyclerView) public RecyclerView recyclerView;
    @BindView(R.id.headerView) public View headerView;
    @BindView(R.id.searchEditText) public SearchBar searchEditText;
    @BindView(R.id.progressLoad) public View loadingView;
    @BindView(R.id.appBarLayout) public AppBarLayout appBarLayout;
    @BindView(R.id.addShipmentButton) public FloatingActionButton addShipmentButton;
    @BindView(R.id.noDataTextView) public TextView noDataTextView;
    @BindView(R.id.headerToolBar) public ViewGroup headerToolBar;
    @BindView(R.id.resultsTextView) public TextView resultsTextView;

    public InternationalShippingPresenter presenter;
    public InternationalShipmentSummaryAdapter shipmentAdapter;
    public app.listener.EndlessScrollListener paginationListener;

    /**
     * Zero means no scroll flags, so the header toolbar stays fixed while the empty-state message
     * is shown.
     */
    public final static int DEFAULT_VALUE = 0;

    /**
     * The generated binding wires both addShipmentButton and
     * advanceFilterTextView to this method.
     */
    @OnClick({R.id.addShipmentButton, R.id.advanceFilterTextView})
    public void onClick(View view) {
        // The view id decides the action, because the binding routes both clickable views to this
        // one handler.
        switch (view.getId()) {
            case R.id.addShipmentButton:
                presenter.openAddShipment();
                break;
            case R.id.advanceFilterTextView:
                presenter.openFilter();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppComponent appComponent = getAppSettings();
        Objects.requireNonNull(this, "Cannot return null from a non-@Nullable @Provides method");
        TaskExecutor taskExecutor = appComponent.taskExecutor();
        // Builds the dependencies in order, the executor, result provider and two APIs, because
        // EntityUpdateRequest needs all four before it can be built.
        ResultProvider resultProvider = RequireUtil.requireResultProvider(taskExecutor,
                "Cannot return null from a non-@Nullable component method", appComponent,
                "Cannot return null from a non-@Nullable component method");
        ProductApi productApi = appComponent.productApi();
        Objects.requireNonNull(productApi, "Cannot return null from a non-@Nullable component method");
        ColaApi colaApi = appComponent.colaApi();
        Objects.requireNonNull(colaApi, "Cannot return null from a non-@Nullable component method");
        EntityUpdateRequest entityUpdateRequest = new EntityUpdateRequest(taskExecutor, resultProvider, productApi, colaApi);
        // The search request is given its own executor, result provider and product API, fetched
        // again from the component rather than shared with the update request.
        TaskExecutor searchTaskExecutor = appComponent.taskExecutor();
        ResultProvider searchResultProvider = RequireUtil.requireResultProvider(searchTaskExecutor,
                "Cannot return null from a non-@Nullable component method", appComponent,
                "Cannot return null from a non-@Nullable component method");
        ProductApi searchProductApi = appComponent.productApi();
        Objects.requireNonNull(searchProductApi, "Cannot return null from a non-@Nullable component method");
        SearchRequest searchRequest = new SearchRequest(searchTaskExecutor, searchResultProvider, searchProductApi);
        Navigator navigator = appComponent.navigator();
        Objects.requireNonNull(navigator, "Cannot return null from a non-@Nullable component method");
        TypeFilterMapper typeFilterMapper = TypeFilterMapperFactory.create();
        InternationalShipmentCache shipmentCache = appComponent.internationalShipmentCache();
        Objects.requireNonNull(shipmentCache, "Cannot return null from a non-@Nullable component method");
        AnalyticsTracker analyticsTracker = appComponent.analyticsTracker();
        Objects.requireNonNull(analyticsTracker, "Cannot return null from a non-@Nullable component method");
        // The fragment passes itself as the view, so the presenter can call back into the methods
        // below.
        presenter = new ShippingPresenter(this, entityUpdateRequest, searchRequest, navigator, typeFilterMapper,
                shipmentCache, analyticsTracker);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_international_shipping, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView.setHasFixedSize(true);
        // The adapter starts with its own empty ArrayList, which showSummaries and clearRows then
        // change in place.
        shipmentAdapter = new InternationalShipmentSummaryAdapter(new ArrayList<>(), this);
        // This assumes the RecyclerView already has a LinearLayoutManager, set outside this
        // method, because the scroll listener needs it to track the last visible item.
        final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        paginationListener = new ShipmentScrollListener(this, linearLayoutManager);
        recyclerView.addOnScrollListener(paginationListener);
        recyclerView.setAdapter(shipmentAdapter);

        // Pressing done on the keyboard runs a refresh, and tapping the search bar's drawable runs
        // the clear action.
        ViewUtils.setOnDoneAction(searchEditText, new FragmentRefreshAction(this));
        searchEditText.setDrawableClickListener(new SearchClearListener(this));
    }

    @Override
    public void onDestroy() {
        // The presenter is destroyed before the fragment's own teardown.
        presenter.destroy();
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.trackScreen(getActivity(), this.getClass().getSimpleName());
    }

    @Override
    public void hideError() {
        loadingView.setVisibility(View.GONE);
    }

    @Override
    public void showAddShipmentButton() {
        addShipmentButton.show();
    }

    @Override
    public void showProgress() {
        loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void openAddShipment(Navigator navigator, LookupData lookupData) {
        Context context = getContext();
        Intent intent = new Intent(context, AddInternationalShipmentActivity.class);
        intent.putExtra("filters", lookupData);
        // Request code 3 marks the add-shipment screen; onActivityResult answers it with a full
        // refresh.
        startActivityForResult(intent, 3);
    }

    @Override
    public void hideAddShipmentButton() {
        addShipmentButton.hide();
    }

    @Override
    public String getSearchQuery() {
        // Surrounding spaces are trimmed so that a query of only spaces is sent as an empty
        // string.
        return searchEditText.getText().toString().trim();
    }

    @Override
    public void showHeader() {
        headerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideHeader() {
        // INVISIBLE hides the header but keeps its space, so the list below does not shift.
        headerView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void openShipmentDetail(Navigator navigator, String entityId, LookupData lookupData, String title, EntityKindInfo entityKindInfo) {
        Bundle bundle = new Bundle();
        bundle.putString("entity_id", entityId);
        bundle.putString("tool_id", lookupData.getToolId());
        bundle.putSerializable("permission", lookupData.getPermissions());
        bundle.putString("menu_item_id", lookupData.getMenuItemId());
        bundle.putString("entity_kind", lookupData.getEntityNoteKindId());
        bundle.putSerializable("permission_entity",  (ArrayList) lookupData.getEntityPermissions());
        bundle.putString("shipment_id", title);
        // The presenter picks which permission id goes to the detail screen, using the same entity
        // permission list that was stored just above.
        bundle.putString("permission_id", presenter.getSelectedOption(lookupData.getEntityPermissions()));
        bundle.putSerializable("upload_dropdown", entityKindInfo);

        Context activity = getActivity();
        // All values go in one nested Bundle under "bundle_data", so the detail activity must read
        // them from that key.
        activity.startActivity(new Intent(activity, InternationalShippingDetailActivity.class)
                .putExtra("bundle_data", bundle));
    }

    @Override
    public void hideLoadMore() {
        shipmentAdapter.setLoadMoreShown(false);
    }

    @Override
    public void showLoadMore() {
        shipmentAdapter.setLoadMoreShown(true);
    }

    @Override
    public void showSummaries(List<AddressInfo> summaries, boolean showMore) {
        // The empty state appears only when this page is empty and nothing was loaded before; an
        // empty later page keeps the rows already shown.
        if ((summaries == null || summaries.isEmpty()) && shipmentAdapter.shipments.size() == 0) {
            noDataTextView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            AppBarLayout.LayoutParams layoutParams = (AppBarLayout.LayoutParams) headerToolBar.getLayoutParams();
            layoutParams.setScrollFlags(DEFAULT_VALUE);
            headerToolBar.setLayoutParams(layoutParams);
        } else {
            // New rows are appended after the existing ones: with 20 rows shown and 10 arriving,
            // start is 20 and count is 10, so positions 20 to 29 are reported as inserted.
            int start = shipmentAdapter.shipments.size();
            int count = summaries == null ? 0 : summaries.size();
            if (summaries != null) {
                shipmentAdapter.shipments.addAll(summaries);
            }
            shipmentAdapter.showMore = showMore;
            shipmentAdapter.notifyItemRangeInserted(start, count);
            noDataTextView.setVisibility(View.GONE);
            showRecyclerView();
        }
    }

    /**
     * Shows the list and puts back the header toolbar's scroll flags, undoing the fixed toolbar
     * set for the empty state.
     */
    public final void showRecyclerView() {
        recyclerView.setVisibility(View.VISIBLE);
        AppBarLayout.LayoutParams layoutParams = (AppBarLayout.LayoutParams) headerToolBar.getLayoutParams();
        layoutParams.setScrollFlags(5);
        headerToolBar.setLayoutParams(layoutParams);
    }

    @Override
    public void clearRows() {
        // The list is made visible and the old rows are dropped together, so a new search starts
        // from an empty but visible list.
        showRecyclerView();
        noDataTextView.setVisibility(View.GONE);
        shipmentAdapter.shipments.clear();
        shipmentAdapter.notifyDataSetChanged();
    }

    @Override
    public void resetScroll() {
        if (paginationListener != null) {
            // Resetting the pagination state lets paging start again from the first page after the
            // rows are cleared.
            paginationListener.resetState();
        }
    }

    @Override
    public void showResultCount(int total) {
        // The count picks the plural form and also fills the number into the text.
        resultsTextView.setText(getResources().getQuantityString(R.plurals.numberOfResults, total, total));
    }

    @Override
    public void openFilter(Navigator navigator) {
        Context context = getContext();
        // Request code 1 marks the filter screen; when it returns OK, onActivityResult calls
        // presenter.subscribe.
        startActivityForResult(new Intent(context, InternationalShipmentFilterActivity.class), 1);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The presenter starts here, after onViewCreated, so the adapter and scroll listener exist
        // before the first results arrive.
        presenter.start();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, so the list is reloaded only when the other screen
        // reports success.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 3) {
                presenter.refresh();
            } else if (requestCode == 1) {
                presenter.subscribe();
            }
        }
    }

}
