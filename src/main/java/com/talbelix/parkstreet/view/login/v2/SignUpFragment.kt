/*
 * Runs the sign-up screen. It takes the host's LoginViewModel in onAttach, then in
 * onActivityCreated subscribes SignUpObserver2 to five of the model's streams and mirrors the five
 * text fields into the model as the user types. The sign-up button checks the fields and, if they
 * pass, sends a JSON body through signUpUseCase. The Google, Apple and LinkedIn buttons start
 * other screens for a result, and onActivityResult hands each result back to the model by its
 * request code. Every model call uses ?., so if the host is not a ViewModelHolder the screen shows
 * but does nothing.
 */
package com.talbelix.parkstreet.view.login.v2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import butterknife.ButterKnife
import butterknife.OnClick
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.talbelix.data.exception.GeneralException
import com.talbelix.parkstreet.view.base.BaseViewFragment
import app.common.EmailValidator
import app.common.ViewUtils
import app.confirmemail.ExceptionStat
import app.confirmemail.LoginViewModel
import app.confirmemail.SignUpObserver
import app.confirmemail.SignUpObserver2
import app.confirmemail.ViewModelHolder
import app.provider.ErrorResult
import app.usecase.SignUpUseCase
import com.parkstreet.R
import org.json.JSONObject

class SignUpFragment : BaseViewFragment() {

    /**
     * Set only in onAttach, so it is null until then and stays null when the host is not a
     * ViewModelHolder.
     */
    @JvmField var viewModel: LoginViewModel? = null
    // Told when the sign-up dialog is confirmed; DialogClickHandler just closes the dialog while it is null.
    @JvmField var signUpCallback: signup.SignUpCallback? = null

    @JvmField val requestCodeVerify = 1
    @JvmField val requestCodeRetry = 2
    val requestCodeLinkedIn: Int = 3
    @JvmField val requestCodeLogout: Int = 4
    val requestCodeGoogle = 5
    val requestCodeApple = 6


    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ViewModelHolder) {
            viewModel = context.viewModel
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The int tells the one SignUpObserver2 class which stream it is handling. Tying each
        // subscription to viewLifecycleOwner removes it when the view is destroyed, so a rebuilt
        // view does not collect duplicates.
        viewModel?.signUpState?.observe(viewLifecycleOwner, SignUpObserver2(this,0))
        viewModel?.loginResultEvent?.observe(viewLifecycleOwner, SignUpObserver2(this,1))
        viewModel?.nextStep?.observe(viewLifecycleOwner, SignUpObserver2(this,2))
        viewModel?.messageEvent?.observe(viewLifecycleOwner, SignUpObserver2(this,3))
        viewModel?.screen?.observe(viewLifecycleOwner, SignUpObserver2(this,4))

        // The saved value is put back before the listener is added, so restoring it is not echoed
        // to the model as a user edit.
        val firstNameEditText: EditText = requireView().findViewById(R.id.firstNameEditText)
        firstNameEditText.setText(viewModel?.firstName ?: "")

        // Each change passes the trimmed text, or null if the sequence is null; the position
        // arguments are ignored.
        ViewUtils.addChangeListener(firstNameEditText) { charSequence, start, before, count ->
            viewModel?.let {
                val value = charSequence?.toString()?.trim()
                it.onFirstNameChanged(value)
            }
        }

        val lastNameEditText: EditText = requireView().findViewById(R.id.lastNameEditText)
        lastNameEditText.setText(viewModel?.lastName ?: "")

        ViewUtils.addChangeListener(lastNameEditText) { charSequence, start, before, count ->
            viewModel?.let {
                val value = charSequence?.toString()?.trim()
                it.onLastNameChanged(value)
            }
        }

        val emailEditText: EditText = requireView().findViewById(R.id.emailEditText)
        emailEditText.setText(viewModel?.email ?: "")
        ViewUtils.addChangeListener(emailEditText) { charSequence, start, before, count ->
            viewModel?.let {
                val value = charSequence?.toString()?.trim()
                it.onEmailChanged(value)
            }
        }

        // The password fields are trimmed before they reach the model, like the other fields.
        val passwordEditText: EditText = requireView().findViewById(R.id.passwordEditText)
        passwordEditText.setText(viewModel?.password ?: "")
        ViewUtils.addChangeListener(passwordEditText) { charSequence, start, before, count ->
            viewModel?.let {
                val value = charSequence?.toString()?.trim()
                it.onPasswordChanged(value)
            }
        }

        val confirmPasswordEditText: EditText =
            requireView().findViewById(R.id.confirmPasswordEditText)
        confirmPasswordEditText.setText(viewModel?.confirmPassword ?: "")
        ViewUtils.addChangeListener(confirmPasswordEditText) { charSequence, start, before, count ->
            viewModel?.let {
                val value = charSequence?.toString()?.trim()
                it.onConfirmPasswordChanged(value)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater
            .inflate(R.layout.fragment_sign_up, container, false)
        // Binding here connects the @OnClick handler below to the views in this layout.
        ButterKnife.bind(this, view)
        return view
    }

    override fun onStart() {
        super.onStart()
        // Runs each time the fragment becomes visible, so returning to it logs another screen
        // view.
        viewModel?.analyticUtil?.setPageName("Sign Up")
        viewModel?.analyticUtil?.logScreenView(activity,"Summary")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Verify, LinkedIn, Apple and Logout act only on RESULT_OK. Retry and Google run whatever
        // the result code.
        if (requestCode == requestCodeVerify) {
            if (resultCode == Activity.RESULT_OK) {
                viewModel?.checkFingerprintAvailable()
            }
        } else if (requestCode == requestCodeRetry) {
            viewModel?.onFingerprintChecked()
        } else if (requestCode == requestCodeLinkedIn) {
            if (resultCode == Activity.RESULT_OK) {
                // Null when no data or extra came back; the model receives the null as it is.
                val token = data?.extras?.getString("token")
                viewModel?.loginWithLinkedIn(token)
            }
        } else if (requestCode == requestCodeGoogle) {
            // The returned Task holds the account or the sign-in failure, so a cancelled result
            // still reaches the model.
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            viewModel?.handleGoogleSignInResult(task)
        } else if (requestCode == requestCodeApple) {
            if (resultCode == Activity.RESULT_OK) {
                val token = data?.extras?.getString("apple_login")
                viewModel?.handleAppleCallback(token)
            }
        } else if (requestCode == requestCodeLogout) {
            if (resultCode == Activity.RESULT_OK) {
                viewModel?.selectClient()
            }
        }
    }

    @OnClick(
        R.id.loginTextView,
        R.id.signupButton,
        R.id.googleLoginButton,
        R.id.appleLoginButton,
        R.id.linkedinLoginButton
    )
    fun onClick(view: View) {
        when (view.id) {
            R.id.loginTextView -> {
                // Any open progress dialog is closed before the model moves to another screen.
                dismissProgressDialog()
                viewModel?.showLogin()
            }


            R.id.signupButton -> {
                dismissProgressDialog()
                viewModel?.let {
                    // The values are read again from the views rather than from the model's
                    // copies, and trimmed the same way the listeners trim them.
                    val firstName =
                        requireView().findViewById<EditText>(R.id.firstNameEditText).text.toString()
                            .trim()
                    val lastName =
                        requireView().findViewById<EditText>(R.id.lastNameEditText).text.toString()
                            .trim()
                    val email =
                        requireView().findViewById<EditText>(R.id.emailEditText).text.toString()
                            .trim()
                    val password =
                        requireView().findViewById<EditText>(R.id.passwordEditText).text.toString()
                            .trim()
                    val confirmPassword =
                        requireView().findViewById<EditText>(R.id.confirmPasswordEditText).text.toString()
                            .trim()

                    // Each check runs even after an earlier one fails, so every field gets its
                    // error state; the field's current error from signUpState is passed in. Both
                    // password fields use the same check.
                    var enabled = true
                    it.signUpEnabled = true
                    if (!it.validateFirstName(
                            firstName,
                            it.signUpState.value?.firstNameError
                        )
                    ) {
                        enabled = false
                    }
                    if (!it.validateLastName(lastName, it.signUpState.value?.lastNameError)) {
                        enabled = false
                    }
                    if (!it.validateVerificationCode(email, it.signUpState.value?.emailError)) {
                        enabled = false
                    }
                    if (!it.validatePassword(password, it.signUpState.value?.passwordError)) {
                        enabled = false
                    }
                    if (!it.validatePassword(
                            confirmPassword,
                            it.signUpState.value?.confirmPasswordError
                        )
                    ) {
                        enabled = false
                    }

                    // Runs whether or not the checks passed.
                    it.refreshSignUp()

                    if (enabled) {

                        // These checks run in order and only the first failure is posted. For
                        // example, with a valid email, password "abc" and confirmation "abd", 3 <
                        // 6 posts only the length message and the mismatch is not reported.
                        if (!EmailValidator.isValid(email)) {
                            enabled = false
                            it.loginResultEvent.value =
                                ExceptionStat(
                                    ErrorResult(
                                        GeneralException(
                                            it.application.getString(R.string.msg_invalid_email)
                                    )
                                ), false
                            )
                        } else if (password.length < 6) {
                            enabled = false
                            it.loginResultEvent.value = ExceptionStat(
                                ErrorResult(
                                    GeneralException(
                                        it.application.getString(R.string.msg_password_must_6_char)
                                    )
                                ), false
                            )
                        } else if (password != confirmPassword) {
                            enabled = false
                            it.loginResultEvent.value = ExceptionStat(
                                ErrorResult(
                                    GeneralException(
                                        it.application.getString(R.string.msg_password_do_not_match)
                                    )
                                ), false
                            )
                        }


                        // onEmailChanged stores the trimmed email before the request. showLoading
                        // comes before executeWith, and SignUpObserver gets the model to handle
                        // the result.
                        if (enabled) {
                            it.onEmailChanged(email)
                            it.showLoading()
                            val bodyObj = JSONObject()
                            bodyObj.put("email", email)
                            bodyObj.put("first_name", firstName)
                            bodyObj.put("last_name", lastName)
                            bodyObj.put("password", password)
                            // With org.json, putting null removes the key, so the sent body has no
                            // "token" field.
                            bodyObj.put("token", null)
                            val body = bodyObj.toString()
                            it.signUpUseCase.executeWith(
                                SignUpObserver(it),
                                SignUpUseCase.SignUpRequest(body)
                            )
                        }
                    }
                }
            }

            R.id.googleLoginButton -> {

                // Nothing happens, and no loading is shown, if the host activity is gone or the
                // model builds no options.
                val options: GoogleSignInOptions? = viewModel?.buildGoogleSignInOptions()
                val hostActivity = activity
                if (hostActivity != null && options != null) {
                    viewModel?.showLoading()
                    val googleSignInClient = GoogleSignIn.getClient(hostActivity, options)
                    // Signing out first clears the cached account, so the sign-in intent offers
                    // account choice instead of reusing the last account.
                    googleSignInClient.signOut()
                    startActivityForResult(googleSignInClient.signInIntent, requestCodeGoogle)
                }

            }
            R.id.appleLoginButton -> {

                // The fragment and request code are passed so the result comes back through
                // onActivityResult as an Apple result.
                viewModel?.navigator?.navigateToAppleLoginScreen(this, requestCodeApple)

            }
            R.id.linkedinLoginButton -> {

                // The LinkedIn result returns through onActivityResult, which reads the "token"
                // extra only on RESULT_OK.
                viewModel?.navigator?.navigateToLinkedInLoginScreen(this, requestCodeLinkedIn)

            }


        }
    }

}
