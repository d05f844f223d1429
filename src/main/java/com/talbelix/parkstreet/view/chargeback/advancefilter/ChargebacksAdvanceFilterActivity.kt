/*
 * Runs the chargeback advanced-filter screen. On a fresh start it adds a new filter fragment to
 * the container; on recreation it reuses the one the fragment manager restored. It then builds a
 * component around that fragment and creates a SummaryPresenter whose view is the component's
 * filterView. The toolbar shows the filters title, and its left button is relabelled as reset.
 * Tapping reset rebuilds the presenter's state from its report, clears every other filter field,
 * refreshes, and blanks the view's labels. onCreate must run before onResetClick, because
 * presenter is lateinit and is only assigned there.
 */
package com.talbelix.parkstreet.view.chargeback.advancefilter

import android.os.Bundle
import android.view.View
import butterknife.ButterKnife
import butterknife.OnClick
import app.feed.listeners.CategoryMapper
import app.chargebacks.ChargebacksComponent
import app.chargebacks.ChargebacksViewRef
import com.talbelix.parkstreet.view.base.BaseViewActivity
import com.parkstreet.R
import app.summary.SummaryPresenter

class ChargebacksAdvanceFilterActivity : BaseViewActivity() {
    lateinit var presenter: SummaryPresenter

    @OnClick
    fun onClick(): Unit = onBackPressed()

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.activity_layout_with_black_header)
        // Binding against the decor view lets ButterKnife reach the toolbar views that belong to
        // the activity layout, not just one fragment's views.
        ButterKnife.bind(this, this.window.decorView)
        val filterFragment: ChargebacksAdvanceFilterFragment
        // A null bundle means first creation. Otherwise the fragment manager has already restored
        // the fragment, and adding a new one would put a second copy in the container.
        if (bundle == null) {
            filterFragment = ChargebacksAdvanceFilterFragment()
            replaceFragment(R.id.container, filterFragment)
        } else {
            filterFragment =
                this.supportFragmentManager.findFragmentById(R.id.container) as ChargebacksAdvanceFilterFragment
        }
        // Wire the filter screen's presenter to the fragment acting as its view
        val chargebacksComponent = ChargebacksComponent.ChargebacksComponentBuilder(null)
            .appComponent(appSettings)
            .chargebacksViewRef(ChargebacksViewRef(filterFragment))
            .build()
        val chargebacksViewRef = chargebacksComponent.viewRef
        this.presenter = SummaryPresenter(
            chargebacksViewRef.filterView,
            chargebacksComponent.appComponent.analyticsTracker(),
            chargebacksComponent.appComponent.navigator,
            CategoryMapper(0)
        )
        // The view is handed the presenter back, so both directions of the link exist before any
        // click can reach them.
        this.presenter.view.attachPresenter(this.presenter)
        val title = getString(R.string.filters)
        if (this.toolbarTitle != null) {
            this.toolbarTitle!!.setText(title)
            this.toolbarTitle!!.setVisibility(View.VISIBLE)
        }
        // The back icon is set first and the reset label second, so the left button shows both.
        super.setLeftButtonImage(R.drawable.ic_back)
        if (this.tvLeftButton != null) {
            this.tvLeftButton!!.setText(R.string.reset)
        }
        if (this.tvLeftButton != null) {
            this.tvLeftButton!!.setVisibility(View.VISIBLE)
        }
    }

    @OnClick(R.id.tvLeftButton)
    fun onResetClick() {
        // The selections are refilled from the report's cbStatus and clients rather than left
        // empty, so the reset state follows whatever report the presenter holds.
        this.presenter.state.selectedItems.clear()
        this.presenter.state.secondaryItems.clear()
        this.presenter.state.selectedItems.addAll(
            this.presenter.mapper.toEntries(
                this.presenter.report?.cbStatus
            )
        )
        this.presenter.state.secondaryItems.addAll(
            this.presenter.mapper.toEntries(
                this.presenter.report?.clients
            )
        )
        this.presenter.state.allItems.clear()
        this.presenter.state.pendingItems.clear()
        // -1 marks that no position or index is selected.
        this.presenter.state.selectedPosition = -1
        this.presenter.state.fromDate = null
        this.presenter.state.toDate = null
        this.presenter.state.selectedIndex = -1
        this.presenter.state.status = null
        this.presenter.state.type = null
        this.presenter.state.category = null
        this.presenter.state.sortKey = null
        // Refresh only after every state field has been reset, so the view is redrawn from the
        // cleared values; the label, error and hint are then blanked.
        this.presenter.refreshAll()
        this.presenter.view.showFilterLabel(null)
        this.presenter.view.showAmountError(null)
        this.presenter.view.showSearchHint(null)
    }
}
