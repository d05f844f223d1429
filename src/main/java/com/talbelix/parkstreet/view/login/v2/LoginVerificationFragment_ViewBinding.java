/*
 * Connects the confirm, resend and support views of the verification layout to
 * LoginVerificationFragment.onClick. Each view is looked up as required, gets a debouncing
 * listener and is kept in a field; unbind clears the target, detaches the three listeners and then
 * calls the base unbind.
 */
package com.talbelix.parkstreet.view.login.v2;

import android.view.View;

import com.talbelix.parkstreet.view.base.BaseViewFragment_ViewBinding;
import com.parkstreet.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public final class LoginVerificationFragment_ViewBinding extends BaseViewFragment_ViewBinding {
    /**
     * Non-null until unbind; null marks the bindings as cleared, and a second unbind then throws.
     */
    public LoginVerificationFragment target;
    public View confirmButton;

    public View resendButton;

    public View supportTextView;

    public LoginVerificationFragment_ViewBinding(final LoginVerificationFragment fragment, View source) {
        super(fragment, source);
        target = fragment;

        View confirmButton;

        // Throws during binding if the layout has no confirmButton, rather than failing later on
        // click.
        confirmButton = Utils.findRequiredView(source, R.id.confirmButton,
                "method 'onClick'");

        confirmButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.onClick(view);
            }
        });

        this.confirmButton = confirmButton;

        View resendButton;

        resendButton = Utils.findRequiredView(source, R.id.resendButton,
                "method 'onClick'");

        resendButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.onClick(view);
            }
        });

        this.resendButton = resendButton;

        View supportTextView;

        supportTextView = Utils.findRequiredView(source, R.id.supportTextView,
                "method 'onClick'");

        supportTextView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.onClick(view);
            }
        });

        this.supportTextView = supportTextView;
    }

    @Override
    public void unbind() {
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            target = null;
            // Listeners are removed so the views no longer call into the fragment once the binding
            // is released.
            this.confirmButton.setOnClickListener(null);
            this.confirmButton = null;

            this.resendButton.setOnClickListener(null);
            this.resendButton = null;

            this.supportTextView.setOnClickListener(null);
            this.supportTextView = null;

            super.unbind();
        }
    }
}
