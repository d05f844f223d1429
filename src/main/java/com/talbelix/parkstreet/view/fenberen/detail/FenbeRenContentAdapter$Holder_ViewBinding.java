/*
 * Binds the twelve TextView fields of a FenbeRenContentAdapter.Holder to the views with matching
 * ids inside one row view, and later clears them. The constructor looks up each view under source,
 * casts it to TextView and stores it on the holder. unbind nulls the same fields and the target
 * reference. Each instance is meant to be unbound once, because a second unbind throws.
 * ButterKnife.bind in the Holder constructor resolves this class from the holder's binary name
 * plus "_ViewBinding", so the file name must keep the dollar sign.
 */
package com.talbelix.parkstreet.view.fenberen.detail;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.parkstreet.R;

import butterknife.internal.Utils;

public class FenbeRenContentAdapter$Holder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills; a null value marks the bindings as already cleared.
   */
  public FenbeRenContentAdapter.Holder target;

  public FenbeRenContentAdapter$Holder_ViewBinding(FenbeRenContentAdapter.Holder target,
      View source) {
    this.target = target;

    // findRequiredView throws if the id is absent from the row, and castView throws if the view is
    // not a TextView; the quoted field text names the field in either error.
    target.productDescTextView = Utils.castView(Utils.findRequiredView(source, R.id.productDescTextView, "field 'productDescTextView'"), R.id.productDescTextView, "field 'productDescTextView'", TextView.class);
    target.prodDescTextView = Utils.castView(Utils.findRequiredView(source, R.id.prodDescTextView, "field 'prodDescTextView'"), R.id.prodDescTextView, "field 'prodDescTextView'", TextView.class);
    target.sizeTextView = Utils.castView(Utils.findRequiredView(source, R.id.sizeTextView, "field 'sizeTextView'"), R.id.sizeTextView, "field 'sizeTextView'", TextView.class);
    target.abvTextView = Utils.castView(Utils.findRequiredView(source, R.id.abvTextView, "field 'abvTextView'"), R.id.abvTextView, "field 'abvTextView'", TextView.class);
    target.unitPerCaseTextView = Utils.castView(Utils.findRequiredView(source, R.id.unitPerCaseTextView, "field 'unitPerCaseTextView'"), R.id.unitPerCaseTextView, "field 'unitPerCaseTextView'", TextView.class);
    target.caseInBondTextView = Utils.castView(Utils.findRequiredView(source, R.id.caseInBondTextView, "field 'caseInBondTextView'"), R.id.caseInBondTextView, "field 'caseInBondTextView'", TextView.class);
    target.caseTaxPaidTextView = Utils.castView(Utils.findRequiredView(source, R.id.caseTaxPaidTextView, "field 'caseTaxPaidTextView'"), R.id.caseTaxPaidTextView, "field 'caseTaxPaidTextView'", TextView.class);
    target.totalCaseTextView = Utils.castView(Utils.findRequiredView(source, R.id.totalCaseTextView, "field 'totalCaseTextView'"), R.id.totalCaseTextView, "field 'totalCaseTextView'", TextView.class);
    target.totalWeightTextView = Utils.castView(Utils.findRequiredView(source, R.id.totalWeightTextView, "field 'totalWeightTextView'"), R.id.totalWeightTextView, "field 'totalWeightTextView'", TextView.class);
    target.tbbBondedCasesTextView = Utils.castView(Utils.findRequiredView(source, R.id.tbbBondedCasesTextView, "field 'tbbBondedCasesTextView'"), R.id.tbbBondedCasesTextView, "field 'tbbBondedCasesTextView'", TextView.class);
    target.totalPalletsTextView = Utils.castView(Utils.findRequiredView(source, R.id.totalPalletsTextView, "field 'totalPalletsTextView'"), R.id.totalPalletsTextView, "field 'totalPalletsTextView'", TextView.class);
    target.caseWeightTextView = Utils.castView(Utils.findRequiredView(source, R.id.caseWeightTextView, "field 'caseWeightTextView'"), R.id.caseWeightTextView, "field 'caseWeightTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    FenbeRenContentAdapter.Holder target = this.target;
    // A second unbind call fails here instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so any later unbind hits the check above.
    this.target = null;

    // Nulling each field drops the holder's references to the row's views.
    target.productDescTextView = null;
    target.prodDescTextView = null;
    target.sizeTextView = null;
    target.abvTextView = null;
    target.unitPerCaseTextView = null;
    target.caseInBondTextView = null;
    target.caseTaxPaidTextView = null;
    target.totalCaseTextView = null;
    target.totalWeightTextView = null;
    target.tbbBondedCasesTextView = null;
    target.totalPalletsTextView = null;
    target.caseWeightTextView = null;
  }
}
