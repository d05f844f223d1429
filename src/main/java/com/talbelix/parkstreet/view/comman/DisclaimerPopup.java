/*
 * Shows a title-less dialog that renders an HTML disclaimer string in a WebView under a fixed
 * title, with a single button. ButterKnife binds the three views when the content view is
 * inflated. onViewCreated then wires the button and loads disclaimerHtml, and onStart sizes the
 * window once the dialog exists. disclaimerHtml has to be assigned before the view is created,
 * because it is read only in onViewCreated.
 */
package com.talbelix.parkstreet.view.comman;

import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.parkstreet.R;

import app.presenter.ClickHandler;
import app.util2.Logger;

public class DisclaimerPopup extends DialogFragment {
    public static final int INITIAL_STATE = 0;
    public OnAgreeListener listener;
    @BindView(R.id.webview)
    public WebView webview;
    @BindView(R.id.iunderStandButton)
    public Button iunderStandButton;
    @BindView(R.id.titleTextView)
    public TextView titleTextView;

    public String disclaimerHtml;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_disclaimer, container, false);
        // Fills the three @BindView fields; everything in onViewCreated depends on this having run
        // first.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && getActivity().getWindowManager() != null) {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            // Width is the screen width minus the disclaimer_with dimension, e.g. a 1080 px screen
            // with a 120 px dimension gives a 960 px dialog; the height follows the content.
            int width = displayMetrics.widthPixels - (int) getActivity().getResources().getDimension(R.dimen.disclaimer_with);
            int height = ViewGroup.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setLayout(width, height);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Taps go to a ClickHandler built around this fragment; the fragment itself declares no
        // click method.
        iunderStandButton.setOnClickListener(new ClickHandler(this));
        Logger.debug("disclaimer", disclaimerHtml);
        webview.getSettings().setDomStorageEnabled(true);
        webview.getSettings().setJavaScriptEnabled(true);
        webview.setLayerType(View.LAYER_TYPE_NONE, null);
        // The HTML string is passed straight to the WebView with its MIME type and encoding, after
        // DOM storage and JavaScript have been switched on so the markup can use them.
        webview.loadData(disclaimerHtml, "text/html", "UTF-8");

        titleTextView.setText(getString(R.string.disclaimer));
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // A window feature has to be requested before the dialog's content is set, so it is done
        // here on the freshly created dialog rather than later in the lifecycle.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    public interface OnAgreeListener {
        void onAgree();
    }
}
