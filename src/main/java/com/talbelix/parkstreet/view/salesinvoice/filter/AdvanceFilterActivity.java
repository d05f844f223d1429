package com.talbelix.parkstreet.view.salesinvoice.filter;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talbelix.parkstreet.navigation.Navigator;
import com.talbelix.parkstreet.view.base.BaseViewActivity;
import com.parkstreet.R;

import java.util.List;
import java.util.Map;
import java.util.Objects;

import app.feed.ScheduleSlot;

import app.salesinvoice.presenter.SalesInvoiceFilters;

import salesinvoice.filter.SalesInvoiceSummaryPresenterImpl;

import app.usecase.VariantAccountUseCase;

import api.ReportApi;

import app.cache2.SalesInvoiceCache;

import app.feed.listeners.FilterItemMapper;

import app.di.AppComponent;

import app.model.task.ResultProvider;

import app.model.task.TaskExecutor;

import app.accounts.view.RequireUtil;

import app.common.AnalyticsTracker;

/**
 * Hosts AdvanceFilterFragment in R.ViewId.container and builds its presenter by hand. The header's
 * left text button resets every filter.
 */
public class AdvanceFilterActivity extends BaseViewActivity {
    public static final int defaultValue;

    static {
        defaultValue = 0;
    }

    public SalesInvoiceSummaryPresenterImpl presenter;

    @OnClick
    public void onClick(View view) {
        this.onBackPressed();
    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_layout_with_black_header);
        Map bindings = ButterKnife.a;
        ButterKnife.a(this, this.getWindow().getDecorView());
        AdvanceFilterFragment advanceFilterFragment;
        // The fragment is added only on first creation. After recreation the fragment manager has
        // already restored it, so it is looked up by container id instead of adding a second copy.
        if(bundle == null) {
            advanceFilterFragment = new AdvanceFilterFragment();
            this.addFragment(R.ViewId.container, advanceFilterFragment);
        }
        else {
            advanceFilterFragment = (AdvanceFilterFragment) this.getSupportFragmentManager().findFragmentById(R.ViewId.container);
        }

        AppComponent appComponent = this.getAppComponent();
        Objects.requireNonNull(appComponent);
        // The looked-up fragment must exist. If it is missing, this fails here rather than
        // building a presenter without a view.
        Objects.requireNonNull(advanceFilterFragment, "Cannot return null from a non-@Nullable @Provides method");
        Navigator navigator = appComponent.getNavigator();
        Objects.requireNonNull(navigator, "Cannot return null from a non-@Nullable component method");
        FilterItemMapper filterItemMapper = new FilterItemMapper();
        AnalyticsTracker analyticsTracker = appComponent.getAnalyticsTracker();
        Objects.requireNonNull(analyticsTracker, "Cannot return null from a non-@Nullable component method");
        SalesInvoiceCache salesInvoiceCache = appComponent.getSalesInvoiceCache();
        Objects.requireNonNull(salesInvoiceCache, "Cannot return null from a non-@Nullable component method");
        TaskExecutor taskExecutor = appComponent.getTaskExecutor();
        ResultProvider resultProvider = RequireUtil.provideResultProvider(taskExecutor, "Cannot return null from a non-@Nullable component method", appComponent, "Cannot return null from a non-@Nullable component method");
        ReportApi reportApi = appComponent.getReportApi();
        Objects.requireNonNull(reportApi, "Cannot return null from a non-@Nullable component method");
        VariantAccountUseCase useCase = new VariantAccountUseCase(taskExecutor, resultProvider, reportApi, 0);
        SalesInvoiceSummaryPresenterImpl filterPresenter = new SalesInvoiceSummaryPresenterImpl(advanceFilterFragment, navigator, filterItemMapper, analyticsTracker, salesInvoiceCache, useCase);
        // The presenter hands itself to its view, so presenter and fragment refer to each other.
        filterPresenter.view.setPresenter(filterPresenter);
        this.presenter = filterPresenter;
        String label = this.getString(R.string.filters);
        // The title is set only when the layout supplies toolbarTitle.
        if(this.toolbarTitle != null) {
            this.toolbarTitle.setText(label);
            this.toolbarTitle.setVisibility(View.VISIBLE);
        }

        this.setLeftButtonImage(R.drawable.ic_back);
        // tvLeftButton must exist after setLeftButtonImage, otherwise this fails immediately.
        Objects.requireNonNull(this.tvLeftButton);
        this.tvLeftButton.setText(this.getString(R.string.reset));
        Objects.requireNonNull(this.tvLeftButton);
        this.tvLeftButton.setVisibility(View.VISIBLE);
    }

    /**
     * Returns the presenter's filters to their defaults. Sort and case-conversion items are
     * rebuilt from defaultFilters, the date range falls back to the selected preset, every
     * multi-select list is emptied, isReset is set, and the view is refreshed.
     */
    @OnClick
    public void onResetClick(View view) {
        SalesInvoiceSummaryPresenterImpl presenter = this.presenter;
        presenter.filters.sortByItems = presenter.filterItemMapper.mapToFilterItems(presenter.defaultFilters.sortByItems);
        presenter.filters.caseConversionItems = presenter.filterItemMapper.mapToFilterItems(presenter.defaultFilters.caseConversionItems);
        List<ScheduleSlot> dateRanges = presenter.defaultFilters.dateRanges;
        SalesInvoiceFilters filters = presenter.filters;
        // The range is cleared first, so that if no preset is selected it stays unset: id -1 and
        // null dates.
        filters.dateRangeId = -1;
        filters.startDate = null;
        filters.endDate = null;
        // Fall back to the preset date range that is marked as selected
        for (ScheduleSlot dateRange : dateRanges) {
            if (dateRange.isSelected()) {
                presenter.filters.dateRangeId = dateRange.getId();
                presenter.filters.startDate = dateRange.getStartDate();
                presenter.filters.endDate = dateRange.getEndDate();
            }
        }
        presenter.filters.customers.clear();
        presenter.filters.customerTypes.clear();
        presenter.filters.licensedTypes.clear();
        presenter.filters.nationalAccounts.clear();
        presenter.filters.stateDistributors.clear();
        presenter.filters.inventories.clear();
        presenter.filters.brands.clear();
        presenter.filters.subBrands.clear();
        presenter.filters.subBrandProducts.clear();
        presenter.filters.isReset = true;
        // Runs last so the view sees the fully reset filters.
        presenter.updateFilterView();
    }
}
