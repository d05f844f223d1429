/*
 * Feeds a RecyclerView with a header row that shows totals and a graph button, one expandable row
 * per report item, and an optional load-more row at the end. Position 0 is always the header, so
 * every item row reads items[position - 1], and when showLoadMore is true the last position holds
 * the load-more row. onCreateViewHolder stores the parent's context, and onBindViewHolder uses it
 * for strings and colours. Tapping a row's arrows, review button or view-less text flips that
 * item's active flag and rebinds the row, which shows or hides its line-item list. The header's
 * graph button hands off to the GraphRequestListener.
 */
package com.talbelix.parkstreet.view.accountspayable

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.accounts.view.SummaryLineAdapter
import app.feed.ReportPage
import app.usecase.DateUtils
import app.usecase.UiHelper
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Optional
import com.parkstreet.R
import app.format.CurrencyFormatter
import androidx.core.content.ContextCompat

/**
 * The caller passes in items and the adapter reads it by position; the only thing the adapter
 * changes on an item is its active flag.
 */
class AccountsPayableSummaryAdapter(@JvmField val items: ArrayList<ReportPage.ReportItem>, private val listener: GraphRequestListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Assigning this field directly changes getItemCount and the view types without telling the
     * RecyclerView; setShowLoadMore sets it and also sends the matching insert or remove
     * notification.
     */
    @JvmField var showLoadMore: Boolean = false
    /**
     * totalValue and totalCases are read only when the header binds, so the header at position 0
     * must be rebound before new figures appear.
     */
    var totalValue: Double = 0.0
    var totalCases: Double = 0.0
    /**
     * Null until the first onCreateViewHolder call; while it is null, binding sets no text at all.
     */
    var context: Context? = null
    override fun getItemCount(): Int = items.size + (if (showLoadMore) 1 else 0) + 1

    // 0: summary row, 1: load-more row, 2: header
    override fun getItemViewType(position: Int): Int {
        // Example with 3 items and load-more on: getItemCount is 5, position 0 gives 2, positions
        // 1 to 3 give 0, and position 4 (items.size + 1) gives 1.
        return when {
            position == 0 -> 2
            showLoadMore && position >= items.size + 1 -> 1
            else -> 0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is Holder -> {
                // Shifted by one because the header takes position 0.
                val item = items[position - 1]
                context?.let {
                    holder.itemView.findViewById<TextView>(R.id.numberTextView).text = it.getString(R.string.invoice_label) + it.getString(R.string.colon) + " " + item.code
                    holder.itemView.findViewById<TextView>(R.id.vendorTextView).text = item.date
                    // quantity is read as days until due. Negative means overdue, and each other
                    // range picks its own label on a yellow background with black text. For
                    // instance 15 falls in 10..19, 30 still lands in 20..30, and only 31 or more
                    // reaches the else branch.
                    val dueDate: Int = item.quantity
                    when {
                        // Only the overdue case uses white text on the red background.
                        dueDate < 0 -> {
                            holder.itemView.findViewById<TextView>(R.id.statusTextView).text = it.getString(R.string.overdue)
                            holder.itemView.findViewById<TextView>(R.id.statusTextView).setTextColor(ContextCompat.getColor(it, android.R.color.white))
                            holder.itemView.findViewById<TextView>(R.id.statusTextView).setBackgroundResource(R.drawable.red_rounded)
                        }
                        dueDate in 0..9 -> {
                            holder.itemView.findViewById<TextView>(R.id.statusTextView).text = it.getString(R.string.due_in_0_9_days)
                            holder.itemView.findViewById<TextView>(R.id.statusTextView).setTextColor(ContextCompat.getColor(it, R.color.black))
                            holder.itemView.findViewById<TextView>(R.id.statusTextView).setBackgroundResource(R.drawable.yellow_rounded)
                        }
                        dueDate in 10..19 -> {
                            holder.itemView.findViewById<TextView>(R.id.statusTextView).text = it.getString(R.string.due_in_10_19_days)
                            holder.itemView.findViewById<TextView>(R.id.statusTextView).setTextColor(ContextCompat.getColor(it, R.color.black))
                            holder.itemView.findViewById<TextView>(R.id.statusTextView).setBackgroundResource(R.drawable.yellow_rounded)
                        }
                        dueDate in 20..30 -> {
                            holder.itemView.findViewById<TextView>(R.id.statusTextView).text = it.getString(R.string.due_in_20_30_days)
                            holder.itemView.findViewById<TextView>(R.id.statusTextView).setTextColor(ContextCompat.getColor(it, R.color.black))
                            holder.itemView.findViewById<TextView>(R.id.statusTextView).setBackgroundResource(R.drawable.yellow_rounded)
                        }
                        else -> {
                            holder.itemView.findViewById<TextView>(R.id.statusTextView).text = it.getString(R.string.due_in_30_plus_days)
                            holder.itemView.findViewById<TextView>(R.id.statusTextView).setTextColor(ContextCompat.getColor(it, R.color.black))
                            holder.itemView.findViewById<TextView>(R.id.statusTextView).setBackgroundResource(R.drawable.yellow_rounded)
                        }
                    }
                    // Each detail field falls back to the dash string when empty. The amount
                    // parses note as a Double before currency formatting, and both dates are
                    // reparsed from yyyy-MM-dd: the due date is printed with a four-digit year and
                    // the posted date with a two-digit year.
                    holder.itemView.findViewById<TextView>(R.id.totalAmountTextView).text = if (TextUtils.isEmpty(item.note)) it.getString(R.string.dash) else CurrencyFormatter.format(item.note.toDouble())
                    holder.itemView.findViewById<TextView>(R.id.dueDateTextView).text = if (TextUtils.isEmpty(item.description)) it.getString(R.string.dash) else DateUtils.convertDateFormat(item.description, "yyyy-MM-dd", "MM/dd/yyyy")
                    holder.itemView.findViewById<TextView>(R.id.typeTextView).text = if (TextUtils.isEmpty(item.id)) it.getString(R.string.dash) else item.id
                    holder.itemView.findViewById<TextView>(R.id.postedDateTextView).text = if (TextUtils.isEmpty(item.name)) it.getString(R.string.dash) else DateUtils.convertDateFormat(item.name, "yyyy-MM-dd", "MM/dd/yy")
                    holder.itemView.findViewById<TextView>(R.id.summaryAccountValueTextView).text = if (TextUtils.isEmpty(item.category)) it.getString(R.string.dash) else item.category
                    holder.itemView.findViewById<TextView>(R.id.individualTextView).text = if (TextUtils.isEmpty(item.status)) it.getString(R.string.dash) else item.status
                    holder.itemView.findViewById<TextView>(R.id.memoTextView).text = if (TextUtils.isEmpty(item.reference)) it.getString(R.string.dash) else item.reference
                    holder.itemView.findViewById<TextView>(R.id.reviewApproveButton).setTextColor(ContextCompat.getColor(it, R.color.colorPrimary))

                    val summaryRows = item.rows as ArrayList<ReportPage.Row>


                    // active is the expanded flag that Holder.onButtonClicked sets. Expanded hides
                    // the review button and down arrow and shows the up arrow, view-less text and
                    // detail container; collapsed does the reverse. Each branch sets every toggled
                    // view because a recycled holder may still show another item's state.
                    if (item.active) {
                        holder.itemView.findViewById<TextView>(R.id.reviewApproveButton).visibility = View.GONE
                        holder.itemView.findViewById<ImageView>(R.id.downArrowImageView).visibility = View.GONE
                        holder.itemView.findViewById<ImageView>(R.id.upArrowImageView).visibility = View.VISIBLE
                        holder.itemView.findViewById<TextView>(R.id.viewLessTextView).visibility = View.VISIBLE
                        holder.itemView.findViewById<ConstraintLayout>(R.id.expandContainer).visibility = View.VISIBLE

                        // An expanded item with no rows shows the no-data text instead of the
                        // nested list.
                        if (summaryRows.isEmpty()) {
                            holder.itemView.findViewById<TextView>(R.id.noDataTextView).visibility = View.VISIBLE
                            holder.itemView.findViewById<RecyclerView>(R.id.recyclerViewLineItem).visibility = View.GONE
                        } else {
                            holder.itemView.findViewById<TextView>(R.id.noDataTextView).visibility = View.GONE
                            holder.itemView.findViewById<RecyclerView>(R.id.recyclerViewLineItem).visibility = View.VISIBLE
                            // Each bind of an expanded row builds a new nested adapter over that
                            // item's own rows list.
                            val adapter = SummaryLineAdapter(summaryRows)
                            holder.itemView.findViewById<RecyclerView>(R.id.recyclerViewLineItem).setHasFixedSize(true)
                            holder.itemView.findViewById<RecyclerView>(R.id.recyclerViewLineItem).adapter = adapter
                        }

                    } else {
                        holder.itemView.findViewById<ConstraintLayout>(R.id.expandContainer).visibility = View.GONE
                        holder.itemView.findViewById<TextView>(R.id.reviewApproveButton).visibility = View.VISIBLE
                        holder.itemView.findViewById<ImageView>(R.id.downArrowImageView).visibility = View.VISIBLE
                        holder.itemView.findViewById<ImageView>(R.id.upArrowImageView).visibility = View.GONE
                        holder.itemView.findViewById<TextView>(R.id.viewLessTextView).visibility = View.GONE
                    }
                }
            }
            is HeaderHolder -> {
                context?.let {
                    // Both totals go through the currency formatter, totalCases included.
                    holder.itemView.findViewById<TextView>(R.id.totalValueTextView).text = CurrencyFormatter.format(totalValue)
                    holder.itemView.findViewById<TextView>(R.id.totalBalanceLabel).text = it.getString(R.string.total_filter)
                    holder.itemView.findViewById<TextView>(R.id.totalCaseTextView).text = CurrencyFormatter.format(totalCases)
                }
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Stored for onBindViewHolder. Every layout is inflated with attachToRoot false, because
        // RecyclerView attaches the views itself.
        context = parent.context

        return when (viewType) {
            1 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.row_load_more, parent, false)
                LoadMoreHolder(view)
            }
            2 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.view_account_payable_summary_header, parent, false)
                HeaderHolder(view)
            }
            else -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.row_accounts_payable_summary, parent, false)
                Holder(view)
            }
        }
    }

    /**
     * Position items.size + 1 is just past the last item row, where the load-more row sits. The
     * notification is sent even if the flag did not change, so call this only on a real change to
     * keep RecyclerView's count in step.
     */
    fun setShowLoadMore(showLoadMore: Boolean) {
        this.showLoadMore = showLoadMore
        if (showLoadMore) {
            notifyItemInserted(items.size + 1)
        } else {
            notifyItemRemoved(items.size + 1)
        }
    }

    inner class Holder(view: View) : RecyclerView.ViewHolder(view) {

        init {
            // ButterKnife.bind wires the click handler below through the
            // AccountsPayableSummaryAdapter$Holder_ViewBinding class.
            ButterKnife.bind(this, view)
        }

        @Optional
        @OnClick(R.id.reviewApproveButton, R.id.upArrowImageView, R.id.downArrowImageView, R.id.viewLessTextView)
        fun onButtonClicked(view: View) {
            val item = items[adapterPosition - 1]
            when (view.id) {
                R.id.downArrowImageView, R.id.reviewApproveButton -> {
                    item.active = true
                    notifyItemChanged(adapterPosition)
                }
                R.id.upArrowImageView, R.id.viewLessTextView -> {
                    item.active = false
                    notifyItemChanged(adapterPosition)
                }
            }
        }
    }

    inner class HeaderHolder(view: View) : RecyclerView.ViewHolder(view) {
        init {
            // Wires showGraphButton to onShowGraphButtonClick; the button must exist in the header
            // layout.
            ButterKnife.bind(this, view)
        }

        @Suppress("unused")
        @OnClick(R.id.showGraphButton)
        fun onShowGraphButtonClick() {
            val context = itemView.context
            // The keyboard is hidden before the listener runs.
            UiHelper.hideKeyboard(context)
            listener.onGraphRequested()
        }
    }

    /**
     * Plain holder for the load-more row; onBindViewHolder sets nothing on it.
     */
    inner class LoadMoreHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * Implemented by whoever creates the adapter, and called once per graph-button tap.
     */
    interface GraphRequestListener {
        fun onGraphRequested()
    }

}
