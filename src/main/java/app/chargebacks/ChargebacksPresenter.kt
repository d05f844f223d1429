/*
 * Presenter for a chargebacks screen. It turns view events into JSON request bodies, runs them
 * through the injected use cases, and applies each result to the view or to the in-memory
 * chargeback items. The summary list is paged: loadSummary sends the current filter state with the
 * page counter, and a successful response advances the page and stores the server's page size,
 * which applyFilters then uses to decide when to fetch more. showLoadingState gives
 * ChargebacksStore fresh holders before filter options load through ChargebacksFilterObserver, and
 * releaseResources clears those holders and releases every use case. Readers of filterOptions fall
 * back to empty lists or null while it is unset.
 */
package app.chargebacks

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import app.common.AnalyticsTracker
import app.config.AppConfig
import app.crashlytics.CrashlyticsLogger
import app.feed.BaseResponse
import app.feed.ChargebacksSummary
import app.feed.ChargebacksSummary.ChargebackItem
import app.feed.ChargebacksSummary.LineItem
import app.feed.FilterRequest
import app.feed.NamedOption
import app.feed.listeners.CategoryMapper
import app.feed.model.ParcelableEntry
import app.provider.ErrorResult
import app.state.ValueHolder
import app.usecase.ChargebacksFilterUseCase
import app.usecase.ChargebacksSummaryUseCase
import app.usecase.DateUtils
import app.usecase.EmptySubscriber
import app.usecase.ItemJoinUseCase
import app.usecase.KeyedUseCase
import app.usecase.ProductCartRequest
import app.usecase.ProductLookupRequest
import app.usecase.ProductRequestByIdV1
import app.util2.Logger
import com.talbelix.parkstreet.navigation.Navigator
import com.talbelix.parkstreet.view.chargeback.ChargebacksSummaryAdapter
import org.json.JSONException
import org.json.JSONObject
import java.util.Objects

/**
 * Serves as both the screen contract and the summary adapter's action listener, so row actions
 * from the adapter land in the same request methods.
 */
internal class ChargebacksPresenter constructor(
    @JvmField val view: ChargebacksNavView,
    private val navigator: Navigator,
    @JvmField val formatter: CategoryMapper,
    private val tracker: AnalyticsTracker,
    private val dataLoader: ChargebacksFilterUseCase,
    private val allocationApi: KeyedUseCase,
    private val brandApi: ItemJoinUseCase,
    private val classApi: ProductCartRequest,
    private val approvalApi: ProductRequestByIdV1,
    private val dateRangeApi: ProductLookupRequest,
    private val summaryApi: ChargebacksSummaryUseCase
) : ChargebacksScreen, ChargebacksSummaryAdapter.SummaryActionListener {
    /**
     * Starts null; every reader below tolerates that by returning an empty list or passing null
     * on.
     */
    @JvmField
    var filterOptions: FilterRequest? = null
    /**
     * Holds the filter selections that loadSummary serializes into each summary request.
     */
    @JvmField
    val filter = ChargebacksFilterState()
    /**
     * Next page to request: starts at 1, is reset to 1 by hideLoadingState, and is incremented
     * only after a successful summary response.
     */
    private var page = 1
    /**
     * Starts at 1, so any position passes the modulo check in applyFilters until the first
     * response replaces it with the server's page size.
     */
    private var pageSize = 1

    // region view events
    override fun openInvoice(invoiceUrl: String?) {
        view.openLink(invoiceUrl, navigator)
    }

    /**
     * Ignores its argument and returns the id of the selected default option, or null when any
     * link in the chain is missing.
     */
    override fun formatTotal(datesRange: List<NamedOption>?): String? {
        return filterOptions?.defaults?.selected?.id
    }

    fun trackPage(page: Int, filterOption: String?) {
        // Only checks that the tracker is present; nothing is logged here.
        when {
            // Both branches require page 1; for any later page neither branch matches and nothing
            // happens.
            page == 1 && TextUtils.isEmpty(view.getTitle()) -> Objects.requireNonNull(tracker)
            page == 1 && !TextUtils.isEmpty(view.getTitle()) -> Objects.requireNonNull(tracker)
        }
    }

    /**
     * Sends qb_id, market and class_id; on success nothing local changes, and only a flagged
     * server error is shown as a toast.
     */
    override fun updateMarket(marketId: String?, qbId: String?, classId: Int) {
        val jsonObject = JSONObject()
        jsonObject.put("qb_id", qbId)
        jsonObject.put("market", marketId)
        jsonObject.put("class_id", classId)

        classApi.executeWith(object : EmptySubscriber<BaseResponse>() {
            override fun onError(e: Throwable) {
                view.showError(ErrorResult(e as Exception), true)
            }

            override fun onSuccess(value: BaseResponse) {
                if (value.hasError) {
                    view.showToast(value.message)
                }
            }
        }, ProductCartRequest.ProductCartParams(jsonObject.toString()))
    }

    override fun getSelectedItems(): ArrayList<NamedOption> {
        // Returns the allocations list object itself when present, so changes made by the caller
        // show up in filterOptions; a new empty list is returned otherwise.
        return filterOptions?.allocations as ArrayList<NamedOption>? ?: ArrayList()
    }

    /**
     * Replaces all four shared holders before anything else, so readers of ChargebacksStore see
     * empty holders instead of values from an earlier load. The filter-options request starts
     * last, after the progress UI is shown.
     */
    override fun showLoadingState() {
        ChargebacksStore.filterSubject = ValueHolder()
        ChargebacksStore.stateSubject = ValueHolder()
        ChargebacksStore.itemSubject = ValueHolder()
        ChargebacksStore.listSubject = ValueHolder()
        tracker.setPageName("Chargebacks")
        tracker.readTimestamp()
        view.showErrorDialog()
        view.showProgress()
        dataLoader.execute(ChargebacksFilterObserver(this))
    }

    /**
     * Resets the counter to 1 before loadSummary, so a refresh always requests the first page
     * again.
     */
    override fun hideLoadingState() {
        view.showEmptyPage()
        view.hideRetry()
        page = 1
        view.showRetry()
        loadSummary()
    }

    override fun openExternal(applicationContext: Activity?, tabName: String?) {
        applicationContext?.let {
            tracker.setPageName("Chargebacks")
            tracker.logScreenView(it, "Summary")
        }
    }

    /**
     * Loads the next page only when loading is explicitly false, more than one item is visible and
     * the first visible position is a multiple of pageSize. With pageSize 20, position 40 triggers
     * a load (40 % 20 == 0) but position 41 does not. A null loading or count does nothing.
     */
    override fun applyFilters(
        loading: Boolean?,
        visibleItemCount: Int?,
        firstVisibleItemPosition: Int
    ) {
        if (visibleItemCount != null && loading != null && !loading && visibleItemCount > 1 && (firstVisibleItemPosition % pageSize == 0)) {
            loadSummary()
        }
    }

    override fun clearSelection() {
        view.navigateToHome(navigator)
    }

    override fun getAllItems(): ArrayList<NamedOption> {
        return filterOptions?.markets as ArrayList<NamedOption>? ?: ArrayList()
    }

    override fun refreshScreen() {
        this.hideLoadingState()
    }

    /**
     * Throws on a null lineItem before any request is sent. The row's brand is updated locally
     * only after the server reports no error.
     */
    override fun updateLineItemStatus(name: String?, identifier: String?, lineItem: LineItem?) {
        val jsonObject = JSONObject()
        val qbId = lineItem!!.qbId2
        jsonObject.put("qb_id", qbId)
        jsonObject.put("brand", name)
        jsonObject.put("class_id", lineItem.classId)

        brandApi.executeWith(object : EmptySubscriber<BaseResponse>() {
            override fun onError(e: Throwable) {
                view.showError(ErrorResult(e as Exception), true)
            }

            override fun onSuccess(value: BaseResponse) {
                if (value.hasError) {
                    view.showToast(value.message)
                } else {
                    lineItem.brand = name
                }
            }
        }, ItemJoinUseCase.ItemJoinRequest(jsonObject.toString()))
    }

    override fun refresh() {
        view.reloadData()
    }

    /**
     * Hands out the filter's selected-items list itself rather than a copy.
     */
    override fun getPaymentOptions(): ArrayList<ParcelableEntry?>? {
        return filter.selectedItems
    }

    /**
     * Only allocId and the line item's ids are sent; noOfCb and comment are not used. On success
     * without hasErrors, the allocation id is stored on the item and the spinner is shown.
     */
    override fun submitApproval(
        allocId: String?,
        noOfCb: String?,
        comment: String?,
        lineItem: LineItem?
    ) {
        val jsonObject = JSONObject()
        jsonObject.put("allocation_id", allocId)

        val qbId = lineItem!!.qbId2
        jsonObject.put("qb_id", qbId)
        val txn = lineItem.txnId
        jsonObject.put("txn_id", txn)
        jsonObject.put("class_id", lineItem.classId)

        allocationApi.executeWith(object : EmptySubscriber<BaseResponse>() {
            override fun onError(e: Throwable) {
                view.showError(ErrorResult(e as Exception), true)
            }

            override fun onSuccess(value: BaseResponse) {
                if (value.hasErrors) {
                    view.showToast(value.message)
                } else {
                    lineItem.allocationId = allocId
                    view.showSpinner()
                }
            }
        }, KeyedUseCase.KeyedRequest(jsonObject.toString()))
    }

    /**
     * brandByClientJson is read as an object keyed by the position as a string (position 3 looks
     * up "3"), each holding a "brands" array of {id, name}. A missing key gives an empty list.
     * optString turns an absent id or name into an empty string. On malformed JSON the error is
     * logged and recorded, and whatever options were parsed before the failure are returned.
     */
    override fun getMarketsAt(position: Int): ArrayList<NamedOption> {
        val jsonString = filterOptions?.brandByClientJson ?: return ArrayList()
        val key = position.toString()
        val options = ArrayList<NamedOption>()

        try {
            val json = JSONObject(jsonString)
            if (json.has(key)) {
                val jsonObject = json.getJSONObject(key)
                val array = jsonObject.getJSONArray("brands")
                val size = array.length()
                for (i in 0 until size) {
                    val item = array.getJSONObject(i)
                    val option = NamedOption()
                    option.id = item.optString("id")
                    option.name = item.optString("name")
                    options.add(option)
                }
                return options
            }

            return options
        } catch (e: JSONException) {
            Logger.error("Exception", e.toString())
            CrashlyticsLogger.getInstance().recordException(e)
        }

        return options
    }

    override fun openNotes(lineItem: ChargebackItem) {
        view.navigateToFilter(navigator, lineItem, filterOptions)
    }

    /**
     * Passes the effective date option lists, which are null while filterOptions is unset.
     */
    override fun openEffectiveDate(lineItem: ChargebackItem) {
        view.navigateToDetails(
            navigator, filterOptions?.effectiveStartDate, filterOptions?.effectiveEndDate, lineItem
        )
    }

    /**
     * Throws on a null item. Progress is shown before the request and hidden in both callbacks. On
     * success the item takes the new status and is locked against further approval or editing, and
     * the caller-supplied badge count is shown.
     */
    override fun changeStatus(cItem: ChargebackItem?, status: Int, badgeCount: Int) {
        val jsonObject = JSONObject()

        val txn = cItem!!.txnId
        jsonObject.put("txn_id", txn)
        jsonObject.put("approval_status", status)
        jsonObject.put("class_id", cItem.classId)

        view.showProgress()
        approvalApi.executeWith(object : EmptySubscriber<BaseResponse>() {
            override fun onError(e: Throwable) {
                view.hideError()
                view.showError(ErrorResult(e as? Exception), true)
            }

            override fun onSuccess(value: BaseResponse) {
                view.hideError()
                if (value.hasErrors) {
                    view.showToast(value.message)
                } else {
                    cItem.approvalStatus = status
                    cItem.approvable = false
                    cItem.editable = false
                    view.setBadgeCount(badgeCount)
                }
            }
        }, ProductRequestByIdV1.ProductRequestParams(jsonObject.toString()))
    }

    /**
     * Reads the date ids from the result extras; each label is the name of the matching effective
     * date option, or null when the id is null or has no match. The item is updated locally before
     * the request and keeps the update whatever the server answers.
     */
    override fun handleResult(data: Intent?, lastChargebackItem: ChargebackItem?) {
        lastChargebackItem?.startDate = data?.getStringExtra("dateStart")
        lastChargebackItem?.endDate = data?.getStringExtra("dateEnd")
        lastChargebackItem?.startDateLabel =
            if (lastChargebackItem?.startDate == null) null else filterOptions?.effectiveStartDate?.firstOrNull { it.id == lastChargebackItem.startDate }?.name
        lastChargebackItem?.endDateLabel =
            if (lastChargebackItem?.endDate == null) null else filterOptions?.effectiveEndDate?.firstOrNull { it.id == lastChargebackItem.endDate }?.name

        view.showSpinner()

        // org.json's put with a null value removes the key, so missing dates or a null item leave
        // those fields out of the body.
        val jsonObject = JSONObject()
        jsonObject.put("qb_id", lastChargebackItem?.qbId)
        jsonObject.put("start_date", lastChargebackItem?.startDate)
        jsonObject.put("end_date", lastChargebackItem?.endDate)

        dateRangeApi.executeWith(object : EmptySubscriber<BaseResponse>() {
            override fun onError(e: Throwable) {
                view.showError(ErrorResult(e as Exception), true)
            }

            override fun onSuccess(value: BaseResponse) {
                if (value.hasError) {
                    view.showToast(value.message)
                }
            }
        }, ProductLookupRequest.ProductLookupParams(jsonObject.toString()))
    }
    // endregion view events


    fun loadSummary() {
        // Each call requests the current page with the full filter state; callers control paging
        // by when they call it.
        view.dismissErrorDialog()

        summaryApi.executeWith(object : EmptySubscriber<ChargebacksSummary>() {
            override fun onError(e: Throwable) {
                trackPage(page, "Fail")
                view.showNetworkError()
                view.showError(ErrorResult(e as Exception), false)
            }

            // Only a response without hasError advances the page and updates the page size. An
            // error response refreshes progress and reloads the data, leaving the counter
            // unchanged, so the same page is requested next time.
            override fun onSuccess(value: ChargebacksSummary) {
                view.showNetworkError()
                // Runs on every successful response, before the error flag is checked.
                AppConfig.getInstance().setEnabled(false)
                if (!value.hasError) {
                    trackPage(page, "Success")
                    page++
                    pageSize = value.pageSize
                    val data = value.data
                    view.showResults(data)
                    view.setProgress(value.progress.toInt())

                    if (value.markets != null) {
                        val listSubject = ChargebacksStore.listSubject
                        // Skipped when the holder is null, as it is before showLoadingState has
                        // run or if the store was reset to null elsewhere.
                        listSubject?.setValue(value.markets)
                    }
                } else {
                    view.setProgress(value.progress.toInt())
                    view.reloadData()
                }
            }
        }, ChargebacksSummaryUseCase.ChargebacksSummaryRequest(JSONObject().also { json ->
            json.put("status", formatter.toJsonValues(filter.selectedItems))
            json.put("client", formatter.toJsonValues(filter.secondaryItems))
            json.put("market", formatter.toJsonValues(filter.pendingItems))
            json.put("isPaid", formatter.toJsonValues(filter.allItems))

            // Posted and due date bounds go through DateUtils.toIsoDate, while the effective date
            // bounds are sent as stored.
            json.put("posted_date_default", filter.selectedPosition)
            json.put("posted_date_from", DateUtils.toIsoDate(filter.fromDate))
            json.put("posted_date_to", DateUtils.toIsoDate(filter.toDate))
            json.put("due_date_default", filter.selectedIndex)
            json.put("due_date_from", DateUtils.toIsoDate(filter.status))
            json.put("due_date_to", DateUtils.toIsoDate(filter.type))
            json.put("effective_date_from", filter.category)
            json.put("effective_date_to", filter.sortKey)

            val badgeCount = view.getBadgeCount()
            // The feed flag is added only when the badge count is exactly 1.
            if (badgeCount != null && badgeCount == 1) {
                json.put("from_mobile_activity_feed", badgeCount)
            }

            // The body is built before the call, so this is the page number before onSuccess
            // increments it.
            json.put("page", page)

            // Tracking is touched only for a non-empty search title; a null title is left out of
            // the body by put.
            if (!TextUtils.isEmpty(view.getTitle())) {
                tracker.setPageName("Chargebacks")
                tracker.readTimestamp()
            }
            json.put("universal_search", view.getTitle())
        }.toString()))
    }

    /**
     * Clears the shared holders without replacing them and releases all seven use cases;
     * showLoadingState must run again before a new load.
     */
    override fun releaseResources() {
        val filterSubject = ChargebacksStore.filterSubject
        filterSubject?.clear()

        val stateSubject = ChargebacksStore.stateSubject
        stateSubject?.clear()

        val itemSubject = ChargebacksStore.itemSubject
        itemSubject?.clear()

        val listSubject = ChargebacksStore.listSubject
        listSubject?.clear()

        dataLoader.release()
        summaryApi.release()
        allocationApi.release()
        brandApi.release()
        dateRangeApi.release()
        classApi.release()
        approvalApi.release()
    }

    /**
     * The presenter itself handles the adapter's row actions.
     */
    override fun getSummaryAdapter(): ChargebacksSummaryAdapter.SummaryActionListener {
        return this
    }
}
