/*
 * Wires the verify-account fragment's login, cancel and sign-up views to its onClick, and undoes
 * that in unbind. The constructor looks up each view with Utils.findRequiredView, keeps it in a
 * field, and installs a DebouncingOnClickListener that passes the clicked view on, so the
 * fragment's switch on getId picks the branch. unbind clears the target, removes each listener and
 * then calls the base unbind; a second call throws IllegalStateException.
 */
package com.talbelix.parkstreet.view.login.v2;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talbelix.parkstreet.view.base.BaseViewFragment_ViewBinding;
import com.parkstreet.R;

public final class VerifyAccountFragment_ViewBinding extends BaseViewFragment_ViewBinding {
    public VerifyAccountFragment target;
    public View viewLoginButton;
    public View viewCancelButton;
    public View viewSignUpTextView;

    public VerifyAccountFragment_ViewBinding(final VerifyAccountFragment verifyAccountFragment, View view) {
        super(verifyAccountFragment, view);
        this.target = verifyAccountFragment;
        // The string is the description ButterKnife puts in its error when the view is absent from
        // the layout.
        View loginButton = Utils.findRequiredView(view, R.id.loginButton, "method 'onClick'");
        this.viewLoginButton = loginButton;
        // The debouncing listener drops a quick repeat tap, so a double tap runs onClick once.
        loginButton.setOnClickListener((View.OnClickListener)new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                verifyAccountFragment.onClick(clicked);
            }
        });
        View cancelButton = Utils.findRequiredView(view, R.id.cancelButton, "method 'onClick'");
        this.viewCancelButton = cancelButton;
        cancelButton.setOnClickListener((View.OnClickListener)new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                verifyAccountFragment.onClick(clicked);
            }
        });
        View signUpTextView = Utils.findRequiredView(view, R.id.signUpTextView, "method 'onClick'");
        this.viewSignUpTextView = signUpTextView;
        signUpTextView.setOnClickListener((View.OnClickListener)new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                verifyAccountFragment.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        // A non-null target marks the bindings as live; it is cleared first so that a repeat call
        // throws.
        if (this.target != null) {
            this.target = null;
            // Listeners are removed so the views no longer hold a reference to the fragment.
            this.viewLoginButton.setOnClickListener((View.OnClickListener)null);
            this.viewLoginButton = null;
            this.viewCancelButton.setOnClickListener((View.OnClickListener)null);
            this.viewCancelButton = null;
            this.viewSignUpTextView.setOnClickListener((View.OnClickListener)null);
            this.viewSignUpTextView = null;
            super.unbind();
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
