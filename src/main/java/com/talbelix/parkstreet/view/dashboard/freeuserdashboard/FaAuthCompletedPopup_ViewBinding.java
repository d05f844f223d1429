/*
 * Connects the popup's OK button to its onClick and holds the button so that unbind can detach the
 * listener. Unbinding twice throws IllegalStateException.
 */
package com.talbelix.parkstreet.view.dashboard.freeuserdashboard;

import android.view.View;

import butterknife.Unbinder;

import com.parkstreet.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public final class FaAuthCompletedPopup_ViewBinding implements Unbinder {
    public FaAuthCompletedPopup target;

    public View okButtonView;

    public FaAuthCompletedPopup_ViewBinding(FaAuthCompletedPopup target, View view) {
        this.target = target;
        // The layout must contain popupOkButton, or this lookup throws.
        View view2 = Utils.findRequiredView(view, R.id.popupOkButton, "method 'onClick'");
        okButtonView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        FaAuthCompletedPopup target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // The target is cleared before the listener, so a repeated unbind fails at the null
            // check above.
            this.target = null;
            okButtonView.setOnClickListener(null);
            okButtonView = null;
        }
    }
}
