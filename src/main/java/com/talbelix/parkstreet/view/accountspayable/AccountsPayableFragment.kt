/*
 * Shows the accounts payable report as a paged list and implements MainView so that
 * PayableSummaryPresenter can drive it. onActivityCreated builds the presenter from app-settings
 * dependencies, then creates the adapter and the endless scroll listener and wires the search
 * field before asking the presenter to show progress. Presenter callbacks append pages through
 * showLines, empty the list through clearList and resetPagination, and toggle the adapter's
 * load-more footer. The header toolbar stops scrolling when there is no data and scrolls again
 * once rows exist. The advanced filter opens for a result, and an OK result refreshes the
 * presenter.
 */
package com.talbelix.parkstreet.view.accountspayable

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import butterknife.ButterKnife
import butterknife.OnClick

import com.google.android.material.appbar.AppBarLayout
import com.talbelix.parkstreet.navigation.Navigator
import com.talbelix.parkstreet.view.accountspayable.filter.AccountsPayableAdvanceFilterActivity
import com.talbelix.parkstreet.view.accountspayable.graph.AccountsPayableGraphActivity
import com.talbelix.parkstreet.view.base.BaseViewFragment
import com.parkstreet.R

import app.accounts.view.AccountsPayableClearAction
import app.accounts.view.AccountsPayableScrollListener
import app.accounts.view.AccountsPayableView
import app.accounts.view.MainView
import app.accounts.view.PayableSummaryPresenter
import app.accounts.view.SearchClearListener
import common.disableBriefly
import common.setOnDoneAction
import app.feed.ReportPage
import app.feed.listeners.StringArrayMapper
import app.feed.model.AccountsPayableItem
import app.listener.EndlessScrollListener
import app.usecase.DataLoadUseCase
import app.usecase.ItemActionUseCase

import kotlinx.android.synthetic.main.fragment_accounts_payable.*

/**
 * The main view implementation for Accounts Payable.
 */
class AccountsPayableFragment : BaseViewFragment(), MainView, AccountsPayableSummaryAdapter.GraphRequestListener {


    companion object {
        const val DEFAULT_REQUEST_CODE = 0
    }

    // Assigned in onActivityCreated; any presenter call before that throws
    // UninitializedPropertyAccessException.
    lateinit var presenter: AccountsPayableView

    // Stays null until onActivityCreated, so the adapter-based callbacks below do nothing before
    // then.
    @JvmField var adapter: AccountsPayableSummaryAdapter? = null
    private var scrollListener: EndlessScrollListener? = null

    override fun onGraphRequested() {
        presenter.showError()
    }

    override fun setTab(count: Int) {
        // count is passed twice: once to pick the plural form and once as the format argument, so
        // 1 picks the singular text showing "1".
        resultsTextView.text = resources.getQuantityString(R.plurals.numberOfResults, count, count)
    }

    // The presenter reads the current search query text as the title.
    override fun getTitle(): String {
        return searchEditText.text.toString()
    }

    override fun showContent() {
        headerView.visibility = View.VISIBLE
        recyclerView.visibility = View.VISIBLE
    }

    override fun hideContent() {
        headerView.visibility = View.GONE
        recyclerView.visibility = View.GONE
    }

    override fun hideLoadingIndicator() {
        adapter?.setShowLoadMore(false)
    }

    override fun showLoadingIndicator() {
        adapter?.setShowLoadMore(true)
    }

    // The totals live in adapter position 0, so only that row is rebound.
    override fun showLocation(totalValue: Double, totalCases: Double) {
        adapter?.let {
            it.totalValue = totalValue
            it.totalCases = totalCases

            it.notifyItemChanged(0)
        }
    }

    // Header scrolling is re-enabled and the no-data text hidden before the rows are emptied.
    override fun clearList() {
        adjustHeaderScroll()
        noDataTextView.visibility = View.GONE

        adapter?.let {
            it.items.clear()
            it.notifyDataSetChanged()
        }
    }

    override fun resetPagination() {
        scrollListener?.resetState()
    }

    override fun showLines(list: List<ReportPage.ReportItem>) {

        // The no-data state is shown only when the new page is empty and nothing is listed yet. An
        // empty later page goes to the else branch and keeps the existing rows.
        if (list.isEmpty() && adapter?.items?.size == 0) {
            showNoData()
        } else {

            adapter?.let { adapter ->
                val count = adapter.items.size
                val insertCount = list.size

                adapter.items.addAll(list)
                // Position 0 is the totals row, so item i sits at position i + 1. With 20 items
                // already listed and 10 new ones, the inserted range starts at 21 with a count of
                // 10.
                adapter.notifyItemRangeInserted(count + 1, insertCount)
            }

            noDataTextView.visibility = View.GONE
            adjustHeaderScroll()
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_accounts_payable, container, false)
        ButterKnife.bind(this, view)
        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val appComponent            = appSettings

        val analyticsTracker        = appComponent.analyticsTracker()
        val mapper                  = StringArrayMapper()
        val preferences             = appComponent.accountsPayableCache
        val executor                = appComponent.taskExecutor()
        val resultProvider          = appComponent.resultProvider()
        val accountsPayableService  = appComponent.accountApi
        val colaApi                 = appComponent.colaApi()
        val dataLoadUseCase         = DataLoadUseCase(
            executor,
            resultProvider,
            accountsPayableService,
            colaApi)

        val exHandler               = appComponent.taskExecutor()
        val otResultProvider        = appComponent.resultProvider()
        val accountsPayableAction   = appComponent.accountApi
        val itemActionUseCase       = ItemActionUseCase(
            exHandler,
            otResultProvider,
            accountsPayableAction
        )
        val navigator               = appComponent.navigator

        presenter                   = PayableSummaryPresenter(
            this,
            analyticsTracker,
            mapper,
            preferences,
            dataLoadUseCase,
            itemActionUseCase,
            navigator
        )

        recyclerView.setHasFixedSize(true)

        val dataList                = ArrayList<ReportPage.ReportItem>()
        adapter                     = AccountsPayableSummaryAdapter(dataList, this)
        // This cast requires the RecyclerView's layout manager to be set as a LinearLayoutManager
        // in the layout; otherwise it throws ClassCastException.
        val layoutManager           = recyclerView.layoutManager as LinearLayoutManager
        scrollListener              = AccountsPayableScrollListener(this, layoutManager)

        // The listener asks for further pages as the list nears its end; resetPagination restarts
        // its counting after a clear.
        recyclerView.addOnScrollListener(scrollListener!!)
        recyclerView.adapter        = adapter

        searchEditText.setOnDoneAction(AccountsPayableClearAction(this))
        searchEditText.setDrawableClickListener(SearchClearListener(this))
        // Starts the first load only after the presenter, adapter and listeners all exist, so the
        // callbacks that follow have somewhere to land.
        presenter.showProgress()
    }

    override fun onStart() {
        super.onStart()
        activity?.let {
            presenter.trackScreen(it, "AccountsPayableFragment")
        }
    }

    override fun onDestroy() {
        // The presenter is disposed before super.onDestroy, while the fragment is still intact.
        presenter.dispose()
        super.onDestroy()
    }

    @OnClick
    fun onViewClick(view: View) {
        view.disableBriefly()
        presenter.onBack()
    }

    override fun openAdvancedFilter(navigator: Navigator) {
        val intent = Intent(context, AccountsPayableAdvanceFilterActivity::class.java)
        // Request code 1 matches the check in onActivityResult.
        startActivityForResult(intent, 1)
    }

    override fun openGraph(navigator: Navigator, list: List<AccountsPayableItem>) {
        val context = activity
        val intent = Intent(context, AccountsPayableGraphActivity::class.java)
        // The items travel as parcelables under "graph_data" for the graph activity to read.
        intent.putParcelableArrayListExtra("graph_data", list as ArrayList<AccountsPayableItem>?)
        context!!.startActivity(intent)
    }

    override fun showNoData() {
        noDataTextView.visibility = View.VISIBLE
        val params = headerToolBar.layoutParams as AppBarLayout.LayoutParams
        // Clearing all flags pins the toolbar so it does not collapse over an empty list.
        params.scrollFlags = 0
        headerToolBar.layoutParams = params
    }

    private fun adjustHeaderScroll() {
        val params = headerToolBar.layoutParams as AppBarLayout.LayoutParams
        // SCROLL together with ENTER_ALWAYS lets the toolbar scroll away with the rows and come
        // back as soon as the user scrolls up.
        params.scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS
        headerToolBar.layoutParams = params
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled filter screen leaves the current list unchanged; only RESULT_OK from request
        // 1 reloads it.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            presenter.refresh()
        }
    }
}
