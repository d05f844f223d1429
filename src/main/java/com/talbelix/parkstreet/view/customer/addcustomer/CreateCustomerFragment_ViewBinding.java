/*
 * Wires a CreateCustomerFragment to its inflated layout. The constructor looks up each view by id,
 * stores it in the fragment's fields, and attaches listeners: spinner touches go to onSpinnerTouch
 * and the create button's click goes to onClick. The views that carry listeners are also kept here
 * so unbind can detach them. unbind reverses the constructor and may run only once per binding.
 * The base binding is set up before these steps and cleaned up after them.
 */
package com.talbelix.parkstreet.view.customer.addcustomer;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.talbelix.parkstreet.utils.CustomSpinner;
import com.talbelix.parkstreet.view.base.BaseViewFragment_ViewBinding;
import com.parkstreet.R;

import binding.ClickListener;
import binding.ViewBindingUtils;

public class CreateCustomerFragment_ViewBinding extends BaseViewFragment_ViewBinding {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the binding as already
   * cleared.
   */
  public CreateCustomerFragment target;

  /**
   * This field and the two below keep the views that carry listeners, so unbind can remove those
   * listeners after the fragment's fields are gone.
   */
  public View customerTypeSpinnerView;

  public View licenseStateSpinnerView;

  public View createCustomerButtonView;

  @SuppressLint("ClickableViewAccessibility")
  public CreateCustomerFragment_ViewBinding(final CreateCustomerFragment target, View source) {
    // Binds the base fragment's views first, so they are in place before this class adds its own.
    super(target, source);

    this.target = target;

    View view;
    // Each lookup passes the id twice, once to find the view and once to cast it, along with a
    // text naming the field it fills.
    target.tabLayout = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'"), R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.viewPager, "field 'viewPager'"), R.id.viewPager, "field 'viewPager'", ViewPager2.class);
    target.customerNameEditText = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.customerNameEditText, "field 'customerNameEditText'"), R.id.customerNameEditText, "field 'customerNameEditText'", EditText.class);
    target.customerNameErrorTextView = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.customerNameErrorTextView, "field 'customerNameErrorTextView'"), R.id.customerNameErrorTextView, "field 'customerNameErrorTextView'", TextView.class);
    // The spinner view is looked up once and used three times: cast for the field, kept for
    // unbind, and given the touch listener.
    view = ViewBindingUtils.findRequiredView(source, R.id.customerTypeSpinner, "field 'customerTypeSpinner' and method 'onSpinnerTouch'");
    target.customerTypeSpinner = ViewBindingUtils.castView(view, R.id.customerTypeSpinner, "field 'customerTypeSpinner'", CustomSpinner.class);
    customerTypeSpinnerView = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View touchedView, MotionEvent event) {
        // Returning the fragment's result lets it decide whether the touch is consumed; false
        // leaves the spinner's own handling in place.
        return target.onSpinnerTouch(touchedView, event);
      }
    });
    target.customerTypeErrorTextView = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.customerTypeErrorTextView, "field 'customerTypeErrorTextView'"), R.id.customerTypeErrorTextView, "field 'customerTypeErrorTextView'", TextView.class);
    target.licenseEditText = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.licenseEditText, "field 'licenseEditText'"), R.id.licenseEditText, "field 'licenseEditText'", EditText.class);
    target.licenseErrorTextView = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.licenseErrorTextView, "field 'licenseErrorTextView'"), R.id.licenseErrorTextView, "field 'licenseErrorTextView'", TextView.class);
    view = ViewBindingUtils.findRequiredView(source, R.id.licenseStateSpinner, "field 'licenseStateSpinner' and method 'onSpinnerTouch'");
    target.licenseStateSpinner = ViewBindingUtils.castView(view, R.id.licenseStateSpinner, "field 'licenseStateSpinner'", CustomSpinner.class);
    licenseStateSpinnerView = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View touchedView, MotionEvent event) {
        return target.onSpinnerTouch(touchedView, event);
      }
    });
    target.licenseStateErrorTextView = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.licenseStateErrorTextView, "field 'licenseStateErrorTextView'"), R.id.licenseStateErrorTextView, "field 'licenseStateErrorTextView'", TextView.class);
    target.phoneEditText = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.phoneEditText, "field 'phoneEditText'"), R.id.phoneEditText, "field 'phoneEditText'", EditText.class);
    target.phoneErrorTextView = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.phoneErrorTextView, "field 'phoneErrorTextView'"), R.id.phoneErrorTextView, "field 'phoneErrorTextView'", TextView.class);
    target.emailEditText = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.emailEditText, "field 'emailEditText'"), R.id.emailEditText, "field 'emailEditText'", EditText.class);
    target.emailErrorTextView = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.emailErrorTextView, "field 'emailErrorTextView'"), R.id.emailErrorTextView, "field 'emailErrorTextView'", TextView.class);
    // The button has no fragment field, so it is only kept here for unbind and given a click
    // handler.
    view = createCustomerButtonView = ViewBindingUtils.findRequiredView(source, R.id.createCustomerButton, "method 'onClick'");
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    CreateCustomerFragment target = this.target;
    // A second unbind fails here, because the first one cleared target before doing anything else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields stops it from holding on to views once the view hierarchy is
    // gone.
    target.tabLayout = null;
    target.viewPager = null;
    target.customerNameEditText = null;
    target.customerNameErrorTextView = null;
    target.customerTypeSpinner = null;
    target.customerTypeErrorTextView = null;
    target.licenseEditText = null;
    target.licenseErrorTextView = null;
    target.licenseStateSpinner = null;
    target.licenseStateErrorTextView = null;
    target.phoneEditText = null;
    target.phoneErrorTextView = null;
    target.emailEditText = null;
    target.emailErrorTextView = null;

    // The anonymous listeners capture target, so they are removed to drop each view's reference
    // back to the fragment.
    customerTypeSpinnerView.setOnTouchListener(null);
    customerTypeSpinnerView = null;
    licenseStateSpinnerView.setOnTouchListener(null);
    licenseStateSpinnerView = null;
    createCustomerButtonView.setOnClickListener(null);
    createCustomerButtonView = null;

    // Base cleanup runs last, reversing the order used in the constructor.
    super.unbind();
  }
}
