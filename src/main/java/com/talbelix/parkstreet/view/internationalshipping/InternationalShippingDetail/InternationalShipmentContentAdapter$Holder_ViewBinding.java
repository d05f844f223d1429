/*
 * Connects the twelve TextView fields of an adapter row holder to views found by id inside that
 * row's view, and nulls them on unbind. The constructor stores the holder as its target and
 * resolves each field with a required-view lookup followed by a cast to TextView. unbind takes the
 * target and clears it before nulling the fields. Because the target is cleared, a second call
 * throws IllegalStateException and leaves the holder's fields alone.
 */
package com.talbelix.parkstreet.view.internationalshipping.InternationalShippingDetail;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.parkstreet.R;

import binding.ViewBindingUtils;

public class InternationalShipmentContentAdapter$Holder_ViewBinding implements Unbinder {
    /**
     * Holds the row holder while bindings are live; unbind sets it to null, and that is how a
     * repeated unbind is detected.
     */
    public InternationalShipmentContentAdapter.Holder target;

    public InternationalShipmentContentAdapter$Holder_ViewBinding(InternationalShipmentContentAdapter.Holder target, View source) {
        this.target = target;

        target.productDescTextView = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.productDescTextView, "field 'productDescTextView'"), R.id.productDescTextView, "field 'productDescTextView'", TextView.class);
        // This id is separate from productDescTextView, though the adapter writes the same product
        // description into both views.
        target.prodDescTextView = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.prodDescTextView, "field 'prodDescTextView'"), R.id.prodDescTextView, "field 'prodDescTextView'", TextView.class);
        target.sizeTextView = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.sizeTextView, "field 'sizeTextView'"), R.id.sizeTextView, "field 'sizeTextView'", TextView.class);
        target.abvTextView = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.abvTextView, "field 'abvTextView'"), R.id.abvTextView, "field 'abvTextView'", TextView.class);
        target.unitPerCaseTextView = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.unitPerCaseTextView, "field 'unitPerCaseTextView'"), R.id.unitPerCaseTextView, "field 'unitPerCaseTextView'", TextView.class);
        target.caseInBondTextView = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.caseInBondTextView, "field 'caseInBondTextView'"), R.id.caseInBondTextView, "field 'caseInBondTextView'", TextView.class);
        // The fragment's binding uses these same two ids for its totals, but here the lookup runs
        // inside the row view passed as source, so each row resolves its own views.
        target.caseTaxPaidTextView = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.caseTaxPaidTextView, "field 'caseTaxPaidTextView'"), R.id.caseTaxPaidTextView, "field 'caseTaxPaidTextView'", TextView.class);
        target.totalCaseTextView = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.totalCaseTextView, "field 'totalCaseTextView'"), R.id.totalCaseTextView, "field 'totalCaseTextView'", TextView.class);
        target.commodityTypeTextView = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.commodityTypeTextView, "field 'commodityTypeTextView'"), R.id.commodityTypeTextView, "field 'commodityTypeTextView'", TextView.class);
        target.ttbIDTextView = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.ttbIDTextView, "field 'ttbIDTextView'"), R.id.ttbIDTextView, "field 'ttbIDTextView'", TextView.class);
        target.clientCodeTextView = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.clientCodeTextView, "field 'clientCodeTextView'"), R.id.clientCodeTextView, "field 'clientCodeTextView'", TextView.class);
        target.totalGrossTextView = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.totalGrossTextView, "field 'totalGrossTextView'"), R.id.totalGrossTextView, "field 'totalGrossTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        InternationalShipmentContentAdapter.Holder target = this.target;
        // Guards against a double unbind; the fields below are nulled only on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.productDescTextView = null;
        target.prodDescTextView = null;
        target.sizeTextView = null;
        target.abvTextView = null;
        target.unitPerCaseTextView = null;
        target.caseInBondTextView = null;
        target.caseTaxPaidTextView = null;
        target.totalCaseTextView = null;
        target.commodityTypeTextView = null;
        target.ttbIDTextView = null;
        target.clientCodeTextView = null;
        target.totalGrossTextView = null;
    }
}
