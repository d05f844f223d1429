/*
 * Shows a pricing summary screen. The toolbar base activity gets its content fragment from
 * createContentFragment, and onCreate attaches a presenter to that fragment.
 */
package com.talbelix.parkstreet.view.quavetro.summary

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.talbelix.parkstreet.view.base.ToolBarActivity
import quavetro.summary.PricingSummaryPresenterImpl
import quavetro.summary.QuaveTroSummaryFragment

class QuaveTroSummaryActivity : ToolBarActivity() {
    override fun createContentFragment(): Fragment {
        val extras: Bundle? = intent.extras
        val fragment = QuaveTroSummaryFragment()
        // The intent's own extras Bundle, or null if there are none, becomes the fragment's
        // arguments.
        fragment.arguments = extras
        return fragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val injector = getAppSettings()

        // The cast holds only while contentFragment is the fragment created above. The presenter
        // links itself to its view, and a new presenter is made on every onCreate.
        PricingSummaryPresenterImpl(
            contentFragment as QuaveTroSummaryFragment,
            injector.provideAnalytics(),
            injector.navigator
        ).also { presenter ->
            presenter.view.setPresenter(presenter)
        }
    }

    companion object {
        const val DEFAULT_FLAG: Int = 0
    }
}
