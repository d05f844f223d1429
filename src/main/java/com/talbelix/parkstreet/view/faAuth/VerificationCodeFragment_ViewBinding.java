/*
 * Routes clicks on the verification screen's confirm, cancel and resend views to the fragment's
 * onClick through debouncing listeners, and clears them on unbind. The base fragment binding is
 * constructed first and unbound last, after this class has released its own three views. Each
 * listener forwards the clicked view, so the fragment's id checks decide the action.
 */
package com.talbelix.parkstreet.view.faAuth;

import android.view.View;

import com.talbelix.parkstreet.view.base.BaseViewFragment_ViewBinding;
import com.parkstreet.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public final class VerificationCodeFragment_ViewBinding extends BaseViewFragment_ViewBinding {
    public VerificationCodeFragment target;

    public View confirmButton;

    public View cancelButton;

    public View resendTextView;

    public VerificationCodeFragment_ViewBinding(final VerificationCodeFragment target,
                                                final View view) {
        super(target, view);
        this.target = target;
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
        // The resend link, which the fragment underlines, can be clicked only through the listener
        // set here, because the fragment attaches none itself.
        View resendTextView = Utils.findRequiredView(view, R.id.resendTextView,
                "method 'onClick'");
        this.resendTextView = resendTextView;
        resendTextView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        VerificationCodeFragment target = this.target;
        // Clearing target first means a repeated unbind throws IllegalStateException instead of
        // touching the nulled view fields.
        if (target != null) {
            this.target = null;
            this.confirmButton.setOnClickListener(null);
            this.confirmButton = null;
            this.cancelButton.setOnClickListener(null);
            this.cancelButton = null;
            this.resendTextView.setOnClickListener(null);
            this.resendTextView = null;
            super.unbind();
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
