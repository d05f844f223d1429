package helpers;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import app.focus.FocusChangeListener;

/**
 * Watches an activity's soft keyboard: the keyboard counts as open while the window's visible
 * frame is shorter than the root view by more than a quarter, and the listener hears each change.
 */
public final class ActivityHelper {

    private ActivityHelper() {
    }

    public static void register(Activity activity, final listeners.FocusChangeListener listener) {
        register(activity, new FocusChangeListener() {
            @Override
            public void onFocusChanged(boolean hasFocus) {
                listener.onVisibilityToggled(hasFocus);
            }
        });
    }

    /** Nothing is watched for a null activity. */
    public static void register(Activity activity, final FocusChangeListener listener) {
        if (activity == null) {
            return;
        }
        final View root = activity.findViewById(android.R.id.content).getRootView();
        root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            private boolean open;

            @Override
            public void onGlobalLayout() {
                Rect visible = new Rect();
                root.getWindowVisibleDisplayFrame(visible);
                int height = root.getHeight();
                boolean nowOpen = height > 0 && height - visible.height() > height / 4;
                if (nowOpen != open) {
                    open = nowOpen;
                    listener.onFocusChanged(nowOpen);
                }
            }
        });
    }
}
