/*
 * Shows a paged list of notification summaries in a RecyclerView, with the empty-state text shown
 * in its place when there is nothing to list. onActivityCreated builds the presenter from the app
 * component and four use cases that share one thread executor. It then attaches an empty adapter
 * and a scroll listener before asking for the first page. The presenter reports back through the
 * view methods, which mutate the adapter's list and notify it. Adapter and switcher-panel
 * callbacks send user actions to the presenter or to the host listener, and onNotificationDeleted
 * turns a notification's url type into navigation.
 */
package app.notifications

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.drawer.CompanySwitcherView
import app.usecase.ItemBalanceUseCase
import app.usecase.NotificationDeleteUseCase
import app.usecase.NotificationListUseCase
import app.usecase.NotificationStatusRequest
import butterknife.ButterKnife
import com.talbelix.parkstreet.navigation.Navigator
import com.talbelix.parkstreet.view.base.BaseViewFragment
import com.talbelix.parkstreet.view.chargeback.ChargebacksActivity
import com.talbelix.parkstreet.view.custom.NotificationSwitcherPanel
import com.talbelix.parkstreet.view.notifications.NotificationsListAdapter
import com.talbelix.parkstreet.view.salesvisitsurvey.Summary.SurveySummaryActivity
import com.parkstreet.R
import app.accounts.view.RequireUtil
import kotlinx.android.synthetic.main.fragment_notifications.*
import app.feed.PagedList.ItemSummary
import org.json.JSONException
import org.json.JSONObject

class NotificationsFragment : BaseViewFragment(), NotificationsView, NotificationsListAdapter.OnNotificationActionListener, NotificationSwitcherPanel.ItemClickListener {


    /**
     * Stays null until onActivityCreated; the callbacks that change the list check it first.
     */
    @JvmField var adapter: NotificationsListAdapter? = null
    /**
     * Set only when the host activity implements CompanySwitcherView; otherwise onMoreClicked does
     * nothing.
     */
    private var listener: CompanySwitcherView? = null

    /**
     * onDestroy calls destroy on this, so it throws UninitializedPropertyAccessException if
     * onActivityCreated never ran.
     */
    lateinit var presenter: NotificationsPresenter

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val activityComponent = getAppSettings()!!
        // Arguments go in this order: the view, then preferences and navigator, then the list,
        // delete, status and balance use cases. Each use case gets the same executor plus a result
        // provider built from it by RequireUtil.
        presenter = NotificationsPresenterImpl(
            this,
            activityComponent.appPreferences()!!, activityComponent.navigator(),
            activityComponent.threadExecutor().let {
                NotificationListUseCase(
                    it,
                    RequireUtil.requireResultProvider(
                        it,
                        "Cannot return null from a non-@Nullable component method",
                        activityComponent,
                        "Cannot return null from a non-@Nullable component method"
                    ),
                    activityComponent.notificationRepository()!!
                )
            },
            activityComponent.threadExecutor().let {
                NotificationDeleteUseCase(
                    it,
                    RequireUtil.requireResultProvider(
                        it,
                        "Cannot return null from a non-@Nullable component method",
                        activityComponent,
                        "Cannot return null from a non-@Nullable component method"
                    ),
                    activityComponent.notificationRepository()!!
                )
            },
            activityComponent.threadExecutor().let {
                NotificationStatusRequest(
                    it,
                    RequireUtil.requireResultProvider(
                        it,
                        "Cannot return null from a non-@Nullable component method",
                        activityComponent,
                        "Cannot return null from a non-@Nullable component method"
                    ),
                    activityComponent.notificationRepository()!!
                )
            },
            activityComponent.threadExecutor().let {
                ItemBalanceUseCase(
                    it,
                    RequireUtil.requireResultProvider(
                        it,
                        "Cannot return null from a non-@Nullable component method",
                        activityComponent,
                        "Cannot return null from a non-@Nullable component method"
                    ),
                    activityComponent.getOrderApi()!!
                )
            }
        )
        // The scroll listener receives this fragment and the layout manager, which is cast and so
        // must be a LinearLayoutManager in the layout.
        recyclerView.setHasFixedSize(true)
        val notifications = ArrayList<ItemSummary>()
        adapter = NotificationsListAdapter(notifications, this)
        val recyclerScrollListener = NotificationsScrollListener(
            this,
            recyclerView.layoutManager as LinearLayoutManager
        )
        recyclerView.addOnScrollListener(recyclerScrollListener)
        recyclerView.adapter = adapter
        // Called only after the adapter is attached, so the first appendNotifications has a list
        // to extend.
        presenter.loadNotifications()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is CompanySwitcherView) {
            listener = context
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_notifications, container, false)
        ButterKnife.bind(this, view)
        return view
    }

    override fun onDestroy() {
        presenter.destroy()
        super.onDestroy()
    }


    /**
     * Flips the rank on every item whose endIndex and score match. A summary with rank 1 sets
     * matches to 0, and any other rank sets them to 1.
     */
    override fun revertSetting(summary: ItemSummary) {
        if (adapter != null) {
            val status = if (summary.rank == 1) 0 else 1
            val companies = adapter!!.notifications
            for (company in companies!!) {
                if (company.endIndex == summary.endIndex && company.score == summary.score) {
                    company.rank =status
                }
            }

            adapter!!.notifyDataSetChanged()
        }
        // The snackbar is shown even when the adapter is null; the message is null if the fragment
        // has no context.
        val message = context?.resources?.getString(R.string.record_saved)
        showSnackbar(message)
    }

    override fun hideLoadingMore() {
        adapter?.setLoadingMore(false)
    }

    /**
     * Removes only when the position is in range: with 3 items, position 3 removes nothing. The
     * empty state is shown once the list is empty.
     */
    override fun onCompanyHidden(position: Int) {
        if (adapter != null) {
            val temp = adapter!!.notifications
            if (temp!!.size > position) {
                temp.removeAt(position)
                adapter!!.notifyDataSetChanged()
            }
            if (adapter!!.notifications!!.size == 0) {
                showNoData()
            }
        }
        val message = context?.resources?.getString(R.string.delete_notification_success)
        showSnackbar(message)
    }

    override fun onSettingsClick() {
        if (context != null) {
            presenter.openSettings(context!!)
        }
    }

    override fun onMoreClicked(item: ItemSummary, position: Int) {
        // Passes this fragment as the panel's item-click listener.
        listener?.bindCompany(position, item, this)
    }

    override fun showLoadingMore() {
        if (adapter != null) {
            adapter!!.setLoadingMore(true)
        }
    }

    @Throws(JSONException::class)
    override fun onNotificationDeleted(navigator: Navigator, notification: ItemSummary, position: Int) {
        // Any url type not listed here is ignored.
        when (notification.url) {
            "order_approval" -> {
                // A null description ends the method quietly, while a payload that is not valid
                // JSON throws JSONException, as declared above.
                val payload = notification.description ?: return
                val order = JSONObject(payload)
                // optString yields an empty string when so_number is absent.
                val name = order.optString("so_number")
                navigator.navigateToMyOrder(this, null, name)
            }

            "chargeback_approval" -> {
                val chargeBackId: String? = null
                val intent = Intent(context, ChargebacksActivity::class.java)
                intent.putExtra("id", chargeBackId)
                startActivity(intent)
            }
            "field_sales_survey" -> {
                val payload = notification.description ?: return
                val notificationId = notification.startIndex
                // Cancels the system notification whose id is startIndex parsed as an Int. The
                // cast throws if the fragment has no activity, and toInt throws
                // NumberFormatException for non-integer text.
                val notificationManager = activity?.applicationContext?.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                notificationManager.cancel(notificationId.toString().toInt())
                val payloadJson = JSONObject(payload)
                // getJSONObject and getInt throw JSONException if survey_status or its id is
                // missing.
                val salesSurveyObject = payloadJson.getJSONObject("survey_status")
                val statusId = salesSurveyObject.getInt("id")
                // Status 4 opens the survey summary, and any other status opens the intro screen
                // with the raw payload.
                if (statusId != 4) {
                    navigator.navigateToSalesVisitIntroScreen(this, payload, notification.startIndex, null)
                } else {
                    context!!.startActivity(Intent(context, SurveySummaryActivity::class.java))
                }
            }
            "negative_cash_balance" ->
                navigator.navigateToCash(activity)
            else -> {
                return
            }
        }
    }

    /**
     * Deletion goes through hideCompany keyed by startIndex, and the list changes only when
     * onCompanyHidden comes back.
     */
    override fun onDeleteClick(position: Int, item: ItemSummary) {
        presenter.hideCompany(item.startIndex, position)
    }


    override fun appendNotifications(notifications: List<ItemSummary>) {
        // Only an empty result on an empty list shows the no-data state. An empty later page falls
        // through, inserts nothing and keeps the list visible.
        if (notifications.isEmpty() && adapter != null && adapter!!.notifications.size == 0) {
            showNoData()
            return
        }
        if (adapter != null) {
            // With 20 items shown and 10 arriving, insertStart is 20 and positions 20–29 are
            // announced. pendingCount becomes the new total of 30.
            val insertStart = adapter!!.notifications.size
            val insertCount = notifications.size
            adapter!!.notifications.addAll(notifications)
            adapter!!.pendingCount = adapter!!.notifications.size
            adapter!!.notifyItemRangeInserted(insertStart, insertCount)
        }
        noDataTextView.visibility = View.GONE
        recyclerView.visibility = View.VISIBLE
    }

    override fun showNoData() {
        noDataTextView.visibility = View.VISIBLE
        recyclerView.visibility = View.GONE
    }


    override fun onItemClicked(item: ItemSummary, position: Int) {
        // A plain item tap is routed to deleteNotification on the presenter.
        presenter.deleteNotification(item, position)
    }

    override fun onTurnOffClick(position: Int, item: ItemSummary) {
        presenter.updateSetting(item, position)
    }


}
