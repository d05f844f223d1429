/*
 * Connects five views of the sign-up layout to SignUpFragment.onClick through debouncing
 * listeners, on top of the bindings the base class makes. findRequiredView is used, so each id
 * must exist in the given view. unbind clears the target and all five listeners before calling the
 * base unbind, and a second unbind throws.
 */
package com.talbelix.parkstreet.view.login.v2;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talbelix.parkstreet.view.base.BaseViewFragment_ViewBinding;
import com.parkstreet.R;

/**
 * Binds the sign-up screen's log-in link, sign-up button and social buttons to SignUpFragment.onClick.
 */
public final class SignUpFragment_ViewBinding extends BaseViewFragment_ViewBinding {
    /**
     * views[i] holds the view for IDS[i]; the fragment's onClick tells the buttons apart by the id
     * of the clicked view.
     */
    private static final int[] IDS = {R.id.loginTextView, R.id.signupButton, R.id.googleLoginButton,
            R.id.appleLoginButton, R.id.linkedinLoginButton};
    public SignUpFragment target;
    public final View[] views = new View[IDS.length];

    public SignUpFragment_ViewBinding(final SignUpFragment signUpFragment, View view) {
        super(signUpFragment, view);
        this.target = signUpFragment;
        for (int i = 0; i < IDS.length; i++) {
            views[i] = Utils.findRequiredView(view, IDS[i], "method 'onClick'");
            views[i].setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View clicked) {
                    signUpFragment.onClick(clicked);
                }
            });
        }
    }

    @Override
    public void unbind() {
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        for (View view : views) {
            view.setOnClickListener(null);
        }
        super.unbind();
    }
}
