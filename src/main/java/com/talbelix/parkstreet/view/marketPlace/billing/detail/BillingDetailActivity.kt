/*
 * Shows the detail screen for one invoice. It builds a BillingPresenterImpl around the
 * BillingDetailFragment, passing select and remove requests made from the app settings, and gives
 * the presenter back to that fragment. It then fills the invoice number and billing mode from
 * saved state or launch extras and puts the invoice number in the toolbar title.
 * onSaveInstanceState writes the same two keys that restorePresenterState reads, so they must stay
 * matched.
 */
package com.talbelix.parkstreet.view.marketPlace.billing.detail

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.billing.BillingPresenterImpl
import app.feed.listeners.CategoryMapperFactory
import app.usecase.RemoveRequest
import app.usecase.SelectRequest
import com.talbelix.parkstreet.view.base.ToolBarActivity
import com.parkstreet.R

class BillingDetailActivity : ToolBarActivity() {
    lateinit var presenter: BillingPresenterImpl

    override fun createContentFragment(): Fragment {
        return BillingDetailFragment()
    }

    /**
     * Must run after the presenter exists. A missing "order" key leaves invoiceNumber null, and a
     * missing "orderNumber" key gives getInt's default of 0.
     */
    fun restorePresenterState(savedInstanceState: Bundle) {
        presenter.invoiceNumber = savedInstanceState.getString("order")
        presenter.billingMode = savedInstanceState.getInt("orderNumber")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val applicationComponent = this.appSettings
        val view = contentFragment as BillingDetailFragment
        presenter = BillingPresenterImpl(
            view,
            applicationComponent.navigator,
            CategoryMapperFactory.create(),
            SelectRequest(
                applicationComponent.taskExecutor(),
                applicationComponent.resultProvider(),
                applicationComponent.clientApi()
            ),
            RemoveRequest(
                applicationComponent.taskExecutor(),
                applicationComponent.resultProvider(),
                applicationComponent.clientApi()
            ),
            applicationComponent.analyticsTracker()
        )
        // Gives the fragment the presenter, since the fragment was created before the presenter.
        presenter.view.setPresenter(presenter)

        // Saved state wins over the launch intent. With neither present, the presenter keeps the
        // values it was built with.
        if (savedInstanceState == null) {
            val extras = this.intent.extras
            if (extras != null) {
                restorePresenterState(extras)
            }
        } else {
            restorePresenterState(savedInstanceState)
        }

        val invoiceNumber = presenter.invoiceNumber
        if (invoiceNumber != null) {
            setToolbarTitle(getString(R.string.invoice_number_format, invoiceNumber))
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val order = presenter.invoiceNumber
        // A null invoice number is not written, so after restore it reads back as null again.
        if (order != null)
            outState.putString("order", order)

        outState.putInt("orderNumber", presenter.billingMode)
    }
}
