/*
 * Binds the fifteen view fields of a FenbeRenContentDetailFragment, a RecyclerView and fourteen
 * TextViews, to the views with matching ids under the fragment's root view. The constructor finds
 * each required view by id, casts it to the field's type and assigns it to the fragment. unbind
 * nulls the same fields and the target, so the fragment stops referring to a view hierarchy it no
 * longer shows. An instance can be unbound only once; a second call throws.
 */
package com.talbelix.parkstreet.view.fenberen.detail;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.parkstreet.R;

import butterknife.internal.Utils;

public class FenbeRenContentDetailFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; null once unbind has run.
   */
  public FenbeRenContentDetailFragment target;

  public FenbeRenContentDetailFragment_ViewBinding(
      FenbeRenContentDetailFragment target, View source) {
    this.target = target;

    // The list is cast to RecyclerView and every other field to TextView; a missing id or a
    // mismatched type throws while the fragment's view is being created.
    target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // Each value and label pair is looked up separately, so the layout must define both ids, or
    // binding fails.
    target.caseInBoundTextView = Utils.castView(Utils.findRequiredView(source, R.id.caseInBoundTextView, "field 'caseInBoundTextView'"), R.id.caseInBoundTextView, "field 'caseInBoundTextView'", TextView.class);
    target.caseTaxPaidTextView = Utils.castView(Utils.findRequiredView(source, R.id.caseTaxPaidTextView, "field 'caseTaxPaidTextView'"), R.id.caseTaxPaidTextView, "field 'caseTaxPaidTextView'", TextView.class);
    target.totalCaseTextView = Utils.castView(Utils.findRequiredView(source, R.id.totalCaseTextView, "field 'totalCaseTextView'"), R.id.totalCaseTextView, "field 'totalCaseTextView'", TextView.class);
    target.totalWeightLossTextView = Utils.castView(Utils.findRequiredView(source, R.id.totalWeightLossTextView, "field 'totalWeightLossTextView'"), R.id.totalWeightLossTextView, "field 'totalWeightLossTextView'", TextView.class);
    target.totalWeightLossTextViewLabel = Utils.castView(Utils.findRequiredView(source, R.id.totalWeightLossTextViewLabel, "field 'totalWeightLossTextViewLabel'"), R.id.totalWeightLossTextViewLabel, "field 'totalWeightLossTextViewLabel'", TextView.class);
    target.tbbBondedCasesTextView = Utils.castView(Utils.findRequiredView(source, R.id.tbbBondedCasesTextView, "field 'tbbBondedCasesTextView'"), R.id.tbbBondedCasesTextView, "field 'tbbBondedCasesTextView'", TextView.class);
    target.tbbBondedCasesTextViewLabel = Utils.castView(Utils.findRequiredView(source, R.id.tbbBondedCasesTextViewLabel, "field 'tbbBondedCasesTextViewLabel'"), R.id.tbbBondedCasesTextViewLabel, "field 'tbbBondedCasesTextViewLabel'", TextView.class);
    target.totalPalletsTextViewLabel = Utils.castView(Utils.findRequiredView(source, R.id.totalPalletsTextViewLabel, "field 'totalPalletsTextViewLabel'"), R.id.totalPalletsTextViewLabel, "field 'totalPalletsTextViewLabel'", TextView.class);
    target.totalPalletsTextView = Utils.castView(Utils.findRequiredView(source, R.id.totalPalletsTextView, "field 'totalPalletsTextView'"), R.id.totalPalletsTextView, "field 'totalPalletsTextView'", TextView.class);
    target.caseWeightTextView = Utils.castView(Utils.findRequiredView(source, R.id.caseWeightTextView, "field 'caseWeightTextView'"), R.id.caseWeightTextView, "field 'caseWeightTextView'", TextView.class);
    target.caseWeightTextViewLabel = Utils.castView(Utils.findRequiredView(source, R.id.caseWeightTextViewLabel, "field 'caseWeightTextViewLabel'"), R.id.caseWeightTextViewLabel, "field 'caseWeightTextViewLabel'", TextView.class);
    target.totalWeightTextView = Utils.castView(Utils.findRequiredView(source, R.id.totalWeightTextView, "field 'totalWeightTextView'"), R.id.totalWeightTextView, "field 'totalWeightTextView'", TextView.class);
    target.totalWeightTextViewLabel = Utils.castView(Utils.findRequiredView(source, R.id.totalWeightTextViewLabel, "field 'totalWeightTextViewLabel'"), R.id.totalWeightTextViewLabel, "field 'totalWeightTextViewLabel'", TextView.class);
    target.totalCaseTextViewLabel = Utils.castView(Utils.findRequiredView(source, R.id.totalCaseTextViewLabel, "field 'totalCaseTextViewLabel'"), R.id.totalCaseTextViewLabel, "field 'totalCaseTextViewLabel'", TextView.class);
  }

  @Override
  public void unbind() {
    FenbeRenContentDetailFragment target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first so a repeated unbind reaches the check above.
    this.target = null;

    // Every field bound in the constructor is nulled here, and a new field needs a matching line
    // in both places.
    target.recyclerView = null;
    target.caseInBoundTextView = null;
    target.caseTaxPaidTextView = null;
    target.totalCaseTextView = null;
    target.totalWeightLossTextView = null;
    target.totalWeightLossTextViewLabel = null;
    target.tbbBondedCasesTextView = null;
    target.tbbBondedCasesTextViewLabel = null;
    target.totalPalletsTextViewLabel = null;
    target.totalPalletsTextView = null;
    target.caseWeightTextView = null;
    target.caseWeightTextViewLabel = null;
    target.totalWeightTextView = null;
    target.totalWeightTextViewLabel = null;
    target.totalCaseTextViewLabel = null;
  }
}
