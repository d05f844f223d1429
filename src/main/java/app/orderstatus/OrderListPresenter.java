/*
 * Presenter contract for the paged order list, adding order actions, paging checks and navigation
 * to the retry support from RetryableView.
 */
package app.orderstatus;

import app.feed.SalesOrderResponse;

import presentation.base.RetryableView;

public interface OrderListPresenter extends RetryableView {

    boolean hasMorePages();

    void onOrderClicked(SalesOrderResponse.SalesOrder order);

    void cancelOrder(SalesOrderResponse.SalesOrder order);

    void continueShopping();

    void onSummaryClicked();

    void refresh();

    /**
     * The implementation fetches only when both arguments are non-null, the flag is false and the
     * number falls strictly between 1 and the stored total.
     */
    void onScrolled(Boolean isCurrentlyLoading, Integer currentPage);

    void onHomeClicked();

}
