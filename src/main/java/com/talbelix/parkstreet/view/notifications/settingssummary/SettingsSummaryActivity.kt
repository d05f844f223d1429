/*
 * Hosts SettingsSummaryFragment under the shared header layout, with the setting_title text shown,
 * a back image and the drawer locked. The right header text item closes the screen through
 * onBackPressed.
 */
package com.talbelix.parkstreet.view.notifications.settingssummary

import android.os.Bundle
import android.view.View
import butterknife.ButterKnife
import butterknife.OnClick
import com.talbelix.parkstreet.view.base.BaseViewActivity
import com.parkstreet.R

class SettingsSummaryActivity : BaseViewActivity() {
    @OnClick(R.id.rightItemTextView)
    fun onClick(view: View) {
        onBackPressed()
    }

    override fun onCreate(savedState: Bundle?) {
        super.onCreate(savedState)
        setContentView(R.layout.activity_layout_with_header)
        ButterKnife.bind(this, window.decorView)
        // The fragment is added only on first creation; after recreation the fragment manager
        // restores it in the container.
        if (savedState == null) {
            replaceFragment(R.id.container, SettingsSummaryFragment())
        } else {
            val notificationSettingsFragment = supportFragmentManager
                    .findFragmentById(R.id.container) as SettingsSummaryFragment
        }
        val title = getString(R.string.setting_title)
        // The title is shown only when the header provides a toolbarTitle view.
        toolbarTitle?.let {
            it.text = title
            it.visibility = View.VISIBLE
        }
        setLeftButtonImage(R.drawable.ic_back)
        lockDrawer()
    }
}
