/*
 * Shows a searchable, selectable list of fields in a RecyclerView and reports back to the hosting
 * activity through OrderSearchCommunicator. Each keystroke restarts a one-second Timer. When the
 * timer fires, it posts a UiTaskRunnable with the fragment and the current text to the UI thread.
 * Done rebuilds selectedFields from the default flags in fieldList and then posts a
 * ViewActionRunner. fieldList and selectedFields are saved in onSaveInstanceState and read back in
 * onViewCreated, before the adapter is given its items.
 */
package com.talbelix.parkstreet.view.myorder.filter.searchcustomer

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.galsanex.CallbackAdapter
import app.common.UiTaskRunnable
import app.common.ViewActionRunner
import app.feed.listeners.SelectableListBuilder
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.OnTextChanged
import app.feed.NamedOption as BaseField
import com.talbelix.parkstreet.view.myorder.filter.searchcustomer.SearchType as SearchTypes
import com.talbelix.parkstreet.view.base.BaseViewFragment
import com.talbelix.parkstreet.view.custom.SearchEditText
import com.parkstreet.R
import helpers.ActivityHelper
import kotlinx.android.synthetic.main.fragment_search_client.*
import ordersearch.OrderSearchCommunicator
import java.util.ArrayList
import java.util.Timer
import java.util.TimerTask

class OrderSearchFieldFragment : BaseViewFragment(),
        SearchEditText.DrawableClickListener,
        OrderSearchFieldListAdapter.SearchResultListener {
    /**
     * The pending debounce timer; it is replaced on every text change and cancelled in
     * onDestroyView.
     */
    private var searchTimer: Timer? = Timer()
    /**
     * Renaming the generated setter avoids a JVM signature clash with the setFieldList(List?)
     * override below.
     */
    @set:JvmName("assignFieldList")
    var fieldList: List<BaseField>? = null

    var searchType: SearchTypes = SearchTypes.CustomerSearch

    /**
     * Delay in milliseconds before ViewActionRunner runs after Done; 0 posts it to the next pass
     * of the message loop.
     */
    @JvmField var DEFAULT_DELAY: Int = 0

    lateinit var adapter: OrderSearchFieldListAdapter

    var selectedFields: ArrayList<BaseField> = ArrayList()

    var communicator: OrderSearchCommunicator? = null

    override fun onDrawableClick(target: SearchEditText.DrawableClickListener.DrawablePosition) {
        // Only the right-hand drawable clears the text; the clear fires the text-changed handler,
        // so a search for empty text is scheduled.
        if (target == SearchEditText.DrawableClickListener.DrawablePosition.RIGHT) {
            searchEditText.setText("")

        }
    }

    override fun setFieldList(fields: List<BaseField>?) {
        fieldList = fields
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Attaching to an activity that does not implement OrderSearchCommunicator throws, so
        // communicator is never null after a successful attach.
        if (context is OrderSearchCommunicator) {
            communicator = context
        } else {
            throw RuntimeException("Activity class '" + context.javaClass.simpleName +
                    "' must implement OrderSearchCommunicator")
        }
    }

    @OnTextChanged(R.id.searchEditText)
    fun afterEditTextInput(e: Editable?) {
        progressbar.visibility = View.VISIBLE
        // Cancelling first lets only the last keystroke of a burst search: typing "a" then "b" 300
        // ms apart drops the "a" task, and one search runs 1000 ms after "b".
        searchTimer?.cancel()
        searchTimer = Timer()
        // the search runs once typing has paused for a second
        searchTimer!!.schedule(object : TimerTask() {

            override fun run() {

                // TimerTask runs on a background thread; if the fragment is detached, activity is
                // null and nothing is posted.
                activity?.runOnUiThread(UiTaskRunnable(this@OrderSearchFieldFragment,e))

            }


        }, 1000)
    }


    @OnClick(R.id.doneTextView, R.id.backImageView)
    fun onClick(view: View) {
        when (view.id) {
            R.id.backImageView -> {
                communicator?.onBackButtonClicked()
            }

            R.id.doneTextView -> {
                dismissProgressDialog()
                // The selection is rebuilt purely from fieldList flags, dropping earlier picks;
                // e.g. [A default id "1", B default id "", C not default] yields [A].
                selectedFields.clear()
                fieldList?.let {
                    selectedFields.addAll(it.filter { it.isDefault && !TextUtils.isEmpty(it.id) })
                }
                // Handler() binds to the looper of the calling thread, which is the main thread in
                // a click handler.
                Handler().postDelayed(
                        ViewActionRunner(this),
                        DEFAULT_DELAY.toLong())
            }
        }
    }

    override fun onCreate(savedState: Bundle?) {
        super.onCreate(savedState)
        val appComponent = appSettings
        val retailOrderApi = appComponent.retailOrderApi()
        val purchaseOrderApi = appComponent.purchaseOrderRepository()
        val selectBuilder = SelectableListBuilder()
        val context = appComponent.context

        adapter = OrderSearchFieldListAdapter(
                retailOrderApi,
                purchaseOrderApi,
                selectBuilder,
                context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_search_client, container, false)
        ButterKnife.bind(this, view)
        return view
    }

    override fun onDestroyView() {
        // Cancelling here stops a pending search from posting work after the view is gone.
        searchTimer?.cancel()
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // fieldList must be null or an ArrayList here, otherwise the cast throws.
        outState.putSerializable("field_list", fieldList as ArrayList<BaseField>?)
        outState.putSerializable("selected_filed_list", selectedFields)
    }

    override fun onViewCreated(view: View, savedState: Bundle?) {
        super.onViewCreated(view, savedState)

        // Restored values replace whatever the activity set before the fragment was recreated.
        if (savedState != null) {
            fieldList = savedState.getSerializable("field_list") as ArrayList<BaseField>?
            selectedFields = savedState.getSerializable("selected_filed_list") as ArrayList<BaseField>
        }
        ActivityHelper.register(activity, CallbackAdapter(this))

        // The adapter receives the full list, the search type and this fragment as its result
        // listener.
        adapter.items = fieldList
        adapter.searchType = searchType
        adapter.listener = this
        clientListRecycleView.layoutManager = LinearLayoutManager(context)
        clientListRecycleView.adapter = adapter

        searchEditText.setDrawableClickListener(this)
    }

    override fun hideProgress() {
        if (isAdded) {
            progressbar.visibility = View.GONE
        }
    }

    object Constants { const val DEFAULT_VALUE = 0 }

    companion object { const val DEFAULT_INDEX = 0 }
}
