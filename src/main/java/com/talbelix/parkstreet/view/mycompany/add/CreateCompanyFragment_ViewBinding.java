/*
 * Binds CreateCompanyFragment to views found in source and undoes it in unbind, which may run
 * once; a second call throws IllegalStateException.
 */
package com.talbelix.parkstreet.view.mycompany.add;

import android.view.View;
import android.widget.CompoundButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.parkstreet.R;

/**
 * Wires the create button to onClick and the terms box to onCheckedChanged.
 */
public final class CreateCompanyFragment_ViewBinding implements Unbinder {
  public CreateCompanyFragment target;

  public View createButton;

  public View termsConditionCheckBox;

  public CreateCompanyFragment_ViewBinding(final CreateCompanyFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if source has no view with this id; the text names the bound method
    // in that message.
    view = Utils.findRequiredView(source, R.id.createButton, "method 'onClick$presentation_prodRelease'");
    this.createButton = view;
    // The debouncing listener lets a quick double tap reach the fragment once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick$presentation_prodRelease(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.termsConditionCheckBox, "method 'onCheckedChanged'");
    this.termsConditionCheckBox = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onCheckedChanged(button, isChecked);
      }
    });
  }

  @Override
  public void unbind() {
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Listeners are cleared before the fields, so the views stop calling into the released
    // fragment.
    this.createButton.setOnClickListener(null);
    this.createButton = null;
    ((CompoundButton) this.termsConditionCheckBox).setOnCheckedChangeListener(null);
    this.termsConditionCheckBox = null;
  }
}
