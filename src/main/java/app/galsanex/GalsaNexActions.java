/*
 * Screen actions for the report list: per-report flag updates and screen tracking, plus the
 * members inherited from RetryableView.
 */
package app.galsanex;

import android.app.Activity;

import presentation.base.RetryableView;

public interface GalsaNexActions extends RetryableView {

    public void updateOnDelinquency(String reportId, int onDelinquency);

    public void trackScreen(Activity activity, String screenName);

    public void updatePaymentConfirmed(String reportId, int confirmed);
}
