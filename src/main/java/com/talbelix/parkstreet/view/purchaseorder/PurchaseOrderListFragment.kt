/*
 * Shows a paged, searchable list of purchase orders and routes taps to notes, attachments, quote
 * requests and an advanced filter screen. onActivityCreated builds the presenter, the initially
 * empty adapter and the paging scroll listener, and then asks for the filters. From then on the
 * presenter drives the screen through calls such as clearResults, addItems, showNoData,
 * showPageCount and the progress toggles. Adapter rows report taps back through the
 * SummaryListener callbacks, which forward them to the presenter. A successful return from the
 * filter screen reloads the list.
 */
package com.talbelix.parkstreet.view.purchaseorder

import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import app.accounts.view.SearchClearListener
import app.common.ViewUtils
import common.setOnDoneAction
import app.feed.NamedOption as AllocationItem
import app.feed.EntityKindInfo
import app.feed.Page
import app.feed.Settings2 as Settings
import app.listener.EndlessScrollListener
import app.feed.listeners.SelectionMapper
import app.purchaseorder.FilterActionListener
import app.purchaseorder.PurchaseOrderListPresenter
import app.purchaseorder.PurchaseOrderPresenter
import app.purchaseorder.PurchaseOrderScrollListener
import app.purchaseorder.PurchaseOrderView
import app.purchaseorder.ReloadAction
import app.usecase.PurchaseOrderFilterRequest
import app.usecase.PurchaseOrderSummaryRequest
import com.google.android.material.appbar.AppBarLayout
import com.talbelix.parkstreet.navigation.Navigator
import com.talbelix.parkstreet.view.attachment.attachmentlist.AttachmentListActivity
import com.talbelix.parkstreet.view.base.BaseViewFragment
import com.talbelix.parkstreet.view.purchaseorder.filter.AdvanceFilterActivity
import com.parkstreet.R
import cylanex.SelectionRunnable
import butterknife.ButterKnife
import butterknife.OnClick
import kotlinx.android.synthetic.main.fragment_my_purchase_order.*

class PurchaseOrderListFragment : BaseViewFragment(), PurchaseOrderView, PurchaseOrderSummaryAdapter.SummaryListener {
    companion object {
        const val defaultInt = 0
    }

    // Assigned in onActivityCreated, so any callback that runs before that throws on this lateinit
    // property.
    lateinit var presenter: PurchaseOrderPresenter
    // Stays null until onActivityCreated, so the adapter?. calls below do nothing before then.
    @JvmField var adapter: PurchaseOrderSummaryAdapter? = null
    var pagingController: EndlessScrollListener? = null

    // The filters that the filter button opens have arrived.
    override fun onFiltersLoaded() {
        advanceFilterTextView.visibility = View.VISIBLE
    }

    // headerView serves as the loading indicator: showProgress makes it visible and this hides it.
    override fun hideProgress() {
        headerView.visibility = View.GONE
    }

    // This only switches the adapter's loading-more footer on. hideLoadingMore switches it off.
    override fun showLoadingMore() {
        adapter?.setLoadingMore(true)
    }

    // While rows are visible, the toolbar scrolls away and comes back on any upward scroll.
    // showNoData pins it again.
    fun showList() {
        recyclerView.visibility = View.VISIBLE
        val layoutParams = headerToolBar.layoutParams as AppBarLayout.LayoutParams
        layoutParams.scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS
        headerToolBar.layoutParams = layoutParams
    }

    override fun hideLoadingMore() {
        adapter?.setLoadingMore(false)
    }

    override fun showProgress() {
        headerView.visibility = View.VISIBLE
    }

    // Calls showList first, which undoes an earlier empty state (a hidden list and a pinned
    // toolbar) before new results arrive.
    override fun clearResults() {
        showList()
        noDataTextView.visibility = View.GONE
        adapter?.clearAndNotify()
    }

    override fun resetPaging() {
        pagingController?.resetState()
    }

    override fun addItems(result: List<Page.PageEntry>) {
        // The empty state appears only when the result is empty and the adapter already holds
        // nothing. For example, an empty third page with 40 rows shown takes the else branch and
        // keeps those rows. If the adapter is null, the comparison is null == 0, which is false,
        // so the else branch runs as well.
        if (result.isEmpty() && adapter?.summaries?.size == 0) {
            showNoData()
        } else {
            adapter?.addAndNotify(result)
            noDataTextView.visibility = View.GONE
            showList()
        }
    }

    override fun showNoData() {
        noDataTextView.visibility = View.VISIBLE
        recyclerView.visibility = View.GONE
        val layoutParams = headerToolBar.layoutParams as AppBarLayout.LayoutParams
        layoutParams.scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_NO_SCROLL
        headerToolBar.layoutParams = layoutParams
    }

    override fun showPageCount(count: Int) {
        // The count chooses the plural form and is also the format argument, so a count of 1
        // selects the singular string.
        resultsTextView.text = resources.getQuantityString(R.plurals.numberOfResults, count, count)
    }

    override fun getSearchQuery(): String = searchEditText.text.toString()

    // The entity id is stored under both "entity_id" and "shipment_id". With null settings, each
    // template yields the text "null" rather than an absent key.
    override fun showNotes(navigator: Navigator, summary: Page.PageEntry, settings: Settings?) {
        val bundle = Bundle()
        bundle.putString("entity_id", summary.id.toString())
        bundle.putString("tool_id", "${settings?.toolId}")
        bundle.putString("entity_kind", "${settings?.kindId}")
        bundle.putString("menu_item_id", "${settings?.menuItemId}")
        bundle.putSerializable("permission", settings?.permissions)
        // Succeeds for null or a java.util.ArrayList, and throws ClassCastException for any other
        // list type.
        bundle.putSerializable("permission_entity", settings?.entityPermissions as java.util.ArrayList<AllocationItem>?)
        bundle.putString("permission_id", presenter.getFilterCode())
        bundle.putString("shipment_id", summary.id.toString())
        navigator.navigateToNoteList(activity, bundle)
    }

    // Starts AttachmentListActivity directly instead of going through the navigator, and
    // activity!! throws if the fragment is detached.
    override fun showAttachments(navigator: Navigator, summary: Page.PageEntry, settings: Settings?) {
        val bundle = Bundle()
        bundle.putString("order_id", summary.id.toString())
        bundle.putString("tool_id", "${settings?.toolId}")
        val entityKindInfo = EntityKindInfo()
        entityKindInfo.kindId = "${settings?.kindId}"
        entityKindInfo.entityPermissions = settings?.entityPermissions
        bundle.putSerializable("upload_dropdown", entityKindInfo)
        val context: Context = activity!!
        val intent = Intent(context, AttachmentListActivity::class.java)
        intent.putExtras(bundle)
        context.startActivity(intent)
    }

    override fun openFilterScreen(navigator: Navigator) {
        val intent = Intent(context, AdvanceFilterActivity::class.java)
        // 1 is the request code of the advanced filter screen
        startActivityForResult(intent, 1)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val appComponent = appSettings
        // A new presenter is built each time the activity is created, and onDestroy releases it.
        presenter = PurchaseOrderListPresenter(this,
                SelectionMapper(1),
                PurchaseOrderSummaryRequest(appComponent.threadExecutor(),
                        appComponent.postExecutionThread(),
                        appComponent.purchaseOrderRepository()),
                PurchaseOrderFilterRequest(appComponent.threadExecutor(),
                        appComponent.postExecutionThread(),
                        appComponent.purchaseOrderRepository(),
                        appComponent.filterRepository()),
                appComponent.purchaseOrderCache(),
                appComponent.analyticsTracker(),
                appComponent.navigator)
        recyclerView.setHasFixedSize(true)
        // Begins empty and passes this fragment as the listener for row taps.
        adapter = PurchaseOrderSummaryAdapter(ArrayList(), this)
        val layoutManager = recyclerView.layoutManager
        // The layout must give the RecyclerView a LinearLayoutManager, or this cast throws. The
        // listener is kept so resetPaging can reset its paging.
        pagingController = PurchaseOrderScrollListener(this, layoutManager as LinearLayoutManager)
        recyclerView.addOnScrollListener(pagingController as PurchaseOrderScrollListener)
        recyclerView.adapter = adapter
        searchEditText.setOnDoneAction(ReloadAction(this))
        searchEditText.setDrawableClickListener(SearchClearListener(this))
        // Once the filters arrive, onFiltersLoaded reveals the filter button.
        presenter.loadFilters()
    }

    // Returns the host activity and throws IllegalStateException when the fragment is detached,
    // instead of returning null.
    override fun getContext(): Context? = requireActivity()

    override fun showRequestQuoteDialog(purchaseOrderId: Int) {
        // activity!! throws if the fragment is detached.
        val builder = AlertDialog.Builder(activity!!)
        builder.setTitle(getString(R.string.purchase_order_request_quote_popup_title_format, purchaseOrderId))
        builder.setMessage(getString(R.string.purchase_order_request_quote_popup_msg))
        // The domestic choice passes 0 and the international choice passes 1, each together with
        // the order id.
        builder.setPositiveButton(getString(R.string.purchase_order_request_quote_domestic_shipment), FilterActionListener(this, purchaseOrderId, 0))
        builder.setNegativeButton(getString(R.string.purchase_order_request_quote_international_shipment), FilterActionListener(this, purchaseOrderId, 1))
        val errorDailog = builder.create()
        errorDailog?.show()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val v = inflater.inflate(R.layout.fragment_my_purchase_order, container, false)
        ButterKnife.bind(this, v)
        return v
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Matches the request code used by openFilterScreen. A cancelled filter screen leaves the
        // list unchanged.
        if (resultCode == RESULT_OK && requestCode == 1) {
            presenter.reloadList()
        }
    }

    override fun onDestroy() {
        // Releases the presenter before the fragment finishes its own teardown.
        presenter.destroy()
        super.onDestroy()
    }

    override fun onInvoiceClicked(summary: Page.PageEntry) {
        presenter.onAttachmentsClicked(summary)
    }

    override fun onNotesClicked(summary: Page.PageEntry) {
        presenter.onNotesClicked(summary)
    }

    override fun onShipmentClicked(summaryId: Int) {
        presenter.requestShipment(summaryId)
    }

    override fun onCollapsed(summaryId: Int) {
        // Queues the runnable on the view's message queue, so it runs later on the main thread
        // instead of inside the adapter's collapse callback.
        recyclerView.post(SelectionRunnable(this, summaryId))
    }

    override fun onStart() {
        if (activity != null) {
            // Runs on every start, so returning to this screen from another activity tracks the
            // screen name again.
            activity?.let { presenter.trackPurchaseOrders(it, "MyPurchaseOrderListFragment") }
        }
        super.onStart()
    }

    // ButterKnife.bind in onCreateView connects this handler to the filter button.
    @OnClick(R.id.advanceFilterTextView)
    fun onViewClick(view: View) {
        ViewUtils.disableBriefly(view)
        when (view.id) {
            R.id.advanceFilterTextView -> presenter.onFilterClicked()
        }
    }
}
