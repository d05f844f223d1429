/*
 * Shows a two-column grid of catalog items and acts as the CatalogListView that a CatalogPresenter
 * drives. onActivityCreated builds the presenter, whose three use cases share one task executor,
 * result provider and cart API, then wires the grid, adapter, footer span rule and endless-scroll
 * listener. Item pages flow into the adapter through showItems; clearResults and resetPaging
 * together restart a search. Filters are edited in a separate activity started with request code
 * 1, and its result is handed back to the presenter in onActivityResult. The presenter is
 * lateinit, so the click handlers and onDestroy rely on onActivityCreated having run first.
 */
package com.talbelix.parkstreet.view.marketPlace

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import butterknife.ButterKnife
import butterknife.OnClick
import com.google.android.material.appbar.AppBarLayout
import com.talbelix.parkstreet.AndroidApplication
import com.talbelix.parkstreet.navigation.Navigator
import com.talbelix.parkstreet.view.base.BaseViewFragment
import com.talbelix.parkstreet.view.marketPlace.filters.MarketPlaceFilterActivity
import com.parkstreet.R
import common.setOnDoneAction
import app.feed.ItemCollection.ItemEntry
import app.feed.ProductFilters
import kotlinx.android.synthetic.main.fragment_catalog.*
import app.listener.EndlessScrollListener
import app.listener.GridSpacingDecoration
import app.feed.listeners.CategoryMapperFactory
import app.marketplace.CatalogListView
import app.marketplace.CatalogLoadingRunnable
import app.marketplace.CatalogPresenter
import app.marketplace.CatalogScreen
import app.marketplace.CatalogScrollListener
import app.accounts.view.SearchClearListener
import app.galsanex.CallbackAdapter
import app.usecase.AccountStatusUseCase
import app.usecase.CatalogSummaryUseCase
import app.usecase.TextColorUtils

class CatalogFragment : BaseViewFragment(), CatalogListView {

    /**
     * Assigned only in onActivityCreated; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presenter: CatalogScreen

    /**
     * Null until onActivityCreated, so showItems returns without adding and clearResults does
     * nothing in that window.
     */
    @JvmField var adapter: CatalogAdapter? = null
    var scrollListener: EndlessScrollListener? = null

    /**
     * Trimmed so surrounding spaces are dropped; a blank field gives an empty string.
     */
    override fun getSearchTerm(): String = searchEditText.text.toString().trim()

    /**
     * Non-empty pages are appended to what the adapter already holds. clearResults is the step that
     * clears it before a fresh load.
     */
    override fun showItems(items: List<ItemEntry>) {
        // An empty page hides the grid, shows the no-data text and sets the toolbar's scroll flags
        // to 0 so the header stays fixed instead of collapsing.
        if (items.isEmpty()) {
            recyclerView.visibility = View.GONE
            noDataTextView.visibility = View.VISIBLE
            val params = headerToolBar.layoutParams as AppBarLayout.LayoutParams
            params.scrollFlags = 0
            headerToolBar.layoutParams = params
        } else {
            showResultsView()

            val adapter = this.adapter ?: return
            // The old size is the start of the inserted range: with 20 items held and a page of
            // 10, positions 20 to 29 are announced, so only the new rows are bound.
            val oldItemCount = adapter.items.size
            val newItems = items
            val size = newItems.size
            adapter.items.addAll(newItems)
            adapter.notifyItemRangeInserted(oldItemCount, size)
        }
    }

    override fun navigateToCart(navigator: Navigator) {
        // Started with request code 10, which has no branch in onActivityResult, so any result
        // from the cart screen is dropped.
        navigator.navigateToCart(this,
            10)
    }

    override fun navigateToFilters(
        filters: ProductFilters?,
        navigator: Navigator
    ) {
        val searchText = getSearchTerm()
        val intent = Intent(requireContext(), MarketPlaceFilterActivity::class.java)
        // The "filters" key is the one onActivityResult reads back and casts to
        // ProductFilters.
        intent.putExtra("filters", filters)
        intent.putExtra("searchText", searchText)
        // Request code 1 is the one branch that onActivityResult handles.
        startActivityForResult(intent, 1)
    }

    override fun setTotalCount(totalResultsCount: Int) {
        // The count both selects the plural form and fills the number into the text.
        resultsTextView.text = resources.getQuantityString(R.plurals.numberOfProduct, totalResultsCount, totalResultsCount)
    }

    override fun resetPaging() {
        // Only the paging state is reset here; the adapter's items are cleared in clearResults.
        scrollListener?.resetState()
    }

    override fun navigateToDetail(navigator: Navigator, catalog: String?) {
        navigator.navigateToCatalogDetail(activity, catalog)
    }

    @OnClick(R.id.filterButton)
    fun onFilterButtonClicked() {
        presenter.openFilters()
    }

    override fun clearResults() {
        showResultsView()
        noDataTextView.visibility = View.GONE
        adapter?.let {
            it.items.clear()
            it.notifyDataSetChanged()
        }
    }

    /**
     * Posting puts the work on the view's message queue, so it runs after the current callback
     * instead of inside it.
     */
    override fun hideLoadingMore() {
      recyclerView.post(CatalogLoadingRunnable(
          this,
          0
      ))
    }

    override fun showLoadingMore() {
        recyclerView.post(CatalogLoadingRunnable(
            this,
            1
        ))
    }

    /**
     * Restores what the empty-result branch of showItems turns off: grid visibility and the
     * collapsing toolbar.
     */
    fun showResultsView() {
        recyclerView.visibility = View.VISIBLE
        noDataTextView.visibility = View.GONE

        val params = headerToolBar.layoutParams as AppBarLayout.LayoutParams
        // scroll | enterAlways
        params.scrollFlags = 5
        headerToolBar.layoutParams = params
    }

    override fun showLoading() {
        headerView.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        headerView.visibility = View.GONE
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val appComponent = appSettings
        presenter = CatalogPresenter(
            this,
            appComponent.navigator(),
            CategoryMapperFactory.create(),
            AccountStatusUseCase(
                appComponent.taskExecutor(),
                appComponent.resultProvider(),
                appComponent.cartApi()
            ),
            CatalogSummaryUseCase(
                appComponent.taskExecutor(),
                appComponent.resultProvider(),
                appComponent.cartApi()
            ),
            TextColorUtils.createAltUseCase(
                appComponent.taskExecutor(),
                appComponent.resultProvider(),
                appComponent.cartApi()
            ),
            appComponent.analyticsTracker()
        )
        val layoutManager = GridLayoutManager(activity, 2)
        // 1 is the vertical orientation constant, so the two columns scroll downward.
        layoutManager.orientation = 1
        recyclerView.layoutManager = layoutManager
        adapter = CatalogAdapter(
            ArrayList(),
            presenter.getItemListener()
        )
        scrollListener = CatalogScrollListener(this, layoutManager)
        // The load-more footer spans both columns
        layoutManager.spanSizeLookup = object :
            GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // When the load-more row is visible it occupies the last position; with an item
                // count of 12, position 11 gets span 2 and fills the row, while every other
                // position gets span 1.
                return if (adapter?.loadMoreVisible == true && position == adapter!!.itemCount - 1) 2 else 1
            }
        }

        // The listener was created with this layout manager, so both must belong to the same
        // RecyclerView.
        scrollListener?.let { recyclerView.addOnScrollListener(it) }
        recyclerView.addItemDecoration(
            GridSpacingDecoration(
                2,
                resources.getDimension(R.dimen.item_decoder_spacing).toInt(),
                false
            )
        )
        recyclerView.adapter = adapter
        // Pressing done closes any progress dialog before asking the presenter for a fresh load.
        searchEditText.setOnDoneAction {
            dismissProgressDialog()
            presenter.onRefresh()
        }
        searchEditText.setDrawableClickListener(SearchClearListener(this))
        // The fragment is the lifecycle owner, so session updates are delivered only while it is
        // active and stop once it is destroyed.
        AndroidApplication.sessionState.observe(this, CallbackAdapter(this))
        presenter.refreshCart()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A cancelled result or an absent data intent leaves the current filters untouched.
        if (Activity.RESULT_OK != resultCode || data == null) {
            return
        }
        when (requestCode) {
            1 -> presenter.setFilters(data.getSerializableExtra("filters") as ProductFilters)
        }
    }

    @OnClick(R.id.cartButton)
    fun onClick(view: View) {
        // Only cartButton is bound to this handler, so the when has a single branch.
        when (view.id) {
            R.id.cartButton -> {
                dismissProgressDialog()
                presenter.openCart()
            }
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_catalog, container, false)
        // Binding connects the @OnClick handlers to views in the inflated layout.
        ButterKnife.bind(this, view)
        return view
    }

    public override fun onDestroy() {
        // The presenter is released before the fragment's own teardown runs.
        presenter.destroy()
        super.onDestroy()
    }


    companion object {
        const val scrollFlagsNone = 0
    }
}
