/*
 * Hosts the accounts payable screen inside the profile drawer shell and supplies
 * AccountsPayableFragment as its content. After setting up the toolbar, it observes the
 * application's user list through a CallbackAdapter bound to this activity's lifecycle.
 */
package com.talbelix.parkstreet.view.accountspayable

import android.os.Bundle

import androidx.fragment.app.Fragment

import app.data.CallbackAdapter

import com.talbelix.parkstreet.AndroidApplication
import com.talbelix.parkstreet.view.navigationdrawer.ProfileDrawerActivity

class AccountsPayableActivity : ProfileDrawerActivity() {

    companion object {
        const val DEFAULT_INDEX                     = 0
    }

    @JvmField var hasLoaded                         = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initToolbar()

        (applicationContext as AndroidApplication).userList.observe(this, CallbackAdapter(this))
    }

    override fun createContentFragment(): Fragment {
        return AccountsPayableFragment()
    }
}
