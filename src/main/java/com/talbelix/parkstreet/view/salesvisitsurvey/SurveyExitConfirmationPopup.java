/*
 * Dialog asking whether to leave the survey, with OK and No buttons. Both buttons dismiss the
 * dialog. OK then calls okListener, which the caller sets before showing, so with no listener set
 * OK acts like No. onStart sizes the window to its content and makes its background transparent,
 * so only the inflated layout is drawn.
 */
package com.talbelix.parkstreet.view.salesvisitsurvey;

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

public final class SurveyExitConfirmationPopup extends DialogFragment {

    public ExitConfirmationOkListener okListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof SurveyViewModelProvider) {
            ((SurveyViewModelProvider) context).getViewModel();
        }
    }

    @OnClick({R.id.popupOkButton, R.id.popupNoButton})
    public final void onClick(View view) {
        // Taps that arrive after the fragment has left its host are ignored.
        if (getContext() == null) {
            return;
        }

        switch (view.getId()) {
            case R.id.popupOkButton:
                // The dialog is dismissed before the callback, so the listener runs while the
                // dialog is already closing.
                dismiss();
                if (okListener != null) okListener.onOkClick(view);
                break;

            case R.id.popupNoButton:
            // Any other id falls through to here and only dismisses.
            default:
                dismiss();
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_survey_exit_confirmation, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Window sizing is skipped when there is no dialog or no host activity.
        if (getDialog() != null && getActivity() != null && getActivity().getWindowManager() != null) {
            Dialog dialog = getDialog();
            Window layoutWindow = dialog.getWindow();
            if (layoutWindow != null) {
                // WRAP_CONTENT in both directions replaces the default dialog width with the
                // layout's own size.
                layoutWindow.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            }

            Dialog backgroundDialog = getDialog();
            Window backgroundWindow = backgroundDialog.getWindow();
            if (backgroundWindow != null) {
                backgroundWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
    }


    public interface ExitConfirmationOkListener {
        void onOkClick(View view);
    }
}
