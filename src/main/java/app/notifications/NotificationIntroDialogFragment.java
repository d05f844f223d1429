/*
 * Shows the notification introduction layout as a dialog with no title bar. onStart sizes the
 * dialog to the screen width less a margin dimension and gives the window a transparent
 * background. onCreateDialog removes the title before any content exists, and onCreateView
 * inflates and binds the layout. onViewCreated then attaches a ClickHandler, built on this
 * fragment, to the showMeButton.
 */
package app.notifications;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;

import com.parkstreet.R;

import app.presenter.ClickHandler;
import kotlin.jvm.internal.Intrinsics;

public final class NotificationIntroDialogFragment extends DialogFragment {
    public static final int INITIAL_VALUE = 0;
    public IntroDialogListener listener;

    public interface IntroDialogListener {
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        Dialog dialog = super.onCreateDialog(bundle);
        Window window = dialog.getWindow();
        // The feature has to be requested before the dialog's content view is set, which is why it
        // happens here rather than after inflation.
        if (window != null) {
            // 1 = no title bar
            window.requestFeature(1);
        }
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // The view is not attached to the container because the DialogFragment places the returned
        // view in its dialog itself.
        View view = layoutInflater.inflate(R.layout.dialog_notification_introduction, viewGroup, false);
        // Binding runs against the freshly inflated view so the fragment's bound fields point into
        // this layout.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Activity activity = getActivity();
            // Without an activity window manager, the dialog keeps its default background and
            // size.
            if ((activity == null ? null : activity.getWindowManager()) != null) {
                DisplayMetrics displayMetrics = new DisplayMetrics();
                Activity metricsActivity = getActivity();
                if (metricsActivity != null) {
                    WindowManager windowManager = metricsActivity.getWindowManager();
                    if (windowManager != null) {
                        Display defaultDisplay = windowManager.getDefaultDisplay();
                        if (defaultDisplay != null) {
                            defaultDisplay.getMetrics(displayMetrics);
                        }
                    }
                }
                // The default window background is replaced with transparent, so only the inflated
                // layout is drawn.
                Window window = dialog.getWindow();
                if (window != null) {
                    window.setBackgroundDrawable(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
                }
                // For example, on a 1080-pixel-wide screen with a 96-pixel margin dimension, the
                // dialog becomes 984 pixels wide.
                Window layoutWindow = dialog.getWindow();
                if (layoutWindow != null) {
                    // Screen width minus the side margins, height wraps content (-2)
                    layoutWindow.setLayout(displayMetrics.widthPixels - ((int) getResources().getDimension(R.dimen.notification_with)), -2);
                }
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // getView returns the view built in onCreateView, so the lookup finds the inflated
        // showMeButton.
        View rootView = getView();
        ((Button) (rootView == null ? null : rootView.findViewById(R.id.showMeButton))).setOnClickListener(new ClickHandler(this));
    }
}
