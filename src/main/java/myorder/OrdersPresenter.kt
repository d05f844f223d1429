/*
 * Drives a paged order list: it builds a JSON query from the filter state and the page counter,
 * sends it through listService, and passes the results to the view. Approving or rejecting posts
 * one order's approval status and updates that row on success. Filter state goes through
 * MyOrderCache: openAdvanceFilter saves it before navigating, and loadCachedFilter reads it back
 * and, once options is set, reloads from the first page. page and totalPages are shared by
 * loadOrders, refresh and updateSummary; destroy disposes the three request objects and the cache
 * subscription.
 */
package myorder

import android.app.Activity
import android.text.TextUtils
import app.cache2.MyOrderCache
import app.common.AnalyticsTracker
import app.config.AppConfig
import app.feed.BaseResponse
import app.feed.NamedOption
import app.feed.Options
import app.feed.PagedResponse
import app.feed.listeners.SelectionMapper
import app.provider.ErrorResult
import app.usecase.DetailsRequest
import app.usecase.EmptySubscriber
import app.usecase.OrderCreateRequest
import app.usecase.OrderStatusSummaryRequest
import app.util2.Logger
import app.feed.model.ParcelableEntry as BaseFieldModel
import com.talbelix.parkstreet.navigation.Navigator
import org.json.JSONException
import org.json.JSONObject

/**
 * Each request object serves one call: openOrderService the filter lookup, approvalService the
 * approval post, listService the list pages.
 */
class OrdersPresenter(@JvmField val view: MyOrderCallbacks,
                      @JvmField val paramEncoder: SelectionMapper,
                      val openOrderService: OrderCreateRequest,
                      val approvalService: DetailsRequest,
                      val listService: OrderStatusSummaryRequest,
                      val orderSource: MyOrderCache,
                      val analyticsTracker: AnalyticsTracker,
                      val navigator: Navigator) : MyOrderView {
    var subscription: df.a_2<MyOrderUiState>? = null

    @JvmField var filter = MyOrderUiState()
    /**
     * Next page to request: refresh resets it to 1 and each response without hasError moves it on
     * by one.
     */
    var page = 1
    @JvmField var options: Options? = null

    /**
     * Taken from the pageSize of the last good response and used by updateSummary as the divisor.
     */
    var totalPages = 1

    override fun approveOrder(detail: PagedResponse.PageDetail?, position: Int) {
        // Status 1 is submitted here and status 0 in rejectOrder; a null detail throws at the
        // !!.
        submitApproval(detail!!, 1, position)
    }

    override fun openInvoice(url: String?) {
        view.navigateToWebView(url, navigator)
    }

    /**
     * Posts the status for one order; on success the same detail object is marked in place and
     * hidden, so the list row changes without a reload. Example: detail id 42 approved at position
     * 3 sends {"approval_status":1,"order_id":"42"} and then calls setSortPosition(1, 3).
     */
    fun submitApproval(detail: PagedResponse.PageDetail, status: Int, position: Int) {
        view.showProgress()
        val id = detail.id
        val futureRequest = object : EmptySubscriber<BaseResponse>() {
            override fun onNext(baseResponse: BaseResponse) {
                view.hideError()
                detail.count = status
                detail.visible = false
                view.setSortPosition(status, position)
            }

            override fun onError(exception: Throwable) {
                view.hideError()
                // Throwables that are not Exceptions only clear the error view.
                if (exception is Exception) {
                    val errorResult = ErrorResult(exception)
                    view.showError(errorResult, false)
                }
            }
        }

        val arg = id.toString()
        val jsonObject = JSONObject()
        jsonObject.put("approval_status", status)
        jsonObject.put("order_id", arg)
        approvalService.executeWith(futureRequest, DetailsRequest.Args(jsonObject.toString()))
    }

    override fun getOrderItems(): ArrayList<BaseFieldModel> =
        filter.closedOrders as ArrayList<BaseFieldModel>

    /**
     * page is reset before loadOrders so buildOrdersQuery asks for the first page again.
     */
    fun refresh() {
        view.clearFilters()
        view.goBack()
        page = 1
        view.showNoOrders()
        loadOrders()
    }

    override fun trackScreen(activity: Activity, text: String) {
        analyticsTracker.setPageName("My Orders")
        analyticsTracker.logScreenView(activity, "Summary")
    }

    override fun loadCachedFilter() {
        // Cached filter state is read on a background scheduler and delivered on the main thread
        val source = orderSource.get().i(ne.a_2.a()).k(ff.a_2.b)
        val observer = object : EmptySubscriber<MyOrderUiState>() {
            override fun onError(e: Throwable) {
                view.showError(ErrorResult(e as Exception), false)
            }

            // Without options the new filter is only stored and is used by the next load.
            override fun onNext(value: MyOrderUiState) {
                filter = value
                if (options != null) {
                    refresh()
                }
            }
        }
        source.e(observer)
        subscription = observer
    }

    /**
     * Pages on scroll: loads only when not loading, with more than one item and a position that is
     * a multiple of totalPages. Example: totalPages 20, pageSize 5 and isLoading false load at
     * position 40 but not at 41; a totalPages of 0 makes the % throw ArithmeticException.
     */
    override fun updateSummary(isLoading: Boolean?, pageSize: Int?, position: Int) {
        if (pageSize != null && isLoading != null && !isLoading && pageSize > 1 && position % totalPages == 0) {
            loadOrders()
        }

    }

    /**
     * An empty or null name sends {} with no "open" key; the reply goes to an OrderFilterObserver
     * built on this presenter.
     */
    override fun loadOrderFilter(name: String?) {
        view.showProgress()
        view.hideFilterSheet()
        val futureRequest = OrderFilterObserver(this)
        val jsonObject = JSONObject()
        if (!TextUtils.isEmpty(name)) {
            jsonObject.put("open", name)
        }

        openOrderService.executeWith(futureRequest, OrderCreateRequest.OrderCreateParams(jsonObject.toString()))
    }

    override fun openAdvanceFilter() {
        // Saved before navigating so loadCachedFilter can read the same filter back from the cache.
        orderSource.save(filter)
        view.navigateToAdvanceFilter(navigator)
    }

    override fun reload() {
        refresh()
    }

    /**
     * Does nothing unless options, its access and the create permission are all present; then a
     * count above zero shows the list and zero or less the empty view.
     */
    override fun loadPage(pag: Int) {
        if (options?.access?.isCreatePermission == true) {
            if (pag > 0) {
                view.showOrderList()
            } else {
                view.showEmptyView()
            }

        }
    }

    override fun openNotes(detail: PagedResponse.PageDetail?) {
        view.navigateToNotes(navigator, detail, options)
    }

    /**
     * buildOrdersQuery runs as an argument before executeWith, so a JSONException skips the
     * request after showLoadingMore has already run.
     */
    fun loadOrders() {
        try {
            view.showLoadingMore()
            listService.executeWith(object : EmptySubscriber<PagedResponse>() {
                override fun onNext(orderSummary: PagedResponse) {
                    view.refreshOrders()
                    // Runs for every delivered response, hasError or not.
                    AppConfig.getInstance().enabled = false

                    if (!orderSummary.hasError) {
                        ++page
                        totalPages = orderSummary.pageSize
                        view.showOrders(orderSummary.data)
                        view.selectTab(orderSummary.totalCount)
                    } else {
                        // On hasError page is not advanced, so the next load asks for the same
                        // page.
                        view.selectTab(orderSummary.totalCount)
                        view.onLoadMore()
                    }

                }

                override fun onError(exception: Throwable) {
                    view.refreshOrders()
                    if (exception is Exception) {
                        val errorResult = ErrorResult(exception)
                        view.showError(errorResult, false)
                    }
                }
            }, OrderStatusSummaryRequest.OrderStatusParams(buildOrdersQuery()))
        } catch (ex: JSONException) {
            Logger.error("Exception", ex.toString())
        }

    }

    /**
     * Sorted newest first by posted date; universal_search is added only for a non-empty title and
     * from_mobile_activity_feed only on tab 1. Example: an empty title, tab 0 and page 2 give a
     * query with neither key and "page":2.
     */
    @Throws(JSONException::class)
    fun buildOrdersQuery(): String {
        val json = JSONObject()
        json.put("sort", "OS.posted_date")
        json.put("order", "desc")
        val query = view.title()
        if (!TextUtils.isEmpty(query)) {
            json.put("universal_search", query)
        }

        json.put("order_status", paramEncoder.toJsonNames(filter.openOrders))
        json.put("transaction_type", paramEncoder.toJsonNames(filter.allOrders))
        json.put("approval_status", paramEncoder.toJsonNames(filter.closedOrders))
        json.put("customer_type", paramEncoder.toJsonNames(filter.deliveryOrders))
        json.put("license_state", paramEncoder.toJsonNames(filter.pickupOrders))
        json.put("national_account", paramEncoder.toJsonNames(filter.cancelledOrders))
        json.put("state_distribution_group", paramEncoder.toJsonNames(filter.completedOrders))
        json.put("inventory_products", paramEncoder.toJsonNames(filter.selectedOrders))
        json.put("brand", paramEncoder.toJsonNames(filter.sortedOrders))
        json.put("sub_brand", paramEncoder.toJsonNames(filter.unfilteredOrders))
        json.put("sub_brand_product", paramEncoder.toJsonNames(filter.pastOrders))
        // Unlike the lists above, the filters list is encoded by id.
        json.put("customer_name", paramEncoder.toJsonIds(filter.filters))
        val integer = view.currentTab()
        if (integer != null && integer == 1) {
            json.put("from_mobile_activity_feed", integer)
        }

        json.put("page", page)
        json.put("is_sample", filter.isLoading)
        json.put("posted_date_default", filter.selectedIndex)
        json.put("posted_date_from", filter.startDate)
        json.put("posted_date_to", filter.endDate)
        return json.toString()
    }

    override fun addOrder() {
        view.navigateToAddOrder(navigator)
    }

    override fun rejectOrder(detail: PagedResponse.PageDetail?, position: Int) {
        submitApproval(detail!!, 0, position)
    }

    override fun buildFilterLabel(namedOptions: List<NamedOption>?): String? {
        return null
    }

    override fun destroy() {
        openOrderService.dispose()
        listService.dispose()
        approvalService.dispose()
        // Copied to a local so the null check and the dispose call see the same value, since
        // Kotlin cannot smart-cast a mutable property.
        val subscription = this.subscription
        if (subscription != null) {
            qe.b_2.dispose(subscription.d)
        }
    }
}
