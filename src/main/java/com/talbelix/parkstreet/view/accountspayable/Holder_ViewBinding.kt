/*
 * Connects the four expand and collapse controls of a Holder row to Holder.onButtonClicked and
 * removes those listeners on unbind. Each control is looked up with a nullable findViewById, so a
 * layout that lacks one just leaves its field null, which matches the @Optional on the handler.
 * Each view that is found gets a ClickListener whose doClick passes along the clicked view itself,
 * so onButtonClicked can branch on its id. Unbind clears the listeners that were set, and it can
 * be called only once per binding.
 */
package com.talbelix.parkstreet.view.accountspayable

import android.view.View
import butterknife.Unbinder
import com.parkstreet.R
import binding.ClickListener

class `AccountsPayableSummaryAdapter$Holder_ViewBinding` : Unbinder {
    var target: AccountsPayableSummaryAdapter.Holder?

    var viewLessTextView: View? = null

    var reviewApproveButton: View? = null

    var upArrowImageView: View? = null

    var downArrowImageView: View? = null

    constructor(target: AccountsPayableSummaryAdapter.Holder, view: View) {
        this.target = target

        // found is reused for each lookup. Each listener captures the constructor parameter
        // target, which is never null, rather than the nullable field.
        var found: View?
        found = view.findViewById(R.id.viewLessTextView)
        if (found != null) {
            viewLessTextView = found
            found.setOnClickListener(object : ClickListener() {
                override fun doClick(view: View) {
                    target.onButtonClicked(view)
                }
            })
        }
        found = view.findViewById(R.id.reviewApproveButton)
        if (found != null) {
            reviewApproveButton = found
            found.setOnClickListener(object : ClickListener() {
                override fun doClick(view: View) {
                    target.onButtonClicked(view)
                }
            })
        }
        found = view.findViewById(R.id.upArrowImageView)
        if (found != null) {
            upArrowImageView = found
            found.setOnClickListener(object : ClickListener() {
                override fun doClick(view: View) {
                    target.onButtonClicked(view)
                }
            })
        }
        found = view.findViewById(R.id.downArrowImageView)
        if (found != null) {
            downArrowImageView = found
            found.setOnClickListener(object : ClickListener() {
                override fun doClick(view: View) {
                    target.onButtonClicked(view)
                }
            })
        }
    }

    override fun unbind() {
        // Calling unbind twice throws, because the first call sets target to null. Only the
        // controls that were found have listeners to clear.
        if (target == null) throw IllegalStateException("Bindings already cleared.")

        target = null

        if (viewLessTextView != null) {
            viewLessTextView!!.setOnClickListener(null)
            viewLessTextView = null
        }

        if (reviewApproveButton != null) {
            reviewApproveButton!!.setOnClickListener(null)
            reviewApproveButton = null
        }

        if (upArrowImageView != null) {
            upArrowImageView!!.setOnClickListener(null)
            upArrowImageView = null
        }

        if (downArrowImageView != null) {
            downArrowImageView!!.setOnClickListener(null)
            downArrowImageView = null
        }

    }
}
