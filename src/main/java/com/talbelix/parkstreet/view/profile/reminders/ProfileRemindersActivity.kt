/*
 * Hosts ProfileReminderFragment in the container and builds a fresh presenter for it on every
 * onCreate. On first creation the fragment is created with the intent extras as its arguments.
 * After recreation the fragment manager's existing instance is reused, since it restores its own
 * contact from saved state. Either way, the presenter is wired from the app component's repository
 * and executors.
 */
package com.talbelix.parkstreet.view.profile.reminders

import android.os.Bundle
import presentation.base.BaseActivity
import com.parkstreet.R
import reminders.ProfileRemindersPresenterImpl
import app.usecase.ProfileDataUseCase
import app.usecase.ServiceRequest

class ProfileRemindersActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_layout)
        var fragment: ProfileReminderFragment
        if (savedInstanceState == null) {
            val fragmentArguments = intent.extras
            fragment = ProfileReminderFragment()
            fragment.arguments = fragmentArguments
            replaceFragment(R.id.container, fragment)
        } else {
            // Throws if the container holds no fragment or a fragment of another type.
            fragment = supportFragmentManager.findFragmentById(R.id.container) as ProfileReminderFragment
        }
        val appComponent = appSettings
        // The presenter hands itself to its view once built
        ProfileRemindersPresenterImpl(fragment,
                ServiceRequest(appComponent.profileRepository(),
                        appComponent.threadExecutor(),
                        appComponent.postExecutionThread()),
                ProfileDataUseCase(appComponent.profileRepository(),
                        appComponent.threadExecutor(),
                        appComponent.postExecutionThread(), 6),
                appComponent.navigator).apply { view.setPresenter(this) }

    }
}
