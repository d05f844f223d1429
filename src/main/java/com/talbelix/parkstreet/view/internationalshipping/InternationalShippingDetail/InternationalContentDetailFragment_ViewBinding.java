/*
 * Wires the fragment's five view fields to views found by id in its inflated layout, and nulls
 * them again on unbind. The constructor resolves every field at once, each with a lookup followed
 * by a cast to the field's type. unbind clears its own target before the fields, so it works once
 * per instance.
 */
package com.talbelix.parkstreet.view.internationalshipping.InternationalShippingDetail;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.parkstreet.R;

import binding.ViewBindingUtils;

public class InternationalContentDetailFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; a null value marks the bindings as cleared.
     */
    public InternationalContentDetailFragment target;

    public InternationalContentDetailFragment_ViewBinding(InternationalContentDetailFragment target, View source) {
        this.target = target;

        // The field's description string goes into both the required-view lookup and the cast.
        target.recyclerView = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.caseInBoundTextView = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.caseInBoundTextView, "field 'caseInBoundTextView'"), R.id.caseInBoundTextView, "field 'caseInBoundTextView'", TextView.class);
        target.caseTaxPaidTextView = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.caseTaxPaidTextView, "field 'caseTaxPaidTextView'"), R.id.caseTaxPaidTextView, "field 'caseTaxPaidTextView'", TextView.class);
        target.totalCaseTextView = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.totalCaseTextView, "field 'totalCaseTextView'"), R.id.totalCaseTextView, "field 'totalCaseTextView'", TextView.class);
        target.totalWeightLossTextView = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.totalWeightLossTextView, "field 'totalWeightLossTextView'"), R.id.totalWeightLossTextView, "field 'totalWeightLossTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        InternationalContentDetailFragment target = this.target;
        // A second unbind reaches this check and throws instead of nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.caseInBoundTextView = null;
        target.caseTaxPaidTextView = null;
        target.totalCaseTextView = null;
        target.totalWeightLossTextView = null;
    }
}
