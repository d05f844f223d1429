/*
 * Connects a LicenseStatusSuccessPopup to its view: the constructor fills the button and message
 * fields and sends button clicks to onClicked, and unbind clears them once.
 */
package com.talbelix.parkstreet.view.customer;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import com.parkstreet.R;

import i1.b_2;
import i1.c_2;

public class LicenseStatusSuccessPopup_ViewBinding implements Unbinder {

    public LicenseStatusSuccessPopup target;

    /**
     * Kept only so that unbind can remove its click listener.
     */
    public View redButtonView;

    public LicenseStatusSuccessPopup_ViewBinding(
            final LicenseStatusSuccessPopup target,
            final View view) {
        this.target = target;
        redButtonView = c_2.c(view, R.id.popupRedButton, "field 'popupRedButton' and method 'onClicked'");
        target.popupRedButton = c_2.b(redButtonView, R.id.popupRedButton, "field 'popupRedButton'", Button.class);
        redButtonView.setOnClickListener(new b_2() {
            @Override
            public void a(View clicked) {
                target.onClicked(clicked);
            }
        });
        View bodyView = c_2.c(view, R.id.popupBody, "field 'popupBodyMsg'");
        target.popupBodyMsg = c_2.b(bodyView, R.id.popupBody, "field 'popupBodyMsg'", TextView.class);
    }

    @Override
    public void unbind() {
        final LicenseStatusSuccessPopup target = this.target;
        // target is cleared before the fields are nulled, so a second unbind fails this check with
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.popupRedButton = null;
        target.popupBodyMsg = null;

        // The message view never had a listener, so only the button needs detaching.
        redButtonView.setOnClickListener(null);
        redButtonView = null;
    }
}
