/*
 * Shows a searchable, paged list of order summaries and passes user actions to a presenter that
 * calls back into the fragment. When the activity is created, it builds three order requests, the
 * presenter and the list. It also restores the "open" and "id" values from the arguments or saved
 * state, then asks the presenter to load the order filter. These steps use the inflated views, so
 * onCreateView must run first. The presenter then drives the display through the callback
 * overrides, which append pages to the adapter, toggle the empty text and pin or release the
 * toolbar. Approve and reject first ask for confirmation in a dialog that gets the fragment as its
 * callback and the row position.
 */
package com.talbelix.parkstreet.view.myorder

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import butterknife.ButterKnife
import butterknife.OnClick
import com.google.android.material.appbar.AppBarLayout
import app.feed.Options
import app.feed.PagedResponse
import com.talbelix.parkstreet.navigation.Navigator
import com.talbelix.parkstreet.view.base.BaseViewFragment
import com.parkstreet.R
import app.common.DialogUtils
import app.common.ViewUtils
import kotlinx.android.synthetic.main.fragment_my_order.*
import app.listener.EndlessScrollListener
import app.feed.listeners.SelectionMapper
import app.feed.model.ParcelableEntry
import myorder.MyOrderCallbacks
import myorder.MyOrderRetryAction
import myorder.MyOrderScrollListener
import myorder.MyOrderView
import myorder.OrdersPresenter
import app.accounts.view.RequireUtil
import app.accounts.view.SearchClearListener
import app.usecase.DetailsRequest
import app.usecase.OrderCreateRequest
import app.usecase.OrderStatusSummaryRequest

/**
 * Serves as the presenter's view, the adapter's summary listener and the dialog result callback,
 * so most overrides are entry points reached from those objects.
 */
class MyOrderFragment : BaseViewFragment(), MyOrderCallbacks, MyOrderSummaryAdapter.OrderSummaryListener,
        DialogUtils.ResultCallback {

    /**
     * Assigned in onActivityCreated; the callback overrides and onDestroy read it, so they rely on
     * that method having run first.
     */
    lateinit var presenter: MyOrderView

    @JvmField
    var page = 0

    /**
     * Null until onActivityCreated; its summaries list holds the rows on screen, grown by
     * showOrders and shrunk by showNoOrders and onSelected.
     */
    @JvmField var adapter: com.talbelix.parkstreet.view.myorder.MyOrderSummaryAdapter? = null
    var scrollListener: EndlessScrollListener? = null
    private var orderId: String? = null
    private var openParam: String? = null
    /**
     * Null at first, 1 when the fragment opens with a non-empty order id, and 0 after an OK result
     * from the advance filter; currentTab returns it unchanged.
     */
    private var searchMode: Int? = null


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view: View? = inflater.inflate(R.layout.fragment_my_order, container, false)
        ButterKnife.bind(this, view!!)
        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val component = appSettings
        val selectionMapper = SelectionMapper(1)
        // each request gets its own executor, which the helper checks before resolving the result thread
        val createExecutor = component.threadExecutor()
        val createRequest = OrderCreateRequest(createExecutor,
                RequireUtil.requireResultProvider(createExecutor, COMPONENT_NULL_MESSAGE,
                        component, COMPONENT_NULL_MESSAGE),
                component.retailOrderApi(),
                component.colaApi())
        val detailsExecutor = component.threadExecutor()
        val detailsRequest = DetailsRequest(detailsExecutor,
                RequireUtil.requireResultProvider(detailsExecutor, COMPONENT_NULL_MESSAGE,
                        component, COMPONENT_NULL_MESSAGE),
                component.retailOrderApi())
        val summaryExecutor = component.threadExecutor()
        val summaryRequest = OrderStatusSummaryRequest(summaryExecutor,
                RequireUtil.requireResultProvider(summaryExecutor, COMPONENT_NULL_MESSAGE,
                        component, COMPONENT_NULL_MESSAGE),
                component.retailOrderApi())
        // The presenter gets the fragment itself as its view, plus the three requests and the
        // cached order state from the same component.
        presenter = OrdersPresenter(
                this,
                selectionMapper,
                createRequest,
                detailsRequest,
                summaryRequest,
                component.myOrderCache(),
                component.analyticsTracker(),
                component.navigator)

        // Arguments seed the state only on first creation; after recreation the bundle from
        // onSaveInstanceState is used, so a saved id is not replaced by the original arguments.
        if (savedInstanceState == null) {
            restoreState(arguments)
        } else {
            restoreState(savedInstanceState)
        }
        // A non-empty order id switches to search mode 1 and fills the search box with that id.
        if (!TextUtils.isEmpty(orderId)) {
            searchMode = 1
            searchEditText.setText(orderId)
        }
        recyclerView.setHasFixedSize(true)
        adapter = MyOrderSummaryAdapter(ArrayList(), this)
        // The cast needs the layout to give recyclerView a LinearLayoutManager, otherwise it
        // throws ClassCastException.
        scrollListener = MyOrderScrollListener(this,
                recyclerView.layoutManager as LinearLayoutManager)
        recyclerView.addOnScrollListener(scrollListener!!)
        recyclerView.setAdapter(adapter)
        ViewUtils.setOnDoneAction(searchEditText, MyOrderRetryAction(this))
        searchEditText.setDrawableClickListener(SearchClearListener(this))
        // Runs last so that openParam already holds the restored value.
        presenter.loadOrderFilter(openParam)
    }

    @OnClick(R.id.addOrderButton, R.id.advanceFilterTextView)
    fun onViewClick(view: View) {
        ViewUtils.disableBriefly(view)
        when (view.id) {
            R.id.addOrderButton -> {
                presenter.addOrder()
            }
            R.id.advanceFilterTextView -> {
                presenter.openAdvanceFilter()
            }
        }
    }

    private fun restoreState(args: Bundle?) {
        // Keys are checked first, so a bundle without "open" or "id" keeps the current value (null
        // on first creation) instead of clearing it.
        if (args != null && args.containsKey("open")) openParam = args.getString("open")
        if (args != null && args.containsKey("id")) orderId = args.getString("id")
    }

    override fun onNotesClick(item: PagedResponse.PageDetail?) {
        presenter.openNotes(item)
    }

    override fun onInvoiceClick(documentUrl: String?) {
        presenter.openInvoice(documentUrl)
    }

    override fun navigateToWebView(documentUrl: String?, navigator: Navigator) {
        navigator.openDocumentInExternalApp(activity, documentUrl)
    }

    override fun showLoadingMore() {
        if (null != adapter) {
            adapter!!.setShowLoadMore(true)
        }
    }

    override fun getItems(): ArrayList<ParcelableEntry> {
        return presenter.orderItems
    }

    /**
     * Only hides the load-more row; the rows already shown are kept.
     */
    override fun refreshOrders() {
        if (null != adapter) {
            adapter!!.setShowLoadMore(false)
        }
    }

    override fun goBack() {
        // The scroll listener is null before onActivityCreated, so the call does nothing then.
        scrollListener?.resetState()
    }

    /**
     * Drops every row and notifies a full change, while the no-data text stays hidden and the list
     * stays visible.
     */
    override fun showNoOrders() {
        showResultsView()
        noDataTextView.visibility = View.GONE
        if (null != adapter) {
            adapter!!.summaries.clear()
            adapter!!.notifyDataSetChanged()

        }
    }

    override fun onReject(item: PagedResponse.PageDetail?, position: Int) {
        presenter.rejectOrder(item, position)
    }

    /**
     * The item id goes under both entity_id and shipment_id; the filter fields become strings by
     * concatenation with an empty string.
     */
    override fun navigateToNotes(navigator: Navigator, item: PagedResponse.PageDetail, orderFilter: Options?) {
        val bundle = Bundle()
        bundle.putString("entity_id", item.id.toString())
        bundle.putString("tool_id", "" + orderFilter?.lastUpdated)
        bundle.putString("entity_kind", "" + orderFilter?.code)
        bundle.putString("menu_item_id", "" + orderFilter?.label)
        bundle.putSerializable("permission", orderFilter?.access)
        bundle.putSerializable("permission_entity", orderFilter?.entityPermissions as ArrayList<*>)
        bundle.putString("permission_id",
                presenter.buildFilterLabel(orderFilter!!.entityPermissions))
        bundle.putString("shipment_id", item.id.toString())
        navigator.navigateToNoteList(activity, bundle)
    }

    /**
     * Action code 0 asks to confirm a reject and 1 an approve; any other code shows no dialog. The
     * row position travels with the dialog so its result can name the row.
     */
    override fun setSortPosition(actionCode: Int, position: Int) {
        when (actionCode) {
            0 -> DialogUtils.showConfirmAction(activity, getString(R.string.msg_reject_status),
                    this, position)
            1 -> DialogUtils.showConfirmAction(activity, getString(R.string.msg_approve_status),
                    this, position)
        }
    }

    override fun onApprove(item: PagedResponse.PageDetail?, position: Int) {
        presenter.approveOrder(item, position)
    }

    /**
     * An empty page on an empty list shows the empty state through onLoadMore. Otherwise only the
     * new range is announced: with 10 rows and 5 new pages, insertion starts at 10 with count 5
     * and selectedPosition becomes 15. With a null adapter the first test fails, because null is
     * not 0, so only the views change.
     */
    override fun showOrders(pages: List<PagedResponse.PageDetail>) {
        if (pages.isEmpty() && adapter?.summaries?.size == 0) {
            onLoadMore()
        } else {
            if (null != adapter) {
                val newItemStart = (adapter?.summaries?.size ?: 0)
                val numOfNewItems = pages.size
                adapter?.summaries?.addAll(pages)
                adapter?.selectedPosition = (adapter?.summaries?.size ?: 0)
                adapter?.notifyItemRangeInserted(newItemStart, numOfNewItems)
            }
            noDataTextView.visibility = View.GONE
            showResultsView()
        }
    }

    override fun currentTab(): Int? {
        return searchMode
    }

    /**
     * Shows the no-data text, hides the list and clears the toolbar scroll flags so the toolbar
     * stays pinned while there is nothing to scroll; showResultsView reverses this.
     */
    override fun onLoadMore() {
        noDataTextView.visibility = View.VISIBLE
        recyclerView.visibility = View.GONE
        val layoutParams = headerToolBar.layoutParams as AppBarLayout.LayoutParams
        layoutParams.scrollFlags = 0
        // The params must be set back on the view for the changed flags to take effect.
        headerToolBar.layoutParams = layoutParams
    }

    override fun title(): String? {
        return searchEditText.text.toString()
    }

    override fun showOrderList() {
        addOrderButton.hide()
    }

    override fun showEmptyView() {
        addOrderButton.show()
    }

    override fun clearFilters() {

    }

    override fun showFilterSheet() {
        headerView.visibility = View.VISIBLE
    }

    override fun hideFilterSheet() {
        headerView.visibility = View.GONE
    }

    override fun navigateToAddOrder(navigator: Navigator) {
        navigator.navigateToCustomerScreen(2, this)
    }

    override fun navigateToAdvanceFilter(navigator: Navigator) {
        // Request code 1 is the one onActivityResult handles; openParam is sent along so the
        // filter screen gets the same value.
        navigator.navigateToMyOrderAdvanceFilter(this, 1, openParam)
    }

    /**
     * Writes the same two keys that restoreState reads, so both values survive recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("open", openParam)
        outState.putString("id", orderId)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                1 -> {
                    // Request code 1 is the code passed in navigateToAdvanceFilter; only an OK result
                    // resets searchMode to 0.
                    searchMode = 0
                    presenter.loadCachedFilter()
                }
            }
        }
    }

    private fun showResultsView() {
        recyclerView.visibility = View.VISIBLE
        val layoutParams = headerToolBar.layoutParams as AppBarLayout.LayoutParams
        // Scroll plus enterAlways lets the toolbar scroll away with the list and return on any
        // upward scroll.
        layoutParams.scrollFlags =
                AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or
                        AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS
        headerToolBar.layoutParams = layoutParams
    }

    override fun onStart() {
        super.onStart()
        activity?.let {
            presenter.trackScreen(it, "MyOrderFragment")
        }
    }

    override fun onDestroy() {
        // The presenter is released before the superclass tears down the fragment.
        presenter.destroy()
        super.onDestroy()
    }

    override fun selectTab(order: Int) {
        // The count both selects the plural form and fills the format argument, so a count of 1
        // and a count of 3 can use different wording.
        resultsTextView.text = resources.getQuantityString(R.plurals.numberOfResults, order, order)
    }

    /**
     * returnCode must be an Int index into adapter.summaries. The row is matched against getItems
     * by comparing each entry's key with the row's count as text, so a count of 42 matches the key
     * "42".
     */
    override fun onSelected(returnCode: Any?) {
        if (adapter != null) {
            adapter?.let { adapter ->
                val lookup = returnCode as Int

                var match: ParcelableEntry? = null

                // An empty list skips matching, so an out-of-range index is never read.
                if (adapter.summaries.isNotEmpty()) {
                    val items = adapter.listener.getItems()
                    items.takeUnless { it.isEmpty() }
                            ?.find { t -> t.key != null && t.key == adapter.summaries[lookup].count.toString() }
                            ?.run {
                                match = this
                            }
                    // an entry that no longer matches any selectable item is removed, otherwise it is redrawn
                    if (items.isEmpty() || match != null) {
                        adapter.notifyItemRangeChanged(lookup, 1)
                    } else {
                        adapter.summaries.removeAt(lookup)
                        // Removing the last row shows the empty state through the listener's
                        // onLoadMore.
                        if (adapter.summaries.isEmpty()) {
                            adapter.listener.onLoadMore()
                        }
                        // The removal is announced after the list changes, as one item at lookup.
                        adapter.notifyItemRangeRemoved(lookup, 1)
                    }
                }
            }

        }
        // Runs even with a null adapter or an empty list, so the list returns to the top with the
        // toolbar expanded.
        appBarLayout.setExpanded(true)
        recyclerView.scrollToPosition(0)
    }

    companion object {
        const val DEFAULT_STATE = 0
        /**
         * Passed as both message arguments to RequireUtil.requireResultProvider for each of the
         * three requests.
         */
        private const val COMPONENT_NULL_MESSAGE = "Cannot return null from a non-@Nullable component method"
    }
}
