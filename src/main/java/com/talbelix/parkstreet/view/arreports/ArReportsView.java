/*
 * Lists the calls the accounts receivable screen makes on its presenter, covering the initial
 * load, tracking, paging on scroll, refresh, filters and the adapter listener.
 */
package com.talbelix.parkstreet.view.arreports;

import android.app.Activity;

import presentation.base.RetryableView;

public interface ArReportsView extends RetryableView {

    void loadInitialData();

    void trackScreen(Activity activity, String className);

    void onScrolled(boolean isLoading,int visibleItemCount, int totalItemCount);

    void refresh();

    void openFilters();

    void loadFilters();

    ArReportsAdapter.ActionListener getAdapterListener();
}
