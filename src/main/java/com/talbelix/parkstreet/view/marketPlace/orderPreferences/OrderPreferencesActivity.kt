/*
 * Hosts the order preferences screen: the content fragment gets the intent extras as its
 * arguments, and onCreate wires an OrderPreferencePresenter to that fragment, the navigator and an
 * OrderPreferencesRequest built from the component's executor, result provider and cart API.
 */
package com.talbelix.parkstreet.view.marketPlace.orderPreferences

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.talbelix.parkstreet.view.base.ToolBarActivity
import app.cart.preferences.OrderPreferencePresenter
import app.usecase.OrderPreferencesRequest

class OrderPreferencesActivity : ToolBarActivity() {
    override fun createContentFragment(): Fragment {
        var fragment = OrderPreferencesFragment()
        fragment.arguments = intent.extras
        return fragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val component = appSettings!!

        // contentFragment must be an OrderPreferencesFragment here, or this cast throws
        // ClassCastException.
        var presenter = OrderPreferencePresenter(
                contentFragment as OrderPreferencesFragment
                , component.navigator
                , OrderPreferencesRequest(component.taskExecutor(),
                component.resultProvider(),
                component.cartApi()))
        // The view keeps a reference back to its presenter
        presenter.view.setPresenter(presenter)
    }
}
