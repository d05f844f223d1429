/*
 * Hosts the change-password fragment and, after super.onCreate, gives it a SignUpPresenterImpl
 * that submits through a ChangePasswordRequest on the account repository and also reads user
 * preferences.
 */
package com.talbelix.parkstreet.view.changepassword

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.signup.SignUpPresenterImpl
import app.usecase.ChangePasswordRequest
import com.talbelix.parkstreet.view.base.ToolBarActivity

class ChangePasswordActivity : ToolBarActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val appComponent = this.appComponent!!
        // The same fragment instance becomes the presenter's view, and the cast fails if
        // createContentFragment returns another type.
        val contentFragment = this.contentFragment as ChangePasswordFragment
        // Wire the presenter and its use case into the content fragment.
        (this.contentFragment as ChangePasswordFragment).presenter = SignUpPresenterImpl(contentFragment, ChangePasswordRequest(appComponent.provideAsyncTaskExecutor(), appComponent.providePostExecutionThread(), appComponent.provideAccountRepository()), appComponent.provideUserPreferences())
    }

    override fun createContentFragment(): Fragment {
        return ChangePasswordFragment()
    }
}
