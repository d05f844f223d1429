/*
 * Wires the phone number screen's confirm and cancel views to the fragment's onClick through
 * debouncing listeners and releases them on unbind. The fragment reads the typed number and the
 * radio group itself, so only the two clickable views are held here.
 */
package com.talbelix.parkstreet.view.faAuth;

import android.view.View;

import com.talbelix.parkstreet.view.base.BaseViewFragment_ViewBinding;
import com.parkstreet.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public final class PhoneNumberFragment_ViewBinding extends BaseViewFragment_ViewBinding {
    public PhoneNumberFragment target;

    public View confirmButton;

    public View cancelButton;

    public PhoneNumberFragment_ViewBinding(final PhoneNumberFragment target,
                                           final View view) {
        super(target, view);
        this.target = target;
        // findRequiredView fails at bind time if the layout has no confirmButton, so a missing
        // view shows up at once and not on a later click.
        View confirmButton = Utils.findRequiredView(view, R.id.confirmButton, "method 'onClick'");
        this.confirmButton = confirmButton;
        confirmButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final View view) {
                target.onClick(view);
            }
        });
        View cancelButton = Utils.findRequiredView(view, R.id.cancelButton, "method 'onClick'");
        this.cancelButton = cancelButton;
        cancelButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        PhoneNumberFragment target = this.target;
        if (target != null) {
            // target is nulled first, so a second unbind falls through to the exception below.
            this.target = null;
            this.confirmButton.setOnClickListener(null);
            this.confirmButton = null;
            this.cancelButton.setOnClickListener(null);
            this.cancelButton = null;
            super.unbind();
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
