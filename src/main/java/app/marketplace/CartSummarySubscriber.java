/*
 * Sets the session-wide cart count from a cart summary request. A successful, unflagged response
 * with data stores its total item count as a string. Errors, flagged responses and missing data
 * each reset the count to "0".
 */
package app.marketplace;

import com.talbelix.parkstreet.AndroidApplication;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import app.feed.OrderPreferenceResult;

import app.util2.Logger;

import app.usecase.EmptySubscriber;

public final class CartSummarySubscriber extends EmptySubscriber {
    public final CatalogPresenter presenter;

    public CartSummarySubscriber(CatalogPresenter catalogPresenter) {
        this.presenter = catalogPresenter;
    }

    @Override
    public void onError(Throwable th) {
        // checkNotNullParameter throws on a null exception, so in that case the reset to "0" is
        // never reached.
        Intrinsics.checkNotNullParameter(th, "exception");
        AndroidApplication.sessionState.setCartCount("0");
    }

    @Override
    public void onSuccess(Object obj) {
        OrderPreferenceResult tortaToSummary = (OrderPreferenceResult) obj;
        Intrinsics.checkNotNullParameter(tortaToSummary, "tortaToSummary");
        // Logs the total, or null when data is absent, before any branching, so flagged responses
        // are logged too.
        Logger.debug(CartSummarySubscriber.class
                .getSimpleName(), Intrinsics.stringPlus("[fetchCartSummary] success ", tortaToSummary.getData() == null ? null : tortaToSummary.getData().getTotalItem()));
        Objects.requireNonNull(this.presenter);
        if (!tortaToSummary.getHasError()) {
            if (tortaToSummary.getData() != null) {
                Objects.requireNonNull(tortaToSummary.getData());
                AndroidApplication.sessionState.setCartCount(String.valueOf(tortaToSummary.getData().getTotalItem()));
                return;
            }
            AndroidApplication.sessionState.setCartCount("0");
            return;
        }
        AndroidApplication.sessionState.setCartCount("0");
    }
}
