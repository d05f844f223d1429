/*
 * A search-and-pick screen. Each text change shows the progress bar and restarts a one-second
 * Timer, whose task posts a UiTaskRunnable for the typed text onto the UI thread. The adapter
 * reports back through onResultsReady, which replaces items, and onSearchFinished, which hides the
 * progress bar. Done rebuilds selectedItems from items that are isDefault with a non-empty id,
 * then posts a ViewActionRunner after delay milliseconds. The host activity must implement
 * ApiSearchCommunicator. Items, selection and mode are saved in the bundle and restored in
 * onViewCreated before the adapter is configured.
 */
package com.talbelix.parkstreet.view.comman.singleselectapisearch

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import apisearch.ApiSearchCommunicator
import app.galsanex.CallbackAdapter
import app.common.UiTaskRunnable
import app.common.ViewActionRunner
import app.feed.NamedOption
import app.mapper.ProductDetailMapper
import app.usecase.UiHelper
import helpers.ActivityHelper
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.OnTextChanged
import com.talbelix.parkstreet.view.base.BaseViewFragment
import com.talbelix.parkstreet.view.custom.SearchBar
import com.talbelix.parkstreet.view.custom.SearchEditText
import com.parkstreet.R
import java.util.Timer
import kotlin.concurrent.schedule

class SingleApiSearchFieldFragment() : BaseViewFragment(), SearchEditText.DrawableClickListener,
    SingleApiSearchFieldListAdapter.SearchResultListener {

    /**
     * Created in onCreate, so it exists before onViewCreated configures it.
     */
    lateinit var adapter: SingleApiSearchFieldListAdapter
    /**
     * Replaced on each keystroke, because a cancelled java.util.Timer cannot schedule new tasks.
     */
    var debounceTimer = Timer()
    var items: List<NamedOption>? = null
    var listener: ApiSearchCommunicator? = null
    var selectedItems = arrayListOf<NamedOption>()
    var searchTypes: SearchMode = SearchMode.DomesticOriginSearch
    /**
     * With the default of 0, the Done action still runs on a later message-loop pass rather than
     * inline.
     */
    @JvmField var delay = 0
    override fun onDrawableClick(target: SearchEditText.DrawableClickListener.DrawablePosition) {
        // Only a tap on the right-hand drawable clears the field.
        if (target === SearchEditText.DrawableClickListener.DrawablePosition.RIGHT) {
            val searchBar: SearchBar = view!!.findViewById(R.id.searchEditText)
            searchBar.setText("")
        }

    }

    @OnTextChanged(R.id.searchEditText)
    fun afterEditTextInput(text: Editable) {
        val progressBar: ProgressBar = view!!.findViewById(R.id.progressbar)
        progressBar.visibility = View.VISIBLE
        // Restart the one-second debounce before running the search
        debounceTimer.cancel()
        debounceTimer = Timer()
        // The task runs on the Timer's own thread, so the search is moved to the UI thread; if the
        // fragment has no activity by then, the task is dropped.
        debounceTimer.schedule(1000){
            activity?.runOnUiThread(UiTaskRunnable(this@SingleApiSearchFieldFragment,text))
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails at attach time so that listener is set before any button can be clicked.
        if (context !is ApiSearchCommunicator) {
            throw RuntimeException("Activity class '" + context.javaClass.simpleName + "' must implement ApiSearchCommunicator")
        }
        listener = context
    }

    @OnClick(R.id.backImageView, R.id.doneTextView)
    fun onClick(view: View) {
        when (view.id) {
            R.id.backImageView -> listener?.onBackButtonClicked()
            R.id.doneTextView -> {
                UiHelper.hideKeyboard(requireContext())
                // The selection is rebuilt from scratch on each Done; if items is null, it stays
                // empty.
                selectedItems.clear()
                items?.filter { item ->
                    item.isDefault && !TextUtils.isEmpty(item.id)
                }?.let { filteredItems ->
                    selectedItems.addAll(filteredItems)
                }
                // Handler() binds to the calling thread's looper, here the UI thread that
                // delivered the click.
                Handler().postDelayed(ViewActionRunner(this), delay.toLong())
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val appComponent = appSettings
        val api = appComponent.vendorApi()
        val mapper = ProductDetailMapper()
        val context = appComponent.context
        adapter = SingleApiSearchFieldListAdapter(api, mapper, context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_search_client, container, false)
        ButterKnife.bind(this, view)
        return view
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable("selected_list", selectedItems)
        // Copied into an ArrayList because a plain List is not guaranteed to be Serializable.
        outState.putSerializable("items_list", items?.let { ArrayList(it) })
        outState.putSerializable("search_mode", searchTypes)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState != null) {
            // Non-null cast because onSaveInstanceState always writes this key; items and mode use
            // safe casts since items may have been saved as null.
            selectedItems = savedInstanceState.getSerializable("selected_list") as ArrayList<NamedOption>
            (savedInstanceState.getSerializable("items_list") as? ArrayList<NamedOption>)?.let { items = it }
            (savedInstanceState.getSerializable("search_mode") as? SearchMode)?.let { searchTypes = it }
        }
        ActivityHelper.register(activity, CallbackAdapter(this))
        // Runs after the restore above, so the adapter receives the restored items and mode.
        adapter.items = items
        adapter.searchMode = this.searchTypes
        adapter.listener = this
        val clientListRecycleView: RecyclerView = requireView().findViewById(R.id.clientListRecycleView)
        clientListRecycleView.layoutManager = LinearLayoutManager(context)
        clientListRecycleView.adapter = adapter
        val searchBar: SearchBar =  requireView().findViewById(R.id.searchEditText)
        searchBar.setDrawableClickListener(this)
    }

    /**
     * The results become the items that Done filters for its selection.
     */
    override fun onResultsReady(results: List<NamedOption>?) {
        this.items = results
    }

    override fun onSearchFinished() {
        // The callback can arrive after the fragment is detached, when view would be null.
        if (isAdded) {
            val progressBar: ProgressBar = view!!.findViewById(R.id.progressbar)
            progressBar.visibility = View.GONE
        }

    }

    object Constants { const val DEFAULT_VALUE = 0 }

    companion object { const val initialValue = 0 }
}
