/*
 * Shows a searchable, filterable, paged list of waiver records and hands user actions to a
 * SelveNexPresenter. onCreateView binds the views, onViewCreated builds the adapter and scroll
 * listener, and onActivityCreated creates the presenter and starts its first request, so the
 * adapter exists before any presenter callback arrives. The presenter calls back through
 * SelveNexNavigationView to append rows, toggle the load-more footer, show counts and open the
 * filter or detail screens. Shown rows live only in the adapter's items list, which showWaivers
 * appends to and clearWaivers empties. The filter screen goes out and comes back through request
 * code 1 before the list is reloaded.
 */
package com.talbelix.parkstreet.view.selvenex;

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

import app.galsanex.FragmentRefreshAction;
import app.accounts.view.SearchClearListener;
import app.selvenex.SelveNexNavigationView;
import app.selvenex.SelveNexPageListener;
import app.selvenex.SelveNexView;
import app.common.ViewUtils;
import app.di.AppComponent;
import app.feed.EntityKindInfo;
import app.feed.ItemPage;
import app.feed.Lookups;
import app.listener.EndlessScrollListener;
import app.usecase.SelveNexSummaryUseCase;
import app.usecase.ProductDetailsRequest;
import app.feed.listeners.CategoryMapper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.talbelix.parkstreet.navigation.Navigator;
import com.talbelix.parkstreet.view.base.BaseViewFragment;
import com.talbelix.parkstreet.view.selvenex.detail.SelveNexDetailActivity;
import com.talbelix.parkstreet.view.selvenex.filters.SelveNexFilterActivity;
import com.talbelix.parkstreet.view.custom.SearchBar;
import com.parkstreet.R;

import java.util.ArrayList;
import java.util.List;

public class SelveNexFragment extends BaseViewFragment implements SelveNexNavigationView, SelveNexSummaryAdapter.ShowMoreListener {

    /**
     * Zero, used as an empty count and list size in showWaivers.
     */
    public static final int NONE = 0;
    /**
     * Assigned in onActivityCreated and released through destroy in onDestroy; the adapter's
     * show-more click reaches the presenter directly through this field.
     */
    public SelveNexView presenter;
    @BindView(R.id.searchEditText)
    public SearchBar searchEditText;
    @BindView(R.id.noDataTextView)
    public TextView noDataTextView;
    /**
     * Built in onViewCreated with an empty list; its items list is the only store of shown rows.
     */
    public SelveNexSummaryAdapter adapter;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    /**
     * Kept so resetScroll can reset its paging state when the presenter restarts from page 1.
     */
    public EndlessScrollListener scrollListener;
    @BindView(R.id.appBarLayout)
    public AppBarLayout appBarLayout;
    @BindView(R.id.headerView)
    public View headerView;
    @BindView(R.id.headerToolBar)
    public ViewGroup headerToolBar;
    @BindView(R.id.resultsTextView)
    public TextView resultsTextView;

    /**
     * Goes through the presenter's showEmptyState, which saves the current filter state to the
     * cache and then calls back into openNavigation to open the filter screen.
     */
    @OnClick(R.id.advanceFilterTextView)
    public void onAdvanceFilterButtonClicked() {
        presenter.showEmptyState();
    }

    @Override
    public void openNavigation(Navigator navigation) {
        // Request code 1 is handled in onActivityResult
        startActivityForResult(new Intent(getContext(), SelveNexFilterActivity.class), 1);
    }

    @Override
    public void showResultCount(int count) {
        // The plural form is chosen from count and count also fills the format, so 1 and 12
        // results get different wording.
        resultsTextView.setText(getResources().getQuantityString(R.plurals.numberOfResults, count, count));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        AppComponent appComponent = getAppSettings();
        // This runs before onStart, which calls presenter.trackScreen, so the presenter exists by
        // then.
        presenter = new SelveNexPresenter(this, appComponent.getNavigator(), new ProductDetailsRequest(appComponent.getTaskExecutor(), appComponent.getResultProvider(), appComponent.getSelveNexApi(), appComponent.getColaApi()),
                appComponent.getAnalyticsTracker(), new SelveNexSummaryUseCase(appComponent.getSelveNexApi(), appComponent.getTaskExecutor(), appComponent.getResultProvider()), new CategoryMapper(1),
                appComponent.getSelveNexCache());
        // Starts the first request right away: the header is hidden, progress is shown and the
        // detail loader runs with a callback holding this presenter.
        presenter.showLoading();
    }

    @Override
    public void showHeader() {
        headerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void openSummary(Navigator navigator, String entityId, Lookups toolInfo, String selveNexReference, EntityKindInfo uploadDropdown) {
        // Packs the tool lookups, the record ids and the dropdown data into one bundle, passed to
        // SelveNexDetailActivity under the bundle_data extra.
        Bundle bundle = new Bundle();
        bundle.putString("entity_id", entityId);
        bundle.putString("tool_id", toolInfo.toolId);
        bundle.putSerializable("permission", toolInfo.permissions);
        bundle.putString("menu_item_id", toolInfo.menuItemId);
        bundle.putString("entity_kind", toolInfo.entityKind);
        // The cast needs statuses to be an ArrayList at runtime, otherwise it throws
        // ClassCastException.
        bundle.putSerializable("permission_entity", (ArrayList) toolInfo.statuses);
        bundle.putString("cola_waiver_reference", selveNexReference);
        // permission_id is the id of the first default option in statuses, or null when the list
        // is null, empty or has no default.
        bundle.putString("permission_id", presenter.buildSummaryText(toolInfo.statuses));
        bundle.putSerializable("upload_dropdown", uploadDropdown);
        // getActivity returns null once the fragment is detached, so this needs an attached
        // fragment.
        Context activity = getActivity();
        activity.startActivity(new Intent(activity, SelveNexDetailActivity.class).putExtra("bundle_data", bundle));
    }

    @Override
    public void hideHeader() {
        // INVISIBLE keeps the header's space in the layout, unlike GONE.
        headerView.setVisibility(View.INVISIBLE);
    }

    @Override
    public String getWaiverText() {
        // Trimmed, so input of only spaces counts as empty and adds no universal_search parameter.
        return searchEditText.getText().toString().trim();
    }

    @Override
    public void hideLoadMore() {
        // The footer is removed at position items.size(), so this must run before new rows are
        // added, as the presenter's callbacks do.
        adapter.setShowLoadMore(false);
    }

    @Override
    public void showLoadMore() {
        adapter.setShowLoadMore(true);
    }

    @Override
    public void showWaivers(List<ItemPage.ItemRecord> waivers, boolean shwoRefinedSearch) {
        // Only an empty page arriving while the list is also empty takes the no-data branch; new
        // rows or rows already shown keep the list visible.
        if ((waivers != null && !waivers.isEmpty()) || adapter.items.size() != NONE) {
            // Example: with 20 rows shown and a page of 10, the insert starts at position 20 with
            // a count of 10; a null page gives a count of 0.
            int positionStart = adapter.items.size();
            int itemCount = waivers == null ? NONE : waivers.size();
            if (waivers != null) {
                adapter.items.addAll(waivers);
            }
            // Applies to rows bound from now on; rows already on screen keep their link state
            // until they are rebound.
            adapter.showMoreVisible = shwoRefinedSearch;
            adapter.notifyItemRangeInserted(positionStart, itemCount);
            noDataTextView.setVisibility(View.GONE);
            // Also restores the toolbar scroll flags that the empty branch clears.
            showResultsLayout();
        } else {
            noDataTextView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            AppBarLayout.LayoutParams lp = (AppBarLayout.LayoutParams) headerToolBar.getLayoutParams();
            // No scroll flags: the toolbar stays in place while there is nothing to scroll
            lp.setScrollFlags(0);
            headerToolBar.setLayoutParams(lp);
        }
    }

    @Override
    public void clearWaivers() {
        showResultsLayout();
        noDataTextView.setVisibility(View.GONE);
        // Emptied in place because the presenter's next page appends to this same list;
        // notifyDataSetChanged then redraws every position, the footer included.
        adapter.items.clear();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void resetScroll() {
        // Null only before onViewCreated has built the listener.
        if (scrollListener != null) {
            scrollListener.resetState();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the filter screen reloads; a cancelled filter screen leaves the
        // list as it was.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            // showRetry reads the saved filter state back from the cache and reloads from page 1
            // once it arrives.
            presenter.showRetry();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching, since the fragment manager attaches the returned view;
        // binding then fills the annotated fields and the advance-filter click.
        View view = inflater.inflate(R.layout.fragment_cola_waiver, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    public final void showResultsLayout() {
        recyclerView.setVisibility(View.VISIBLE);
        AppBarLayout.LayoutParams lp = (AppBarLayout.LayoutParams) headerToolBar.getLayoutParams();
        // SCROLL lets the toolbar leave together with the list, and ENTER_ALWAYS brings it back as
        // soon as the user scrolls toward the top.
        lp.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS);
        headerToolBar.setLayoutParams(lp);
    }

    @Override
    public void onDestroy() {
        // The presenter disposes its loaders and cache subscription before the fragment is torn
        // down.
        presenter.destroy();
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so a screen view is logged each time the fragment starts again.
        presenter.trackScreen(getActivity(), getClass().getSimpleName());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Item changes never resize the RecyclerView itself, so it can skip a full layout on
        // inserts and removals.
        recyclerView.setHasFixedSize(true);
        adapter = new SelveNexSummaryAdapter(new ArrayList<>(), this);
        // The cast needs a LinearLayoutManager already set on the RecyclerView, for example from
        // the layout, or it throws ClassCastException.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        scrollListener = new SelveNexPageListener(this, layoutManager);
        // The same object serves as the EndlessScrollListener used by resetScroll and as the
        // RecyclerView's scroll listener.
        recyclerView.addOnScrollListener((SelveNexPageListener) scrollListener);
        recyclerView.setAdapter(adapter);
        // The keyboard's done action and the search bar's drawable click are handed to helper
        // objects built around this fragment.
        ViewUtils.setOnDoneAction(searchEditText, new FragmentRefreshAction(this));
        searchEditText.setDrawableClickListener(new SearchClearListener(this));
    }
}
