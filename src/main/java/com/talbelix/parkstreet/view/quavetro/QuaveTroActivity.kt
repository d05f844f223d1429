/*
 * Hosts the pricing flow under the profile drawer, with a QuaveTroFragment as the content
 * fragment, and sends back presses from both the key and the toolbar button to it first. The
 * drawer callbacks keep the back icon on the toolbar, unlocking the drawer when it opens and
 * locking it and hiding the profile and company views when it closes. onCreate binds views from
 * the window's decor view and observes the application's user list for this activity's lifecycle.
 */
package com.talbelix.parkstreet.view.quavetro

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.galsanex.CallbackAdapter
import app.drawer.DrawerStateListener
import app.quavetro.QuaveTroFragment
import butterknife.ButterKnife
import butterknife.OnClick
import com.talbelix.parkstreet.AndroidApplication
import com.talbelix.parkstreet.view.navigationdrawer.ProfileDrawerActivity
import com.parkstreet.R

class QuaveTroActivity : ProfileDrawerActivity(), DrawerStateListener {

    @JvmField
    var hasPendingChanges: Boolean = false

    override fun createContentFragment(): Fragment =
        QuaveTroFragment()

    override fun onDrawerOpened() {
        initToolbar()
        setLeftButtonImage(R.drawable.ic_back)
        unlockDrawer()
    }

    @OnClick
    fun onBackButtonClicked(view: View) {
        onBackPressed()
    }

    override fun onBackPressed() {
        // Only a QuaveTroFragment in the container can consume the press. When handleBackPressed
        // returns false, or another fragment is there, the default behaviour runs.
        val fragment = supportFragmentManager.findFragmentById(R.id.container)
        if (fragment is QuaveTroFragment) {
            // The pricing fragment may consume the back press itself
            if (!fragment.handleBackPressed()) {
                super.onBackPressed()
            }
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ButterKnife.bind(this, window.decorView)
        (applicationContext as AndroidApplication)
            .userList
            .observe(
                this, CallbackAdapter(this)
            )
        initToolbar()
    }

    override fun onDrawerClosed() {
        // The three toolbar views are hidden only when a toolbar exists; the back icon and drawer
        // lock are applied either way.
        toolbar?.run {
            userProfileImageView.visibility = View.GONE
            companyImageView.visibility = View.GONE
            companySwitcherArrowImageView.visibility = View.GONE
        }
        setLeftButtonImage(R.drawable.ic_back)
        lockDrawer()
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
