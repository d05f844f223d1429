/*
 * Searchable, paged list of cash items. onCreateView gets a presenter from a Dagger component
 * built with the app settings and a CashRouter wrapping this fragment, then binds the views.
 * onViewCreated creates a CashAdapter, attaches a CashPageScrollListener as the paginator, wires
 * the search bar's done action and clear icon, and only then calls presenter.start. The CashView
 * callbacks below are how results reach the screen. The filter screen opens with request code 1,
 * and a RESULT_OK return reloads the filters.
 */
package com.talbelix.parkstreet.view.cash;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.appbar.AppBarLayout;
import com.talbelix.parkstreet.navigation.Navigator;
import com.talbelix.parkstreet.view.base.BaseViewFragment;
import com.talbelix.parkstreet.view.cash.filter.CashAdvanceFilterActivity;
import com.talbelix.parkstreet.view.custom.SearchBar;
import com.parkstreet.R;

import java.util.ArrayList;
import java.util.List;

import app.feed.CashItem;
import app.feed.Envelope;

import app.cash.CashPageScrollListener;
import app.cash.CashRouter;
import app.cash.CashView;

import app.common.ViewUtils;

import app.galsanex.FragmentRefreshAction;

import app.accounts.view.SearchClearListener;

import app.listener.EndlessScrollListener;

public class CashFragment extends BaseViewFragment implements CashView {

    public static final int INITIAL_STATE = 0;

    @BindView(R.id.noDataTextView)
    public TextView noDataTextView;

    @BindView(R.id.resultsTextView)
    public TextView resultsTextView;

    @BindView(R.id.searchEditText)
    public SearchBar searchEditText;

    @BindView(R.id.headerView)
    public View headerView;

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    @BindView(R.id.headerToolBar)
    public ViewGroup headerToolBar;

    /**
     * Returned by ButterKnife.bind in onCreateView; onDestroyView uses it to drop the view
     * references.
     */
    public Unbinder unbinder;

    /**
     * Built in onCreateView. onViewCreated, onStart, onDestroy and the filter click all call it,
     * so it has to exist before any of them run.
     */
    public com.talbelix.parkstreet.view.cash.CashView presenter;

    public CashAdapter adapter;

    /**
     * Set in onViewCreated. refreshView checks it for null, which covers calls made before the
     * listener exists.
     */
    public EndlessScrollListener paginator;


    @Override
    public void showCashItems(List<Envelope.Section> items) {
        adapter.setTotalSummariesAndScrollToItem(items, 0);
    }

    @Override
    public void showLoading() {
        headerView.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        // INVISIBLE keeps the header's space in the layout, while GONE takes the list out of the
        // layout entirely.
        headerView.setVisibility(View.INVISIBLE);
        recyclerView.setVisibility(View.GONE);
    }

    @Override
    public void showEmptyState() {
        adapter.setLoadingMore(false);
    }

    @Override
    public void showError() {
        adapter.setLoadingMore(true);
    }

    @Override
    public Context getViewContext() {
        return getActivity();
    }

    @Override
    public void closeView() {
        //update header too
        AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) headerToolBar.getLayoutParams();
        // Uses the same scroll flags that showGeofences sets when items arrive, so the toolbar
        // scrolls with the list again. The empty text is then hidden and the adapter emptied.
        params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL |
                AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS);
        headerToolBar.setLayoutParams(params);
        noDataTextView.setVisibility(View.GONE);
        adapter.clearItems();
    }

    @Override
    public void refreshView() {
        if (paginator != null) {
            paginator.resetState();
        }
    }

    @Override
    public void showGeofences(List<CashItem> animals) {

        // The empty text shows only when the new page is empty and nothing is loaded yet. For
        // example, an empty first page shows it, but an empty third page after 40 rows changes
        // nothing.
        if ((animals == null || animals.isEmpty()) && adapter.items.size() == 0) {
            noDataTextView.setVisibility(View.VISIBLE);
            AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) headerToolBar.getLayoutParams();
            // Scroll flags of 0 pin the toolbar, so it does not scroll away over an empty list.
            params.setScrollFlags(0);
            headerToolBar.setLayoutParams(params);
        } else if (animals != null) {
            adapter.addItems(animals);
            noDataTextView.setVisibility(View.GONE);
            AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) headerToolBar.getLayoutParams();
            params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL |
                    AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS);
            headerToolBar.setLayoutParams(params);
        }

    }

    @Override
    public void showProgress(int count) {
        // count is used both to pick the plural form and to fill the number in the string; for
        // example, 1 selects the singular form.
        resultsTextView.setText(getResources().getQuantityString(R.plurals.numberOfResults, count, count));
    }

    @Override
    public void setNavigator(Navigator navigator) {
        // onActivityResult checks for request code 1. The navigator argument is not used.
        startActivityForResult(new Intent(getContext(), CashAdvanceFilterActivity.class), 1);
    }

    @Override
    public String getTitle() {
        // Returns the search text trimmed, so input made only of whitespace gives "".
        return searchEditText.getText().toString().trim();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed result from the filter screen reloads the filters; any other result
        // leaves the list as it is.
        if (resultCode == Activity.RESULT_OK
                && requestCode == 1) {
            presenter.loadFilters();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The presenter is built before inflating, so it exists by the time onViewCreated calls
        // getAdapter and start.
        this.presenter = DaggerCashComponent.builder().repository(getAppSettings())
                .module(new CashRouter(CashFragment.this))
                .build().getPresenter();

        View view = inflater.inflate(R.layout.fragment_cash, container, false);

        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroy() {
        presenter.destroy();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Unbinding clears the bound view fields and the filter click listener while the view is
        // being destroyed, since the fragment instance can outlive its view.
        unbinder.unbind();
        super.onDestroyView();
    }

    @OnClick(R.id.advanceFilterTextView)
    public void onFilterButtonClicked() {
        presenter.openFilters();
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.openSummary(getActivity(), getClass().getSimpleName());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView.setHasFixedSize(true);
        adapter = new CashAdapter(new ArrayList(), presenter.getAdapter());
        // No layout manager is set in code, so the cast relies on the layout XML already giving
        // recyclerView a LinearLayoutManager.
        paginator = new CashPageScrollListener(this, (LinearLayoutManager) recyclerView.getLayoutManager());
        recyclerView.addOnScrollListener(paginator);
        // The adapter and scroll listener are in place before presenter.start runs at the end, so
        // the first results have somewhere to go.
        recyclerView.setAdapter(adapter);
        
        // The keyboard's done action refreshes through FragmentRefreshAction, and the clear icon
        // goes to SearchClearListener; both are given this fragment.
        ViewUtils.setOnDoneAction(searchEditText, new FragmentRefreshAction(this));

        searchEditText.setDrawableClickListener(new SearchClearListener(this));
        
        presenter.start();
    }
}
