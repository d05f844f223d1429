/*
 * Runs the email and password login screen and its LinkedIn, Google and Apple sign-in entry
 * points, and hands state and work to a LoginViewModel taken from the host activity. onAttach
 * fetches the view model, onCreateView inflates the layout and binds clicks, and onActivityCreated
 * subscribes observers to the view model's live data and copies each edit of the two text fields
 * into it. onClick routes the bound buttons: the login button validates input and starts the login
 * use case, and the others switch screens or launch an external sign-in flow. Results of those
 * flows return through onActivityResult, matched by the request-code fields, and are passed on to
 * the view model.
 */
package com.talbelix.parkstreet.view.login.v2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.tasks.Task;
import com.talbelix.parkstreet.view.base.BaseViewFragment;
import com.parkstreet.R;

import app.common.ViewUtils;
import app.util2.Logger;
import app.confirmemail.LoginFragmentObserver;
import app.confirmemail.LoginObserver;
import app.confirmemail.LoginViewModel;
import app.confirmemail.RememberMeCheckListener;
import app.confirmemail.TextFieldError;
import app.confirmemail.UiStat;
import app.confirmemail.VerifyAccountUiState;
import app.confirmemail.ViewModelHolder;
import app.usecase.TripleArgRequest;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class LoginFragment extends BaseViewFragment {

    /**
     * Request codes given to startActivityForResult or to the navigator and matched again in
     * onActivityResult; each value must stay distinct so one flow's result cannot be taken for
     * another's.
     */
    public final int requestCodeVerify = 1;
    public final int requestCodeRecover = 2;
    public final int requestCodeLinkedIn = 3;
    public final int requestCodeSecurityCheck = 4;
    public final int requestCodeGoogleSignIn = 5;
    public final int requestCodeAppleSignIn = 6;

    /**
     * Assigned in onAttach only when the host context implements ViewModelHolder; otherwise it
     * stays null, which is why most uses below check it first.
     */
    public LoginViewModel viewModel;

    /**
     * Runs after onCreateView, so getView already returns the inflated layout here; observers
     * bound to getViewLifecycleOwner are removed when the view is destroyed, so a recreated view
     * does not collect duplicates.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The observer picks its handling by the index passed with it.
        if (viewModel != null && viewModel.loginState != null) {
            viewModel.loginState.observe(getViewLifecycleOwner(), new LoginFragmentObserver(this, 0));
        }

        if (viewModel != null && viewModel.loginResultEvent != null) {
            viewModel.loginResultEvent.observe(getViewLifecycleOwner(), new LoginFragmentObserver(this, 1));
        }

        if (viewModel != null && viewModel.nextStep != null) {
            viewModel.nextStep.observe(getViewLifecycleOwner(), new LoginFragmentObserver(this, 2));
        }

        if (viewModel != null && viewModel.screen != null) {
            viewModel.screen.observe(getViewLifecycleOwner(), new LoginFragmentObserver(this, 3));
        }

        View view = getView();
        EditText userNameEditText = (EditText) (view == null ? null : view.findViewById(R.id.userNameEditText));
        // Restores the stored email and password into the fields before the change listeners are
        // attached below, so these setText calls do not echo back into onEmailChanged or
        // onPasswordChanged.
        userNameEditText.setText((viewModel == null || viewModel.email == null) ? "" : viewModel.email);

        View view2 = getView();
        EditText passwordEditText = (EditText) (view2 == null ? null : view2.findViewById(R.id.passwordEditText));
        passwordEditText.setText((viewModel == null || viewModel.password == null) ? "" : viewModel.password);

        View view3 = getView();
        EditText userNameEditText1 = (EditText) (view3 == null ? null : view3.findViewById(R.id.userNameEditText));
        Intrinsics.checkNotNullExpressionValue(userNameEditText1, "userNameEditText");

        final class UsernameChangedListener extends Lambda<Unit>
                implements Function4<CharSequence, Integer, Integer, Integer, Unit> {
            UsernameChangedListener() {
                super(4);
            }

            @Override
            public Unit invoke(CharSequence it, Integer start, Integer before, Integer count) {
                if (viewModel != null) {
                    String username = null;
                    if (it != null) {
                        username = StringsKt.trim(it.toString()).toString();
                    }

                    viewModel.onEmailChanged(username);
                }

                // Logs the untrimmed text as typed, not the trimmed value sent to the view model.
                Logger.debug("LoginFragment", Intrinsics.stringPlus("[onUsernameTextChanged] username=", it));
                return Unit.INSTANCE;
            }
        }
        ViewUtils.addChangeListener(userNameEditText1, new UsernameChangedListener());

        View view5 = getView();
        EditText passwordEditText1 = (EditText) (view5 == null ? null : view5.findViewById(R.id.passwordEditText));
        Intrinsics.checkNotNullExpressionValue(passwordEditText1, "passwordEditText");

        // Same trimming as the username listener; the log line leaves out the password value.
        final class PasswordChangedListener extends Lambda<Unit>
                implements Function4<CharSequence, Integer, Integer, Integer, Unit> {
            PasswordChangedListener() {
                super(4);
            }

            @Override
            public Unit invoke(CharSequence it, Integer start, Integer before, Integer count) {
                if (viewModel != null) {
                    String password = null;
                    if (it != null) {
                        password = StringsKt.trim(it.toString()).toString();
                    }

                    viewModel.onPasswordChanged(password);
                }

                Logger.debug("LoginFragment", "[onPasswordChanged]");
                return Unit.INSTANCE;
            }
        }
        ViewUtils.addChangeListener(passwordEditText1, new PasswordChangedListener());

        // The checkbox listener is given this fragment rather than a value, so it works through
        // the fragment when the box is toggled.
        View view7 = getView();
        ((CheckBox) (view7 == null ? null : view7.findViewById(R.id.rememberMeCheckBox)))
                .setOnCheckedChangeListener(new RememberMeCheckListener(this));
    }

    /**
     * Branches on requestCode; verify, LinkedIn, security check and Apple act only on RESULT_OK,
     * while recover always calls onFingerprintChecked whatever the result code.
     */
    @Override
    public void onActivityResult(
            int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == requestCodeVerify) {

            if (resultCode == Activity.RESULT_OK) {

                if (viewModel != null) {
                    viewModel.checkFingerprintAvailable();
                }
            }
        } else if (requestCode == requestCodeRecover) {

            if (viewModel != null) {
                viewModel.onFingerprintChecked();
            }
        } else if (requestCode == requestCodeLinkedIn) {

            if (resultCode == Activity.RESULT_OK) {

                if (viewModel != null) {
                    // If the result has no data or no extras, loginWithLinkedIn still runs, with a
                    // null token.
                    String token = null;
                    if (data != null) {
                        Bundle bundle = data.getExtras();
                        if (bundle != null) {
                            token = bundle.getString("token");
                        }
                    }

                    viewModel.loginWithLinkedIn(token);
                }

            }

        } else if (requestCode == requestCodeSecurityCheck) {

            if (resultCode == Activity.RESULT_OK) {

                if (viewModel != null) {
                    viewModel.selectClient();
                }

            }

        } else if (requestCode == requestCodeGoogleSignIn) {

            // getSignedInAccountFromIntent returns a Task holding either the account or the
            // sign-in failure, so this branch skips the result-code check and leaves both outcomes
            // to the view model.
            Task<GoogleSignInAccount> task
                    = GoogleSignIn.getSignedInAccountFromIntent(data);
            if (viewModel != null) {
                viewModel.handleGoogleSignInResult(task);
            }
        } else if (requestCode == requestCodeAppleSignIn) {

            if (resultCode == Activity.RESULT_OK) {

                if (viewModel != null) {
                    String token = null;
                    if (data != null) {
                        Bundle bundle = data.getExtras();
                        if (bundle != null) {
                            // The Apple flow returns its token under "apple_login", not under the
                            // "token" key the LinkedIn branch reads.
                            token = bundle.getString("apple_login");
                        }
                    }
                    viewModel.handleAppleCallback(token);
                }
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        if (context instanceof ViewModelHolder) {
            viewModel = ((ViewModelHolder) context).getViewModel();
        }
    }

    /**
     * Each listed id is wired to this method by LoginFragment_ViewBinding; an id added here also
     * needs a view with that id in the layout, since the binding looks it up as required.
     */
    @OnClick({R.id.loginButton, R.id.forgotPasswordTextView, R.id.signUpTextView,
            R.id.linkedinLoginButton, R.id.googleLoginButton, R.id.appleLoginButton})
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Any progress dialog left from an earlier action is closed before the new action runs;
        // branches that start work call showLoading again themselves.
        dismissProgressDialog();
        GoogleSignInOptions signInOptions;

        switch (view.getId()) {
            case R.id.loginButton: {

                if (viewModel != null) {
                    View view1 = getView();
                    // Reads the raw field text, so unlike the change listeners no trimming happens
                    // before validation and the request.
                    String username = ((EditText) (view1 == null ? null : view1.findViewById(R.id.userNameEditText)))
                                .getText().toString();

                    View view2 = getView();
                    String password = ((EditText) (view2 == null ? null : view2.findViewById(R.id.passwordEditText)))
                                .getText().toString();

                    Bundle arguments = this.getArguments();

                    // Optional fragment argument; it is null when the fragment was created without
                    // arguments or without this key.
                    String emailVerificationToken
                            = (arguments == null) ? null : arguments.getString("email_verification_token");
                    LoginViewModel model = viewModel;
                    Intrinsics.checkNotNullParameter(username, "username");
                    Intrinsics.checkNotNullParameter(password, "password");
                    // Both error flags are cleared before validating, so a field that is now valid
                    // does not keep the error from the previous attempt.
                    model.loginEnabled = true;
                    UiStat uiStat = model.loginState.getValue();
                    if (uiStat != null) {
                        uiStat.userNameErrorStat.hasError = false;
                    }

                    uiStat = model.loginState.getValue();
                    if (uiStat != null) {
                        uiStat.passwordErrorStat.hasError = false;
                    }

                    TextFieldError passwordError = null;
                    // Email is validated first, then the password is validated whatever the email
                    // result, so both fields get their error state at once; for example a bad
                    // email with a good password still gives valid false.
                    boolean emailValid = model.validateLoginEmail(username);
                    UiStat state = model.loginState.getValue();
                    if (state != null) {
                        passwordError = state.passwordErrorStat;
                    }

                    boolean valid;
                    if (model.validatePassword(password, passwordError)) {
                        valid = emailValid;
                    } else {
                        valid = false;
                    }

                    // Called whether or not validation passed, so the error flags set above reach
                    // the screen in both cases.
                    model.refreshLogin();
                    if (valid) {

                        model.showLoading();

                        LoginObserver observer = new LoginObserver(model);
                        TripleArgRequest.Args request
                                = new TripleArgRequest.Args(username, password, emailVerificationToken);

                        // The login use case reports back through LoginObserver, which holds the
                        // model, so the outcome lands in the view model rather than in this
                        // fragment.
                        model.logInUseCase.executeWith(observer, request);
                    }
                }

                break;
            }

            case R.id.forgotPasswordTextView: {

                if (viewModel != null) {
                    viewModel.verifyEnabled = false;

                    // Switches the shared screen live data to the account-verification step; the
                    // observer registered with index 3 in onActivityCreated receives this change.
                    viewModel.verifyAccountState.i(new VerifyAccountUiState(null, 1));
                    viewModel.screen.i(LoginScreen.VerifyAccount);
                }

                break;
            }

            case R.id.signUpTextView: {

                if (viewModel != null) {
                    viewModel.showSignUp();
                }
                break;
            }

            case R.id.linkedinLoginButton: {
                if (viewModel != null) {

                    if (viewModel.navigator != null) {
                        viewModel.navigator.navigateToLinkedInLoginScreen(
                                this, requestCodeLinkedIn);
                    }
                }

                break;
            }

            case R.id.googleLoginButton: {

                if (viewModel != null) {
                    // The Google flow needs both sign-in options from the view model and an
                    // attached activity; if either is missing the click does nothing.
                    signInOptions = viewModel.buildGoogleSignInOptions();
                } else {
                    signInOptions = null;
                }

                FragmentActivity activity = getActivity();
                if (activity != null && signInOptions != null) {

                    if (viewModel != null) {
                        viewModel.showLoading();
                    }
                    GoogleSignInClient client
                            = com.google.android.gms.auth.api.signin.GoogleSignIn.getClient(activity, signInOptions);
                    // Signs the client out before taking the sign-in intent, so the new attempt
                    // does not start from the previously signed-in account.
                    client.signOut();
                    Intent signInIntent = client.getSignInIntent();
                    startActivityForResult(signInIntent, requestCodeGoogleSignIn);
                }

                break;
            }

            case R.id.appleLoginButton: {
                if (viewModel != null) {

                    if (viewModel.navigator != null) {
                        viewModel.navigator.navigateToAppleLoginScreen(
                                this, requestCodeAppleSignIn);
                    }
                }
                break;
            }
        }
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        // Inflated with attachToRoot false because the fragment manager adds the returned view to
        // the container itself.
        View view = inflater
                .inflate(R.layout.fragment_login_v2, container, false);

        // Binding here creates LoginFragment_ViewBinding, which connects the six clickable views
        // to onClick.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();

        // Runs on every start, so the page name and screen-view event are logged again each time
        // the fragment becomes visible.
        if (viewModel != null) {

            if (viewModel.analyticUtil != null) {
                viewModel.analyticUtil.setPageName("Login");

            }

            if (viewModel.analyticUtil != null) {
                viewModel.analyticUtil.logScreenView(getActivity(), "Summary");
            }
        }
    }

}
