/*
 * Shows a shopping cart whose logic lives in a presenter, which is handed in through showData and
 * calls back through the CartItemsView methods to show items, the empty state, errors and
 * navigation. showData must run before onActivityCreated, because that method builds the
 * CartAdapter from presenter.setAdapterListener() and then calls presenter.loadCart(). Items
 * arrive through showCartItems, which switches between the list and empty layouts and recomputes
 * the total. Results from started activities come back in onActivityResult, where a RESULT_OK on
 * request code 10 finishes the host activity.
 */
package com.talbelix.parkstreet.view.marketPlace.cart

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo

import butterknife.ButterKnife
import butterknife.OnClick

import app.feed.OrderPreferenceResult
import com.talbelix.parkstreet.navigation.Navigator
import com.talbelix.parkstreet.view.base.BaseViewFragment
import com.talbelix.parkstreet.view.marketPlace.orderPreferences.OrderPreferencesActivity
import com.parkstreet.R

import tortato.CartItemsView
import tortato.CartScreenView
import extensions.onEditorDone
import helpers.ActivityHelper
import kotlinx.android.synthetic.main.fragment_cart.*
import app.galsanex.CallbackAdapter
import app.format.CurrencyFormatter

class CartFragment : BaseViewFragment(), CartItemsView {

    /**
     * Set only by showData; reading it before that throws UninitializedPropertyAccessException, so
     * the presenter must be supplied before the activity is created.
     */
    lateinit var presenter: CartScreenView

    /**
     * Created in onActivityCreated and null before that, in which case the safe calls on it do
     * nothing.
     */
    var adapter: CartAdapter? = null

    override fun showCartContent() {
        contentView.visibility = View.VISIBLE
    }

    override fun openInstructionDetails(navigator: Navigator) {
        val bundle = Bundle()
        // The adapter's item list is cast to ArrayList so it can be stored as a Serializable
        // extra.
        bundle.putSerializable(
            "extraOrderPreferenceSummaryData",
            adapter?.items as ArrayList<OrderPreferenceResult.OrderItem>
        )
        bundle.putBoolean(
            "extraIsOrderPreference",
            presenter.isCartReady()
        )
        bundle.putSerializable(
            "originalPref",
            presenter.getDiscountPrice()
        )
        bundle.putSerializable(
            "shortShipPref",
            presenter.getTotalPrice()
        )

        // Started with request code 10, so a RESULT_OK from it finishes the host activity in
        // onActivityResult.
        val intent = Intent(context!!, OrderPreferencesActivity::class.java)
        intent.putExtras(bundle)
        startActivityForResult(intent, 10)
    }

    override fun showCartItems(orderItems: List<OrderPreferenceResult.OrderItem>) {
        if (orderItems.isEmpty()) {
            showEmptyCart()
        } else {
            showCartList()
            // Posting runs the adapter update and total on the view's message queue after this
            // call returns, once the list has been made visible.
            recyclerView.post {
                adapter?.updateItems(orderItems)
                updateTotal(orderItems)
            }
        }
    }

    override fun showData(data: Any?) {
        // The cast is unchecked, so an argument that is not a CartScreenView throws
        // ClassCastException.
        presenter = data as CartScreenView
    }

    override fun clearCartView() {
        contentView.visibility = View.GONE
    }

    /**
     * showEmptyCart and showCartList toggle the same views in opposite directions, so a view added
     * to one should be mirrored in the other.
     */
    override fun showEmptyCart() {
        recyclerView.visibility = View.GONE
        separatorLayout.visibility = View.GONE
        hideCheckoutSection()
        specialInstructorLayout.visibility = View.GONE
        noDataTextView.visibility = View.VISIBLE
        addButton.visibility = View.VISIBLE
    }

    override fun getViewContext(): Context? = activity

    /**
     * Surrounding whitespace is removed, so input made only of spaces yields an empty string.
     */
    override fun getInstruction(): String =
        specialInstructionEditText.text.toString().trim()

    override fun showItemRemoveError(summary: OrderPreferenceResult.OrderItem) {
        recyclerView.post {
            adapter?.updateItem(summary)
            // The total is recomputed from the adapter's whole list, not only from the item that
            // changed.
            adapter?.let { updateTotal(it.items) }
        }
    }

    override fun openInstructionInput(navigator: Navigator) {
        val bundle = Bundle()
        bundle.putSerializable(
            "cartSummaryData",
            adapter?.items as ArrayList<OrderPreferenceResult.OrderItem>
        )
        // Uses the same request code 10 as openInstructionDetails, so a RESULT_OK from either
        // screen finishes the host activity.
        navigator.navigateToOrderConfirmation(
            this,
            10,
            bundle
        )
    }

    companion object {
        const val defaultValue = 0
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        ActivityHelper.register(activity, CallbackAdapter(this))
        // The adapter starts with an empty list and fills only through later updateItems or
        // updateItem calls.
        adapter = CartAdapter(ArrayList(), presenter.setAdapterListener())
        recyclerView.adapter = adapter

        specialInstructionEditText.imeOptions = EditorInfo.IME_ACTION_DONE
        specialInstructionEditText.setRawInputType(InputType.TYPE_CLASS_TEXT)

        // Pressing done on the keyboard and tapping clear both end with
        // updateInstruction(instruction = false); clear also empties the text first.
        specialInstructionEditText.onEditorDone {
            dismissProgressDialog()
            presenter.updateInstruction(instruction = false)
        }
        presenter.loadCart()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 10) {
                activity?.apply {
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            } else if (requestCode == 11 && data != null && data.hasExtra(
                    "extraOrderPreferenceSummaryData"
                )
            ) {
                presenter.updateItems(
                    data.getSerializableExtra("extraOrderPreferenceSummaryData") as ArrayList<OrderPreferenceResult.OrderItem>
                )
            }
        }
    }

    @OnClick(R.id.checkoutButton, R.id.addButton, R.id.clearButton)
    fun onClick(v: View) {
        when (v.id) {
            // Add finishes the host activity with RESULT_OK, the same way a RESULT_OK on request
            // code 10 does.
            R.id.addButton -> activity?.apply {
                setResult(Activity.RESULT_OK)
                finish()
            }
            R.id.checkoutButton -> presenter.refreshCart()
            R.id.clearButton -> {
                dismissProgressDialog()
                specialInstructionEditText.setText("")
                presenter.updateInstruction(instruction = false)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_cart, container, false)
        ButterKnife.bind(this, view)
        return view
    }

    override fun onDestroyView() {
        // The presenter is released before the superclass tears down the view.
        presenter.destroy()
        super.onDestroyView()
    }

    fun hideCheckoutSection() {
        totalLayout.visibility = View.GONE
        saddow.visibility = View.GONE
        checkoutButton.visibility = View.GONE
    }

    fun showCartList() {
        recyclerView.visibility = View.VISIBLE
        separatorLayout.visibility = View.VISIBLE
        showCheckoutSection()
        specialInstructorLayout.visibility = View.VISIBLE
        noDataTextView.visibility = View.GONE
        addButton.visibility = View.GONE
    }

    fun showCheckoutSection() {
        totalLayout.visibility = View.VISIBLE
        saddow.visibility = View.VISIBLE
        checkoutButton.visibility = View.VISIBLE
    }

    // Sums the non-empty total amounts of all items and shows the formatted result.
    fun updateTotal(orderItems: List<OrderPreferenceResult.OrderItem>) {
        var total = 0.0
        orderItems.forEach { order ->
            val item = order.getTotalAmount()
            if (!TextUtils.isEmpty(item)) {
                total += item.toDouble()
            }
        }
        totalValueTextView.text = CurrencyFormatter.format(total)
    }

    override fun showCartMessage(message: String) {
        // The message replaces whatever the user has typed into the instruction field.
        specialInstructionEditText.setText(message)
    }
}
