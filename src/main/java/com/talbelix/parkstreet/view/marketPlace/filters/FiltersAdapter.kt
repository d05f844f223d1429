/*
 * Renders the filter list as a RecyclerView. Row 0 is a sort-by radio group, and each later row is
 * one section of ProductFilters. Sections follow the key order of the filters map. setFilters
 * snapshots those keys into sectionKeys, and binding looks up a row's key at position - 1.
 * Clearing a section deselects its items and redraws the row, and it notifies the FilterListener
 * only if something was selected. isAllowFilter on the shared filters object is set false when a
 * sort holder is created and true at the end of its binding, which brackets the programmatic radio
 * checks.
 */
package com.talbelix.parkstreet.view.marketPlace.filters

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.feed.ProductFilters
import marketplace.filter.SortCheckedHandler
import butterknife.ButterKnife
import butterknife.OnClick
import com.talbelix.parkstreet.view.custom.RadioGroupPlus
import com.parkstreet.R

class FiltersAdapter(
    val listener: FilterListener?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * A null value means there is nothing to show: the item count is 0, so even the sort row is
     * hidden.
     */
    private var sectionKeys: Array<String>? = null
    @JvmField var filters: ProductFilters? = null

    override fun getItemCount(): Int {
        if (sectionKeys == null) return 0
        val filters = sectionKeys!!
        // One extra row for the sort header; with 3 section keys there are 4 rows, sort at 0 and
        // sections at 1 to 3.
        return filters.size + 1
    }

    fun setFilters(filters: ProductFilters?) {
        this.filters = filters
        // Null filters or a null map leave sectionKeys null, which drops the count to 0.
        sectionKeys = filters?.filters?.keys?.toTypedArray()
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) VIEW_SORT else VIEW_FILTER
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SectionViewHolder) {
            // Any missing filters, key or item list leaves the row as inflated and unbound.
            val map = filters?.filters ?: return
            val key = sectionKeys?.get(position - 1) ?: return
            val filterItems = map[key] ?: return
            val textView = holder.itemView.findViewById<TextView>(R.id.headerTitle)
            val context = holder.itemView.context
            var title = ""
            // Keys other than these three get an empty header title.
            title = when (key) {
                "product_types" -> context.getString(R.string.product_type)
                "countries" -> context.getString(R.string.country_of_origin)
                "categories" -> context.getString(R.string.category)
                else -> ""
            }
            textView.text = title
            val itemRecyclerView = holder.itemView.findViewById<RecyclerView>(R.id.itemRecyclerView)
            // Each bind creates a fresh item adapter that shares this adapter's listener.
            itemRecyclerView.adapter = FilterItemsAdapter(filterItems, listener)
        } else if (holder is SortViewHolder) {
            val radioGroup = holder.itemView.findViewById<RadioGroupPlus>(R.id.radioGroup)
            // Name ascending is checked first so it stays selected when sort or order is null.
            radioGroup.check(R.id.nameAscButton)
            val sort = filters?.filterSort
            val order = filters?.filterOrder
            if (sort != null && order != null) {
                // Example: sort "price" with order "asc" checks priceAscButton; any unlisted pair,
                // such as "title" with "asc", falls back to nameAscButton.
                if (sort == "title" && order == "desc") radioGroup.check(R.id.nameDescButton) else if (sort == "price" && order == "desc") radioGroup.check(R.id.priceDescButton) else if (sort == "price" && order == "asc") radioGroup.check(R.id.priceAscButton) else radioGroup.check(R.id.nameAscButton)
            }
            filters?.isAllowFilter = true
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == VIEW_SORT) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.row_marketplace_sory_by, parent, false)
            SortViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.row_marketplace_filter, parent, false)
            // The clear callback receives the holder's adapter position and maps it to a section
            // key at position - 1, the same offset used in binding.
            SectionViewHolder(view) { position ->
                val key = sectionKeys?.get(position - 1)
                val filterItems = key?.let { filters?.filters?.get(it) }
                var changed = false
                if (filterItems != null) {
                    for (filterItem in filterItems) {
                        // changed becomes true only if at least one item was selected, so clearing
                        // an empty section does not fire onFiltersChanged.
                        if (filterItem.isSelected) changed = true
                        filterItem.isSelected = false
                    }
                }
                // Redraws the section so its item adapter shows the cleared state.
                notifyItemChanged(position)
                if (changed) listener?.onFiltersChanged()
            }
        }
    }

    inner class SectionViewHolder internal constructor(
        itemView: View, private val onClearListener: ((Int) -> Unit)?) : RecyclerView.ViewHolder(itemView) {
        init {
            ButterKnife.bind(this, itemView)
            val textView = itemView.findViewById<TextView>(R.id.headerClearButton)
            textView.paintFlags = textView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        }

        @OnClick(R.id.headerClearButton)
        fun onClearButtonClicked() {
            onClearListener?.invoke(adapterPosition)
        }

    }

    inner class SortViewHolder internal constructor(itemView: View?) : RecyclerView.ViewHolder(itemView!!) {
        init {
            // The holder is created before any binding, and filters may still be null here, so the
            // assignment is skipped.
            filters?.isAllowFilter = false
            val radioGroup = itemView!!.findViewById<RadioGroupPlus>(R.id.radioGroup)
            // The handler gets both the row view and this adapter to react to sort choices.
            radioGroup.setOnCheckedChangeListener(SortCheckedHandler(itemView, this@FiltersAdapter))
            radioGroup.check(R.id.nameAscButton)
        }
    }

    /**
     * Receives selection changes and the chosen sort field and direction as strings.
     */
    interface FilterListener {
        fun onFiltersChanged()
        fun onSortChanged(orderBy: String?, ascending: String?)
    }

    companion object {
        /**
         * View types: VIEW_SORT is used only for position 0, and VIEW_FILTER for every other row.
         */
        private const val VIEW_SORT = 1
        private const val VIEW_FILTER = 2
    }
}
