/*
 * Lists sales invoice summaries with search, filter and paging, and serves as the
 * SalesInvoiceScreen that a SalesInvoicePresenter is given at construction. onCreateView builds
 * the request and account use cases from the app component, replaces any earlier presenter and
 * binds the views. onViewCreated attaches the list adapter and the paging scroll listener, and
 * puts an id passed in the arguments into the search box. onStart asks the presenter to open the
 * summary. The overridden screen methods change the list, the totals row, the toolbar scrolling
 * and the empty message, while the getters hand back arguments, the trimmed search text and
 * searchMode.
 */
package com.talbelix.parkstreet.view.salesinvoice;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
import com.talbelix.parkstreet.view.custom.SearchBar;
import com.talbelix.parkstreet.view.salesinvoice.filter.AdvanceFilterActivity;
import com.parkstreet.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.accounts.view.RequireUtil;
import app.accounts.view.SearchClearListener;
import app.galsanex.FragmentRefreshAction;
import app.common.ViewUtils;
import app.di.AppComponent;
import app.model.task.TaskExecutor;
import app.feed.SalesInvoiceSummary;
import app.listener.EndlessScrollListener;
import app.feed.listeners.FilterItemMapper;
import app.salesinvoice.presenter.SalesInvoicePresenter;
import app.salesinvoice.presenter.SalesInvoiceScreen;
import app.salesinvoice.presenter.SalesInvoiceScrollListener;
import app.salesinvoice.presenter.SalesInvoiceView;
import app.usecase.FetchRequest;
import app.usecase.VariantAccountUseCase;

public class SalesInVoiceFragment extends BaseViewFragment implements SalesInvoiceScreen, SalesInVoiceAdapter.SummaryListener {

	public static final int DEFAULT_INDEX = 0;
	@BindView(R.id.resultsTextView)
	public TextView resultsTextView;
	@BindView(R.id.headerToolBar)
	public ViewGroup headerToolBar;
	public SalesInVoiceAdapter adapter;
	@BindView(R.id.recyclerView)
	public RecyclerView recyclerView;
	@BindView(R.id.headerView)
	public View headerView;
	@BindView(R.id.searchEditText)
	public SearchBar searchEditText;
	@BindView(R.id.noDataTextView)
	public TextView noDataTextView;

	public Unbinder unbinder;
	public SalesInvoiceView presenter;
	public int page;
	/**
	 * 0 is the default and is set again when filters return. 1 is set when an id argument fills
	 * the search box. getSource returns this value.
	 */
	public int searchMode = DEFAULT_INDEX;

	public EndlessScrollListener endlessScrollListener;

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

		AppComponent appComponent = getAppSettings();
		Objects.requireNonNull(appComponent);
		Objects.requireNonNull(this, "Cannot return null from a non-@Nullable @Provides method");

		FetchRequest fetchRequest = new FetchRequest(
				Objects.requireNonNull(appComponent.getReportApi(), "Cannot return null from a non-@Nullable component method"),
				Objects.requireNonNull(appComponent.getThreadExecutor(), "Cannot return null from a non-@Nullable component method"),
				Objects.requireNonNull(appComponent.getPostExecutionThread(), "Cannot return null from a non-@Nullable component method")
		);

		TaskExecutor threadExecutor = appComponent.getThreadExecutor();
		VariantAccountUseCase accountUseCase = new VariantAccountUseCase(
				threadExecutor,
				RequireUtil.requireResultProvider(threadExecutor, "Cannot return null from a non-@Nullable component method", appComponent, "Cannot return null from a non-@Nullable component method"),
				Objects.requireNonNull(appComponent.getReportApi(), "Cannot return null from a non-@Nullable component method"),
				1
		);

		FilterItemMapper itemMapper = new FilterItemMapper();

		// onCreateView can run again for the same fragment after onDestroyView, so the earlier
		// presenter is destroyed before a new one replaces it.
		if (presenter != null) {
			presenter.destroy();
		}
		presenter = new SalesInvoicePresenter(this,
				fetchRequest,
				accountUseCase,
				itemMapper,
				Objects.requireNonNull(appComponent.getNavigator(), "Cannot return null from a non-@Nullable component method"),
				Objects.requireNonNull(appComponent.getAnalyticsTracker(), "Cannot return null from a non-@Nullable component method"),
				Objects.requireNonNull(appComponent.getSalesInvoiceCache(), "Cannot return null from a non-@Nullable component method")
		);

		// The presenter is created before this point, while the view fields are still unbound;
		// they are set only by the bind call below.
		View view = inflater.inflate(R.layout.fragment_sales_invoice, container, false);
		unbinder = ButterKnife.bind(this, view);


		return view;
	}

	@Override
	public String getDefaultDateRange() {

		// Gives empty text when there are no arguments or no total_value key. It gives null when
		// the key exists with a null value, which happens when SalesInvoiceActivity's intent lacks
		// that extra.
		return getArguments() == null || !getArguments().containsKey("total_value") ? "" : getArguments().getString("total_value");
	}

	@Override
	public String getDateFrom() {

		// Unlike the two getters that fall back to empty text, the date getters return null when
		// the argument is absent.
		return getArguments() == null || !getArguments().containsKey("start_date") ? null : getArguments().getString("start_date");
	}

	@Override
	public String getDateTo() {

		return getArguments() == null || !getArguments().containsKey("end_date") ? null : getArguments().getString("end_date");
	}

	@Override
	public String getEndDate() {

		return getArguments() == null || !getArguments().containsKey("total_cases") ? "" : getArguments().getString("total_cases");
	}

	@Override
	public int getSource() {

		return searchMode;
	}

	@Override
	public void onDestroy() {
		// presenter is assigned only in onCreateView, so this relies on the view having been
		// created at least once.
		presenter.destroy();
		super.onDestroy();
	}

	@Override
	public void onDestroyView() {

		// unbinder is replaced on each onCreateView, and unbinding the same binding twice throws.
		unbinder.unbind();
		super.onDestroyView();
	}

	@OnClick
	public void onFilterButtonClicked() {
		presenter.openFilters();
	}

	@Override
	public void onStart() {
		super.onStart();
		// Runs on every start, so the summary is requested again each time the fragment is
		// started.
		presenter.openSummary(getClass().getSimpleName());
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {

		super.onViewCreated(view, savedInstanceState);
		recyclerView.setHasFixedSize(true);
		adapter = new SalesInVoiceAdapter(new ArrayList<>(), this);
		// The cast depends on the layout giving the RecyclerView a LinearLayoutManager; if none is
		// set, the listener receives null.
		LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
		endlessScrollListener = new SalesInvoiceScrollListener(this, layoutManager);
		// The same object is kept in endlessScrollListener so that showRefreshing can call
		// resetState on it.
		recyclerView.addOnScrollListener((SalesInvoiceScrollListener) endlessScrollListener);
		recyclerView.setAdapter(adapter);


		ViewUtils.setOnDoneAction(searchEditText, new FragmentRefreshAction(this));

        /*
          Drawable listener
         */
		this.searchEditText.setDrawableClickListener(new SearchClearListener(this));

		// getString can return null even when the key is present, and TextUtils.isEmpty treats
		// null as empty. The mode and the search text change only for a non-empty id.
		if (getArguments() != null && getArguments().containsKey("id") && !TextUtils.isEmpty(getArguments().getString("id"))) {
			searchMode = 1;
			searchEditText.setText(getArguments().getString("id"));
		}
		presenter.hideLoading();
	}

	@Override
	public void clearItems() {

		headerView.setVisibility(View.INVISIBLE);
		recyclerView.setVisibility(View.GONE);
	}

	@Override
	public Context getViewContext() {
		return getActivity();
	}

	@Override
	public void hideLoading() {

		adapter.setShowLoadMore(false);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);

		// Request code 1 is the one setNavigator uses to open AdvanceFilterActivity. Only a
		// RESULT_OK return resets searchMode to 0 and makes the presenter load filters.
		if (resultCode == Activity.RESULT_OK && requestCode == 1) {
			searchMode = 0;
			presenter.loadFilters();
		}
	}

	@Override
	public void resetScroll() {

		// SCROLL plus ENTER_ALWAYS lets the toolbar scroll away with the list and come back on any
		// upward scroll. The empty state in showItems sets these flags to 0.
		AppBarLayout.LayoutParams layoutParams = (AppBarLayout.LayoutParams) headerToolBar.getLayoutParams();
		layoutParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS);
		headerToolBar.setLayoutParams(layoutParams);

		noDataTextView.setVisibility(View.GONE);
		// Items are cleared in place and the whole list is redrawn, so the next showItems appends
		// from size 0.
		adapter.items.clear();
		adapter.notifyDataSetChanged();


	}

	@Override
	public void setNavigator(Navigator navigator) {

		Objects.requireNonNull(navigator);
		// The navigator is only null-checked. The filter screen is started directly with request
		// code 1, and onActivityResult handles its result.
		startActivityForResult(new Intent(getContext(), AdvanceFilterActivity.class), 1);
	}

	@Override
	public void showEmptyState() {
		adapter.setShowLoadMore(true);
	}

	@Override
	public void showItems(List<SalesInvoiceSummary.Item> itemsList) {

		// Show the empty state
		boolean showEmptyState = (itemsList == null || itemsList.isEmpty()) && adapter.items.size() == 0;

		if (showEmptyState) {
			noDataTextView.setVisibility(View.VISIBLE);
			AppBarLayout.LayoutParams layoutParams = (AppBarLayout.LayoutParams) headerToolBar.getLayoutParams();
			// Flags of 0 keep the toolbar from scrolling away over an empty list.
			layoutParams.setScrollFlags(0);
			headerToolBar.setLayoutParams(layoutParams);
		} else if (itemsList != null) {
			int oldSize = adapter.items.size();
			final int newSize = itemsList.size();
			adapter.items.addAll(itemsList);
			// Insertion starts one past the old size: with 10 items loaded and 5 new, positions 11
			// to 15 are announced. This leaves position 0 for the row that showTotals refreshes.
			adapter.notifyItemRangeInserted(oldSize + 1, newSize);

			/*
               Hide the empty state
             */
			noDataTextView.setVisibility(View.GONE);

			/*
              Let the header toolbar scroll away and reappear again
             */

			AppBarLayout.LayoutParams layoutParams = (AppBarLayout.LayoutParams) headerToolBar.getLayoutParams();
			layoutParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
					| AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS);
			headerToolBar.setLayoutParams(layoutParams);


		}
	}

	@Override
	public void showLoading() {

		headerView.setVisibility(View.VISIBLE);
		recyclerView.setVisibility(View.VISIBLE);
	}

	@Override
	public void showPageCount(int totalSize) {

		// totalSize both selects the plural form and is inserted into the text, so 1 picks the
		// singular form.
		this.resultsTextView.setText(getResources().getQuantityString(R.plurals.numberOfResults, totalSize, totalSize));
	}

	@Override
	public void showRefreshing() {
		if (endlessScrollListener != null) {
			// endlessScrollListener stays null until onViewCreated creates it, so a refresh before
			// then skips the reset.
			endlessScrollListener.resetState();
		}
	}

	@Override
	public void showTotals(String totalValue, String totalCases) {
		adapter.totalValue = totalValue;
		adapter.totalCases = totalCases;
		// Only row 0 is rebound to show the new totals; the item rows are not redrawn.
		adapter.notifyItemChanged(0);
	}

	@Override
	public String getSearchQuery() {
		// Surrounding whitespace is trimmed, so a query made only of spaces becomes empty.
		return searchEditText.getText().toString().trim();
	}

}
