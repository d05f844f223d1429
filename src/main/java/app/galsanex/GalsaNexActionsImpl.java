/*
 * Carries out the report screen's actions with two use cases: a keyed fetch updates a report's
 * delinquency flag, and a pair request updates its payment-confirmed flag. Each update shows
 * progress first and then reports its outcome back through the presenter. trackScreen logs a fixed
 * screen view, and destroy disposes both use cases together.
 */
package app.galsanex;

import android.app.Activity;
import android.text.TextUtils;

import app.common.AnalyticsTracker;
import app.feed.BaseResponse;
import app.provider.ErrorResult;
import app.usecase.EmptySubscriber;
import app.usecase.KeyedFetchUseCase;
import app.usecase.PairRequest;
import app.util2.Logger;

public class GalsaNexActionsImpl implements GalsaNexActions {

    public final PairRequest detailUseCase;
    public final KeyedFetchUseCase fetchUseCase;
    public final AnalyticsTracker analytics;
    public final GalsaNexPresenter presenter;

    public GalsaNexActionsImpl(GalsaNexPresenter presenter, KeyedFetchUseCase fetchUseCase, PairRequest detailUseCase, AnalyticsTracker analytics) {
        this.presenter = presenter;
        this.fetchUseCase = fetchUseCase;
        this.detailUseCase = detailUseCase;
        this.analytics = analytics;
    }

    @Override
    public void updateOnDelinquency(String reportId, int onDelinquency) {
        // The try only catches exceptions thrown while starting the call; failures that arrive
        // later are delivered to onError.
        try {
            presenter.showProgress();
            fetchUseCase.executeWith(new EmptySubscriber() {
                @Override
                public void onError(Throwable throwable) {
                    presenter.hideError();
                    // A Throwable that is not an Exception, such as an Error, hides the error
                    // state and shows nothing in its place.
                    if (throwable instanceof Exception) {
                        presenter.showError(new ErrorResult((Exception) throwable), false);
                    }
                }

                @Override
                public void onNext(Object t) {
                    // Assumes every emitted item is a BaseResponse; any other type throws
                    // ClassCastException inside the subscriber.
                    BaseResponse response = (BaseResponse) t;
                    presenter.hideError();
                    // Example: hasError true with message "" shows no toast, and hasError false
                    // never shows a toast, even when a message is present.
                    if (response.getHasError() && !TextUtils.isEmpty(response.getMessage())) {
                        presenter.showToast(response.getMessage());
                    }
                }
            }, new KeyedFetchUseCase.KeyedFetchRequest(reportId, onDelinquency));
        } catch (Exception ex) {
            Logger.error("Exception", ex.toString());
        }
    }

    @Override
    public void trackScreen(Activity activity, String screenName) {
        // Neither argument is used for the names: the page name and the screen name are fixed
        // strings, and only activity is passed on.
        analytics.setPageName("Accounts Receivables");
        analytics.logScreenView(activity, "Summary");
    }

    @Override
    public void updatePaymentConfirmed(String reportId, int confirmed) {
        try {
            presenter.showProgress();

            // Same result handling as updateOnDelinquency, keyed by report id and flag.
            detailUseCase.executeWith(new EmptySubscriber() {
                @Override
                public void onError(Throwable throwable) {
                    presenter.hideError();
                    if (throwable instanceof Exception) {
                        presenter.showError(new ErrorResult((Exception) throwable), false);
                    }
                }

                @Override
                public void onNext(Object t) {
                    BaseResponse response = (BaseResponse) t;
                    presenter.hideError();
                    if (response.getHasError() && !TextUtils.isEmpty(response.getMessage())) {
                        presenter.showToast(response.getMessage());
                    }
                }
            }, new PairRequest.Args(reportId, confirmed));
        } catch (Exception ex) {
            Logger.error("Exception", ex.toString());
        }
    }

    @Override
    public void destroy() {
        // Both use cases are disposed together; destroy comes from RetryableView, since
        // GalsaNexActions itself does not declare it.
        fetchUseCase.dispose();
        detailUseCase.dispose();
    }
}
