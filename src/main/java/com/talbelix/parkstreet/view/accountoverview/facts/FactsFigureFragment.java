/*
 * Shows account overview facts as titled sections of rows in a scrollable card, with a
 * last-updated line, a refresh button and a retry panel. onViewCreated builds four AccountUseCase
 * instances and hands them, with the navigator and analytics tracker, to an
 * AccountOverviewPresenter that drives this fragment through the NavigationView callbacks:
 * loading, binding grouped data, adding sections and opening other screens. Grouped data from
 * bindToggle is kept in figureData, saved to the instance state bundle under "data" and read back
 * in onCreate. The presenter is created in onViewCreated, and onStart, onDestroy and both click
 * handlers call it.
 */
package com.talbelix.parkstreet.view.accountoverview.facts;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talbelix.parkstreet.navigation.Navigator;
import com.talbelix.parkstreet.utils.Tooltip;
import com.talbelix.parkstreet.view.arreports.ArActivity;
import com.talbelix.parkstreet.view.base.BaseViewFragment;
import com.talbelix.parkstreet.view.chargeback.ChargebacksActivity;
import com.talbelix.parkstreet.view.colas.ColaActivity;
import com.talbelix.parkstreet.view.inventory.InventoryByLocationActivity;
import com.parkstreet.R;

import app.facts.FactsState;

import accountoverview.AccountOverviewPresenter;
import accountoverview.ClickHandler;
import accountoverview.NavigationView;
import accountoverview.RouterClickListener;
import accountoverview.TouchDismissListener;
import accountoverview.TransactionView;
import accountoverview.UseCaseFactory;

import app.di.AppComponent;
import app.common.AnalyticsTracker;
import app.feed.AccountOverviewItem;
import app.model.task.ResultProvider;
import app.model.task.TaskExecutor;
import app.reporting.ReportCategory;
import app.usecase.AccountUseCase;
import app.usecase.DateUtils;

import api.AccountOverviewApi;

import mapper.BaseMapper;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class FactsFigureFragment extends BaseViewFragment implements NavigationView {

    public static final int DEFAULT_INDEX = 0;

    @BindView(R.id.itemContainer)
    public LinearLayout itemContainer;

    @BindView(R.id.scrollView)
    public ScrollView scrollView;

    @BindView(R.id.rl_retry)
    public View retryView;

    @BindView(R.id.mainCard)
    public View mainCard;

    @BindView(R.id.lastUpdateTextView)
    public TextView lastUpdateTextView;

    @BindView(R.id.refreshBar)
    public ProgressBar refreshBar;

    @BindView(R.id.refreshButton)
    public ImageButton refreshButton;

    /**
     * Assigned in onViewCreated; the fragment forwards refresh, retry, screen tracking and destroy
     * calls to it.
     */
    public TransactionView presenter;

    public Tooltip.TooltipView helper;
    /**
     * Grouped rows keyed by an integer, set from FactsState.groups in bindToggle or from the saved
     * bundle; null until one of those happens, and only a non-null map is saved.
     */
    public HashMap<Integer, List<AccountOverviewItem>> figureData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The data is only saved once it has been loaded
        if (savedInstanceState != null && savedInstanceState.containsKey("data")) {
            // The cast is unchecked; the bundle holds whatever map onSaveInstanceState stored
            // under the same "data" key.
            figureData = (HashMap<Integer, List<AccountOverviewItem>>) savedInstanceState.getSerializable("data");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_facts_figure, container, false);

        // Fills the @BindView fields and wires the @OnClick methods through
        // FactsFigureFragment_ViewBinding, so the view fields are null before this line runs.
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroy() {
        presenter.destroy();

        super.onDestroy();
    }

    @OnClick(R.id.refreshButton)
    public void onRefreshButtonClicked(View view) {
        presenter.startRefresh();
    }

    /**
     * For SALES items, turns the tooltip name into an MM/dd/yyyy range joined by the localized
     * "to" string; an unrecognized SALES tooltip gives "", and any other category returns the
     * tooltip text unchanged. showList treats an empty result as "no tooltip".
     */
    public final String getDateRangeLabel(ReportCategory reportCategory, AccountOverviewItem item) {
        String label = item.getTooltip();
        if (ReportCategory.SALES.equals(reportCategory)) {
            Context context = getActivity();
            Calendar calendar = Calendar.getInstance();
            switch (label) {
                case "Current Month": {
                    // Current Month: day 1 through the last day, so in a 30-day month the label
                    // runs from the 1st to the 30th of this month.
                    calendar.set(Calendar.DAY_OF_MONTH, 1);
                    String startDate = DateUtils.formatDate(calendar.getTime(), "MM/dd/yyyy");
                    // getActualMaximum gives the real length of the current month, so a leap-year
                    // February ends on the 29th.
                    calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
                    String endDate = DateUtils.formatDate(calendar.getTime(), "MM/dd/yyyy");
                    label = String.format("%s %s %s", startDate, context.getString(R.string.to), endDate);
                    break;
                }
                case "Year-to-Date": {
                    // The end date is formatted before the calendar moves, so it is today; setting
                    // DAY_OF_YEAR to 1 then gives January 1 of the same year.
                    String endDate = DateUtils.formatDate(calendar.getTime(), "MM/dd/yyyy");
                    calendar.set(Calendar.DAY_OF_YEAR, 1);
                    String startDate = DateUtils.formatDate(calendar.getTime(), "MM/dd/yyyy");
                    label = String.format("%s %s %s", startDate, context.getString(R.string.to), endDate);
                    break;
                }
                case "Last 12 Months": {
                    // Today is the end; the start goes back one year and then to day 1 of that
                    // month, so the range starts on the first of this month last year and runs
                    // slightly over twelve months.
                    String endDate = DateUtils.formatDate(calendar.getTime(), "MM/dd/yyyy");
                    calendar.add(Calendar.YEAR, -1);
                    calendar.set(Calendar.DAY_OF_MONTH, 1);
                    String startDate = DateUtils.formatDate(calendar.getTime(), "MM/dd/yyyy");
                    label = String.format("%s %s %s", startDate, context.getString(R.string.to), endDate);
                    break;
                }
                default:
                    // An empty label makes showList hide the tooltip icon and its touch area for
                    // this row.
                    label = "";
                    break;
            }
        }
        return label;
    }

    @Override
    public void bindToggle(FactsState viewState) {
        // Shows the card again after hideLoading has hidden it.
        mainCard.setVisibility(View.VISIBLE);
        // The same map is kept for onSaveInstanceState and passed to the presenter to be split
        // into sections.
        figureData = (HashMap<Integer, List<AccountOverviewItem>>) viewState.groups;
        updateToggle(viewState);
        presenter.showGroupedTransactions(figureData);
    }

    @Override
    public void showList(String title, List<AccountOverviewItem> data) {
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        // Checked before anything is added, so a separator goes between sections but never above
        // the first one; a section with no rows adds neither separator nor title.
        boolean isAddGrayLine = itemContainer.getChildCount() > 0;

        int count = data.size();
        if (count > 0) {
            if (isAddGrayLine) {
                View grayLine = inflater.inflate(R.layout.gray_line, itemContainer, false);
                itemContainer.addView(grayLine);
            }

            TextView tvTitleSection = (TextView) inflater.inflate(R.layout.view_facts_section, itemContainer, false);
            tvTitleSection.setText(title);
            itemContainer.addView(tvTitleSection);
        }

        for (int i = 0; i < count; i++) {
            AccountOverviewItem item = data.get(i);
            View view = inflater.inflate(R.layout.row_facts_figute_item, itemContainer, false);
            TextView tvItemTitle = (TextView) view.findViewById(R.id.itemTitleTextView);
            ImageView imvToolTip = (ImageView) view.findViewById(R.id.toolTipImageView);
            View layoutTooltip = view.findViewById(R.id.tooltipTouchableView);
            TextView tvItemValue = (TextView) view.findViewById(R.id.itemValueTextView);

            // The category comes from the item's order number; the tooltip shows only when
            // getDateRangeLabel is non-empty, that is, for SALES items with a known range name or
            // other items with a non-empty tooltip.
            boolean shouldHandleRecalculationBehaviour = !TextUtils.isEmpty(getDateRangeLabel(ReportCategory.getType(item.getOrderNumber()), item));
            if (shouldHandleRecalculationBehaviour) {
                imvToolTip.setVisibility(View.VISIBLE);
                layoutTooltip.setVisibility(View.VISIBLE);
            } else {
                imvToolTip.setVisibility(View.GONE);
                layoutTooltip.setVisibility(View.GONE);
            }
            // Stores the item on the icon so it can be read back from the view.
            imvToolTip.setTag(item);

            tvItemTitle.setText(item.getLabel());
            // A row whose label matches the open_sales_orders string, ignoring case, shows the
            // "view" string instead of its data value.
            tvItemValue.setText(getString(R.string.open_sales_orders).equalsIgnoreCase(item.getLabel()) ? getString(R.string.view) : item.getData());
            // OR-ing keeps the existing paint flags and adds underline, marking the value as
            // tappable.
            tvItemValue.setPaintFlags(tvItemValue.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

            layoutTooltip.setOnClickListener(new ClickHandler(this, item, imvToolTip));

            // Even indexes (0, 2, 4…) get the gray shade and odd ones stay transparent; the index
            // restarts for each call, so every section starts with a gray row.
            if (i % 2 == 0) {
                view.setBackgroundColor(ContextCompat.getColor(view.getContext(), R.color.grayShade6));
            } else {
                view.setBackgroundColor(Color.TRANSPARENT);
            }

            // Tapping the value hands the item to RouterClickListener with this fragment.
            tvItemValue.setOnClickListener(new RouterClickListener(this, item));

            itemContainer.addView(view);
        }

    }

    @Override
    public void showLoading() {
        // Clears rows, titles and separators, so the next showList calls rebuild from an empty
        // container and the first section again gets no separator.
        itemContainer.removeAllViews();
    }

    @Override
    public void hideLoading() {
        // Swaps the card for the retry panel; refreshContent hides only the panel, and bindToggle
        // shows the card again.
        mainCard.setVisibility(View.GONE);
        retryView.setVisibility(View.VISIBLE);
    }

    @Override
    public void refreshContent() {
        retryView.setVisibility(View.GONE);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AppComponent appComponent = getAppSettings();
        // Fails fast here instead of at the first dependency lookup.
        Objects.requireNonNull(appComponent);
        Navigator navigator = appComponent.getNavigator();
        Objects.requireNonNull(navigator, "Cannot return null from a non-@Nullable component method");
        AnalyticsTracker analyticsTracker = appComponent.getAnalyticsTracker();
        Objects.requireNonNull(analyticsTracker, "Cannot return null from a non-@Nullable component method");

        // Each use case gets its own dependencies from the app component
        AccountOverviewApi overviewApi = appComponent.getAccountOverviewApi();
        Objects.requireNonNull(overviewApi, "Cannot return null from a non-@Nullable component method");
        TaskExecutor overviewExecutor = appComponent.getTaskExecutor();
        Objects.requireNonNull(overviewExecutor, "Cannot return null from a non-@Nullable component method");
        ResultProvider overviewResultProvider = appComponent.getResultProvider();
        // Each of the four use cases is built the same way from its own lookup of API, executor
        // and result provider, differing only in the final integer: 1 here, then 4, 0 and 2.
        AccountUseCase overviewUseCase = UseCaseFactory.create(overviewResultProvider,
                "Cannot return null from a non-@Nullable component method", overviewApi, overviewExecutor,
                overviewResultProvider, 1);
        BaseMapper mapper = new BaseMapper();

        AccountOverviewApi performanceApi = appComponent.getAccountOverviewApi();
        Objects.requireNonNull(performanceApi, "Cannot return null from a non-@Nullable component method");
        TaskExecutor performanceExecutor = appComponent.getTaskExecutor();
        Objects.requireNonNull(performanceExecutor, "Cannot return null from a non-@Nullable component method");
        ResultProvider performanceResultProvider = appComponent.getResultProvider();
        AccountUseCase performanceUseCase = UseCaseFactory.create(performanceResultProvider,
                "Cannot return null from a non-@Nullable component method", performanceApi, performanceExecutor,
                performanceResultProvider, 4);

        AccountOverviewApi openSalesOrderApi = appComponent.getAccountOverviewApi();
        Objects.requireNonNull(openSalesOrderApi, "Cannot return null from a non-@Nullable component method");
        TaskExecutor openSalesOrderExecutor = appComponent.getTaskExecutor();
        Objects.requireNonNull(openSalesOrderExecutor, "Cannot return null from a non-@Nullable component method");
        ResultProvider openSalesOrderResultProvider = appComponent.getResultProvider();
        AccountUseCase openSalesOrderUseCase = UseCaseFactory.create(openSalesOrderResultProvider,
                "Cannot return null from a non-@Nullable component method", openSalesOrderApi, openSalesOrderExecutor,
                openSalesOrderResultProvider, 0);

        AccountOverviewApi collectionDueApi = appComponent.getAccountOverviewApi();
        Objects.requireNonNull(collectionDueApi, "Cannot return null from a non-@Nullable component method");
        TaskExecutor collectionDueExecutor = appComponent.getTaskExecutor();
        Objects.requireNonNull(collectionDueExecutor, "Cannot return null from a non-@Nullable component method");
        ResultProvider collectionDueResultProvider = appComponent.getResultProvider();
        AccountUseCase collectionDueUseCase = UseCaseFactory.create(collectionDueResultProvider,
                "Cannot return null from a non-@Nullable component method", collectionDueApi, collectionDueExecutor,
                collectionDueResultProvider, 2);

        // Arguments are positional: overview use case, mapper, then performance, open sales orders
        // and collection due. load runs only after the presenter field is assigned and all views
        // are bound.
        presenter = new AccountOverviewPresenter(this, navigator, analyticsTracker, overviewUseCase, mapper,
                performanceUseCase, openSalesOrderUseCase, collectionDueUseCase);
        presenter.load();
        // Touches on the scroll view go to TouchDismissListener with this fragment.
        scrollView.setOnTouchListener(new TouchDismissListener(this));
    }

    @OnClick(R.id.bt_retry)
    public void onRetryClicked() {
        // Retry calls presenter.refresh, while the refresh button calls presenter.startRefresh.
        presenter.refresh();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Nothing is saved before data arrives, matching the containsKey check in onCreate.
        if (figureData != null) {
            outState.putSerializable("data", figureData);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so returning to this fragment records the screen again under the
        // class's simple name.
        presenter.trackScreen(getActivity(), getClass().getSimpleName());
    }

    @Override
    public String formatLabel(ReportCategory reportCategory) {
        // Maps a category to its localized section title; categories not listed give "".
        switch (reportCategory) {
            case CASH:
                return getString(R.string.cash_flow);
            case SALES:
                return getString(R.string.sales_facts);
            case INVENTORY:
                return getString(R.string.inventory_facts);
            case COMPLIANCE:
                return getString(R.string.compliance_facts);
            default:
                return "";
        }
    }

    @Override
    public void updateToggle(FactsState state) {
        // Appends the state's updatedAt value after the localized "last updated" label.
        lastUpdateTextView.setText(String.format("%s %s", getString(R.string.last_updated), state.updatedAt));
        // The progress bar and refresh button are shown exclusively: while refreshing the button
        // is hidden.
        refreshBar.setVisibility(state.refreshing ? View.VISIBLE : View.GONE);
        refreshButton.setVisibility(state.refreshing ? View.GONE : View.VISIBLE);
    }

    @Override
    public void openMyOrders(Navigator navigator, String open) {
        // Passes the fragment itself, not its activity, with null as the third argument.
        navigator.navigateToMyOrder(this, open, null);
    }

    @Override
    public void openCash(Navigator navigator) {
        // requireNonNull throws if the fragment is not attached instead of passing a null activity
        // on.
        navigator.navigateToCash(Objects.requireNonNull(getActivity()));
    }

    @Override
    public void openSalesInvoices(String startDate, String endDate, String totalAmount, String totalSales, Navigator navigator) {
        navigator.navigateToSalesInvoice(Objects.requireNonNull(getActivity()), startDate, endDate, totalAmount, totalSales, null);
    }

    @Override
    public void openInventory(Navigator navigator) {
        Context context = Objects.requireNonNull(getActivity());
        // Inventory, chargebacks, COLAs and accounts receivable start their activities directly
        // with an explicit Intent rather than through the navigator.
        context.startActivity(new Intent(context, InventoryByLocationActivity.class));
    }

    @Override
    public void openChargebacks(Navigator navigator) {
        Context context = Objects.requireNonNull(getActivity());
        context.startActivity(new Intent(context, ChargebacksActivity.class));
    }

    @Override
    public void openColas(Navigator navigator) {
        Context context = Objects.requireNonNull(getActivity());
        context.startActivity(new Intent(context, ColaActivity.class));
    }

    @Override
    public void openAccountsPayable(Navigator navigator) {
        navigator.startAccountPayableActivity(Objects.requireNonNull(getActivity()));
    }

    @Override
    public void openAccountsReceivable(Navigator navigator) {
        Context context = Objects.requireNonNull(getActivity());
        context.startActivity(new Intent(context, ArActivity.class));
    }

    @Override
    public void openLink(Navigator navigator, String url) {
        navigator.openLinkInExternalApp(getActivity(), url);
    }

}
