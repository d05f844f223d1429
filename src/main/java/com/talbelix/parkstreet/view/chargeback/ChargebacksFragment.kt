/*
 * Shows a searchable, paged list of chargeback summaries in a RecyclerView and hands every
 * decision to a ChargebacksPresenter. The presenter calls back through the ChargebacksNavView
 * methods to add rows, toggle the header, the empty text and the load-more footer, and to open
 * other screens. The lifecycle order matters: onCreateView inflates and binds the layout,
 * onViewCreated builds the component, presenter and searchId, and onActivityCreated builds the
 * adapter from the presenter's listener. Results from started screens come back through
 * onActivityResult under request codes 1 and 2, and confirm-dialog answers come back through
 * onSelected.
 */
package com.talbelix.parkstreet.view.chargeback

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
import com.talbelix.parkstreet.navigation.Navigator
import com.talbelix.parkstreet.view.base.BaseViewFragment
import com.talbelix.parkstreet.view.chargeback.advancefilter.ChargebacksAdvanceFilterActivity
import com.parkstreet.R
import kotlinx.android.synthetic.main.fragment_charge_backs.*
import app.accounts.view.SearchClearListener
import app.common.DialogUtils
import app.common.ViewUtils
import app.feed.ChargebacksSummary
import app.feed.FilterRequest
import app.feed.NamedOption
import app.feed.model.ParcelableEntry
import app.usecase.ChargebacksFilterUseCase
import app.usecase.ChargebacksSummaryUseCase
import app.usecase.KeyedUseCase
import app.usecase.ItemJoinUseCase
import app.usecase.ProductRequestByIdV1
import app.usecase.ProductLookupRequest
import app.usecase.ProductCartRequest
import app.feed.listeners.CategoryMapper
import app.chargebacks.ChargebacksNavView
import app.chargebacks.ChargebacksScreen
import app.chargebacks.ChargebacksScrollListener
import app.chargebacks.ChargebacksPresenter
import app.chargebacks.ChargebacksViewRef
import app.chargebacks.ChargebacksComponent
import app.listener.EndlessScrollListener

/**
 * Implementing DialogUtils.ResultCallback lets the dialog opened in setBadgeCount report back
 * through onSelected.
 */
class ChargebacksFragment : BaseViewFragment(), ChargebacksNavView, DialogUtils.ResultCallback {
    companion object {
        /**
         * Value that badgeCount is reset to after any screen returns RESULT_OK.
         */
        const val INITIAL_COUNT = 0
    }

    /**
     * Kept so hideRetry can reset the paging state, and stays null until onActivityCreated runs.
     */
    var scrollListener: EndlessScrollListener? = null

    /**
     * Assigned in onViewCreated, which runs before onActivityCreated and onStart read it, so those
     * calls find it set.
     */
    lateinit var presenter: ChargebacksScreen

    @JvmField
    var page = 0

    @JvmField
    var adapter: ChargebacksSummaryAdapter? = null

    /**
     * Becomes 1 when a search id was restored and 0 after a successful result, and the presenter
     * reads it back through getBadgeCount.
     */
    @JvmField
    var badgeCount: Int? = null
    /**
     * Taken from the "id" argument on first creation, otherwise from the saved state under the
     * same key.
     */
    var searchId: String? = null
    /**
     * Remembered in navigateToDetails so the row is still at hand when the request-code-2 result
     * arrives.
     */
    var selectedChargeBack: ChargebacksSummary.ChargebackItem? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        recyclerView!!.setHasFixedSize(true)
        val chargeBacks = ArrayList<ChargebacksSummary.ChargebackItem>()
        // Needs the presenter already built, which is why the adapter is created here and not in
        // onCreateView.
        val summaryAdapter: ChargebacksSummaryAdapter.SummaryActionListener = presenter.getSummaryAdapter()


        adapter = ChargebacksSummaryAdapter(
            chargeBacks,
            summaryAdapter, context!!
        )

        // Casts the manager set by the layout, so a layout without a LinearLayoutManager would
        // throw a ClassCastException.
        val layoutManager = recyclerView!!.layoutManager as LinearLayoutManager
        val listener = ChargebacksScrollListener(this, layoutManager)
        scrollListener = listener
        recyclerView!!.addOnScrollListener(listener)

        recyclerView!!.adapter = adapter

        // Pressing done in the search field drops any progress dialog and asks the presenter to
        // reload with the new text.
        ViewUtils.setOnDoneAction(searchEditText!!) {
            dismissProgressDialog()
            presenter.refreshScreen()
        }
        searchEditText!!.setDrawableClickListener(SearchClearListener(this))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled screens change nothing, not even badgeCount.
        if (resultCode != Activity.RESULT_OK) {
            return
        }

        badgeCount = INITIAL_COUNT
        // Codes 1 and 2 are the ones passed by navigateToHome and navigateToDetails, and any other
        // code only resets the badge.
        if (requestCode == 1) {
            presenter.hideLoadingState()
        } else if (requestCode == 2) {
            presenter.handleResult(data, selectedChargeBack)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_charge_backs, container, false)
        // Binding wires the @OnClick handler below to filterButton in this view.
        ButterKnife.bind(this, view)
        return view
    }

    override fun onDestroy() {
        // Disposes the presenter's work before the fragment is torn down.
        presenter.dispose()
        super.onDestroy()
    }

    @OnClick(R.id.filterButton)
    fun onFilterButtonClicked() {
        presenter.clearSelection()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the search id under the same key that onViewCreated reads back.
        outState.putString("id", searchId)
    }

    override fun onStart() {
        super.onStart()
        presenter.openExternal(activity, "ChargebacksFragment")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val component: ChargebacksComponent = ChargebacksComponent.ChargebacksComponentBuilder()
            .appComponent(appSettings)
            .chargebacksViewRef(ChargebacksViewRef(this))
            .build()

        // Throws if the component's view reference has no nav view.
        val chargebackViewRef: ChargebacksNavView = component.viewRef().navView!!
        val navigator: Navigator = component.appSettings().navigator()

        val categoryMapper = CategoryMapper(0)
        val analytics = component.appSettings().analytics()
        // Each use case shares the app's worker executor, post-execution thread and chargeback
        // API, and this one also takes the second API.
        val chargebackUseCase: ChargebacksFilterUseCase = ChargebacksFilterUseCase(
            component.appSettings().threadExecutor(),
            component.appSettings().postExecutionThread(),
            component.appSettings().chargebackApi(),
            component.appSettings().colaApi()
        )
        val memoUseCase: KeyedUseCase = KeyedUseCase(
            component.appSettings().threadExecutor(),
            component.appSettings().postExecutionThread(),
            component.appSettings().chargebackApi()
        )
        val entryUseCase: ItemJoinUseCase = ItemJoinUseCase(
            component.appSettings().threadExecutor(),
            component.appSettings().postExecutionThread(),
            component.appSettings().chargebackApi()
        )
        val historyUseCase: ProductCartRequest = ProductCartRequest(
            component.appSettings().threadExecutor(),
            component.appSettings().postExecutionThread(),
            component.appSettings().chargebackApi()
        )
        val requestByIdUseCase: ProductRequestByIdV1 = ProductRequestByIdV1(
            component.appSettings().threadExecutor(),
            component.appSettings().postExecutionThread(),
            component.appSettings().chargebackApi()
        )
        val chargeBackScreen: ProductLookupRequest = ProductLookupRequest(
            component.appSettings().threadExecutor(),
            component.appSettings().postExecutionThread(),
            component.appSettings().chargebackApi()
        )
        val summaryUseCase: ChargebacksSummaryUseCase = ChargebacksSummaryUseCase(
            component.appSettings().threadExecutor(),
            component.appSettings().postExecutionThread(),
            component.appSettings().chargebackApi()
        )
        // onViewCreated can run again on the same fragment instance when its view is rebuilt, so
        // the old presenter is disposed before it is replaced.
        if (this::presenter.isInitialized) presenter.dispose()
        presenter = ChargebacksPresenter(
            chargebackViewRef,
            navigator,
            categoryMapper,
            analytics,
            chargebackUseCase,
            memoUseCase,
            entryUseCase,
            historyUseCase,
            requestByIdUseCase,
            chargeBackScreen,
            summaryUseCase
        )
        // Only resolved here, the result is not kept
        component.appSettings().appPreferences()

        // Arguments are only read on first creation, and after that the saved state takes over, so
        // a search typed and saved earlier wins.
        if (savedInstanceState == null) {
            val arguments = arguments
            if (arguments != null && arguments.containsKey("id")) {
                searchId = arguments.getString("id")
            }
        } else {
            if (savedInstanceState.containsKey("id")) {
                searchId = savedInstanceState.getString("id")
            }
        }

        // TextUtils.isEmpty treats both null and "" as empty, so only a real id fills the search
        // field.
        if (!TextUtils.isEmpty(searchId)) {
            badgeCount = 1
            searchEditText!!.setText(searchId)
        }

        presenter.showLoadingState()
    }

    // ChargebacksNavView
    override fun showSpinner() {
        // Redraws every row the adapter already holds.
        adapter?.notifyDataSetChanged()
    }

    override fun dismissDialog() {
        this.headerView!!.visibility = View.VISIBLE
    }

    override fun showErrorDialog() {
        this.headerView!!.visibility = View.GONE
    }

    override fun showNetworkError() {
        adapter?.setShowLoadMore(false)
    }

    override fun dismissErrorDialog() {
        adapter?.setShowLoadMore(true)
    }

    /**
     * Starts an empty list, so the next page is inserted from position 0.
     */
    override fun showRetry() {
        showRecyclerView()

        noDataTextView!!.visibility = View.GONE

        if (adapter != null) {
            adapter!!.summaries.clear()
            adapter!!.notifyDataSetChanged()
        }
    }

    override fun hideRetry() {
        if (scrollListener != null) scrollListener!!.resetState()
    }

    override fun showResults(chargeBackList: List<ChargebacksSummary.ChargebackItem>) {
        // The first page coming back empty shows the no-data state. A later empty page falls
        // through and inserts zero rows.
        if (chargeBackList.isEmpty() && adapter != null && adapter!!.summaries.size == 0) {
            reloadData()
            return
        }

        if (adapter != null) {
            val items: ArrayList<NamedOption> = presenter.selectedItems
            val allItems: ArrayList<NamedOption> = presenter.allItems

            // Example: 20 rows shown and 10 arriving gives notifyItemRangeInserted(20, 10), rows
            // 20 to 29, and lastPosition 30.
            val initialSize = adapter!!.summaries.size
            val finalSize = chargeBackList.size

            adapter!!.summaries.addAll(chargeBackList)
            adapter!!.lastPosition = adapter!!.summaries.size
            // Selected items are appended on each page, while the full list of options is
            // replaced.
            adapter!!.lineItemMarkets.addAll(items)
            adapter!!.markets = allItems
            adapter!!.notifyItemRangeInserted(initialSize, finalSize)
        }

        noDataTextView!!.visibility = View.GONE
        showRecyclerView()
    }

    override fun setProgress(count: Int) {
        // The count chooses the plural form and also fills its placeholder.
        resultsTextView!!.text = resources.getQuantityString(R.plurals.numberOfResults, count, count)
    }

    override fun reloadData() {
        noDataTextView!!.visibility = View.VISIBLE
        recyclerView!!.visibility = View.GONE
        // Locks the toolbar while the empty text shows, and showRecyclerView turns scrolling back
        // on.
        var params =
            headerToolBar!!.getLayoutParams() as AppBarLayout.LayoutParams
        params.scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_NO_SCROLL
        headerToolBar!!.setLayoutParams(params)
    }

    override fun navigateToHome(navigator: Navigator) {
        // Result arrives in onActivityResult with code 1.
        startActivityForResult(Intent(context!!, ChargebacksAdvanceFilterActivity::class.java), 1)
    }

    override fun navigateToFilter(
        navigator: Navigator,
        chargeBack: ChargebacksSummary.ChargebackItem,
        data: FilterRequest?
    ) {
        val bundle = Bundle()
        bundle.putString("entity_id", chargeBack.id)
        // String.valueOf on a null value gives the text "null", so a null data writes "null" for
        // this key and the next two.
        bundle.putString("tool_id", java.lang.String.valueOf(data?.toolId))

        bundle.putString("entity_kind", java.lang.String.valueOf(data?.entityKindId))
        bundle.putString("menu_item_id", java.lang.String.valueOf(data?.menuItemId));
        bundle.putSerializable("permission", data?.permissions)
        // Unchecked cast: null passes, but a list that is not an ArrayList would throw.
        bundle.putSerializable("permission_entity", data?.entityPermissions as ArrayList<NamedOption>?)
        bundle.putString("permission_id", presenter.formatTotal(data?.entityPermissions))
        // The chargeback id goes under both entity_id and shipment_id.
        bundle.putString("shipment_id", chargeBack.id)
        navigator.navigateToNoteList(
            activity,
            bundle
        )
    }

    override fun navigateToDetails(
        navigator: Navigator,
        marketsList: List<NamedOption>,
        groupsList: List<NamedOption>,
        chargeBack: ChargebacksSummary.ChargebackItem
    ) {
        selectedChargeBack = chargeBack
        // Request code 2 with this fragment as target, so the answer comes back to
        // onActivityResult.
        navigator.navigateToDateRangeDropDown(
            2,
            marketsList,
            groupsList,
            this,
            chargeBack.effectiveStart,
            chargeBack.effectiveEnd
        )
    }

    override fun openLink(message: String?, navigator: Navigator) {
        navigator.openDocumentInExternalApp(activity, message)
    }

    override fun getTitle(): String? {
        // Lets the presenter read the current search text.
        return searchEditText!!.text.toString()
    }

    override fun showEmptyPage() {
    }

    override fun setBadgeCount(badgeCount: Int?) {
        // The user's answer comes back through onSelected.
        DialogUtils.showConfirmAction(activity, getString(R.string.msg_the_status_has_been_set), this, badgeCount)
    }

    override fun getBadgeCount(): Int? {
        return badgeCount
    }

    private fun showRecyclerView() {
        recyclerView!!.visibility = View.VISIBLE
        val params =
            headerToolBar!!.getLayoutParams() as AppBarLayout.LayoutParams
        params.scrollFlags =
            AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS
        headerToolBar!!.setLayoutParams(params)
    }

    override fun onSelected(data: Any?) {
        if (adapter != null) {
            // The dialog result must be a row index given as Int, and any other type throws.
            val index: Int = data as Int

            // The item stays only while the listener still has an entry with its key
            var entry: ParcelableEntry? = null
            val paymentOptions = adapter!!.listener.paymentOptions
            for (paymentOption in paymentOptions) {
                val cls: String? = paymentOption.key
                // Keys are matched against the row's status code as text, for example code 3
                // matches the key "3".
                if (cls != null && cls == "" + adapter!!.summaries[index].statusCode) {
                    entry = paymentOption
                    break
                }
            }

            // Without a match the row is dropped. If none remain the listener refreshes, and the
            // removal is then announced at the old index.
            if (entry == null) {
                adapter!!.summaries.removeAt(index)
                if (adapter!!.summaries.isEmpty()) adapter!!.listener.refresh()
                adapter!!.notifyItemRangeRemoved(index, 1)
            } else {
                adapter!!.notifyItemRangeChanged(index, 1)
            }
        }

        // Expands the app bar and scrolls to the top, even when no adapter exists.
        appBarLayout!!.setExpanded(true)
        recyclerView!!.scrollToPosition(0)
    }

}
