/*
 * Connects a LicenseStatusPopup to its inflated view: the constructor fills the popup's two
 * buttons and message field and routes both button clicks to onClicked, and unbind undoes this
 * once. The button views are kept so their listeners can be removed later.
 */
package com.talbelix.parkstreet.view.customer;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import com.parkstreet.R;

import i1.b_2;
import i1.c_2;

public class LicenseStatusPopup_ViewBinding implements Unbinder {

    /**
     * Cleared by unbind, which is how a repeated unbind is detected.
     */
    public LicenseStatusPopup target;

    public View redButtonView;
    public View whiteButtonView;

    public LicenseStatusPopup_ViewBinding(
            final LicenseStatusPopup target,
            final View view) {
        this.target = target;
        // The result is kept in redButtonView, and the result of c_2.b on it fills the popup's
        // button field.
        redButtonView = c_2.c(view, R.id.popupRedButton, "field 'popupRedButton' and method 'onClicked'");
        target.popupRedButton = c_2.b(redButtonView, R.id.popupRedButton, "field 'popupRedButton'", Button.class);
        redButtonView.setOnClickListener(new b_2() {
            @Override
            public void a(View clicked) {
                target.onClicked(clicked);
            }
        });
        whiteButtonView = c_2.c(view, R.id.popupWhiteButton, "field 'popupWhiteButton' and method 'onClicked'");
        target.popupWhiteButton = c_2.b(whiteButtonView, R.id.popupWhiteButton, "field 'popupWhiteButton'", Button.class);
        whiteButtonView.setOnClickListener(new b_2() {
            @Override
            public void a(View clicked) {
                target.onClicked(clicked);
            }
        });
        // The message view gets no listener, so it is not kept for unbind.
        View bodyView = c_2.c(view, R.id.popupBody, "field 'popupBodyMsg'");
        target.popupBodyMsg = c_2.b(bodyView, R.id.popupBody, "field 'popupBodyMsg'", TextView.class);
    }

    @Override
    public void unbind() {
        final LicenseStatusPopup target = this.target;
        // A second unbind finds target already null and throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.popupRedButton = null;
        target.popupWhiteButton = null;
        target.popupBodyMsg = null;

        // Listeners are removed from the kept views after the popup's fields are nulled.
        redButtonView.setOnClickListener(null);
        redButtonView = null;
        whiteButtonView.setOnClickListener(null);
        whiteButtonView = null;
    }
}
