/*
 * Shows cart order items as rows with a title, image, size, quantity and formatted total. The
 * delete icon opens a confirmation dialog, and its remove button hands the item to
 * SelectionClickListener. Each holder owns a QuantityChangeListener that writes edited quantities
 * into the bound item and debounces them with a Timer, so a UiTaskRunnable is posted on the UI
 * thread only once a second passes with no further change. The context saved in onCreateViewHolder
 * gates both binding and dialogs.
 */
package com.talbelix.parkstreet.view.marketPlace.cart

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.common.OrderDismissListener
import app.common.UiTaskRunnable
import app.feed.OrderPreferenceResult
import app.presenter2.SelectionClickListener
import app.util2.Logger
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Optional
import com.bumptech.glide.request.RequestOptions
import com.talbelix.parkstreet.view.custom.QuantityEditText
import com.parkstreet.R
import app.format.CurrencyFormatter
import com.bumptech.glide.Glide
import java.util.Timer
import java.util.TimerTask

class CartAdapter(
    @JvmField val items: ArrayList<OrderPreferenceResult.OrderItem>,
    @JvmField val listener: CartItemListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Callbacks the owner implements for quantity changes and item removal.
     */
    interface CartItemListener {
        fun onQuantityChanged(position: Int, orderItem: OrderPreferenceResult.OrderItem?)
        fun onRemoveItem(orderItem: OrderPreferenceResult.OrderItem?)
    }

    /**
     * Stays null until the first onCreateViewHolder, and while it is null, binding leaves the row
     * views unfilled.
     */
    var context: Context? = null
    /**
     * A failed image load shows the launcher icon instead.
     */
    val requestOptions = RequestOptions().error(R.mipmap.ic_launcher)

    override fun getItemCount(): Int {
        return items.size
    }

    /** Replaces the rows with the cart's items. */
    fun updateItems(cartItems: List<OrderPreferenceResult.OrderItem>) {
        // Changes the list passed to the constructor in place, so the caller's list changes as
        // well.
        items.clear()
        items.addAll(cartItems)
        notifyDataSetChanged()
    }

    /** Shows an item again that a failed removal was to take off. */
    fun updateItem(orderItem: OrderPreferenceResult.OrderItem) {
        // contains uses equals, so an item already listed is not added twice. A re-added item goes
        // to the end, not back to its old place.
        if (!items.contains(orderItem)) {
            items.add(orderItem)
        }
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val cartHolder = holder as Holder
        // - get element from your dataset at this position
        // - replace the contents of the view with that element
        val summary = items[position.toInt()]
        // Holders are recycled, so position and summary must be reset on every bind, or a quantity
        // edit would change the previous item.
        cartHolder.quantityListener.position = position
        cartHolder.quantityListener.summary = summary
        if (context != null) {
            cartHolder.itemView.findViewById<TextView>(R.id.productNameTextView)
                .text = summary.marketingTitle
            Glide.with(context!!).load(summary.imagePath).apply(requestOptions)
                .into(cartHolder.itemView.findViewById<ImageView>(R.id.productImageView))
            cartHolder.itemView.findViewById<TextView>(R.id.sizeTextView)
                .text = summary.productSize
            val orderQuantity = summary.quantity
            val orderAmount = summary.totalAmount
            // Both the quantity and the total must be non-empty. Otherwise the row shows quantity
            // "1" and an empty price.
            if (orderQuantity != null && orderQuantity.isNotEmpty() && orderAmount != null && orderAmount.isNotEmpty()) {
                cartHolder.itemView.findViewById<QuantityEditText>(R.id.quantityEditText)
                    .setText(orderQuantity)
                cartHolder.itemView.findViewById<TextView>(R.id.priceTextView)
                    .text = CurrencyFormatter.getFormattedCurrencyString(
                    if (TextUtils.isEmpty(orderAmount)) 0.0 else CurrencyFormatter.parse(
                        orderAmount
                    )
                )
            } else {
                cartHolder.itemView.findViewById<QuantityEditText>(R.id.quantityEditText)
                    .setText("1")
                cartHolder.itemView.findViewById<TextView>(R.id.priceTextView).text = ""
            }
        }
    }

    // Create new views (invoked by the layout manager)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        context = parent.context
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.row_cart_summary, parent, false)
        // Every holder gets its own listener, so the timers of different rows never cancel each
        // other.
        return Holder(view, QuantityChangeListener())
    }

    override fun getItemViewType(position: Int): Int {
        return 0
    }

    inner class Holder(itemView: View, var quantityListener: QuantityChangeListener) : RecyclerView.ViewHolder(itemView) {
        init {
            // The listener is attached once here, and later binds only change its fields.
            itemView.findViewById<QuantityEditText>(R.id.quantityEditText)
                .setQuantityChangeListener(quantityListener)
            ButterKnife.bind(this, itemView)
        }

        @OnClick(*[R.id.deleteImageView])
        @Optional
        fun onButtonClicked(view: View) {
            // Skips clicks on a row that is no longer at a valid adapter position.
            if (adapterPosition == RecyclerView.NO_POSITION) return
            val summary = items[adapterPosition]
            when (view.id) {
                R.id.deleteImageView -> if (context != null) {
                    // Assumes the inflating context is an Activity.
                    val context = this@CartAdapter.context as Activity
                    val message = context.getString(R.string.msg_confirmation_delete_cart_item)
                    val dialogBuilder = AlertDialog.Builder(context)
                    // Together with setCanceledOnTouchOutside(false), only the two buttons can
                    // close the dialog.
                    dialogBuilder.setCancelable(false)
                    dialogBuilder.setMessage(message)
                    dialogBuilder.setPositiveButton(context.getString(R.string.remove), SelectionClickListener(this@CartAdapter, summary))
                    dialogBuilder.setNegativeButton(context.getString(android.R.string.cancel), OrderDismissListener.plain)
                    val alertDialog = dialogBuilder.create()
                    alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                    alertDialog.setCanceledOnTouchOutside(false)
                    alertDialog.show()
                }
            }
        }
    }

    inner class QuantityChangeListener : QuantityEditText.QuantityChangeListener {
        lateinit var summary: OrderPreferenceResult.OrderItem
        @JvmField var position = 0
        override fun onQuantityChanged(quantity: Int) {
            Logger.error(
                "call",
                "setQuantityChangeListenersummaryQuntity" + summary.getQuantity() + "newQuntity" + quantity + "position" + position
            )
            val orderQuantity = summary.getQuantity()
            // A value equal to the stored one does nothing: a stored "2" with a new quantity of 2
            // schedules nothing.
            if (orderQuantity != null && orderQuantity != "" + quantity && position > -1) {
                summary.setQuantity("" + quantity)
                // A cancelled java.util.Timer cannot schedule again, so a fresh one is made. For
                // example, changes at 0 ms and 400 ms leave just the task from 400 ms, which fires
                // at 1400 ms.
                timer.cancel()
                timer = Timer()
                timer.schedule(QuantityUpdateTask(this), delayMillis)
            }
        }

        val delayMillis: Long = 1000
        /**
         * Starts cancelled, so the first cancel in onQuantityChanged has no effect and no idle
         * timer thread stays alive.
         */
        var timer = Timer().apply { cancel() }

        private inner class QuantityUpdateTask(private val listener: QuantityChangeListener) :
            TimerTask() {
            /**
             * Holds the Timer that scheduled this task, so run cancels that Timer's thread once
             * the update is posted.
             */
            private val owner = listener.timer
            /**
             * Runs on the Timer's background thread, so the update is handed over to the
             * Activity's UI thread.
             */
            override fun run() {
                (context as Activity).runOnUiThread(UiTaskRunnable(this@CartAdapter, listener))
                owner.cancel()
            }
        }
    }
}
