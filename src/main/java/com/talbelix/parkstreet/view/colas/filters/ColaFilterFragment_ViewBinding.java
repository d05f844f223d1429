/*
 * Binds the filter fragment's views and clicks. The constructor looks up each required view,
 * stores the container, the four dropdown labels and the sort spinner in the fragment's fields,
 * and attaches listeners that forward the labels to onClick and the apply button to
 * onApplyButtonClick. The clickable views are also kept here so unbind can remove their listeners.
 * unbind clears target20 first, so a second call throws IllegalStateException; it then nulls the
 * fragment's fields, detaches every listener and calls the base unbind.
 */
package com.talbelix.parkstreet.view.colas.filters;

import android.view.View;
import android.widget.TextView;

import binding.ClickListener;
import binding.ViewBindingUtils;

import com.talbelix.parkstreet.utils.CustomSpinner;
import com.talbelix.parkstreet.view.base.BaseViewFragment_ViewBinding;
import com.parkstreet.R;

public class ColaFilterFragment_ViewBinding extends BaseViewFragment_ViewBinding {
  public ColaFilterFragment target20;

  public View view20;

  public View view21;

  public View view22;

  public View view23;

  public View view24;

  public ColaFilterFragment_ViewBinding(final ColaFilterFragment target, View source) {
    super(target, source);

    this.target20 = target;

    View view;
    // The container is only stored; it gets no click listener.
    target.filterContainerView = ViewBindingUtils.findRequiredView(source, R.id.filterContainerView, "field 'filterContainerView'");
    // Each dropdown label is looked up once as a View for its listener and again as a TextView for
    // its field, so the layout must supply TextView instances under these ids.
    view = ViewBindingUtils.findRequiredView(source, R.id.clientsDropdownTextView, "field 'clientsDropdownTextView' and method 'onClick'");
    target.clientsDropdownTextView = ViewBindingUtils.findRequiredViewAsType(view, R.id.clientsDropdownTextView, "field 'clientsDropdownTextView'", TextView.class);
    view20 = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = ViewBindingUtils.findRequiredView(source, R.id.statusDropdownTextView, "field 'statusDropdownTextView' and method 'onClick'");
    target.statusDropdownTextView = ViewBindingUtils.findRequiredViewAsType(view, R.id.statusDropdownTextView, "field 'statusDropdownTextView'", TextView.class);
    view21 = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = ViewBindingUtils.findRequiredView(source, R.id.dateRequestTextView, "field 'dateRequestTextView' and method 'onClick'");
    target.dateRequestTextView = ViewBindingUtils.findRequiredViewAsType(view, R.id.dateRequestTextView, "field 'dateRequestTextView'", TextView.class);
    view22 = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = ViewBindingUtils.findRequiredView(source, R.id.dateApprovedTextView, "field 'dateApprovedTextView' and method 'onClick'");
    target.dateApprovedTextView = ViewBindingUtils.findRequiredViewAsType(view, R.id.dateApprovedTextView, "field 'dateApprovedTextView'", TextView.class);
    view23 = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The spinner gets no listener, so no view reference is kept and unbind only nulls its field.
    target.sortByDropdown = ViewBindingUtils.findRequiredViewAsType(ViewBindingUtils.findRequiredView(source, R.id.sortByDropdown, "field 'sortByDropdown'"), R.id.sortByDropdown, "field 'sortByDropdown'", CustomSpinner.class);
    // The apply listener ignores the clicked view because onApplyButtonClick takes no arguments.
    view = ViewBindingUtils.findRequiredView(source, R.id.applyButton, "method 'onApplyButtonClick'");
    view24 = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View p0) {
        target.onApplyButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy keeps the fragment reachable after target20 is nulled, so its fields can still
    // be cleared.
    ColaFilterFragment target = this.target20;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target20 = null;

    target.filterContainerView = null;
    target.clientsDropdownTextView = null;
    target.statusDropdownTextView = null;
    target.dateRequestTextView = null;
    target.dateApprovedTextView = null;
    target.sortByDropdown = null;

    view20.setOnClickListener(null);
    view20 = null;
    view21.setOnClickListener(null);
    view21 = null;
    view22.setOnClickListener(null);
    view22 = null;
    view23.setOnClickListener(null);
    view23 = null;
    view24.setOnClickListener(null);
    view24 = null;

    super.unbind();
  }
}
