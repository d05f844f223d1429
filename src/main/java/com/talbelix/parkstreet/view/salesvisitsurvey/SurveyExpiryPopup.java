/*
 * Dialog telling the user the survey has expired. Its single OK button dismisses the dialog and
 * then calls okListener, if one is set. onStart sizes the window to its content and clears the
 * background, so only the inflated layout is drawn.
 */
package com.talbelix.parkstreet.view.salesvisitsurvey;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.parkstreet.R;

import app.survey.SurveyViewModelProvider;

public final class SurveyExpiryPopup extends DialogFragment {

    public ExpiryOkListener okListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof SurveyViewModelProvider) {
            ((SurveyViewModelProvider) context).getViewModel();
        }
    }

    @OnClick({R.id.popupOkButton})
    public final void onClick(View view) {
        if (getContext() == null) {
            return;
        }

        // Only popupOkButton is bound, so the else branch runs only when onClick is called
        // directly with another view; it just dismisses.
        if (view.getId() == R.id.popupOkButton) {
            // Dismissing first means the listener runs while the dialog is already closing.
            dismiss();
            if (okListener != null) {
                okListener.onOkClick(view);
            }
        } else {
            dismiss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_survey_expiry, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            Activity activity = getActivity();
            if (activity.getWindowManager() != null) {
                Dialog dialog = getDialog();
                Window layoutWindow = dialog.getWindow();
                if (layoutWindow != null) {
                    // WRAP_CONTENT for width and height lets the dialog take the layout's size
                    // instead of the default dialog width.
                    layoutWindow.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                }

                Dialog backgroundDialog = getDialog();
                Window backgroundWindow = backgroundDialog.getWindow();
                if (backgroundWindow != null) {
                    // A transparent drawable replaces the window's default background, so only the
                    // layout itself shows.
                    backgroundWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                }
            }
        }
    }


    public interface ExpiryOkListener {
        void onOkClick(View view);
    }
}
