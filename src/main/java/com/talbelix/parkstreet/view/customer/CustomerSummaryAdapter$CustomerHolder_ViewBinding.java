/*
 * Attaches the ten TextViews of a customer summary row to a CustomerSummaryAdapter.CustomerHolder
 * and detaches them again. The constructor looks up every view by id in the row's root view,
 * checks that it is a TextView and assigns it to the matching holder field. unbind nulls the same
 * ten fields. No listeners are set here, so unbind has nothing else to release.
 */
package com.talbelix.parkstreet.view.customer;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.parkstreet.R;

public class CustomerSummaryAdapter$CustomerHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the null check there turns a second call into an IllegalStateException.
   */
  public CustomerSummaryAdapter.CustomerHolder target;

  /**
   * source must be the inflated row root. Any id missing from it makes findRequiredView throw, so
   * the row layout must contain all ten ids.
   */
  public CustomerSummaryAdapter$CustomerHolder_ViewBinding(CustomerSummaryAdapter.CustomerHolder target,
      View source) {
    this.target = target;

    // castView throws if the view found under the id is not a TextView; the quoted field name goes
    // into that error message.
    target.customerTextView = Utils.castView(Utils.findRequiredView(source, R.id.customerTextView, "field 'customerTextView'"), R.id.customerTextView, "field 'customerTextView'", TextView.class);
    target.addressTextView = Utils.castView(Utils.findRequiredView(source, R.id.addressTextView, "field 'addressTextView'"), R.id.addressTextView, "field 'addressTextView'", TextView.class);
    target.headerTextView = Utils.castView(Utils.findRequiredView(source, R.id.headerTextView, "field 'headerTextView'"), R.id.headerTextView, "field 'headerTextView'", TextView.class);
    target.customerTypeTextView = Utils.castView(Utils.findRequiredView(source, R.id.customerTypeTextView, "field 'customerTypeTextView'"), R.id.customerTypeTextView, "field 'customerTypeTextView'", TextView.class);
    target.licenseTextView = Utils.castView(Utils.findRequiredView(source, R.id.licenseTextView, "field 'licenseTextView'"), R.id.licenseTextView, "field 'licenseTextView'", TextView.class);
    // The label views are bound like the value views; the adapter sets their text, with a trailing
    // space or colon, on every bind.
    target.customerTypeLabelTextView = Utils.castView(Utils.findRequiredView(source, R.id.customerTypeLabelTextView, "field 'customerTypeLabelTextView'"), R.id.customerTypeLabelTextView, "field 'customerTypeLabelTextView'", TextView.class);
    target.licenseLabelTextView = Utils.castView(Utils.findRequiredView(source, R.id.licenseLabelTextView, "field 'licenseLabelTextView'"), R.id.licenseLabelTextView, "field 'licenseLabelTextView'", TextView.class);
    target.customerStatusTextView = Utils.castView(Utils.findRequiredView(source, R.id.customerStatusTextView, "field 'customerStatusTextView'"), R.id.customerStatusTextView, "field 'customerStatusTextView'", TextView.class);
    target.licenseStatusTextView = Utils.castView(Utils.findRequiredView(source, R.id.licenseStatusTextView, "field 'licenseStatusTextView'"), R.id.licenseStatusTextView, "field 'licenseStatusTextView'", TextView.class);
    target.licenseStatusLabelTextView = Utils.castView(Utils.findRequiredView(source, R.id.licenseStatusLabelTextView, "field 'licenseStatusLabelTextView'"), R.id.licenseStatusLabelTextView, "field 'licenseStatusLabelTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    CustomerSummaryAdapter.CustomerHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first means this binder no longer reaches the holder once unbind
    // returns, and a repeat call fails at the check above.
    this.target = null;

    target.customerTextView = null;
    target.addressTextView = null;
    target.headerTextView = null;
    target.customerTypeTextView = null;
    target.licenseTextView = null;
    target.customerTypeLabelTextView = null;
    target.licenseLabelTextView = null;
    target.customerStatusTextView = null;
    target.licenseStatusTextView = null;
    target.licenseStatusLabelTextView = null;
  }
}
