/*
 * Contract for the cash report filter screen: loading, taking a date range from an intent,
 * applying filters and screen tracking.
 */
package app.normetor;

import android.app.Activity;
import android.content.Intent;

import presentation.base.RetryableView;

public interface CashPresenter extends RetryableView {

    void applyFilters();

    void onNewIntent(Intent intent);

    void load();

    void trackScreen(Activity activity, String tag);

    void openDateRange();
}
