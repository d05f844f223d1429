/*
 * Hosts the sign-in flow. onCreate builds a LoginViewModel from the app's injector, picks the
 * first page from the launch intent, and observes the model's screen, user, nextStep and isLoading
 * data. The model is exposed through ViewModelHolder. Its screen value is set whenever the page
 * changes. Back presses on the verify-account and sign-up pages set that value to Login instead of
 * leaving. A stored sign-in token starts a login refresh once setup is finished.
 */
package com.talbelix.parkstreet.view.login.v2

import android.os.Bundle
import android.text.TextUtils
import android.widget.TextView
import androidx.fragment.app.Fragment
import presentation.base.BaseActivity
import com.talbelix.parkstreet.AndroidApplication
import com.parkstreet.R
import app.confirmemail.LoginActivityObserver
import app.confirmemail.LoginViewModel
import app.confirmemail.ViewModelHolder
import app.security.BiometricAvailability
import app.security.KeyStoreManager
import app.security.SecuritySettings
import app.usecase.AppleLoginSignupUseCase
import app.usecase.ChangeEmailRequest
import app.usecase.CurrentPasswordRequest
import app.usecase.DeleteRequest
import app.usecase.GoogleLoginRequest
import app.usecase.ItemDetailUseCase
import app.usecase.ResendCodeUseCase
import app.usecase.ResendEmailUseCase
import app.usecase.ResetPasswordLinkRequest
import app.usecase.ResetPasswordUseCase
import app.usecase.SignUpUseCase
import app.usecase.SurveyUseCaseFactory
import app.usecase.TripleArgRequest

class LoginActivity : BaseActivity(), ViewModelHolder {

    /**
     * Assigned at the start of onCreate, before super.onCreate. Reading it or viewModel any
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var userViewModel: LoginViewModel

    override val viewModel: LoginViewModel
        get() = userViewModel


    /**
     * Looks up the header views on every call, so it must run after setContentView. Before that,
     * findViewById returns null and setting text throws.
     */
    fun showLoginHeader() {
        val title = findViewById<TextView>(R.id.titleTextView)
        title.text = getString(R.string.log_in)
        val subTitle = findViewById<TextView>(R.id.subTitleTextView)
        subTitle.text = getString(R.string.welcome_back)
    }

    /**
     * Has the same lookup rule as showLoginHeader. onCreate calls it only when the intent carries
     * a non-empty reset token.
     */
    fun showResetPasswordHeader() {
        val title = findViewById<TextView>(R.id.titleTextView)
        title.text = getString(R.string.reset_password)
        val subTitle = findViewById<TextView>(R.id.subTitleTextView)
        subTitle.text = getString(R.string.sub_title_password_must_6_char)
    }

    override fun onBackPressed() {
        // go to login screen if on the verify account or signup screen
        when (supportFragmentManager.findFragmentById(R.id.fragmentContainer)) {
            is VerifyAccountFragment,
            is SignUpFragment -> {
                // Nothing is popped from the back stack here. The new value goes to the screen
                // observer registered in onCreate. Any other fragment gets the default back
                // handling.
                viewModel.screen.value = LoginScreen.Login
            }
            else -> super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val injector = getAppSettings()
        // same type check a view model factory performs before creating the model
        if (!LoginViewModel::class.java.isAssignableFrom(LoginViewModel::class.java)) {
            throw IllegalArgumentException(LoginViewModel::class.java.simpleName + " is an unknown type of view model")
        }
        // Built before super.onCreate so that fragments restored during that call can already read
        // viewModel. A new instance is created on every onCreate, including after a configuration
        // change. Each use case gets its own API, task executor and result provider from the
        // injector.
        userViewModel = LoginViewModel(
            injector.context.applicationContext as AndroidApplication,
            injector.providePreferences(),
            TripleArgRequest(
                injector.provideApi(),
                injector.provideTaskExecutor(),
                injector.provideResultProvider()
            ),
            SignUpUseCase(
                injector.provideApi(),
                injector.provideTaskExecutor(),
                injector.provideResultProvider()
            ),
            ResetPasswordUseCase(
                injector.provideApi(),
                injector.provideTaskExecutor(),
                injector.provideResultProvider()
            ),
            SecuritySettings(injector.context),
            injector.navigator,
            BiometricAvailability(injector.context),
            KeyStoreManager(injector.context),
            ResetPasswordLinkRequest(
                injector.provideApi(),
                injector.provideTaskExecutor(),
                injector.provideResultProvider()
            ),
            ItemDetailUseCase(
                injector.provideApi(),
                injector.provideTaskExecutor(),
                injector.provideResultProvider()
            ),
            ResendEmailUseCase(
                injector.provideApi(),
                injector.provideTaskExecutor(),
                injector.provideResultProvider()
            ),
            ChangeEmailRequest(
                injector.provideApi(),
                injector.provideTaskExecutor(),
                injector.provideResultProvider()
            ),
            CurrentPasswordRequest(
                injector.provideApi(),
                injector.provideTaskExecutor(),
                injector.provideResultProvider()
            ),
            SurveyUseCaseFactory.createTwoFactorStatusUseCase(
                injector.provideApi(),
                injector.provideTaskExecutor(),
                injector.provideResultProvider()
            ),
            DeleteRequest(
                injector.provideApi(),
                injector.provideTaskExecutor(),
                injector.provideResultProvider()
            ),
            ResendCodeUseCase(
                injector.provideApi(),
                injector.provideTaskExecutor(),
                injector.provideResultProvider()
            ),
            GoogleLoginRequest(
                injector.provideApi(),
                injector.provideTaskExecutor(),
                injector.provideResultProvider()
            ),
            AppleLoginSignupUseCase(
                injector.provideApi(),
                injector.provideTaskExecutor(),
                injector.provideResultProvider()
            ),
            injector.provideAnalytics()
        )

        super.onCreate(savedInstanceState)
        // Must come before the transactions below, which need R.id.fragmentContainer, and before
        // the header helpers, which look up views in this layout.
        setContentView(R.layout.activity_loginv2)

        // Runs only on first creation. After recreation the fragment manager restores the fragment
        // that was showing, and replacing it again would discard its state.
        if (savedInstanceState == null) {
            // TextUtils.isEmpty is also true for null, so a present but empty token falls through
            // to the next check. The reset token is tested first: an intent with both a non-empty
            // token and a non-empty email_verification_token opens ResetPasswordFragment.
            if (intent.hasExtra("token") && !TextUtils.isEmpty(intent.getStringExtra("token"))) {
                viewModel.resetLoginForm()
                viewModel.screen.value = LoginScreen.ResetPassword
                showResetPasswordHeader()
                val resetPasswordFragment: Fragment = ResetPasswordFragment()
                val bundle = Bundle()
                // The fragment receives the token only through its arguments, which the fragment
                // manager keeps across recreation.
                bundle.putString("token", intent.getStringExtra("token"))
                resetPasswordFragment.arguments = bundle
                val ft = supportFragmentManager.beginTransaction()
                ft.replace(R.id.fragmentContainer, resetPasswordFragment)
                ft.commit()
            } else if (intent.hasExtra("email_verification_token") && !TextUtils.isEmpty(
                    intent.getStringExtra("email_verification_token")
                )
            ) {
                // LoginFragment receives the verification token under the same key it arrived
                // with.
                viewModel.screen.value = LoginScreen.Login
                val signInFragment: Fragment = LoginFragment()
                val bundle = Bundle().apply {
                    putString(
                        "email_verification_token",
                        intent.getStringExtra("email_verification_token")
                    )
                }
                signInFragment.arguments = bundle
                showLoginHeader()
                val ft = supportFragmentManager.beginTransaction()
                ft.replace(R.id.fragmentContainer, signInFragment)
                ft.commit()
            } else {
                // Default entry, used when the intent has no non-empty token of either kind.
                viewModel.screen.value = LoginScreen.Login
                showLoginHeader()
                val ft = supportFragmentManager.beginTransaction()
                ft.replace(
                    R.id.fragmentContainer, LoginFragment()
                )
                ft.commit()
            }
        }

        // setup observers for viewmodel
        viewModel.screen.observe(this, LoginActivityObserver(this, 0))
        // Each LiveData gets its own LoginActivityObserver bound to this activity, told apart by
        // the integer. Because they are tied to the activity's lifecycle, they stop receiving
        // updates once it is destroyed.
        viewModel.user.observe(this, LoginActivityObserver(this, 1))
        viewModel.nextStep.observe(this, LoginActivityObserver(this, 2))
        viewModel.isLoading.observe(this, LoginActivityObserver(this, 3))

        val model = viewModel
        // a stored token means the user was already signed in
        if (model.preferences.sharedPreferences.getString("token", null) != null) {
            // Sits outside the savedInstanceState check, so it runs on every creation, including
            // recreation, and only after the observers are attached.
            model.refreshLogin()
        }
    }
}
