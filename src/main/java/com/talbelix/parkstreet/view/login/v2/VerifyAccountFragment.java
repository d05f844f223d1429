/*
 * Fragment where the user enters an email and asks for a reset-password link. onAttach takes the
 * shared LoginViewModel from a host that implements ViewModelHolder, and onCreateView inflates the
 * layout and binds clicks through the generated VerifyAccountFragment_ViewBinding.
 * onActivityCreated then subscribes to three view-model sources, fills the email field, and sends
 * each edit back through onEmailChanged. Clicks on login, cancel and sign-up go through onClick.
 * Every step tolerates a null view model, so a host that does not supply one shows the screen
 * without any behaviour.
 */
package com.talbelix.parkstreet.view.login.v2;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.p_2;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talbelix.parkstreet.view.base.BaseViewFragment;
import com.parkstreet.R;

import app.confirmemail.LoginViewModel;
import app.confirmemail.ResetPasswordObserver2;
import app.confirmemail.VerifyAccountObserver;
import app.confirmemail.VerifyAccountUiState;
import app.confirmemail.ViewModelHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;

import app.usecase.ResetPasswordLinkRequest;

import app.common.AnalyticsTracker;
import app.common.ViewUtils;

import app.widget.SingleLiveData;

import app.util2.Logger;

public final class VerifyAccountFragment extends BaseViewFragment {
    public static final int DEFAULT_CODE = 0;
    /**
     * Set only in onAttach, and only when the host context is a ViewModelHolder; otherwise it
     * stays null, which is why every use below checks it first.
     */
    public LoginViewModel viewModel;

    /**
     * Observers use the view lifecycle owner, so they stop when the view is destroyed. One
     * observer type serves all three sources, and the index 0, 1 or 2 tells them apart.
     */
    @Override
    public void onActivityCreated(Bundle bundle) {
        LiveData verifyAccountState;
        SingleLiveData loginResultEvent;
        LiveData screen;
        String email;
        View view;
        super.onActivityCreated(bundle);
        LoginViewModel loginViewModel = this.viewModel;
        // The negated null-or-null test runs observe only when both the view model and the field
        // exist; the assignment inside the condition captures the field for the call.
        if (!(loginViewModel == null || (verifyAccountState = loginViewModel.verifyAccountState) == null)) {
            verifyAccountState.observe(getViewLifecycleOwner(), new VerifyAccountObserver(this, 0));
        }
        LoginViewModel loginViewModel2 = this.viewModel;
        if (!(loginViewModel2 == null || (loginResultEvent = loginViewModel2.loginResultEvent) == null)) {
            loginResultEvent.observe(getViewLifecycleOwner(), new VerifyAccountObserver(this, 1));
        }
        LoginViewModel loginViewModel3 = this.viewModel;
        if (!(loginViewModel3 == null || (screen = loginViewModel3.screen) == null)) {
            screen.observe(getViewLifecycleOwner(), new VerifyAccountObserver(this, 2));
        }
        View view3 = getView();
        // getView() can be null here, and then the cast yields a null EditText.
        EditText userNameEditText = (EditText) (view3 == null ? null : view3.findViewById(R.id.userNameEditText));
        LoginViewModel loginViewModel4 = this.viewModel;
        // A missing view model or a null email falls back to an empty string, so the field is
        // never given null.
        if (loginViewModel4 == null || (email = loginViewModel4.email) == null) {
            email = "";
        }
        userNameEditText.setText(email);
        // The same field is looked up again to attach the change listener.
        View view4 = getView();
        if (view4 == null) {
            view = null;
        } else {
            view = view4.findViewById(R.id.userNameEditText);
        }
        // Four-argument callback that ViewUtils.addChangeListener invokes with the text and three
        // Integer values on each change.
        final class UsernameChangedAction extends Lambda<Unit> implements Function4<CharSequence, Integer, Integer, Integer, Unit> {

            public UsernameChangedAction() {
                // super(4) records the arity for the Kotlin Lambda base class.
                super(4);
            }

            @Override
            public Unit invoke(CharSequence charSequence, Integer num, Integer num2, Integer num3) {
                // The three Integer arguments are unboxed but not used afterwards; a null one
                // would throw on unboxing.
                int intValue = num.intValue();
                int intValue2 = num2.intValue();
                int intValue3 = num3.intValue();
                // The field is read on every change, so the current view model is used rather than
                // one captured when the listener was created.
                LoginViewModel currentViewModel = VerifyAccountFragment.this.viewModel;
                if (currentViewModel != null) {
                    // email stays null when the text is null, and onEmailChanged then receives
                    // null.
                    String email = null;
                    if (charSequence != null) {
                        String text = charSequence.toString();
                        if (text != null) {
                            email = vf.f_2.A(text).toString();
                        }
                    }
                    currentViewModel.onEmailChanged(email);
                }
                // Logs the raw text, before vf.f_2.A is applied.
                Logger.debug("VerifyAccountFragment", "[onUsernameTextChanged] username=" + charSequence);
                return Unit.INSTANCE;
            }
        }
        ViewUtils.addChangeListener((EditText) view, new UsernameChangedAction());
    }

    /**
     * Fragments attach before onCreateView and onActivityCreated, so the view model is in place
     * before the observers and listener above are set up.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof ViewModelHolder) {
            viewModel = ((ViewModelHolder) context).getViewModel();
        }
    }

    /**
     * Each branch first dismisses any progress dialog; ids other than the three bound views reach
     * default and do nothing.
     */
    @OnClick({R.id.loginButton, R.id.cancelButton, R.id.signUpTextView})
    public final void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancelButton:
                dismissProgressDialog();
                LoginViewModel loginViewModel = this.viewModel;
                if (loginViewModel != null) {
                    // Sends the flow back to the Login screen through screen.i; observer index 2
                    // watches this source.
                    loginViewModel.screen.i(LoginScreen.Login);
                }
                return;
            case R.id.loginButton:
                Logger.error("call", "login clicked");
                dismissProgressDialog();
                LoginViewModel loginViewModel2 = this.viewModel;
                if (loginViewModel2 != null) {
                    loginViewModel2.verifyEnabled = true;
                    String email = loginViewModel2.email;
                    // validateEmail gets an empty string instead of null, together with the
                    // current state's emailErrorStat, or null when no state is held.
                    String emailOrEmpty = email == null ? "" : email;
                    VerifyAccountUiState uiState = loginViewModel2.verifyAccountState.getValue();
                    if (loginViewModel2.validateEmail(emailOrEmpty, uiState == null ? null : uiState.emailErrorStat)) {
                        loginViewModel2.showLoading();
                        // Only a valid email shows loading and runs the reset-link use case, whose
                        // result goes to a ResetPasswordObserver2 bound to this view model.
                        loginViewModel2.sendResetPasswordLinkUseCase.executeWith(new ResetPasswordObserver2(loginViewModel2), new ResetPasswordLinkRequest.Args(loginViewModel2.email));
                    }
                    // Re-emit the current state so observers refresh validation errors
                    p_2 verifyAccountState = loginViewModel2.verifyAccountState;
                    verifyAccountState.i(verifyAccountState.getValue());
                }
                return;
            case R.id.signUpTextView:
                dismissProgressDialog();
                LoginViewModel loginViewModel4 = this.viewModel;
                if (loginViewModel4 != null) {
                    // Sign-up navigation is left to the view model.
                    loginViewModel4.showSignUp();
                }
                return;
            default:
                return;
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The view is inflated unattached (false) because the fragment manager adds it to the
        // container itself.
        View inflate = layoutInflater.inflate(R.layout.fragment_verify_account, viewGroup, false);
        // Binding creates VerifyAccountFragment_ViewBinding, which routes the three @OnClick views
        // to onClick.
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onStart() {
        AnalyticsTracker analyticsTracker;
        AnalyticsTracker analyticsTracker2;
        super.onStart();
        LoginViewModel loginViewModel = this.viewModel;
        // The page name and the screen view are logged separately, each skipped when the view
        // model or its analyticUtil is missing.
        if (!(loginViewModel == null || (analyticsTracker = loginViewModel.analyticUtil) == null)) {
            analyticsTracker.setPageName("Verify Account");
        }
        LoginViewModel loginViewModel2 = this.viewModel;
        if (!(loginViewModel2 == null || (analyticsTracker2 = loginViewModel2.analyticUtil) == null)) {
            analyticsTracker2.logScreenView(getActivity(), "Summary");
        }
    }
}
