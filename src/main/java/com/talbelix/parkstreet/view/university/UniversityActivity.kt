/*
 * Hosts UniversityFragment as this drawer screen's content, and on creation, after super.onCreate,
 * subscribes a SurveyFragmentObserver to the application's userList for this activity's lifecycle,
 * then sets up the toolbar.
 */
package com.talbelix.parkstreet.view.university

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.survey.SurveyFragmentObserver
import com.talbelix.parkstreet.AndroidApplication
import com.talbelix.parkstreet.view.navigationdrawer.ProfileDrawerActivity

class UniversityActivity : ProfileDrawerActivity() {

    var loaded = false

    override fun createContentFragment(): Fragment {
        return UniversityFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?){
        super.onCreate(savedInstanceState)
        (applicationContext as AndroidApplication).userList.observe(this, SurveyFragmentObserver(this))
        initToolbar()
    }

    companion object {
        const val DEFAULT_POSITION: Int = 0
    }

}
