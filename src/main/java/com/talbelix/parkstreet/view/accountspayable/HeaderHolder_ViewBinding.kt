/*
 * Connects a HeaderHolder's graph button to onShowGraphButtonClick and removes that link on
 * unbind. The constructor requires the button to be present, stores the holder and the button, and
 * sends clicks through a ClickListener's doClick. Unbind may run only once; it clears the holder
 * reference and the button's listener.
 */
package com.talbelix.parkstreet.view.accountspayable

import android.view.View
import butterknife.Unbinder
import com.parkstreet.R
import binding.ClickListener
import binding.ViewBindingUtils

class `AccountsPayableSummaryAdapter$HeaderHolder_ViewBinding` : Unbinder {
    var target: AccountsPayableSummaryAdapter.HeaderHolder?

    var showGraphButton: View?

    constructor(target: AccountsPayableSummaryAdapter.HeaderHolder, view: View) {
        this.target = target

        var view: View = ViewBindingUtils.findRequiredView(view, R.id.showGraphButton, "method 'onShowGraphButtonClick'")
        showGraphButton = view
        view.setOnClickListener(object : ClickListener() {
            override fun doClick(view: View) {
                target.onShowGraphButtonClick()
            }
        })
    }

    override fun unbind() {
        // A second unbind throws, because the first call already set target to null.
        if (target == null) throw IllegalStateException("Bindings already cleared.")

        target = null

        if (showGraphButton != null) {
            showGraphButton!!.setOnClickListener(null)
            showGraphButton = null
        }

    }
}
