package presentation.base;

import android.view.View;

import androidx.lifecycle.Observer;

import com.talbelix.parkstreet.view.base.BaseViewActivity;

import keyboard.FocusChangeListener;

public final class FooterController implements Observer, FocusChangeListener {

    public final BaseViewActivity activity;

    @Override
    public void setFooterVisible(final boolean isVisible) {
        if (activity.footerView != null) {
            // The flag maps inversely here: true sets GONE and false sets VISIBLE.
            activity.footerView.setVisibility(isVisible ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void onChanged(Object o) {
        // The observed value must be a String. Null is ignored, and any non-null value refreshes
        // the footer badge.
        String s = (String) o;
        if (s != null) {
            activity.hideProgress();
        }
    }

    public FooterController(BaseViewActivity activity, int i) {
        this.activity = activity;
    }
}
