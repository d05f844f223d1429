/*
 * Fills the row views of a ColaAdapter.ItemHolder from the inflated row, looking each one up by
 * its resource id. The approval-document view also gets a click listener that forwards to
 * ItemHolder.onClick. unbind reverses all of this: it nulls the holder's view fields and detaches
 * the listener. It may run only once per binding.
 */
package com.talbelix.parkstreet.view.colas;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.parkstreet.R;

import i1.b_2;
import i1.c_2;

public class ColaAdapter$ItemHolder_ViewBinding implements Unbinder {
  public ColaAdapter.ItemHolder target;

  /**
   * Kept only so that unbind can remove the click listener it set.
   */
  public View appprovalDocView;

  public ColaAdapter$ItemHolder_ViewBinding(final ColaAdapter.ItemHolder target, View source) {
    this.target = target;

    View view;
    target.customerTextView = c_2.b(c_2.c(source, R.id.customerTextView, "field 'customerTextView'"), R.id.customerTextView, "field 'customerTextView'", TextView.class);
    target.statusTextView = c_2.b(c_2.c(source, R.id.statusTextView, "field 'statusTextView'"), R.id.statusTextView, "field 'statusTextView'", TextView.class);
    target.tbbTextView = c_2.b(c_2.c(source, R.id.tbbTextView, "field 'tbbTextView'"), R.id.tbbTextView, "field 'tbbTextView'", TextView.class);
    target.dateReqTextView = c_2.b(c_2.c(source, R.id.dateReqTextView, "field 'dateReqTextView'"), R.id.dateReqTextView, "field 'dateReqTextView'", TextView.class);
    target.dateApprovalTextView = c_2.b(c_2.c(source, R.id.dateApprovalTextView, "field 'dateApprovalTextView'"), R.id.dateApprovalTextView, "field 'dateApprovalTextView'", TextView.class);
    // The same looked-up view serves both as the field value and as the click target, which is why
    // its description names the field and the method.
    view = c_2.c(source, R.id.appprovalDocTextView, "field 'appprovalDocTextView' and method 'onClick'");
    target.appprovalDocTextView = c_2.b(view, R.id.appprovalDocTextView, "field 'appprovalDocTextView'", TextView.class);
    appprovalDocView = view;
    // Clicks go through this anonymous listener into the holder's onClick, where the URL for the
    // row's document is built.
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ColaAdapter.ItemHolder target = this.target;
    // Nulling target below turns a second unbind into this IllegalStateException, not a silent
    // repeat.
    if(target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customerTextView = null;
    target.statusTextView = null;
    target.tbbTextView = null;
    target.dateReqTextView = null;
    target.dateApprovalTextView = null;
    target.appprovalDocTextView = null;

    // The listener is removed before the reference is dropped, so the view no longer calls back
    // into the released holder.
    appprovalDocView.setOnClickListener(null);
    appprovalDocView = null;
  }
}
