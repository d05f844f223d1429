/*
 * Drives a chargeback filter screen from a working ChargebacksFilterState. Each method that opens
 * a sub-filter gives the view the navigator, the entries the mapper builds from the matching
 * report field, and the current selection. Methods that receive items or an Intent payload write
 * them into state and push a count or label back to the view. hideProgress copies the working
 * state into savedState before hiding the filters. showContent subscribes observers to the store's
 * subjects and unsubscribe disposes them, so the two belong at the start and end of the screen's
 * life.
 */
package app.summary

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import app.chargebacks.ChargebacksFilterState
import app.chargebacks.ChargebacksFilterView
import app.chargebacks.ChargebacksStore
import app.chargebacks.ChargebacksView
import app.common.AnalyticsTracker
import app.disposables.DisposableSet
import app.feed.FilterRequest
import app.feed.NamedOption
import app.feed.listeners.CategoryMapper
import app.feed.model.ParcelableEntry
import app.schedulers.RxSchedulers
import com.talbelix.parkstreet.navigation.Navigator

class SummaryPresenter(@JvmField val view: ChargebacksFilterView, val analyticUtil: AnalyticsTracker, private val navigator: Navigator, val mapper: CategoryMapper) : ChargebacksView {
    /**
     * Collects the observers made in showContent so unsubscribe can dispose all of them.
     */
    private val disposables = DisposableSet()
    @JvmField
    var report: FilterRequest? = null
    /**
     * Target of hideProgress; while it is null the copy does nothing, but the filters still hide.
     */
    @JvmField
    var savedState: ChargebacksFilterState? = null
    /**
     * Working selection that the filter callbacks edit and refreshAll reads back.
     */
    @JvmField
    var state: ChargebacksFilterState = ChargebacksFilterState()


    override fun showEmptyState() {
        // With no report, the mapper gets a null status list.
        view.showSummaryFilter(navigator, mapper.toEntries(report?.cbStatus, view.searchQuery), state.selectedItems)
    }

    override fun showFilteredItems(items: ArrayList<ParcelableEntry>) {
        // The view only learns the size; for example, three chosen entries give setPageIndex(3).
        state.selectedItems = items
        view.setPageIndex(items.size)
    }

    // Copies the working filter state into the saved state
    override fun hideProgress() {
        // Each list is cleared and refilled instead of replaced, so savedState keeps its own list
        // objects and later edits to state do not reach it.
        savedState?.selectedItems?.clear()
        savedState?.selectedItems?.addAll(state.selectedItems)

        savedState?.secondaryItems?.clear()
        savedState?.secondaryItems?.addAll(state.secondaryItems)

        savedState?.pendingItems?.clear()
        savedState?.pendingItems?.addAll(state.pendingItems)

        savedState?.allItems?.clear()
        savedState?.allItems?.addAll(state.allItems)

        savedState?.selectedIndex = state.selectedIndex
        savedState?.status = state.status
        savedState?.type = state.type

        savedState?.selectedPosition = state.selectedPosition
        savedState?.fromDate = state.fromDate
        savedState?.toDate = state.toDate

        savedState?.category = state.category
        savedState?.sortKey = state.sortKey
        view.hideFilters()
    }

    private fun updateChargebackSubtitle() {
        // Both parts are needed: a status of Open with type Debit shows "Open - Debit", while an
        // empty or null part leaves the current text unchanged.
        if (!TextUtils.isEmpty(state.status) && !TextUtils.isEmpty(state.type)) {
            view.showAmountError(String.format("%s - %s", state.status, state.type))
        }
    }

    override fun showItems(items: ArrayList<ParcelableEntry>) {
        state.pendingItems = items
        view.setSortOrder(items.size)
    }

    override fun showContent() {
        val filterSubject = ChargebacksStore.filterSubject
        // Either subject may be null, in which case that stream is simply not observed.
        if (filterSubject != null) {
            val filterObserver = ChargebacksFilterObserver(this)
            filterSubject.observeOn(RxSchedulers.defaultScheduler()).subscribe(filterObserver)
            disposables.add(filterObserver)
        }
        val stateSubject = ChargebacksStore.stateSubject
        if (stateSubject != null) {
            val selectedObserver = ChargebackSelectedObserver(this)
            stateSubject.observeOn(RxSchedulers.defaultScheduler()).subscribe(selectedObserver)
            disposables.add(selectedObserver)
        }
    }


    override fun showProgress() {
        view.showCategoryFilter(navigator, mapper.toEntries(report?.paid, view.searchQuery), state.allItems)
    }

    override fun openChargebackDetail(payload: Intent) {
        // Missing extras come back null, and updateDateRangeTitle then shows nothing.
        state.category = payload.getStringExtra("dateStart")
        state.sortKey = payload.getStringExtra("dateEnd")
        updateDateRangeTitle()
    }

    override fun openChargebackSummary(payload: Intent) {
        state.fromDate = payload.getStringExtra("dateStart")
        state.toDate = payload.getStringExtra("dateEnd")
        // A missing position falls back to -1.
        state.selectedPosition = payload.getIntExtra("dateId", -1)
        updateSummarySubtitle()
    }

    override fun refreshList() {
        // Uses toRecords instead of toEntries, and passes no search query.
        view.showDatePicker(navigator, mapper.toRecords(report?.datePosted), state.selectedPosition, state.fromDate, state.toDate)
    }

    override fun showMessage(message: String?) {
        // The message argument is not used; the cast requires the view's context to be an
        // Activity.
        analyticUtil.setPageName("Chargebacks")
        analyticUtil.logScreenView(view.context as Activity, "Summary")
    }

    override fun hideEmptyState() {
        view.showStatusFilter(navigator, report?.effectiveStartDate, report?.effectiveEndDate, state.category, state.sortKey)
    }

    override fun openFilterScreen(payload: Intent) {
        state.status = payload.getStringExtra("dateStart")
        state.type = payload.getStringExtra("dateEnd")
        state.selectedIndex = payload.getIntExtra("dateId", -1)
        updateChargebackSubtitle()
    }

    // Looks up the display names of the selected start and end options
    private fun updateDateRangeTitle() {
        var dateIdRange: String? = null
        // Maps both selected ids to display names from the report's option lists. For example, ids
        // matching Jan and Mar show "Jan - Mar", two ids with the same name show just that name,
        // and an unmatched id or empty name shows nothing.
        if (state.category != null && state.sortKey != null) {
            val startNames: List<NamedOption>? = report?.effectiveStartDate
            if (startNames != null) {
                for (name in startNames) {
                    if (name.id.equals(state.category)) {
                        dateIdRange = name.name
                        break
                    }
                }
            }
            var endNames: String? = null
            val endList: List<NamedOption>? = report?.effectiveEndDate
            if (endList != null) {
                for (name in endList) {
                    if (name.id.equals(state.sortKey)) {
                        endNames = name.name
                        break
                    }
                }
            }
            if (TextUtils.isEmpty(dateIdRange) || TextUtils.isEmpty(endNames)) {
                return
            }
            if (dateIdRange != endNames) {
                dateIdRange += " - $endNames"
            }
            view.showSearchHint(dateIdRange)
        }
    }

    override fun resetSelection() {
        // Shows the credit filter with state.pendingItems, the list that showItems fills.
        view.showCreditFilter(navigator, mapper.toEntries(report?.clients, view.searchQuery), state.pendingItems)
    }

    override fun updateSelectedItems(items: ArrayList<ParcelableEntry>) {
        state.secondaryItems = items
        view.setSelectedTab(items.size)
    }

    override fun updateAllItems(items: ArrayList<ParcelableEntry>) {
        state.allItems = items
        view.setVisibleCount(items.size)
    }

    private fun updateSummarySubtitle() {
        if (!TextUtils.isEmpty(state.fromDate) && !TextUtils.isEmpty(state.toDate)) {
            view.showFilterLabel(String.format("%s - %s", state.fromDate, state.toDate))
        }
    }

    fun refreshAll() {
        // Re-pushes every count and label from state, such as after state has been restored.
        view.setPageIndex(state.selectedItems.size)
        view.setSelectedTab(state.secondaryItems.size)
        view.setSortOrder(state.pendingItems.size)
        view.setVisibleCount(state.allItems.size)
        updateSummarySubtitle()
        updateChargebackSubtitle()
        updateDateRangeTitle()
    }

    override fun goBack() {
        view.showDebitFilter(navigator, mapper.toEntries(report?.markets, view.searchQuery), state.secondaryItems)
    }


    override fun clearFilters() {
        view.showRefundFilter(navigator, mapper.toRecords(report?.datePosted), state.selectedIndex, state.status, state.type)
    }


    override fun unsubscribe() {
        // Ends both store subscriptions started in showContent.
        disposables.dispose()
    }

}
