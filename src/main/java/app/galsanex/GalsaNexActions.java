package app.galsanex;

import android.app.Activity;

import presentation.base.RetryableView;

/**
 * Report operations that the view calls, plus the retry contract of RetryableView.
 */
public interface GalsaNexActions extends RetryableView {

    public void fetchReport(String date, int type);

    public void trackScreen(Activity activity, String screenName);

    public void fetchReportDetail(String invoiceId, int type);
}
