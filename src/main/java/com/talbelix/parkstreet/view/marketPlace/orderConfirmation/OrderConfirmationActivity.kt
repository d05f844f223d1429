/*
 * Hosts the order confirmation screen: the content fragment gets the launching intent's extras as
 * its arguments, and onCreate wires a presenter to that fragment, the navigator and a
 * VariantSummaryUseCase built from the component's executor, result provider and cart API, then
 * hands the presenter back to the view.
 */
package com.talbelix.parkstreet.view.marketPlace.orderConfirmation

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.talbelix.parkstreet.view.base.ToolBarActivity
import orderconfirmation.OrderConfirmationPresenterImpl
import app.usecase.VariantSummaryUseCase

class OrderConfirmationActivity : ToolBarActivity() {
    override fun createContentFragment(): Fragment {
        var fragment = OrderConfirmationFragment()
        fragment.arguments = intent.extras
        return fragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        var component = appSettings!!

        // contentFragment must be an OrderConfirmationFragment here, or the cast throws
        // ClassCastException.
        var presenter = OrderConfirmationPresenterImpl(
                contentFragment as OrderConfirmationFragment,
                VariantSummaryUseCase(component.taskExecutor(),
                        component.resultProvider(),
                        component.cartApi(), 0),
                component.navigator)
        // The view keeps a reference back to its presenter
        presenter.view.setPresenter(presenter)
    }

    companion object {
        const val EXTRA_CART_SUMMARY = "cartSummaryData"
    }
}
