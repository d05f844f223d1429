/*
 * Shows the items of an order before it is submitted and handles the submission. onActivityCreated
 * reads the items and a preference-order flag from the arguments, or from the saved state on
 * recreation, attaches the matching adapter and hands the items to the presenter; showItems then
 * toggles the list and its controls. The presenter must be set through setPresenter before
 * onActivityCreated, since every later step calls it. onSaveInstanceState copies the arguments
 * into the saved bundle, so a restore reads the same keys.
 */
package com.talbelix.parkstreet.view.marketPlace.orderConfirmation

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.app.AlertDialog
import butterknife.ButterKnife
import butterknife.OnClick
import app.feed.OrderPreferenceResult
import com.talbelix.parkstreet.view.base.BaseViewFragment
import com.parkstreet.R
import app.common.UiTaskRunnable
import app.common.ViewActionRunner
import orderconfirmation.OrderConfirmationPresenter
import orderconfirmation.OrderConfirmationView
import orderconfirmation.OrderSummaryAdapter
import orderconfirmation.PreferenceLineItemsAdapter
import app.view.presenter.DialogClickHandler
import kotlinx.android.synthetic.main.fragment_order_confirmation.*

class OrderConfirmationFragment : BaseViewFragment(), OrderConfirmationView {
    lateinit var presenter: OrderConfirmationPresenter
    var isOrderPreference = false
    lateinit var adapter: OrderSummaryAdapter
    lateinit var preferenceAdapter: PreferenceLineItemsAdapter

    // Throws ClassCastException if given anything other than an OrderConfirmationPresenter.
    override fun setPresenter(presenter: Any) = presenter.let {
        this.presenter = presenter as OrderConfirmationPresenter
    }

    override fun getViewContext(): Context? = activity

    override fun showItems(items: ArrayList<OrderPreferenceResult.OrderItem>) {
        // An empty list hides the list, total, complete-order button and confirmation layout
        // together; a non-empty one shows all four and posts the item update to the recycler
        // view's message queue.
        if (items.isEmpty()) {
            recyclerView.visibility = View.GONE
            totalLayout.visibility = View.GONE
            completeOrderButton.visibility = View.GONE
            orderConfirmationLayout.visibility = View.GONE
        } else {
            recyclerView.visibility = View.VISIBLE
            totalLayout.visibility = View.VISIBLE
            completeOrderButton.visibility = View.VISIBLE
            orderConfirmationLayout.visibility = View.VISIBLE
            recyclerView.post(UiTaskRunnable(this, items))
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val items: ArrayList<OrderPreferenceResult.OrderItem>

        if (savedInstanceState == null) {
            isOrderPreference = arguments?.getBoolean(EXTRA_IS_PREFERENCE_ORDER, false) ?: false
            // The cast needs the cart summary extra to be present; if it is missing, the cast of
            // null throws.
            items = arguments?.getSerializable(OrderConfirmationActivity.EXTRA_CART_SUMMARY) as ArrayList<OrderPreferenceResult.OrderItem>
        } else {
            // Replacing the arguments with the saved bundle keeps them current for the next
            // onSaveInstanceState.
            arguments = savedInstanceState
            isOrderPreference = savedInstanceState.getBoolean(EXTRA_IS_PREFERENCE_ORDER)
            items = savedInstanceState.getSerializable(OrderConfirmationActivity.EXTRA_CART_SUMMARY) as ArrayList<OrderPreferenceResult.OrderItem>
        }

        // Only one of the two lateinit adapters is created, so the other one must not be read for
        // this order type.
        if (isOrderPreference) {
            preferenceAdapter = PreferenceLineItemsAdapter(ArrayList())
            recyclerView.adapter = preferenceAdapter
        } else {
            adapter = OrderSummaryAdapter(ArrayList())
            recyclerView.adapter = adapter
        }
        presenter.setItems(items)
    }

    @OnClick(R.id.completeOrderButton)
    fun onClick(v: View) {
        if (v.id == R.id.completeOrderButton) {
            var isConfirmed = true
            // Preference orders need the confirmation checkbox before submitting
            if (isOrderPreference) {
                // An unchecked box shows a prompt, posts ViewActionRunner to the content view and
                // skips submitOrder; orders that are not preference orders always submit.
                isConfirmed = checkbox_orderconfirmation.isChecked
                if (!isConfirmed) {
                    orderConfirmTextView.visibility = View.VISIBLE
                    orderConfirmTextView.setText(R.string.please_confirm_to_submit_order)

                    contentView.post(ViewActionRunner(this))
                } else {
                    orderConfirmTextView.visibility = View.GONE
                }
            }
            if (isConfirmed) {
                presenter.submitOrder()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_order_confirmation, container, false)
        ButterKnife.bind(this, view)
        return view
    }

    override fun onDestroyView() {
        // The presenter is destroyed before the base class tears down the view.
        presenter.destroy()
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putAll(arguments)
    }

    override fun showOrderPlaced() {
        activity?.let {
            val builder = AlertDialog.Builder(it)
            // With back and outside-touch cancel both off, the positive button's
            // DialogClickHandler is the only way out; nothing is shown if the fragment has no
            // activity.
            builder.setCancelable(false)
            builder.setMessage(this.getString(R.string.msg_thanks_after_order))
            builder.setPositiveButton(it.getString(R.string.ok), DialogClickHandler(it))
            val alertDialog = builder.create()
            alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            alertDialog.setCanceledOnTouchOutside(false)
            alertDialog.show()
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
        private const val EXTRA_IS_PREFERENCE_ORDER = "extraIsOrderPreference"
    }
}
