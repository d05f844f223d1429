/*
 * Binds a ShippingAddressFragment to its address layout. The constructor fills each view field,
 * forwards checkbox state changes to onCheckedChanged and spinner touches to onSpinnerTouch, and
 * keeps those two views for unbind. It has no base binding, so neither the constructor nor unbind
 * calls super. unbind clears the fields and listeners and may run only once.
 */
package com.talbelix.parkstreet.view.customer.addcustomer;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.talbelix.parkstreet.utils.CustomSpinner;
import com.parkstreet.R;

import binding.ViewBindingUtils;

public class ShippingAddressFragment_ViewBinding implements Unbinder {
  /**
   * Nulled first in unbind; a null target makes any later unbind throw.
   */
  public ShippingAddressFragment target;

  /**
   * This field and stateSpinnerView exist only to let unbind remove the listeners set on them.
   */
  public View sameAsShippingCheckBoxView;

  public View stateSpinnerView;

  @SuppressLint("ClickableViewAccessibility")
  public ShippingAddressFragment_ViewBinding(final ShippingAddressFragment target, View source) {
    this.target = target;

    View view;
    // One lookup is reused for the stored view, the typed field and the listener.
    view = sameAsShippingCheckBoxView = ViewBindingUtils.findRequiredView(source, R.id.sameAsShippingCheckBox, "field 'sameAsShippingCheckBox' and method 'onCheckedChanged'");
    target.sameAsShippingCheckBox = ViewBindingUtils.castView(view, R.id.sameAsShippingCheckBox, "field 'sameAsShippingCheckBox'", CheckBox.class);
    ((CompoundButton)view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onCheckedChanged(button, isChecked);
      }
    });
    target.addressLine1EditText = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.addressLine1EditText, "field 'addressLine1EditText'"), R.id.addressLine1EditText, "field 'addressLine1EditText'", EditText.class);
    target.addressLine1ErrorTextView = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.addressLine1ErrorTextView, "field 'addressLine1ErrorTextView'"), R.id.addressLine1ErrorTextView, "field 'addressLine1ErrorTextView'", TextView.class);
    target.addressLine2EditText = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.addressLine2EditText, "field 'addressLine2EditText'"), R.id.addressLine2EditText, "field 'addressLine2EditText'", EditText.class);
    target.addressLine2ErrorTextView = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.addressLine2ErrorTextView, "field 'addressLine2ErrorTextView'"), R.id.addressLine2ErrorTextView, "field 'addressLine2ErrorTextView'", TextView.class);
    target.cityEditText = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.cityEditText, "field 'cityEditText'"), R.id.cityEditText, "field 'cityEditText'", EditText.class);
    target.cityErrorTextView = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.cityErrorTextView, "field 'cityErrorTextView'"), R.id.cityErrorTextView, "field 'cityErrorTextView'", TextView.class);
    // As with the checkbox, the spinner view is kept here, cast into the field and given a touch
    // listener that returns whatever onSpinnerTouch returns.
    view = stateSpinnerView = ViewBindingUtils.findRequiredView(source, R.id.stateSpinner, "field 'stateSpinner' and method 'onSpinnerTouch'");
    target.stateSpinner = ViewBindingUtils.castView(view, R.id.stateSpinner, "field 'stateSpinner'", CustomSpinner.class);
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View touchedView, MotionEvent event) {
        return target.onSpinnerTouch(touchedView, event);
      }
    });
    target.stateErrorTextView = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.stateErrorTextView, "field 'stateErrorTextView'"), R.id.stateErrorTextView, "field 'stateErrorTextView'", TextView.class);
    target.zipEditText = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.zipEditText, "field 'zipEditText'"), R.id.zipEditText, "field 'zipEditText'", EditText.class);
    target.zipErrorTextView = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.zipErrorTextView, "field 'zipErrorTextView'"), R.id.zipErrorTextView, "field 'zipErrorTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    // The local copy keeps the fragment reachable for the field clearing below after this.target
    // is nulled.
    ShippingAddressFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field means the fragment must not touch these views between unbind and
    // the next binding.
    target.sameAsShippingCheckBox = null;
    target.addressLine1EditText = null;
    target.addressLine1ErrorTextView = null;
    target.addressLine2EditText = null;
    target.addressLine2ErrorTextView = null;
    target.cityEditText = null;
    target.cityErrorTextView = null;
    target.stateSpinner = null;
    target.stateErrorTextView = null;
    target.zipEditText = null;
    target.zipErrorTextView = null;

    ((CompoundButton) sameAsShippingCheckBoxView).setOnCheckedChangeListener(null);
    // The checkbox listener was just removed through the same CompoundButton cast used to set it.
    // Both listeners capture target, so removing them drops each view's reference to the fragment.
    sameAsShippingCheckBoxView = null;
    stateSpinnerView.setOnTouchListener(null);
    // No super.unbind follows, since this class implements Unbinder directly.
    stateSpinnerView = null;
  }
}
