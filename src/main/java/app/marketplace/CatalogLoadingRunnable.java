/*
 * Toggles the catalog adapter's load-more indicator when run, with the mode fixed at construction:
 * type 0 hides the indicator and any other value shows it. If the fragment has no adapter yet,
 * running does nothing.
 */
package app.marketplace;

import com.talbelix.parkstreet.view.marketPlace.CatalogAdapter;
import com.talbelix.parkstreet.view.marketPlace.CatalogFragment;

import kotlin.jvm.internal.Intrinsics;

public final class CatalogLoadingRunnable implements Runnable {
    // 0 hides the load-more indicator, any other value shows it
    public final int type;
    public final CatalogFragment fragment;

    public CatalogLoadingRunnable(CatalogFragment catalogFragment, int i) {
        this.type = i;
        this.fragment = catalogFragment;
    }

    public final void run() {
        switch (this.type) {
            case 0:
                CatalogFragment fragment = this.fragment;
                // The check throws if the fragment is null, before the adapter is read.
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                CatalogAdapter adapter = fragment.adapter;
                // The adapter can be null before the list is set up; the call is then skipped
                // instead of failing.
                if (adapter != null) {
                    adapter.setLoadMoreVisible(false);
                    return;
                }
                return;
            default:
                CatalogFragment fragment2 = this.fragment;
                Intrinsics.checkNotNullParameter(fragment2, "this$0");
                CatalogAdapter adapter2 = fragment2.adapter;
                if (adapter2 != null) {
                    adapter2.setLoadMoreVisible(true);
                    return;
                }
                return;
        }
    }
}
