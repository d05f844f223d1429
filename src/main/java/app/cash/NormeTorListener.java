package app.cash;

import android.app.Activity;

import presentation.base.RetryableView;

/**
 * Its default destroy overrides the supertype's and forwards to onDestroy, so implementers only
 * write onDestroy.
 */
public interface NormeTorListener extends RetryableView {
    void showNormeTor(Activity activity, String currentScreenTitle);

    void onDestroy();

    @Override
    default void destroy() {
        onDestroy();
    }
}
