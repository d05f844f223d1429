/*
 * Handles two things on the catalog detail fragment: the floating bottom container and the cart
 * count badge. As a FocusChangeListener it hides the container while the quantity input has focus
 * and scrolls the focused view into place. When focus is lost it fades the container back in. As a
 * LiveData Observer it shows the badge only for a non-empty count other than "0".
 */
package app.catalog.detail;

import android.app.Activity;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import app.focus.FocusChangeListener;

import com.talbelix.parkstreet.view.custom.QuantityEditText;
import com.talbelix.parkstreet.view.marketPlace.detail.CatalogDetailFragment;
import com.parkstreet.R;

import kotlin.jvm.internal.Intrinsics;

import app.common.ViewUtils;

public final class FloatingContainerObserver implements Observer, FocusChangeListener {
    /**
     * Every view lookup goes through this fragment's root view, so both callbacks need the
     * fragment's view to exist.
     */
    public final CatalogDetailFragment detailFragment;

    @Override
    public void onFocusChanged(boolean hasFocus) {
        CatalogDetailFragment fragment = this.detailFragment;

        // Gaining focus makes the container transparent, scrolls, then removes it from layout.
        // Losing focus fades the alpha back to 1 over 200 ms; ShowFloatingContainerListener makes
        // it visible again when that animation ends or is cancelled, and the quantity field's
        // focus then moves to its label.
        if (hasFocus) {
            ((ConstraintLayout) fragment.getView().findViewById(R.id.floatingContainer)).setAlpha(0.0f);
            Activity activity = fragment.getActivity();
            if (activity != null) {
                // Keep the focused view visible above the floating container area
                View focussedView = activity.getCurrentFocus();
                if (focussedView != null) {
                    focussedView.requestLayout();
                    ScrollView scrollView = fragment.getView().findViewById(R.id.mainDetailLayout);
                    Intrinsics.checkNotNullExpressionValue(scrollView, "mainDetailLayout");
                    // Converts 220 density-independent units to pixels, e.g. 440 px at density
                    // 2.0, as the scroll offset.
                    int densityOffset = (int) (220.0f * fragment.requireContext().getResources().getDisplayMetrics().density);
                    ViewUtils.scrollToView(scrollView, focussedView, densityOffset);
                }
            }
            ((ConstraintLayout) fragment.getView().findViewById(R.id.floatingContainer)).setVisibility(View.GONE);
            return;
        }
        ((ConstraintLayout) fragment.getView().findViewById(R.id.floatingContainer)).animate().alpha(1.0f).setDuration(200L).setListener(new ShowFloatingContainerListener(fragment)).start();
        ((QuantityEditText) fragment.getView().findViewById(R.id.quantityEditText)).moveFocusToLabel();
        return;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        Fragment fragment = this.detailFragment;
        String count = (String)value;

        // A null value leaves the badge exactly as it was.
        if (count == null) {
            return;
        }

        ((TextView) fragment.getView().findViewById(R.id.countTextView)).setVisibility(View.GONE);

        // The badge is always hidden first, so "" and "0" leave it hidden, while "3" shows "3".
        boolean hasCount = count.length() > 0;

        if (hasCount && !count.equals("0")) {
            ((TextView) fragment.getView().findViewById(R.id.countTextView)).setText(count);
            ((TextView) fragment.getView().findViewById(R.id.countTextView)).setVisibility(View.VISIBLE);
        }
    }

    /**
     * The index argument is not stored or read.
     */
    public FloatingContainerObserver(CatalogDetailFragment detailFragment, int index) {
        this.detailFragment = detailFragment;
    }
}
