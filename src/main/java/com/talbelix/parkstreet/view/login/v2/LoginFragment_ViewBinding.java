/*
 * Connects the six clickable views of the login layout to LoginFragment.onClick and removes that
 * wiring again. The constructor looks each view up as required, gives it a debouncing click
 * listener that calls the fragment, and keeps the view in a field. unbind uses those fields to
 * detach every listener, then lets the base binding release its own part.
 */
package com.talbelix.parkstreet.view.login.v2;

import android.view.View;

import com.talbelix.parkstreet.view.base.BaseViewFragment_ViewBinding;
import com.parkstreet.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public final class LoginFragment_ViewBinding extends BaseViewFragment_ViewBinding {
    /**
     * Non-null from construction until unbind; a null value marks the bindings as already cleared.
     */
    public LoginFragment target;
    public View loginButton;

    public View forgotPasswordTextView;

    public View signUpTextView;

    public View linkedinLoginButton;

    public View googleLoginButton;

    public View appleLoginButton;

    public LoginFragment_ViewBinding(final LoginFragment fragment, View source) {
        super(fragment, source);
        target = fragment;

        View loginButton;

        // findRequiredView throws when the layout has no view with this id, so a missing view
        // fails at bind time rather than at the first click.
        loginButton = Utils.findRequiredView(source, R.id.loginButton,
                "method 'onClick'");

        // The debouncing listener ignores a click that follows another too quickly, so a double
        // tap does not run onClick twice.
        loginButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.onClick(view);
            }
        });

        // Kept in a field so unbind can remove the listener; the local variable alone would be
        // lost after the constructor.
        this.loginButton = loginButton;

        View forgotPasswordTextView;

        forgotPasswordTextView = Utils.findRequiredView(source, R.id.forgotPasswordTextView,
                "method 'onClick'");

        forgotPasswordTextView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.onClick(view);
            }
        });

        this.forgotPasswordTextView = forgotPasswordTextView;

        View signUpTextView;

        signUpTextView = Utils.findRequiredView(source, R.id.signUpTextView,
                "method 'onClick'");

        signUpTextView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.onClick(view);
            }
        });

        this.signUpTextView = signUpTextView;

        View linkedinLoginButton;

        linkedinLoginButton = Utils.findRequiredView(source, R.id.linkedinLoginButton,
                "method 'onClick'");

        linkedinLoginButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.onClick(view);
            }
        });

        this.linkedinLoginButton = linkedinLoginButton;

        View googleLoginButton;

        googleLoginButton = Utils.findRequiredView(source, R.id.googleLoginButton,
                "method 'onClick'");

        googleLoginButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.onClick(view);
            }
        });

        this.googleLoginButton = googleLoginButton;

        View appleLoginButton;

        appleLoginButton = Utils.findRequiredView(source, R.id.appleLoginButton,
                "method 'onClick'");

        appleLoginButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.onClick(view);
            }
        });

        this.appleLoginButton = appleLoginButton;
    }

    @Override
    public void unbind() {
        // A second unbind call throws instead of silently clearing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // target is cleared first, so a later unbind call takes the exception branch.
            target = null;
            this.loginButton.setOnClickListener(null);
            this.loginButton = null;

            this.forgotPasswordTextView.setOnClickListener(null);
            this.forgotPasswordTextView = null;

            this.signUpTextView.setOnClickListener(null);
            this.signUpTextView = null;

            this.linkedinLoginButton.setOnClickListener(null);
            this.linkedinLoginButton = null;

            this.googleLoginButton.setOnClickListener(null);
            this.googleLoginButton = null;

            this.appleLoginButton.setOnClickListener(null);
            this.appleLoginButton = null;

            // Called last, after this class has detached its own listeners, so the base binding
            // releases the views it bound.
            super.unbind();
        }
    }
}
