/*
 * Drives the sales invoice report screen. hideLoading fetches report preferences through
 * detailsUseCase, and its SalesInvoiceObserver stores them in invoiceReport, fills the filters and
 * calls reload. reload resets to page 1, and loadInvoices builds a JSON request from the filters
 * plus the view's search and source, then shows totals, items and page count. Filters pass through
 * filterStore: openFilters saves them and loadFilters reads them back. destroy disposes both use
 * cases and the filter subscription.
 */
package app.salesinvoice.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.talbelix.parkstreet.navigation.Navigator;
import com.talbelix.parkstreet.view.salesinvoice.SalesInvoiceDetailActivity;

import java.util.ArrayList;
import java.util.Objects;

import reactive.core.k_2;

import org.json.JSONException;
import org.json.JSONObject;

import app.feed.ExtendedPreferenceGroups;
import app.feed.SalesInvoiceSummary;
import app.feed.model.SalesInvoiceDetail;
import app.feed.listeners.FilterItemMapper;

import app.usecase.BaseUseCase;
import app.usecase.EmptySubscriber;
import app.usecase.FetchRequest;
import app.usecase.VariantAccountUseCase;

import app.cache2.SalesInvoiceCache;
import app.common.AnalyticsTracker;
import app.provider.ErrorResult;
import app.util2.Logger;

public class SalesInvoicePresenter implements SalesInvoiceView {

    /**
     * The next page to request; reload sets it to 1, and each response accepted while
     * invoiceReport is set increments it.
     */
    public int currentPage = 1;
    /**
     * Copied from the last response; onScrolled divides by it, hence the starting value of 1.
     */
    public int totalPages = 1;

    public final SalesInvoiceScreen view;
    public final FetchRequest loadInvoicesUseCase;
    public final VariantAccountUseCase detailsUseCase;
    public final FilterItemMapper filterMapper;
    public final Navigator navigator;
    public final AnalyticsTracker analytics;
    public final SalesInvoiceCache filterStore;

    /**
     * Set by loadFilters so that destroy can dispose the subscription; it stays null if
     * loadFilters never ran.
     */
    public EmptySubscriber<SalesInvoiceFilters> loadSubscriber;

    public SalesInvoiceFilters filters = new SalesInvoiceFilters();

    /**
     * Null until SalesInvoiceObserver delivers the report; while null, invoice responses are
     * dropped and loaded filters don't reload.
     */
    public ExtendedPreferenceGroups invoiceReport;

    public SalesInvoicePresenter(SalesInvoiceScreen view, FetchRequest loadInvoicesUseCase, VariantAccountUseCase detailsUseCase, FilterItemMapper filterMapper, Navigator navigator, AnalyticsTracker analytics, SalesInvoiceCache filterStore) {
        this.view = view;
        this.loadInvoicesUseCase = loadInvoicesUseCase;
        this.detailsUseCase = detailsUseCase;
        this.filterMapper = filterMapper;
        this.navigator = navigator;
        this.analytics = analytics;
        this.filterStore = filterStore;
    }

    /**
     * Only page 1 does anything: with or without a search query, it just requires analytics to be
     * non-null; the result argument is not read.
     */
    public void trackResult(int page, String result) {
        if (page == 1 && TextUtils.isEmpty(view.getSearchQuery())) {
            Objects.requireNonNull(analytics);
        } else if (page == 1 && !TextUtils.isEmpty(view.getSearchQuery())) {
            Objects.requireNonNull(analytics);
        }
    }


    /**
     * Starts the screen: it resets the view and then requests report preferences, whose observer
     * calls reload to fetch the first page.
     */
    @Override
    public void hideLoading() {
        view.showTotals(view.getDefaultDateRange(), view.getEndDate());
        analytics.setPageName("Sales Invoice Report");
        analytics.readTimestamp();
        view.clearItems();
        view.showProgress();
        detailsUseCase.execute(new SalesInvoiceObserver(this));
    }

    public final void reload() {
        view.showRefreshing();
        // Must precede loadInvoices, which sends currentPage as the page number.
        currentPage = 1;
        loadInvoices();
        view.resetScroll();
    }

    /**
     * page receives the adapter item count and pageSize the item list size. Example: totalPages 3
     * and 6 items gives 6 % 3 == 0, so the next page loads. A response with totalPages 0 makes the
     * modulo throw ArithmeticException.
     */
    @Override
    public void onScrolled(boolean showLoadMore, int page, int pageSize) {
        if (!showLoadMore && page > 1 && (pageSize % totalPages == 0)) {
            loadInvoices();
        }
    }

    @Override
    public void refresh() {
        reload();
    }

    /**
     * Saves the current filters first, so that the filter screen reads the latest selection from
     * filterStore.
     */
    @Override
    public void openFilters() {
        filterStore.save(filters);
        view.setNavigator(navigator);
    }

    @Override
    public void loadFilters() {
        // The stored filters come from filterStore.get().
        k_2<SalesInvoiceFilters> obs = filterStore.get().i(ne.a_2.a()).k(ff.a_2.b);
        EmptySubscriber subscriber = new EmptySubscriber() {
            @Override
            public void onNext(Object t) {
                SalesInvoiceFilters groups = (SalesInvoiceFilters) t;
                // A null result leaves the filters as they were. Reload happens only once a report
                // exists; otherwise SalesInvoiceObserver's reload picks up the new filters later.
                if (groups != null) {
                    filters = groups;
                    if (invoiceReport != null) {
                        reload();
                    }
                }
            }
        };
        obs.e(subscriber);
        loadSubscriber = subscriber;
    }

    /**
     * The det argument is not read. The view context must be an Activity, or the cast throws
     * ClassCastException.
     */
    @Override
    public void openSummary(String det) {
        analytics.setPageName("Sales Invoice Report");
        analytics.logScreenView((Activity) view.getViewContext(), "Summary");
    }

    /**
     * Fetches page currentPage with the current filters.
     */
    public void loadInvoices() {
        view.showEmptyState();
        BaseUseCase useCase = loadInvoicesUseCase;
        EmptySubscriber subscriber = new EmptySubscriber() {
            @Override
            public void onError(Throwable t) {
                trackResult(currentPage, "Fail");
                view.hideLoading();
                // Only Exception subclasses are shown; loading is hidden either way.
                if(t instanceof Exception)
                view.showError(new ErrorResult((Exception) t), false);

            }

            @Override
            public void onNext(Object t) {
                SalesInvoiceSummary summaryGroups = (SalesInvoiceSummary) t;
                trackResult(currentPage, "Success");
                view.hideLoading();

                if (invoiceReport != null) {
                    currentPage++;
                    totalPages = (int) summaryGroups.totalPages;
                    // Totals are formatted to two decimals in the default locale, so 1234.5
                    // becomes "1234.50".
                    view.showTotals(String.format("%.2f", summaryGroups.totalN), String.format("%.2f", summaryGroups.totalP));
                    view.showItems(summaryGroups.items);
                    view.showPageCount((int) summaryGroups.count);
                }
            }
        };
        JSONObject request = new JSONObject();
        try {
            request.put("date_default", filters.defaultDateRange);
            request.put("date_from", filters.dateFrom);
            request.put("date_to", filters.dateTo);
            // A non-numeric value throws NumberFormatException, which the JSONException catch
            // below does not handle.
            request.put("case_conversion", filters.caseConversion == null ? 1 : Integer.parseInt(filters.caseConversion));
            request.put("sort", filters.sortOrder);
            Objects.requireNonNull(filters);
            // Order is fixed as descending; only the sort field varies.
            request.put("order", "desc");
            request.put("is_sample", filters.isSample);
            request.put("page", currentPage);
            request.put("customer_name", filterMapper.toJsonValue(filters.customerName));
            request.put("customer_type", filterMapper.toJsonValue(filters.customerType));
            request.put("licensed_state", filterMapper.toJsonValue(filters.licensedState));
            request.put("national_account", filterMapper.toJsonValue(filters.nationalAccount));
            request.put("state_distribution_group", filterMapper.toJsonValue(filters.stateDistributionGroup));
            request.put("inventory_products", filterMapper.toJsonValue(filters.inventoryProducts));
            request.put("brand", filterMapper.toJsonValue(filters.brand));
            request.put("sub_brand", filterMapper.toJsonValue(filters.subBrand));
            request.put("sub_brand_product", filterMapper.toJsonValue(filters.subBrandProduct));
            int source = view.getSource();
            // The flag is sent only when source is 1.
            if (source == 1)
                request.put("from_mobile_activity_feed", source);
            // A non-empty search query is added as universal_search and also records the analytics
            // page.
            if (!TextUtils.isEmpty(view.getSearchQuery())) {
                analytics.setPageName("Sales Invoice Report");
                analytics.readTimestamp();
                request.put("universal_search", view.getSearchQuery());
            }
        } catch (JSONException e) {
            // After a JSONException the request is still sent, carrying only the keys put before
            // the failure.
            Logger.error("Exception", e.toString());
        }
        String argsContent = request.toString();
        useCase.executeWith(subscriber, new FetchRequest.Args(argsContent));
    }

    /**
     * The null check covers a destroy that runs before loadFilters created the subscription.
     */
    @Override
    public void destroy() {
        loadInvoicesUseCase.dispose();
        detailsUseCase.dispose();
        df.a_2 subscriber = loadSubscriber;
        if (subscriber != null)
            qe.b_2.dispose(subscriber.d);
    }

    /**
     * Copies the summary invoice and each of its lines into a SalesInvoiceDetail and opens
     * SalesInvoiceDetailActivity with it under "sales_invoice_detail". A null item still opens the
     * screen with an empty detail. Nothing starts when the view context is null.
     */
    @Override
    public void openInvoiceDetail(SalesInvoiceSummary.Invoice item) {
        Context context = view.getViewContext();
        Objects.requireNonNull(filterMapper);
        SalesInvoiceDetail detail = new SalesInvoiceDetail();
        if (item != null) {
            detail.invoiceId = item.invoiceId;
            detail.invoiceNumber = item.invoiceNumber;
            detail.invoiceDate = item.invoiceDate;
            detail.customerName = item.customerName;
            detail.customerType = item.customerType;
            detail.licensedState = item.licensedState;
            detail.poNumber = item.poNumber;
            detail.clientName = item.clientName;
            detail.transactionType = item.transactionType;
            detail.origin = item.origin;
            ArrayList<SalesInvoiceDetail.InvoiceLine> lines = new ArrayList<>();
            for (SalesInvoiceSummary.InvoiceLine line : item.lines) {
                SalesInvoiceDetail.InvoiceLine detailLine = new SalesInvoiceDetail.InvoiceLine();
                detailLine.brand = line.brand;
                detailLine.subBrand = line.subBrand;
                detailLine.productName = line.productName;
                detailLine.sku = line.sku;
                detailLine.size = line.size;
                detailLine.packSize = line.packSize;
                detailLine.cases = line.cases;
                detailLine.bottles = line.bottles;
                detailLine.casePrice = line.casePrice;
                detailLine.bottlePrice = line.bottlePrice;
                detailLine.discount = line.discount;
                detailLine.amount = line.amount;
                detailLine.notes = line.notes;
                lines.add(detailLine);
            }
            detail.lines = lines;
            detail.totalCases = item.totalCases;
            detail.totalBottles = item.totalBottles;
            detail.totalAmount = item.totalAmount;
            detail.salesRep = item.salesRep;
            detail.status = item.status;
            detail.notes = item.notes;
        }
        Objects.requireNonNull(navigator);
        if (context != null) {
            Intent intent = new Intent(context, SalesInvoiceDetailActivity.class);
            intent.putExtra("sales_invoice_detail", detail);
            context.startActivity(intent);
        }
    }
}
