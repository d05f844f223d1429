/*
 * Copies the remember-me checkbox state into the login fragment's view model each time it changes.
 */
package app.confirmemail;

import android.widget.CompoundButton;

import com.talbelix.parkstreet.view.login.v2.LoginFragment;

import kotlin.jvm.internal.Intrinsics;

public final class RememberMeCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final LoginFragment fragment;

    public RememberMeCheckListener(LoginFragment loginFragment) {
        this.fragment = loginFragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        LoginFragment loginFragment = this.fragment;
        Intrinsics.checkNotNullParameter(loginFragment, "this$0");
        LoginViewModel loginViewModel = loginFragment.viewModel;
        // If the fragment has no view model yet, the change is dropped and is not applied later.
        if (loginViewModel != null) {
            loginViewModel.rememberMe = isChecked;
        }
    }
}
