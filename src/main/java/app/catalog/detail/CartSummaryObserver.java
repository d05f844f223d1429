/*
 * Keeps the app-wide cart count in the session state in step with the cart summary that
 * DetailPresenterImpl.loadProduct requests. Each result or failure ends in exactly one
 * setCartCount call. The count is "0" on any error, flagged response or missing data, and
 * otherwise the summary's total item count as text.
 */
package app.catalog.detail;

import com.talbelix.parkstreet.AndroidApplication;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import app.feed.OrderPreferenceResult;

import app.usecase.EmptySubscriber;

/**
 * Subscriber passed to the cart summary use case; it only writes the session cart count and never
 * touches the presenter's view.
 */
public final class CartSummaryObserver extends EmptySubscriber {
    public final DetailPresenterImpl presenter;

    public CartSummaryObserver(DetailPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(Throwable exception) {
        Intrinsics.checkNotNullParameter(exception, "exception");
        // A failed summary request resets the badge count to "0" rather than keeping a stale
        // value.
        AndroidApplication.sessionState.setCartCount("0");
    }

    @Override
    public void onNext(Object t) {
        // The cast throws ClassCastException if the use case delivers anything other than an
        // OrderPreferenceResult.
        OrderPreferenceResult tortaToSummary = (OrderPreferenceResult) t;
        Intrinsics.checkNotNullParameter(tortaToSummary, "tortaToSummary");
        Objects.requireNonNull(this.presenter);
        // A flagged error and a null data block are both treated as an empty cart; only a clean
        // result with data gives a real count, e.g. totalItem 3 becomes "3".
        if (tortaToSummary.getHasError()) {
            AndroidApplication.sessionState.setCartCount("0");
        } else if (tortaToSummary.getData() != null) {
            Objects.requireNonNull(tortaToSummary.getData());
            AndroidApplication.sessionState.setCartCount(String.valueOf(tortaToSummary.getData().getTotalItem()));
        } else {
            AndroidApplication.sessionState.setCartCount("0");
        }
    }
}
