/*
 * Filter screen fragment that acts as the FiltersView. onActivityCreated takes the search text and
 * ProductFilters from its arguments on first launch or from saved state otherwise. It passes the
 * filters to the presenter and builds a FiltersAdapter with the presenter's listener. Apply asks
 * the presenter to apply the filters. The presenter answers through showFilters to redraw, or
 * showAppliedFilters to return the result and finish. attachPresenter must run before
 * onActivityCreated, or the presenter and the adapter's listener are null.
 */
package com.talbelix.parkstreet.view.marketPlace.filters

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.feed.ProductFilters
import butterknife.ButterKnife
import butterknife.OnClick
import com.talbelix.parkstreet.view.base.BaseViewFragment
import com.parkstreet.R
import marketplace.filter.FiltersPresenter
import marketplace.filter.FiltersView

class MarketPlaceFilterFragment : BaseViewFragment(), FiltersView {
    var presenter: FiltersPresenter? = null
    var adapter: FiltersAdapter? = null
    @OnClick(value = [R.id.applyButton])
    internal fun onClick(view: View) {
        when (view.id) {
            R.id.applyButton -> presenter?.applyFilters()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val contentView = inflater.inflate(R.layout.fragment_marketplace_filter, container, false)
        ButterKnife.bind(this, contentView)

        return contentView
    }

    override fun attachPresenter(presenter: FiltersPresenter?) {
        this.presenter = presenter
    }

    override fun onDestroy() {
        // Releases the presenter before the fragment itself is torn down.
        presenter?.destroy()
        super.onDestroy()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val filters: ProductFilters
        if (savedInstanceState == null) {
            searchText = arguments?.getString("searchText")
            // A missing "filters" entry makes this cast fail.
            filters = arguments?.getSerializable("filters") as ProductFilters
        } else {
            // Keeping the restored bundle as arguments lets the next save write the same keys
            // again.
            this.arguments = savedInstanceState
            searchText = savedInstanceState.getString("searchText")
            filters = savedInstanceState.getSerializable("filters") as ProductFilters
        }
        presenter?.setFilters(filters)
        // view is non-null here because onCreateView always returns an inflated layout.
        val recyclerView = view!!.findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.setHasFixedSize(true)
        adapter = FiltersAdapter(presenter?.getFiltersListener())
        recyclerView.adapter = adapter
        adapter?.setFilters(filters)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Copying the arguments is how "searchText" and "filters" reach the bundle that
        // onActivityCreated reads after recreation.
        outState.putAll(this.arguments)
    }

    override fun showFilters(filters: ProductFilters?) {
        adapter?.setFilters(filters)
    }

    override fun getSearchTerm(): String? {
        return searchText
    }

    override fun showAppliedFilters(filters: ProductFilters?) {
        val intent = Intent()
        // The result uses the same "filters" key that this screen reads its input from.
        intent.putExtra("filters", filters)
        // The caller receives RESULT_OK with the filters, and the screen closes.
        activity?.setResult(Activity.RESULT_OK, intent)
        activity?.finish()
    }

    /**
     * Set in onActivityCreated and returned by getSearchTerm.
     */
    private var searchText: String? = null
}
