/*
 * Hosts OrderDetailFragment in a toolbar screen and connects it to an OrderDetailPresenterImpl
 * that has item lookup and reorder use cases. The order id comes from the launching intent's
 * "order" extra on first creation and from the saved bundle after recreation. It is stored on the
 * presenter and written back in onSaveInstanceState, so it survives recreation.
 */
package com.talbelix.parkstreet.view.marketPlace.orderstatus.detail

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.talbelix.parkstreet.view.base.ToolBarActivity
import com.parkstreet.R
import app.feed.listeners.CategoryMapperFactory
import app.orderdetail.OrderDetailPresenterImpl
import app.usecase.ItemLookupUseCase
import app.usecase.ReorderUseCase

class OrderDetailActivity : ToolBarActivity() {

    private lateinit var presenter: OrderDetailPresenterImpl

    override fun createContentFragment(): Fragment {
        return OrderDetailFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The id is read before super.onCreate. A non-null savedInstanceState means the activity
        // is being recreated, so the bundle takes priority over the intent.
        val order = if (savedInstanceState == null) {
            intent.extras?.getString(KEY_ORDER)
        } else {
            savedInstanceState.getString(KEY_ORDER)
        }

        super.onCreate(savedInstanceState)

        val appComponent = appComponent
        // The cast expects the content fragment to be the OrderDetailFragment that
        // createContentFragment returns.
        val view = contentFragment as OrderDetailFragment
        val navigator = appComponent.navigator
        val mapper = CategoryMapperFactory.create()
        val itemUseCase = ItemLookupUseCase(
            appComponent.taskExecutor(),
            appComponent.resultProvider(),
            appComponent.cartApi()
        )
        val reorderUseCase = ReorderUseCase(
            appComponent.taskExecutor(),
            appComponent.resultProvider(),
            appComponent.cartApi()
        )
        val analytics = appComponent.analyticsTracker()
        presenter = OrderDetailPresenterImpl(
            view,
            navigator,
            mapper,
            itemUseCase,
            reorderUseCase,
            analytics
        )

        // The fragment is handed the presenter so the view and presenter can each call the other.
        presenter.view.setPresenter(presenter)
        // With no id, neither the presenter's orderId nor the toolbar title is set.
        if(order != null) {
            presenter.orderId = order
            setToolbarTitle(getString(R.string.order_number_format, order))
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // A null id is not saved, so the next onCreate reads null and skips the id setup again.
        if(presenter.orderId != null) {
            outState.putString(KEY_ORDER, presenter.orderId)
        }
    }

    private companion object {
        private const val KEY_ORDER = "order"
    }
}
