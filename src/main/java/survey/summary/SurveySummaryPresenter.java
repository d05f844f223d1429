/*
 * Presenter contract for the survey summary screen, covering loading summaries and recording
 * analytics.
 */
package survey.summary;

import android.app.Activity;

import presentation.base.RetryableView;

public interface SurveySummaryPresenter extends RetryableView  {

    void loadSummaries();

    void trackScreen(Activity activity, String classSimpleName);
}
