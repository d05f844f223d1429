/*
 * Shows purchase-order summary entries in a RecyclerView, optionally followed by one load-more
 * row, and reports row actions through SummaryListener. getItemCount and getItemViewType use doit
 * to decide whether a trailing row of view type 1 exists. onCreateViewHolder inflates the matching
 * layout and records the parent context, which onBindViewHolder needs for colors and strings. Each
 * summary row is drawn collapsed or expanded according to its entry's active flag. Holder flips
 * that flag on arrow clicks and requests a rebind, so expansion state lives on the entries that
 * callers load through clearAndNotify and addAndNotify.
 */
package com.talbelix.parkstreet.view.purchaseorder

import android.content.Context
import android.graphics.Paint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Optional
import com.parkstreet.R
import app.feed.Page as PurchaseOrderSummary
import kotlinx.android.synthetic.main.row_purchase_order_summary.view.*
import app.purchaseorder.PurchaseOrderLineAdapter

/**
 * The adapter changes summaries in place, so any outside change to this list also needs a matching
 * notify call.
 */
class PurchaseOrderSummaryAdapter(val summaries: ArrayList<PurchaseOrderSummary.PageEntry>, private val listener: SummaryListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * onCollapsed receives the adapter position after that row has been asked to rebind as
     * collapsed.
     */
    interface SummaryListener {
        fun onCollapsed(position: Int)
        fun onNotesClicked(summary: PurchaseOrderSummary.PageEntry)
        fun onInvoiceClicked(summary: PurchaseOrderSummary.PageEntry)
        fun onShipmentClicked(shipmentId: Int)
    }

    /**
     * Set in onCreateViewHolder from the parent view; while it is still null, onBindViewHolder
     * returns without binding anything.
     */
    private var English: Context? = null
    @JvmField var pendingPosition = 0
    /**
     * When true, one load-more row follows the last summary; setLoadingMore changes it and sends
     * the matching notification.
     */
    @JvmField var doit = false

    /**
     * Matched against summary.type by exact string equality, so "Closed Short" is found here while
     * a plain "Closed" is not.
     */
    private val closedByType = arrayOf("Fulfilled", "Fully Billed", "Pending Billing Partially Received", "Pending Billing",
            "Partially Received", "Received", "Closed Short")

    /**
     * A type found in neither array falls through to the yellow background.
     */
    private val sessionClosedStatus = arrayOf("Void", "Rejected By Supervisor", "Closed")

    override fun getItemCount(): Int {
        // For example, 10 summaries with doit true give 11 rows, and the load-more row sits at
        // position 10.
        return summaries.size + (if (doit) 1 else 0)
    }

    // View type 1 is the trailing load-more row, 0 a summary row.
    override fun getItemViewType(position: Int): Int {
        return if (doit && position >= summaries.size) 1 else 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The load-more row has nothing to bind, and returning here also keeps its position from
        // indexing past the end of summaries.
        if (holder is LoadMoreViewHolder) return
        val purchaseOrderViewHolder = holder as Holder
        val summary = summaries[position]
        val context = English ?: return
        purchaseOrderViewHolder.itemView.statusTextView.text = summary.type

        // closedByType is checked first, so it would win for a type listed in both arrays.
        if (summary.type in closedByType) {
            purchaseOrderViewHolder.itemView.statusTextView.setBackgroundColor(ContextCompat.getColor(context, R.color.greenShade2))
        } else if (summary.type in sessionClosedStatus) {
            purchaseOrderViewHolder.itemView.statusTextView.setBackgroundColor(ContextCompat.getColor(context, R.color.redShade1))
        } else {
            purchaseOrderViewHolder.itemView.statusTextView.setBackgroundColor(ContextCompat.getColor(context, R.color.yellowShade2))
        }

        purchaseOrderViewHolder.itemView.totalValueTextView.text = summary.id.toString()
        purchaseOrderViewHolder.itemView.totalCaseTextView.text = summary.description
        // A null or empty title becomes the dash string before it is formatted into
        // po_reference_number.
        purchaseOrderViewHolder.itemView.numberTextView.text = context.getString(R.string.po_reference_number, if (TextUtils.isEmpty(summary.title)) context.getString(R.string.dash) else summary.title)

        purchaseOrderViewHolder.itemView.vendorTextView.text = summary.status
        purchaseOrderViewHolder.itemView.receivedDateTextView.text = if (TextUtils.isEmpty(summary.amount)) context.getString(R.string.dash) else summary.amount
        // An empty date turns this cell into an underlined request-quote link; onButtonClicked
        // reports a shipment click only in this case.
        if (TextUtils.isEmpty(summary.date)) {
            purchaseOrderViewHolder.itemView.shipmentIdTextView.text = context.getString(R.string.request_quote)
            purchaseOrderViewHolder.itemView.shipmentIdTextView.paintFlags = purchaseOrderViewHolder.itemView.shipmentIdTextView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        } else {
            purchaseOrderViewHolder.itemView.shipmentIdTextView.text = summary.date
        }
        purchaseOrderViewHolder.itemView.shipmentStatusTextView.text = if (TextUtils.isEmpty(summary.reference)) context.getString(R.string.dash) else summary.reference
        purchaseOrderViewHolder.itemView.destinationTextView.text = if (TextUtils.isEmpty(summary.customer)) context.getString(R.string.dash) else summary.customer

        val lineItems = summary.lines as ArrayList<PurchaseOrderSummary.Line>

        // An active entry is drawn expanded, with the up arrow shown and the review button and
        // down arrow hidden.
        if (summary.active) {
            purchaseOrderViewHolder.itemView.reviewApproveButton.visibility = View.GONE
            purchaseOrderViewHolder.itemView.downArrowImageView.visibility = View.GONE
            purchaseOrderViewHolder.itemView.upArrowImageView.visibility = View.VISIBLE
            purchaseOrderViewHolder.itemView.expandContainer.visibility = View.VISIBLE

            // An expanded entry with no lines shows the no-data text in place of the nested list.
            if (lineItems.isEmpty()) {
                purchaseOrderViewHolder.itemView.noDataTextView.visibility = View.VISIBLE
                purchaseOrderViewHolder.itemView.recyclerViewLineItem.visibility = View.GONE
            } else {
                purchaseOrderViewHolder.itemView.noDataTextView.visibility = View.GONE
                purchaseOrderViewHolder.itemView.recyclerViewLineItem.visibility = View.VISIBLE
                // Each bind of an expanded row with lines gives the nested list a fresh adapter
                // over that entry's lines.
                val lineAdapter = PurchaseOrderLineAdapter(lineItems)
                purchaseOrderViewHolder.itemView.recyclerViewLineItem.setHasFixedSize(true)
                purchaseOrderViewHolder.itemView.recyclerViewLineItem.adapter = lineAdapter
            }
        } else {
            // A collapsed entry hides the expand container and offers the review button and down
            // arrow to expand it.
            purchaseOrderViewHolder.itemView.expandContainer.visibility = View.GONE
            purchaseOrderViewHolder.itemView.reviewApproveButton.visibility = View.VISIBLE
            purchaseOrderViewHolder.itemView.downArrowImageView.visibility = View.VISIBLE
            purchaseOrderViewHolder.itemView.upArrowImageView.visibility = View.GONE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        English = parent.context
        return if (viewType == 1) {
            LoadMoreViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.row_load_more, parent, false))
        } else Holder(LayoutInflater.from(parent.context).inflate(R.layout.row_purchase_order_summary, parent, false))
    }

    /** Empties the list and redraws it. */
    fun clearAndNotify() {
        // A full data-set change is sent because every row position may have shifted.
        summaries.clear()
        notifyDataSetChanged()
    }

    /** Appends a page of entries and redraws the list. */
    fun addAndNotify(entries: List<PurchaseOrderSummary.PageEntry>) {
        summaries.addAll(entries)
        notifyDataSetChanged()
    }

    fun setLoadingMore(enabled: Boolean) {
        doit = enabled
        if (enabled) {
            // summaries.size is the load-more row's index, so with 10 entries row 10 is inserted
            // or removed.
            notifyItemInserted(summaries.size)
        } else {
            notifyItemRemoved(summaries.size)
        }
    }

    inner class LoadMoreViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    inner class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @Optional
        @OnClick(R.id.notesLinear, R.id.invoiceLinear, R.id.reviewApproveButton, R.id.upArrowImageView, R.id.downArrowImageView, R.id.shipmentIdTextView)
        fun onButtonClicked(v: View) {
            // NO_POSITION means the row is no longer tied to data, such as during removal, and
            // indexing summaries with it would fail.
            if (adapterPosition == RecyclerView.NO_POSITION) return
            val summary = summaries[adapterPosition]
            when (v.id) {
                R.id.invoiceLinear -> listener.onInvoiceClicked(summary)
                R.id.notesLinear -> listener.onNotesClicked(summary)
                R.id.shipmentIdTextView -> if (TextUtils.isEmpty(summary.date)) {
                    listener.onShipmentClicked(summary.id)
                }
                // Both controls expand the row: setting active and rebinding makes
                // onBindViewHolder draw the expanded state.
                R.id.downArrowImageView, R.id.reviewApproveButton -> {
                    summary.active = true
                    notifyItemChanged(adapterPosition)
                }
                R.id.upArrowImageView -> {
                    summary.active = false
                    // The position is read once so the rebind and the listener use the same index.
                    val position = adapterPosition
                    notifyItemChanged(position)
                    listener.onCollapsed(position)
                }
            }
        }

        init {
            // Binding connects onButtonClicked to the listed view ids, and @Optional lets binding
            // succeed when some of those ids are missing from the inflated layout.
            ButterKnife.bind(this, itemView)
        }
    }
}
