/*
 * Shows a paged list of sales orders in a RecyclerView and passes user actions to an
 * OrderListPresenter that is built in onActivityCreated. The presenter talks back through the
 * OrderListView methods: showProgress and hideProgress add and remove a null placeholder row,
 * showOrders appends each page or switches to the empty-state text, and two dialogs report reorder
 * results. Tapping an order opens OrderDetailActivity for a result. An OK result from that screen
 * or from the cart clears the adapter and calls refresh again, unless the detail screen asked for
 * the catalog. presenter must be set before any click or lifecycle callback uses it, and onDestroy
 * releases it.
 */
package com.talbelix.parkstreet.view.marketPlace.orderstatus

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import butterknife.ButterKnife
import butterknife.OnClick
import com.talbelix.parkstreet.navigation.Navigator
import com.talbelix.parkstreet.view.base.BaseViewFragment
import com.talbelix.parkstreet.view.dashboard.DashboardActivity
import com.talbelix.parkstreet.view.marketPlace.orderstatus.detail.OrderDetailActivity
import com.parkstreet.R
import app.feed.SalesOrderResponse
import kotlinx.android.synthetic.main.fragment_order_list.*
import app.feed.listeners.CategoryMapperFactory
import app.orderstatus.OrderListPresenter
import app.orderstatus.OrderListPresenterImpl
import app.orderstatus.OrderListView
import app.orderstatus.OrderScrollListener
import app.usecase.OrdersUseCase
import app.usecase.ReorderUseCase

class OrderListFragment : BaseViewFragment(), OrderListView,
    OrderListAdapter.OrderActionListener {
    lateinit var presenter: OrderListPresenter
    private var hasMore = false
    /**
     * The adapter is created with the fragment and starts with an empty list. This fragment edits
     * adapter.orders directly and follows each edit with the matching notify call, so rows and
     * list stay in step.
     */
    @JvmField var adapter = OrderListAdapter(hasMore, ArrayList(), this)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val routes: MutableList<Any> = arrayListOf()

        val appComponent = appComponent
        val navigator = appComponent.navigator
        val mapper = CategoryMapperFactory.create()
        val ordersUseCase = OrdersUseCase(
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
        // The presenter gets this fragment as its view. Both use cases share the component's task
        // executor, result provider and cart API.
        presenter = OrderListPresenterImpl(
            this,
            navigator,
            mapper,
            ordersUseCase,
            reorderUseCase,
            analytics
        )

        // The cast expects the layout to give the RecyclerView a LinearLayoutManager; any other
        // manager, or none, throws here.
        val linearLayoutManager =
            recyclerView.layoutManager as LinearLayoutManager
        val orderScrollListener =
            OrderScrollListener(
                this,
                linearLayoutManager
            )
        recyclerView.addOnScrollListener(orderScrollListener)
        // The adapter is attached before refresh so that rows appended by the view callbacks are
        // displayed.
        recyclerView.adapter = adapter
        presenter.refresh()
        hasMore = presenter.hasMorePages()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // inflate fragments layout
        val fragmentView: View =
            inflater.inflate(R.layout.fragment_order_list, container, false)

        ButterKnife.bind(this, fragmentView)

        return fragmentView
    }

    override fun showProgress() {
        // The change is posted to the RecyclerView's queue instead of being applied at once. The
        // null entry marks the progress row at the end of the list.
        recyclerView.post {
            adapter.orders.add(null)
            // After the add the placeholder is the last index: with 10 orders listed it sits at
            // index 10.
            adapter.notifyItemInserted(adapter.orders.size - 1)
        }
    }

    /** Later pages show the same progress row at the end of the list. */
    override fun showLoadMoreProgress() = showProgress()

    override fun hideProgress() {
        recyclerView.post {
            // Relies on showProgress having appended the null row; the page shown meanwhile may
            // follow it. Without that row the index is -1 and removeAt throws.
            val removedPosition: Int = adapter.orders.lastIndexOf(null)
            adapter.orders.removeAt(removedPosition)
            adapter.notifyItemRemoved(removedPosition)
        }
    }

    /**
     * An empty page hides the whole RecyclerView and shows the no-data text, whatever rows the
     * adapter already holds.
     */
    override fun showOrders(orders: List<SalesOrderResponse.SalesOrder>) {
        if (orders.isEmpty()) {
            recyclerView.visibility = View.GONE
            noDataTextView.visibility = View.VISIBLE
        } else {
            recyclerView.visibility = View.VISIBLE
            noDataTextView.visibility = View.GONE
            // The new rows start at the current size. With 10 rows present and a page of 5,
            // positions 10 to 14 are reported as inserted.
            val position: Int = adapter.orders.size
            val itemCount = orders.size
            adapter.orders.addAll(orders)
            adapter.notifyItemRangeInserted(position, itemCount)
        }
    }

    override fun navigateToCart(navigator: Navigator) {
        // Using NAVIGATE_DASHBOARD means an OK result from the cart reloads the list in
        // onActivityResult.
        navigator.navigateToCart(this, NAVIGATE_DASHBOARD)
    }

    /**
     * The dialog cannot be cancelled by back or by an outside touch, so only its buttons close it;
     * OK also goes to the cart.
     */
    override fun showReorderSuccess() {
        val dialogBuilder =
            AlertDialog.Builder(requireActivity())
        dialogBuilder.setCancelable(false)
        dialogBuilder.setMessage(R.string.reorder_success_msg)
        dialogBuilder.setPositiveButton(getString(android.R.string.ok), {
                dialog, _ ->
            dialog.dismiss()
            navigateToCart(
                appComponent.navigator)
        })
        dialogBuilder.setNegativeButton(getString(android.R.string.cancel), {
                dialog, _ -> dialog.dismiss()
        })
        val dialog = dialogBuilder.create()
        // requestWindowFeature must be called before show(), which is why it comes after create()
        // and before show().
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    override fun showRetry() {
        rl_retry.visibility = View.VISIBLE
    }

    override fun navigateToHome(navigator: Navigator) {
        // as? gives null when the host is not a DashboardActivity, and then nothing happens. The
        // navigator argument is not used.
        val dashboard = activity as? DashboardActivity
        dashboard?.selectDrawerItem(getString(R.string.menu_catalog))
    }

    /**
     * A reorder tap is passed to presenter.cancelOrder with the tapped order.
     */
    override fun onReorderClicked(order: SalesOrderResponse.SalesOrder) {
        presenter.cancelOrder(order)
    }

    override fun onOrderNumberClicked(order: SalesOrderResponse.SalesOrder) {
        presenter.onOrderClicked(order)
    }

    override fun navigateToOrderDetail(
        navigator: Navigator, order: SalesOrderResponse.SalesOrder,
    ) {
        val context = requireContext()
        // The "order" extra carries orderStatusId as text. OrderDetailActivity reads it under the
        // same key as its order id and toolbar title.
        val orderId = order.orderStatusId.toString()
        val intent = Intent(context, OrderDetailActivity::class.java)
        intent.putExtra("order", orderId)
        // NAVIGATE_DASHBOARD_2 lets onActivityResult tell a return from the detail screen apart
        // from a return from the cart.
        startActivityForResult(intent, NAVIGATE_DASHBOARD_2)
    }

    override fun onDestroy() {
        // presenter is lateinit, so this needs onActivityCreated to have run first.
        presenter.destroy()
        super.onDestroy()
    }

    override fun showReorderFailure(message: String?) {
        val dialogBuilder =
            AlertDialog.Builder(requireActivity())
        dialogBuilder.setCancelable(false)
        dialogBuilder.setMessage(
            if(!message.isNullOrEmpty()) message else getString(
                R.string.reorder_failed_msg))
        dialogBuilder.setPositiveButton(getString(R.string.show_now), {
                dialog, _ -> dialog.dismiss()
            navigateToCart(
                appComponent.navigator)
        })
        dialogBuilder.setNegativeButton(getString(android.R.string.cancel), {
                dialog, _ -> dialog.dismiss()
        })
        val dialog = dialogBuilder.create()
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    @OnClick
    fun onRetryButtonClicked() {
        presenter.refresh()
        // Hides the retry panel that showRetry made visible.
        rl_retry.visibility = View.GONE
    }

    override fun onActivityResult(
        requestCode: Int, resultCode: Int, data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)

        // Any non-OK result, such as a cancelled screen, leaves the list as it is.
        if (resultCode != Activity.RESULT_OK) {
            return
        }

        when (requestCode) {
            NAVIGATE_DASHBOARD -> {
                // The rows are cleared before refresh so the reloaded pages are appended to an
                // empty list rather than after the old rows.
                adapter.orders.clear()
                adapter.notifyDataSetChanged()
                presenter.refresh()
            }
            NAVIGATE_DASHBOARD_2 -> {
                // A missing extra counts as false, so only an explicit true switches to the
                // catalog through presenter.onHomeClicked.
                if (data != null && data.getBooleanExtra("show_catalog", false)) {
                    presenter.onHomeClicked()
                } else {
                    adapter.orders.clear()
                    adapter.notifyDataSetChanged()
                    presenter.refresh()
                }
            }
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
        private const val NAVIGATE_DASHBOARD = 1
        private const val NAVIGATE_DASHBOARD_2 = 2
    }
}
