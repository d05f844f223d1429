/*
 * Shows a searchable, endlessly scrolling list of university search hits and acts as the view that
 * a UniversitySummaryPresenter drives. onActivityCreated builds a UniversityComponent from the app
 * settings, creates the presenter from it, then wires the RecyclerView to a
 * UniversitySummaryAdapter and a UniversityScrollListener. onStart and onDestroy use the lateinit
 * presenter, so that setup must come first. The presenter calls back into refresh,
 * showUniversities, showEnd and the other view methods, which switch between the list and the
 * no-data text and change how the header collapses. A successful return from the filter screen
 * reloads the list.
 */
package com.talbelix.parkstreet.view.university

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.accounts.view.SearchClearListener
import app.feed.SearchResponse
import app.feed.listeners.PlaceholderMapper
import app.listener.EndlessScrollListener
import app.common.ViewUtils
import app.usecase.CodeRequest
import app.usecase.UiHelper
import app.usecase.UniversitySummaryRequest
import butterknife.ButterKnife
import butterknife.OnClick
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.talbelix.parkstreet.navigation.Navigator
import com.talbelix.parkstreet.view.base.BaseViewFragment
import com.talbelix.parkstreet.view.custom.SearchBar
import com.talbelix.parkstreet.view.university.filters.PSUniversityFilterActivity
import com.parkstreet.R
import university.UniversityComponent
import university.UniversityDropDownHolder
import university.UniversityScrollListener
import university.UniversitySummaryPresenterImpl
import university.UniversitySummaryPresenter
import university.UniversityView
import java.util.Objects

class UniversityFragment : BaseViewFragment(), UniversityView {

    /**
     * Kept so that showError can reset the listener's scroll state.
     */
    private var refreshLayout: EndlessScrollListener? = null
    /**
     * Null until onActivityCreated; view methods that use it do nothing to the list before then.
     */
    private var adapter: UniversitySummaryAdapter? = null
    lateinit var presenter: UniversitySummaryPresenter

    /**
     * Read as the query: the search bar text with surrounding whitespace removed, so "  law "
     * becomes "law".
     */
    override val searchTags: String
        get() {
            return requireView().findViewById<SearchBar>(R.id.searchEditText).text.toString().trim()
        }

    override fun showProgress() {
        requireView().findViewById<ConstraintLayout>(R.id.headerView).visibility = View.VISIBLE
    }

    override fun hideProgress() {
        requireView().findViewById<ConstraintLayout>(R.id.headerView).visibility = View.GONE
    }

    /**
     * Only hides the adapter's load-more row; the items already in the adapter stay.
     */
    override fun clearList() {
        if (adapter != null) {
            adapter!!.setLoadMoreVisible(false)
        }
    }

    override fun showEmptyState() {
        if (adapter != null) {
            adapter!!.setLoadMoreVisible(true)
        }
    }

    /**
     * Starts a new result set: it shows the list, hides the no-data text and empties the adapter,
     * so the next showUniversities call inserts from position zero.
     */
    override fun refresh() {
        showResultsView()
        requireView().findViewById<TextView>(R.id.noDataTextView).visibility = View.GONE
        if (adapter != null) {
            adapter!!.items.clear()
            adapter!!.notifyDataSetChanged()
        }
    }

    /**
     * Only resets the scroll listener's state; this method changes nothing else on screen.
     */
    override fun showError() {
        if (refreshLayout != null) {
            refreshLayout!!.resetState()
        }
    }

    /**
     * Results arrive page by page and are appended. An empty page switches to the end state only
     * when the adapter is also empty. An empty page after earlier results takes the else branch,
     * inserts nothing and keeps the list shown.
     */
    override fun showUniversities(universities: List<SearchResponse.Hit>) {
        if (universities.isEmpty() && adapter != null && adapter!!.items.size == 0) {
            showEnd()
        } else {
            if (adapter != null) {
                // With 20 rows shown and 10 arriving, notifyItemRangeInserted(20, 10) binds only
                // the new rows instead of the whole list.
                val previousSize = adapter!!.items.size
                val newSize = universities.size

                adapter!!.items.addAll(universities)
                adapter!!.notifyItemRangeInserted(previousSize, newSize)
            }

            requireView().findViewById<TextView>(R.id.noDataTextView).visibility = View.GONE
            showResultsView()
        }

    }

    override fun setTotalCount(count: Int) {
        // count both selects the plural form and fills the format argument, so 1 picks the
        // singular string.
        requireView().findViewById<TextView>(R.id.resultsTextView).text = resources.getQuantityString(R.plurals.numberOfResults, count, count)
    }

    /**
     * Shows the no-data text in place of the list and sets the header's scroll flags to 0, so the
     * header stays fixed; showResultsView restores the flags.
     */
    override fun showEnd() {
        requireView().findViewById<TextView>(R.id.noDataTextView).visibility = View.VISIBLE
        requireView().findViewById<RecyclerView>(R.id.recyclerView).visibility = View.GONE

        val params = requireView().findViewById<CollapsingToolbarLayout>(R.id.headerToolBar)
                .layoutParams as AppBarLayout.LayoutParams
        params.scrollFlags = 0

        // The params are assigned back so that the changed flags take effect.
        requireView().findViewById<CollapsingToolbarLayout>(R.id.headerToolBar).layoutParams = params
    }

    /**
     * Opens the filter screen for a result; onActivityResult matches request code 1 to reload.
     */
    override fun openUniversitySearch(navigator: Navigator) {
        val context = this.context!!
        val intent = Intent(context, PSUniversityFilterActivity::class.java)
        startActivityForResult(intent, 1)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val builder = UniversityComponent.Builder()
        // requireNonNull throws if appSettings is null, so the screen cannot build a component
        // without settings.
        builder.dependency = Objects.requireNonNull(appSettings)
        // The fragment is wrapped as the data source, and the presenter later receives its view
        // from that holder.
        builder.dataSource = UniversityDropDownHolder(this)
        val universityComponent = builder.build() as UniversityComponent
        initPresenter(universityComponent)
        requireView().findViewById<RecyclerView>(R.id.recyclerView).setHasFixedSize(true)
        // The adapter starts with an empty list that showUniversities appends to.
        adapter = UniversitySummaryAdapter(ArrayList(), presenter.adapter, context!!)
        // The cast expects the layout to give recyclerView a LinearLayoutManager; a missing
        // manager makes this line throw.
        val layoutManager = requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager as LinearLayoutManager
        refreshLayout = UniversityScrollListener(this, layoutManager)

        val recyclerView = requireView().findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.addOnScrollListener(refreshLayout!!)
        recyclerView.adapter = adapter

        presenter.showProgress()

        // Pressing Done on the keyboard hides the keyboard and asks the presenter to refresh the
        // summary.
        ViewUtils.setOnDoneAction(requireView().findViewById<TextView>(R.id.searchEditText)) {
            UiHelper.hideKeyboard(requireActivity())
            presenter.refreshSummary()
        }
        requireView().findViewById<SearchBar>(R.id.searchEditText).setDrawableClickListener(SearchClearListener(this))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Reloads only when the filter screen (request 1) returns RESULT_OK with a non-null
        // intent; a cancelled result or one without data leaves the list as it is.
        if (resultCode == Activity.RESULT_OK) {
            if (data != null) {
                when (requestCode) {
                    1 -> presenter.loadUniversities()
                }
            }
        }
    }

    /**
     * Undoes showEnd: shows the list and lets the header scroll off on upward scrolls and reappear
     * as soon as the user scrolls down.
     */
    private fun showResultsView() {
        requireView().findViewById<RecyclerView>(R.id.recyclerView).visibility = View.VISIBLE
        val params = requireView().findViewById<CollapsingToolbarLayout>(R.id.headerToolBar)
                .layoutParams as AppBarLayout.LayoutParams
        params.scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS
        requireView().findViewById<CollapsingToolbarLayout>(R.id.headerToolBar).layoutParams = params
    }

    /**
     * The two requests share the thread executor, the post-execution thread and the university API
     * from the component's dependency.
     */
    private fun initPresenter(universityComponent: UniversityComponent) {
        presenter = UniversitySummaryPresenterImpl(
                universityComponent.dataSource.view,
                PlaceholderMapper(),
                universityComponent.dependency.analyticsTracker(),
                CodeRequest(universityComponent.dependency.threadExecutor(),
                        universityComponent.dependency.postExecutionThread(),
                        universityComponent.dependency.getUniversityApi()
                ),
                UniversitySummaryRequest(universityComponent.dependency.threadExecutor(),
                        universityComponent.dependency.postExecutionThread(),
                        universityComponent.dependency.getUniversityApi()
                ),
                universityComponent.dependency.getPsUniversityCache(),
                universityComponent.dependency.navigator
        )
    }

    override fun openGaldaTix(navigator: Navigator, bundle: Bundle?) {
        navigator.navigateToGaldaTix(context, bundle)
    }

    @OnClick
    fun onFilterButtonClicked() {
        // Hides the keyboard before passing control to the presenter's goBack.
        UiHelper.hideKeyboard(requireActivity())
        presenter.goBack()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.fragment_university,
                container, false)
        ButterKnife.bind(this, root)
        return root
    }

    override fun onStart() {
        super.onStart()
        // onStart runs after onActivityCreated, so the presenter is set; it receives the host
        // activity and this screen's name.
        presenter.openSummary(activity, "UniversityFragment")
    }


    override fun onDestroy() {
        // The presenter is released before the base class tears down.
        presenter.destroy()
        super.onDestroy()
    }

    companion object {
        const val DEFAULT_POSITION: Int = 0
    }
}
