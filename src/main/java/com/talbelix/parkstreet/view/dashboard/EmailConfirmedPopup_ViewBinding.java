/*
 * Connects the popup's OK button to its onClick and keeps the button so that unbind can remove the
 * listener again.
 */
package com.talbelix.parkstreet.view.dashboard;

import android.view.View;

import butterknife.Unbinder;

import com.parkstreet.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public final class EmailConfirmedPopup_ViewBinding implements Unbinder {
    public com.talbelix.parkstreet.view.dashboard.EmailConfirmedPopup target;

    public View okButtonView;

    public EmailConfirmedPopup_ViewBinding(EmailConfirmedPopup target, View view) {
        this.target = target;
        // This throws if the inflated layout has no popupOkButton, so the layout must contain it.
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
        EmailConfirmedPopup target = this.target;
        // The first unbind clears target, so a second unbind finds it null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            okButtonView.setOnClickListener(null);
            okButtonView = null;
        }
    }
}
