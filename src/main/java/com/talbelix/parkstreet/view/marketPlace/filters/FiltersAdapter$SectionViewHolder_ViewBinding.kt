/*
 * Binds a filter section holder's clear button. The constructor looks up headerClearButton in the
 * row and routes debounced clicks to onClearButtonClicked. unbind removes the listener and drops
 * both references.
 */
package com.talbelix.parkstreet.view.marketPlace.filters

import android.view.View
import butterknife.Unbinder
import butterknife.internal.DebouncingOnClickListener
import butterknife.internal.Utils
import com.parkstreet.R

class `FiltersAdapter$SectionViewHolder_ViewBinding`: Unbinder{
    private var target: FiltersAdapter.SectionViewHolder? = null
    private var clearButton: View? = null

    public override fun unbind() {
        // A second unbind call throws IllegalStateException because target is already null.
        check(target != null) { "Bindings already cleared." }

        target = null
        clearButton!!.setOnClickListener(null)
        clearButton = null
    }

    constructor(target: FiltersAdapter.SectionViewHolder, source: View) {
        this.target = target

        // findRequiredView fails if the row has no view with this id.
        val view = Utils.findRequiredView(source, R.id.headerClearButton, "method 'onClearButtonClicked'")
        clearButton = view
        view.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(p: View?) {
                target.onClearButtonClicked()
            }
        })
    }
}
