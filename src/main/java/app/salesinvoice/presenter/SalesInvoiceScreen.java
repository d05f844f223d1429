/*
 * Operations the presenter calls on the report view: it reads the dates, search query and source,
 * and pushes loading state, totals, items and page count.
 */
package app.salesinvoice.presenter;

import android.content.Context;

import com.talbelix.parkstreet.navigation.Navigator;

import java.util.List;

import app.feed.SalesInvoiceSummary;
import presentation.base.BaseView;

public interface SalesInvoiceScreen extends BaseView {
    int getSource();

    String getSearchQuery();

    /**
     * The presenter passes either two formatted invoice totals or, from hideLoading, the default
     * date range and end date.
     */
    void showTotals(String totalN, String totalP);

    void showLoading();

    void showRefreshing();

    void showEmptyState();

    void clearItems();

    void resetScroll();

    void hideLoading();

    void showItems(List<SalesInvoiceSummary.Item> items);

    void showPageCount(int count);

    void setNavigator(Navigator navigator);

    Context getViewContext();

    String getDefaultDateRange();

    String getDateFrom();

    String getDateTo();

    String getEndDate();
}
