/*
 * Passes each quantity change from the detail fragment's quantity field to the presenter's
 * discount lookup, after logging it at debug level. The fragment's presenter must be set before
 * the first change; otherwise the Kotlin runtime throws an uninitialized-property exception.
 */
package app.catalog.detail;

import com.talbelix.parkstreet.view.custom.QuantityEditText;
import com.talbelix.parkstreet.view.marketPlace.detail.CatalogDetailFragment;

import app.util2.Logger;

import kotlin.jvm.internal.Intrinsics;

public final class QuantityChangeListener implements QuantityEditText.QuantityChangeListener {
    public final CatalogDetailFragment fragment;

    public QuantityChangeListener(CatalogDetailFragment detailFragment) {
        this.fragment = detailFragment;
    }

    @Override
    public final void onQuantityChanged(int quantity) {
        CatalogDetailFragment detailFragment = this.fragment;
        Intrinsics.checkNotNullParameter(detailFragment, "this$0");
        // Logs under the fragment's tag so these entries group with the fragment's own logs.
        Logger.debug("CatalogDetailFragment", Intrinsics.stringPlus("OnQuantityChanged qty=", quantity));
        DetailPresenter detailPresenter = detailFragment.presenter;
        if (detailPresenter != null) {
            detailPresenter.updateDiscountPrice(quantity);
        } else {
            // This call always throws, so the following throw is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
    }
}
