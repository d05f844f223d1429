/*
 * Connects the TextViews of an inflated invoice header row to the ten fields of
 * SalesInVoiceDetailAdapter.HeaderHolder, and releases them later. The constructor looks up each
 * view by resource id inside source, checks that it is a TextView and stores it on the holder.
 * unbind clears the same ten fields and drops the holder reference. The constructor must finish
 * before the holder's fields are read, and unbind may run only once per instance.
 */
package com.talbelix.parkstreet.view.salesinvoice;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.parkstreet.R;

public class SalesInVoiceDetailAdapter$HeaderHolder_ViewBinding implements Unbinder {
  public SalesInVoiceDetailAdapter.HeaderHolder target;

  /**
   * Each lookup throws an exception naming the field if the id is absent from source or the view
   * is not a TextView. The constructor stops at that view, so the fields after it stay unassigned.
   */
  public SalesInVoiceDetailAdapter$HeaderHolder_ViewBinding(SalesInVoiceDetailAdapter.HeaderHolder target,
      View source) {
    this.target = target;

    target.customerTextView = Utils.castView(Utils.findRequiredView(source, R.id.customerTextView, "field 'customerTextView'"), R.id.customerTextView, "field 'customerTextView'", TextView.class);
    target.totalValueTextView = Utils.castView(Utils.findRequiredView(source, R.id.totalValueTextView, "field 'totalValueTextView'"), R.id.totalValueTextView, "field 'totalValueTextView'", TextView.class);
    target.totalCaseTextView = Utils.castView(Utils.findRequiredView(source, R.id.totalCaseTextView, "field 'totalCaseTextView'"), R.id.totalCaseTextView, "field 'totalCaseTextView'", TextView.class);
    target.dateTextView = Utils.castView(Utils.findRequiredView(source, R.id.dateTextView, "field 'dateTextView'"), R.id.dateTextView, "field 'dateTextView'", TextView.class);
    target.invTextView = Utils.castView(Utils.findRequiredView(source, R.id.invTextView, "field 'invTextView'"), R.id.invTextView, "field 'invTextView'", TextView.class);
    target.poTextView = Utils.castView(Utils.findRequiredView(source, R.id.poTextView, "field 'poTextView'"), R.id.poTextView, "field 'poTextView'", TextView.class);
    target.clientNameTextView = Utils.castView(Utils.findRequiredView(source, R.id.clientNameTextView, "field 'clientNameTextView'"), R.id.clientNameTextView, "field 'clientNameTextView'", TextView.class);
    // The layout id starts with a capital T while the holder field starts lowercase; both
    // spellings must match the layout and the holder exactly.
    target.txnTypeTextView = Utils.castView(Utils.findRequiredView(source, R.id.TxnTypeTextView, "field 'txnTypeTextView'"), R.id.TxnTypeTextView, "field 'txnTypeTextView'", TextView.class);
    target.originTextView = Utils.castView(Utils.findRequiredView(source, R.id.originTextView, "field 'originTextView'"), R.id.originTextView, "field 'originTextView'", TextView.class);
    target.licenTextView = Utils.castView(Utils.findRequiredView(source, R.id.licenTextView, "field 'licenTextView'"), R.id.licenTextView, "field 'licenTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    SalesInVoiceDetailAdapter.HeaderHolder target = this.target;
    // A null target means unbind has already run, so a second call throws instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference first, so it no longer points at the holder once the
    // fields below are cleared.
    this.target = null;

    // Nulling the view fields means the holder no longer refers to the views of the header row.
    target.customerTextView = null;
    target.totalValueTextView = null;
    target.totalCaseTextView = null;
    target.dateTextView = null;
    target.invTextView = null;
    target.poTextView = null;
    target.clientNameTextView = null;
    target.txnTypeTextView = null;
    target.originTextView = null;
    target.licenTextView = null;
  }


}
