/*
 * Hosts the advanced sales-invoice filter screen. onCreate sets a layout with a header and adds an
 * AdvanceFilterFragment on first creation, or finds the existing one after recreation. It then
 * builds a SalesInvoiceSummaryPresenterImpl from component-provided dependencies with that
 * fragment as its view, and passes the presenter to the view through showData. The header's left
 * image and left text are bound to onClick and onResetClick, so one leaves the screen and the
 * other restores the presenter's filter state to defaults.
 */
package com.talbelix.parkstreet.view.salesinvoice.filter;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talbelix.parkstreet.navigation.Navigator;
import com.talbelix.parkstreet.view.base.BaseViewActivity;
import com.parkstreet.R;

import java.util.ArrayList;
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
        Map bindings = new java.util.LinkedHashMap();
        ButterKnife.bind(this, this.getWindow().getDecorView());
        AdvanceFilterFragment advanceFilterFragment;
        // A null bundle means first creation, so a new fragment is added to the container. After
        // recreation the fragment manager has already restored the fragment, and adding another
        // would stack a duplicate in the container.
        if(bundle == null) {
            advanceFilterFragment = new AdvanceFilterFragment();
            this.addFragment(R.ViewId.container, advanceFilterFragment);
        }
        else {
            advanceFilterFragment = (AdvanceFilterFragment) this.getSupportFragmentManager().findFragmentById(R.ViewId.container);
        }

        AppComponent appComponent = this.getAppComponent();
        Objects.requireNonNull(appComponent);
        // After recreation, findFragmentById returns null if the container holds no fragment. This
        // check stops before the presenter is built with a null view.
        Objects.requireNonNull(advanceFilterFragment, "Cannot return null from a non-@Nullable @Provides method");
        Navigator navigator = appComponent.getNavigator();
        Objects.requireNonNull(navigator, "Cannot return null from a non-@Nullable component method");
        FilterItemMapper filterItemMapper = new FilterItemMapper();
        AnalyticsTracker analyticsTracker = appComponent.getAnalyticsTracker();
        Objects.requireNonNull(analyticsTracker, "Cannot return null from a non-@Nullable component method");
        SalesInvoiceCache salesInvoiceCache = appComponent.getSalesInvoiceCache();
        Objects.requireNonNull(salesInvoiceCache, "Cannot return null from a non-@Nullable component method");
        TaskExecutor taskExecutor = appComponent.getTaskExecutor();
        ResultProvider resultProvider = RequireUtil.requireResultProvider(taskExecutor, "Cannot return null from a non-@Nullable component method", appComponent, "Cannot return null from a non-@Nullable component method");
        ReportApi reportApi = appComponent.getReportApi();
        Objects.requireNonNull(reportApi, "Cannot return null from a non-@Nullable component method");
        VariantAccountUseCase useCase = new VariantAccountUseCase(taskExecutor, resultProvider, reportApi, 0);
        SalesInvoiceSummaryPresenterImpl filterPresenter = new SalesInvoiceSummaryPresenterImpl(advanceFilterFragment, navigator, filterItemMapper, analyticsTracker, salesInvoiceCache, useCase);
        // Passes the newly built presenter to its own view through showData. The same instance is
        // kept in the presenter field, so onResetClick works on this presenter's state object.
        filterPresenter.view.showData(filterPresenter);
        this.presenter = filterPresenter;
        String label = this.getString(R.string.filters);
        // The title is set only when the toolbarTitle view was found.
        if(this.toolbarTitle != null) {
            this.toolbarTitle.setText(label);
            this.toolbarTitle.setVisibility(View.VISIBLE);
        }

        this.setLeftButtonImage(R.drawable.ic_back);
        // Unlike the title, the left text view is required: a missing view fails here with
        // NullPointerException.
        Objects.requireNonNull(this.tvLeftButton);
        // The left text is relabelled as reset, and its clicks go to onResetClick, while the left
        // image keeps the back action.
        this.tvLeftButton.setText(this.getString(R.string.reset));
        Objects.requireNonNull(this.tvLeftButton);
        this.tvLeftButton.setVisibility(View.VISIBLE);
    }

    /**
     * Returns the presenter's filters to their defaults: no sort field or case conversion chosen,
     * the date range back to the default preset, every multi-select list emptied, and the view
     * refreshed.
     */
    @OnClick
    public void onResetClick(View view) {
        SalesInvoiceFilters filters = presenter.state;
        filters.sortOrder = null;
        filters.caseConversion = null;
        // -1 means no preset is selected, and it stays -1 when no slot is marked default.
        filters.defaultDateRange = -1;
        filters.dateFrom = null;
        filters.dateTo = null;
        // Before filter options have loaded, filterState is null and the loop sees an empty list,
        // so the date range stays cleared.
        List<ScheduleSlot> dateRanges = presenter.filterState == null ? new ArrayList<>() : presenter.filterState.preferenceDetails;
        for (ScheduleSlot dateRange : dateRanges) {
            // When several slots are marked default, the last one in list order wins, because each
            // match overwrites the previous values.
            if (dateRange.isDefault()) {
                filters.defaultDateRange = dateRange.getId();
                filters.dateFrom = dateRange.getStart();
                filters.dateTo = dateRange.getEnd();
            }
        }
        // The lists are cleared in place, so filters keeps the same list objects.
        filters.customerName.clear();
        filters.customerType.clear();
        filters.licensedState.clear();
        filters.nationalAccount.clear();
        filters.stateDistributionGroup.clear();
        filters.inventoryProducts.clear();
        filters.brand.clear();
        filters.subBrand.clear();
        filters.subBrandProduct.clear();
        // refreshView runs only after every field is reset, so the view never shows a partly reset
        // state.
        presenter.refreshView();
    }
}
