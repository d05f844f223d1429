/*
 * Hosts NotificationSettingsFragment and wires its presenter by hand. On first launch the fragment
 * is created; after recreation it is looked up in the container. In both cases a new
 * NotificationSettingsPresenterImpl is built from the session manager and two use cases. All of
 * their collaborators come from appSettings. Because this runs on every onCreate, the presenter is
 * rebuilt after each recreation and not carried over. The header shows the notification_settings
 * title, a back image and a locked drawer, and its right item closes the screen.
 */
package com.talbelix.parkstreet.view.notificationsettings

import android.os.Bundle
import android.view.View
import app.usecase.ItemBalanceUseCase
import app.usecase.ItemTextUseCase
import butterknife.ButterKnife
import butterknife.OnClick
import com.talbelix.parkstreet.view.base.BaseViewActivity
import com.parkstreet.R
import notificationsettings.NotificationSettingsFragment
import notificationsettings.NotificationSettingsPresenterImpl

class NotificationSettingsActivity : BaseViewActivity() {

    @OnClick(R.id.rightItemTextView)
    fun onClick(view: View) {
        onBackPressed()
    }

    public override fun onCreate(savedState: Bundle?) {
        super.onCreate(savedState)
        setContentView(R.layout.activity_layout_with_header)
        ButterKnife.bind(this, window.decorView)
        val notificationSettingsFragment: NotificationSettingsFragment
        if (savedState == null) {
            notificationSettingsFragment = NotificationSettingsFragment()
            replaceFragment(R.id.container, notificationSettingsFragment)
        } else {
            // The container must hold a NotificationSettingsFragment or the cast throws; the
            // restored instance is the one that receives the new presenter.
            notificationSettingsFragment = supportFragmentManager
                    .findFragmentById(R.id.container) as NotificationSettingsFragment
        }

        val appSettings = appSettings
        val sessionManager = appSettings.provideSessionManager()
        val asyncTaskExecutor = appSettings.provideAsyncTaskExecutor()
        val itemResultProvider = appSettings.provideItemResultProvider()
        val orderApi = appSettings.provideOrderApi()
        // Each use case is given its own executor, result provider and order API taken from
        // appSettings.
        val itemTextUseCase = ItemTextUseCase(asyncTaskExecutor, itemResultProvider, orderApi)
        val asyncTaskExecutor1 = appSettings.provideAsyncTaskExecutor()
        val itemResultProvider1 = appSettings.provideItemResultProvider()
        val orderApi1 = appSettings.provideOrderApi()
        val itemBalanceUseCase = ItemBalanceUseCase(
                asyncTaskExecutor1,
                itemResultProvider1,
                orderApi1)
        val presenter = NotificationSettingsPresenterImpl(
                notificationSettingsFragment,
                sessionManager,
                itemTextUseCase,
                itemBalanceUseCase)
        // The presenter is assigned on both paths, so a restored fragment is never left without
        // one.
        notificationSettingsFragment.presenter = presenter
        val title = getString(R.string.notification_settings)
        toolbarTitle?.let {
            it.text = title
            it.visibility = View.VISIBLE
        }
        setLeftButtonImage(R.drawable.ic_back)
        lockDrawer()
    }
}
