/*
 * Hosts the report list and serves as the GalsaNexView the presenter calls back into. Setup runs
 * in lifecycle order: onCreateView builds ArReportsPresenter from the app component and binds the
 * views. onViewCreated attaches the list adapter, the paging scroll listener and the search bar
 * actions. onActivityCreated restores the report id and then asks the presenter for its first
 * data. The presenter pushes results through showSummary, showItems, showEmpty and setTabIndex,
 * and reads the search text and filterState back through getReportTitle and getSelectedTab. The
 * advanced filter screen is started with request code 1, and its OK result triggers a filter
 * reload.
 */
package com.talbelix.parkstreet.view.arreports;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.appbar.AppBarLayout;
import com.talbelix.parkstreet.navigation.Navigator;
import com.talbelix.parkstreet.view.arreports.filter.ArAdvanceFilterActivity;
import com.talbelix.parkstreet.view.base.BaseViewFragment;
import com.talbelix.parkstreet.view.custom.SearchBar;
import com.parkstreet.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.accounts.view.SearchClearListener;
import app.galsanex.GalsaNexHolder;
import app.galsanex.GalsaNexView;
import app.galsanex.FragmentRefreshAction;
import app.galsanex.ReportScrollListener;
import app.cache2.ArReportsCache;
import app.common.AnalyticsTracker;
import app.common.ViewUtils;
import app.di.AppComponent;
import app.feed.AccountBalanceReport;
import app.listener.EndlessScrollListener;
import api.ProfileApi;
import app.feed.listeners.SortOptionMapper;
import app.model.task.ResultProvider;
import app.model.task.TaskExecutor;
import app.usecase.DualSourceFetchUseCase;
import app.usecase.SingleKeyUseCase;

/**
 * Report list screen with search, the advanced filter and paginated results. The presenter drives
 * it through GalsaNexView.
 */
public class GalsaNexFragment extends BaseViewFragment implements GalsaNexView {
    public static final int INITIAL_STATE = 0;

    @BindView(R.id.resultsTextView)
    public TextView resultsTextView;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.searchEditText)
    public SearchBar searchEditText;
    @BindView(R.id.headerView)
    public View headerView;
    @BindView(R.id.noDataTextView)
    public TextView noDataTextView;
    @BindView(R.id.headerToolBar)
    public ViewGroup headerToolBar;

    /**
     * Created in onViewCreated; showSummary and showEmpty edit its items list directly and then
     * send the matching range notifications themselves.
     */
    public ArReportsAdapter adapter;
    public ArReportsView presenter;
    public int page;
    public Unbinder unbinder;
    /**
     * Returned by getSelectedTab. It is set to 1 when an "id" key is restored and back to 0 when
     * the filter screen returns RESULT_OK.
     */
    public int filterState;
    public EndlessScrollListener paginationListener;
    /**
     * Report id restored from the arguments or saved state; when not empty it is written into the
     * search bar before the first load.
     */
    public String reportId = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Builds the presenter and its dependencies from the app component
        ArReportsComponent.Builder builder = new ArReportsComponent.Builder(null);
        AppComponent appComponent = getAppSettings();
        Objects.requireNonNull(appComponent);
        builder.appComponent = appComponent;
        builder.holder = new GalsaNexHolder(this);
        ArReportsComponent reportsComponent = (ArReportsComponent) builder.build();
        // The view handed to the presenter is read back from the component's holder, which was
        // built around this fragment just above.
        GalsaNexView reportView = reportsComponent.holder.view;
        Objects.requireNonNull(reportView, "Cannot return null from a non-@Nullable @Provides method");
        Navigator navigator = reportsComponent.appComponent.navigator();
        Objects.requireNonNull(navigator, "Cannot return null from a non-@Nullable component method");
        TaskExecutor taskExecutor = reportsComponent.appComponent.taskExecutor();
        Objects.requireNonNull(taskExecutor, "Cannot return null from a non-@Nullable component method");
        ResultProvider resultProvider = reportsComponent.appComponent.resultProvider();
        Objects.requireNonNull(resultProvider, "Cannot return null from a non-@Nullable component method");
        ProfileApi repository = reportsComponent.appComponent.getProfileApi();
        Objects.requireNonNull(repository, "Cannot return null from a non-@Nullable component method");
        DualSourceFetchUseCase fetchUseCase = new DualSourceFetchUseCase(taskExecutor, resultProvider, repository, 0);
        ProfileApi keyRepository = reportsComponent.appComponent.getProfileApi();
        Objects.requireNonNull(keyRepository, "Cannot return null from a non-@Nullable component method");
        TaskExecutor keyTaskExecutor = reportsComponent.appComponent.taskExecutor();
        Objects.requireNonNull(keyTaskExecutor, "Cannot return null from a non-@Nullable component method");
        ResultProvider keyResultProvider = reportsComponent.appComponent.resultProvider();
        Objects.requireNonNull(keyResultProvider, "Cannot return null from a non-@Nullable component method");
        SingleKeyUseCase singleKeyUseCase = new SingleKeyUseCase(keyRepository, keyTaskExecutor, keyResultProvider);
        Context context = reportsComponent.appComponent.context();
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
        ArReportsCache reportsCache = reportsComponent.appComponent.getArReportsCache();
        AnalyticsTracker analyticsTracker = reportsComponent.appComponent.analyticsTracker();
        Objects.requireNonNull(analyticsTracker, "Cannot return null from a non-@Nullable component method");
        SortOptionMapper sortOptionMapper = new SortOptionMapper(context);
        Objects.requireNonNull(sortOptionMapper, "Cannot return null from a non-@Nullable component method");
        // The presenter exists before any view is inflated, so onViewCreated can already ask it
        // for the adapter listener.
        presenter = new ArReportsPresenter(reportView, navigator, fetchUseCase, singleKeyUseCase,
                sortOptionMapper, analyticsTracker, reportsCache);

        View view = inflater.inflate(R.layout.fragment_ar_reports, container, false);
        this.unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        recyclerView.setHasFixedSize(true);
        adapter = new ArReportsAdapter(new ArrayList<>(), presenter.getAdapterListener());
        // The cast requires the list to already have a LinearLayoutManager, since none is set
        // here; any other manager throws ClassCastException.
        paginationListener = new ReportScrollListener(
                this, (LinearLayoutManager) recyclerView.getLayoutManager()
        );

        recyclerView.addOnScrollListener(paginationListener);
        recyclerView.setAdapter(adapter);

        // The keyboard's done action on the search bar and a click on its drawable both route back
        // to this fragment through small callback objects built around it.
        ViewUtils.setOnDoneAction(searchEditText, new FragmentRefreshAction(this));
        searchEditText.setDrawableClickListener(new SearchClearListener(this));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A fresh start reads the arguments set by the host, while a recreation reads the bundle
        // written by onSaveInstanceState, so the id survives a configuration change.
        if (savedInstanceState == null) {
            restoreState(getArguments());
        } else {
            restoreState(savedInstanceState);
        }

        if (!TextUtils.isEmpty(reportId)) {
            searchEditText.setText(reportId);
        }
        // Runs after the id is placed in the search bar, so any read of getReportTitle during the
        // first load already sees it.
        presenter.loadInitialData();
    }

    public final void restoreState(Bundle savedInstanceState) {
        // Only the presence of the key sets filterState. onSaveInstanceState always writes it and
        // ArActivity always puts it in the arguments, so even a null id sets filterState to 1.
        if (savedInstanceState != null && savedInstanceState.containsKey("id")) {
            filterState = 1;
            reportId = savedInstanceState.getString("id");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("id", reportId);
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.trackScreen(getActivity(), getClass().getSimpleName());
    }

    @Override
    public void onDestroy() {
        presenter.destroy();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Clears the bound view fields. After this, any presenter callback that touches a view
        // would hit null until onCreateView binds again.
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public String getReportTitle() {
        return searchEditText.getText().toString().trim();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1 is the request code used when the filter screen is started in setNavigator; results
        // for other requests are ignored.
        boolean shouldReload = requestCode == 1;
        if (resultCode == Activity.RESULT_OK
                && shouldReload) {
            filterState = 0;
            presenter.loadFilters();
        }
    }

    @OnClick
    public void onClick() {
        presenter.openFilters();
    }

    @Override
    public void showProgress() {
        // The header is made visible and the list shown. hideProgress reverses both, using
        // INVISIBLE for the header so it keeps its space and GONE for the list.
        headerView.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showError() {
        // The null check covers a call that arrives before onViewCreated has created the listener.
        if (paginationListener != null) {
            paginationListener.resetState();
        }
    }

    @Override
    public void hideProgress() {
        headerView.setVisibility(View.INVISIBLE);
        recyclerView.setVisibility(View.GONE);
    }

    @Override
    public int getSelectedTab() {
        return filterState;
    }

    @Override
    public void setTabIndex(int filterState) {
        // The count picks the plural form of numberOfResults and is also passed as the format
        // argument. In English, 1 selects the one form and 12 the other form, each with the number
        // filled in.
        int postCount = (int) filterState;
        String text = getResources()
                .getQuantityString(R.plurals.numberOfResults, postCount, postCount);
        resultsTextView.setText(text);
    }

    @Override
    public void clearList() {
        adapter.setLoadMore(false);
    }

    @Override
    public void refresh() {
        adapter.setLoadMore(true);
    }

    @Override
    public Context getViewContext() {
        return getActivity();
    }

    @Override
    public void showEmpty() {
        // The cast assumes headerToolBar sits directly inside an AppBarLayout, whose layout params
        // carry the scroll flags.
        AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams)
                headerToolBar.getLayoutParams();

        // Scroll plus enter-always lets the toolbar scroll away with the list and come back on any
        // downward scroll.
        params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
                | AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS);
        headerToolBar.setLayoutParams(params);

        noDataTextView.setVisibility(View.GONE);
        // The count is taken before clearing, since the removal notice needs it. With a header row
        // and 5 items, this removes positions 1 to 5.
        int removedCount = adapter.items.size();
        adapter.items.clear();
        adapter.notifyItemRangeRemoved(adapter.hasTotalSummary() ? 1 : 0, removedCount);
    }

    @Override
    public void showSummary(List<AccountBalanceReport.InvoiceRecord> summary) {
        // The no-data state applies only when nothing arrived and nothing is already listed. An
        // empty page after earlier results falls to the next branch and adds nothing.
        if ((summary == null || summary.isEmpty())
                && adapter.items.size() == 0) {
            noDataTextView.setVisibility(View.VISIBLE);
            AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams)
                    headerToolBar.getLayoutParams();

            params.setScrollFlags(0);
            headerToolBar.setLayoutParams(params);
        } else if (summary != null) {
            int previousCount = adapter.items.size();
            int addedCount = summary.size();
            adapter.items.addAll(summary);
            // Inserted rows come after the optional header row
            int insertPosition = (adapter.hasTotalSummary() ? 1 : 0) + previousCount;
            adapter.notifyItemRangeInserted(insertPosition, addedCount);
            noDataTextView.setVisibility(View.GONE);

            AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams)
                    headerToolBar.getLayoutParams();

            params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
                    | AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS);
            headerToolBar.setLayoutParams(params);
        }
    }

    @Override
    public void showItems(List<AccountBalanceReport.BalanceGroup> summary) {
        ArReportsAdapter adapter = this.adapter;
        // Position 0 is refreshed because the total summary occupies the list's first row,
        // matching the offset of 1 used when a header is present.
        adapter.totalSummaries = summary;
        adapter.notifyItemChanged(0);
    }

    @Override
    public void setNavigator(Navigator navigator) {
        // The navigator is only checked for null. The method starts ArAdvanceFilterActivity
        // itself, and its result comes back through onActivityResult with request code 1.
        Objects.requireNonNull(navigator);
        Context context = getContext();
        int resetState = ArAdvanceFilterActivity.INITIAL_VALUE;
        startActivityForResult(new Intent(context, ArAdvanceFilterActivity.class), 1);
    }
}
