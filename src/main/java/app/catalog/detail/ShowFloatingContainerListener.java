/*
 * Finishes the fade-in started when the quantity field loses focus in FloatingContainerObserver.
 * Because the container was set to GONE while focus was held, it has to be made visible again.
 * Both a finished and a cancelled fade make the container visible, so the container is restored
 * either way.
 */
package app.catalog.detail;

import android.animation.Animator;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import android.animation.AnimatorListenerAdapter;

import com.talbelix.parkstreet.view.marketPlace.detail.CatalogDetailFragment;
import com.parkstreet.R;

public final class ShowFloatingContainerListener extends AnimatorListenerAdapter {
    public final CatalogDetailFragment fragment;

    public ShowFloatingContainerListener(CatalogDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        ConstraintLayout constraintLayout = fragment.getView().findViewById(R.id.floatingContainer);
        constraintLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        ConstraintLayout constraintLayout = fragment.getView().findViewById(R.id.floatingContainer);
        constraintLayout.setVisibility(View.VISIBLE);
    }
}
