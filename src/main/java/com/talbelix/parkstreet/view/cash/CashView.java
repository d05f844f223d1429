/*
 * Actions the cash screen calls on its presenter, on top of RetryableView; CashPresenter
 * implements them.
 */
package com.talbelix.parkstreet.view.cash;

import android.app.Activity;

import presentation.base.RetryableView;

public interface CashView extends RetryableView {
    void start();
    void openFilters();
    void loadFilters();
    void openSummary(Activity context, String createdAt);
    CashAdapter.CashActions getAdapter();
    void loadMoreIfNeeded(boolean complete, int fetchedSize, int totalSize);
    void refresh();
}
