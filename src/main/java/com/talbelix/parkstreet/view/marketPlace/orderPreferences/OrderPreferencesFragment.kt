/*
 * Shows a list of order items on which the user picks order preferences, and hands every decision
 * to an OrderPreferenceActions presenter through the OrderPreferenceView callbacks.
 * onActivityCreated loads the item list from the arguments or from saved state, gives it to the
 * presenter and attaches an adapter that starts empty. Picking fields for one item starts a child
 * activity with request code 1, and the result is sent back with the remembered row position.
 * Continue validates and then submits; showOrderSummary opens confirmation with request code 10,
 * whose OK result closes the host activity. onSaveInstanceState writes the same keys that the
 * restore path reads.
 */
package com.talbelix.parkstreet.view.marketPlace.orderPreferences

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import butterknife.ButterKnife
import com.talbelix.parkstreet.navigation.Navigator
import com.talbelix.parkstreet.view.base.BaseViewFragment
import com.talbelix.parkstreet.view.marketPlace.orderPreferences.submenusearchlist.SearchFieldGroupChildActivity
import com.parkstreet.R
import app.common.UiTaskRunnable
import app.common.ViewActionRunner
import app.feed.NamedOption
import app.feed.OrderPreferenceResult
import kotlinx.android.synthetic.main.fragment_order_preference.*
import app.presenter.ClickHandler
import app.cart.preferences.OrderPreferenceActions
import app.cart.preferences.OrderPreferenceView
import app.format.CurrencyFormatter

class OrderPreferencesFragment : BaseViewFragment(), OrderPreferenceView {

    /**
     * Must be set through setPresenter before onActivityCreated, onClick or onDestroyView run;
     * otherwise reading it throws UninitializedPropertyAccessException.
     */
    lateinit var presenter: OrderPreferenceActions
    /**
     * Null until onActivityCreated builds it, and still null if no context was attached, so the
     * callbacks that use ?. drop updates made before then.
     */
    var adapter: OrderPreferenceItemAdapter? = null
    /**
     * Flipped on every imageView tap; see onClick for how it maps to visibility.
     */
    var isDetailsExpanded = false
    /**
     * Passed to the adapter and forwarded unchanged to the confirmation screen.
     */
    private var isOrderPreference = false
    private var originalPreference: NamedOption? = null
    private var shortShipPreference: NamedOption? = null
    /**
     * Set when a row's details open, saved across recreation, and handed to applySelectedOptions
     * when the field result returns; -1 is the value when nothing is selected.
     */
    private var selectedPosition = -1


    /**
     * Keeps qtyLayout visible exactly while the checkbox is checked, then queues the runner on the
     * list's message queue so it runs after the current frame's work.
     */
    public override fun refreshItemSelection() {
        if (checkBox.isChecked) {
            qtyLayout.visibility = View.VISIBLE
        } else {
            qtyLayout.visibility = View.GONE
        }
        orderPreferenceRecyclerView.post(ViewActionRunner(this))
    }

    override fun setPresenter(presenter: Any?) {
        // A null or non-OrderPreferenceActions argument makes this cast throw.
        this.presenter = presenter as OrderPreferenceActions

    }

    override fun getViewContext(): Context? {
        return activity
    }

    /**
     * An empty list only hides the list; the posted runnable is the only path that receives
     * non-empty data.
     */
    public override fun showItems(data: ArrayList<OrderPreferenceResult.OrderItem>) {
        if (data.isEmpty()) {

            orderPreferenceRecyclerView.visibility = View.GONE
        } else {
            orderPreferenceRecyclerView.visibility = View.VISIBLE
            orderPreferenceRecyclerView.post(UiTaskRunnable(this, data))
        }

    }

    public override fun showPreferenceDetails(
            it: OrderPreferenceResult.OrderItem,
            position: Int
    ) {

        // Kept so the child activity's result can be applied to this row in onActivityResult.
        selectedPosition = position
        val bundle = Bundle()
        // Both casts throw if the presenter's lists are not ArrayList; the keys must match what
        // SearchFieldGroupChildActivity reads and returns.
        bundle.putSerializable("field_list", it.orderPreference as ArrayList<OrderPreferenceResult.PreferenceGroup>)
        bundle.putStringArrayList("selected_filed", it.selectedId as ArrayList<String>?)

        // Request code 1 identifies the field selection result in onActivityResult
        startActivityForResult(Intent(activity, SearchFieldGroupChildActivity::class.java).putExtra("bundle_data", bundle),
                1)
    }

    override fun showCartSummaries(data: ArrayList<OrderPreferenceResult.OrderItem>) {
        // Does nothing while the adapter is not yet created, so the data is not buffered.
        adapter?.let {
            it.items = data
            adapter?.notifyDataSetChanged()
        }
    }

    override fun showSubPreferences(orderItem: ArrayList<OrderPreferenceResult.OrderItem>?) {

        var totalPrice = 0.0

        orderItem?.forEach {
            var price = it.totalAmount
            if(price?.let { it.length > 0 }==true){
                totalPrice += price.toDouble()
            }
        }

        // Subtotal and total both show the same sum; no other charges are added here.
        subTotalValueTextView.text ="${CurrencyFormatter.format(totalPrice)}"
        totalTextView.text = "${CurrencyFormatter.format(totalPrice)}"

    }


    /**
     * Mirrors refreshItemSelection's rule: checked checkbox, visible qtyLayout.
     */
    public override fun showAllPreferencesSelected() {
        if (qtyLayout.visibility == View.GONE) {
            qtyLayout.visibility = View.VISIBLE
        }
        checkBox.isChecked = true
    }

    public override fun showLastItemReached() {
        if (qtyLayout.visibility == View.VISIBLE) {
            qtyLayout.visibility = View.GONE
        }
        checkBox.isChecked = false
    }

    /**
     * Turns on error display for the whole adapter and rebinds every row, not only the given
     * position.
     */
    public override fun markItemInvalid(invalidItemPosition: Int) {
        adapter?.apply {
            this.showErrors = true
            this.notifyDataSetChanged()
        }
    }

    override fun showOrderSummary(navigator: Navigator, orderSummary: OrderPreferenceResult) {

        val extras = Bundle()
        extras.putSerializable(
                "cartSummaryData",
                orderSummary.data.items as ArrayList<OrderPreferenceResult.OrderItem>
        )
        // Stored as a serializable Boolean under the same key that onActivityCreated reads with
        // getBoolean.
        extras.putSerializable("extraIsOrderPreference", isOrderPreference)

        // Request code 10 finishes this screen once the confirmation succeeds
        navigator.navigateToOrderConfirmation(this, 10, extras)

    }

    public override fun scrollToInvalidItem(position: Int) {
        orderPreferenceRecyclerView.smoothScrollToPosition(position)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val data: ArrayList<OrderPreferenceResult.OrderItem>
        // With no saved state the values come from arguments; selectedPosition then becomes 0, not
        // -1, when arguments exist but lack that key, because -1 applies only when arguments are
        // null.
        if (savedInstanceState == null) {
            data = arguments?.getSerializable(
                    "extraOrderPreferenceSummaryData"
            ) as ArrayList<OrderPreferenceResult.OrderItem>
            presenter.updateCartSummaries(data)

            isOrderPreference = arguments?.getBoolean("extraIsOrderPreference", false) ?: false
            selectedPosition = arguments?.getInt("selectedPosition") ?: -1

            originalPreference = arguments?.getSerializable("originalPref") as NamedOption?
            shortShipPreference = arguments?.getSerializable("shortShipPref") as NamedOption?
        } else {
            // From here on, arguments hold the restored state, so later readers of arguments see
            // the saved values.
            arguments = savedInstanceState
            data = savedInstanceState.getSerializable(
                    "extraOrderPreferenceSummaryData"
            ) as ArrayList<OrderPreferenceResult.OrderItem>

            presenter.updateCartSummaries(data)

            isOrderPreference = savedInstanceState.getBoolean("extraIsOrderPreference")
            selectedPosition = savedInstanceState.getInt("selectedPosition")
            originalPreference = savedInstanceState.getSerializable("originalPref") as NamedOption?
            shortShipPreference = savedInstanceState.getSerializable("shortShipPref") as NamedOption?
        }

        // Starts with an empty list; showCartSummaries later replaces its items.
        adapter = context?.let {
            OrderPreferenceItemAdapter(
                    isOrderPreference,
                    ArrayList(),
                    presenter.getAdapterListener(),
                    it
            )
        }
        orderPreferenceRecyclerView.adapter = adapter

        checkBox.setOnClickListener(ClickHandler(this))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result other than OK is ignored for both request codes.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 10) {
                // A successful confirmation closes this screen's host with OK, so its caller also
                // sees success.
                activity?.run {
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            } else if (requestCode == 1) {
                // A result without the selection extra leaves the presenter and the list
                // unchanged.
                if (data != null && data.hasExtra("selected_filed")) {
                    val selectedIds = data.getStringArrayListExtra("selected_filed")
                    presenter.applySelectedOptions(selectedIds, selectedPosition)
                    adapter?.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * These ids reach this method only through the ButterKnife.bind call in onCreateView.
     */
    @butterknife.OnClick(R.id.button1, R.id.button2, R.id.continueButton, R.id.imageView)
    fun onClick(view: View) {
        when (view.id) {
            R.id.button1 -> presenter.onCartItemSelected(shortShipPreference)
            R.id.button2 -> presenter.onCartItemSelected(originalPreference)
            R.id.continueButton -> {
                // Submission happens only when every selection passes validation.
                if (presenter.validateSelections())
                    presenter.submitOrderPreferences()
            }
            R.id.imageView -> {
                // Starting from false, the first tap hides middleTextview, shows ic_down and sets
                // the flag to true; the next tap shows it again with ic_up.
                if (isDetailsExpanded) {
                    middleTextview.visibility = View.VISIBLE
                    isDetailsExpanded = !isDetailsExpanded
                    imageView.setImageResource(R.drawable.ic_up)
                } else {
                    middleTextview.visibility = View.GONE
                    isDetailsExpanded = !isDetailsExpanded
                    imageView.setImageResource(R.drawable.ic_down)
                }
            }
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        val rootView = inflater.inflate(R.layout.fragment_order_preference, container, false)
        // Binding must happen before returning the view so the @OnClick handlers are attached.
        ButterKnife.bind(this, rootView)
        return rootView
    }

    override fun onDestroyView() {
        // The presenter is torn down before the view is released.
        presenter.destroy()
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // These keys must stay identical to those read in the restore branch of onActivityCreated.
        outState.putSerializable(
                "extraOrderPreferenceSummaryData",
                presenter.cartSummaries
        )
        outState.putBoolean(
                "extraIsOrderPreference",
                isOrderPreference
        )
        outState.putSerializable("originalPref", originalPreference)
        outState.putSerializable("shortShipPref", shortShipPreference)
        outState.putInt("selectedPosition", selectedPosition)
    }

    companion object {

        const val DEFAULT_POSITION = 0


    }

}
