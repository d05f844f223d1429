/*
 * Attaches the empty-list footer views to a CustomerSummaryAdapter.NoDataHolder and routes taps on
 * the create-customer text to the holder's onClick. The tappable view is looked up once and serves
 * both as a field and as the listener target. A reference to it is kept so unbind can remove the
 * listener after nulling the three fields.
 */
package com.talbelix.parkstreet.view.customer;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.parkstreet.R;

public class CustomerSummaryAdapter$NoDataHolder_ViewBinding implements Unbinder {
  public CustomerSummaryAdapter.NoDataHolder target;

  /**
   * Kept apart from the holder field so the listener can still be removed after that field is
   * nulled.
   */
  public View createNewCustomerView;

  public CustomerSummaryAdapter$NoDataHolder_ViewBinding(final CustomerSummaryAdapter.NoDataHolder target,
      View source) {
    this.target = target;

    View view;
    // One lookup serves the field and the click binding, so the error message names both.
    view = Utils.findRequiredView(source, R.id.createNewCustomerTextView, "field 'createNewCustomerTextView' and method 'onClick'");
    target.createNewCustomerTextView = Utils.castView(view, R.id.createNewCustomerTextView, "field 'createNewCustomerTextView'", TextView.class);
    createNewCustomerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.noDataTextView = Utils.castView(Utils.findRequiredView(source, R.id.noDataTextView, "field 'noDataTextView'"), R.id.noDataTextView, "field 'noDataTextView'", TextView.class);
    target.smileyImageView = Utils.castView(Utils.findRequiredView(source, R.id.smileyImageView, "field 'smileyImageView'"), R.id.smileyImageView, "field 'smileyImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    CustomerSummaryAdapter.NoDataHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.createNewCustomerTextView = null;
    target.noDataTextView = null;
    target.smileyImageView = null;

    // Removing the listener drops the anonymous class's reference to the holder.
    createNewCustomerView.setOnClickListener(null);
    createNewCustomerView = null;
  }
}
