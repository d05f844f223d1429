/*
 * Fills the fragment's seven view fields from the inflated layout and attaches a debounced
 * listener that calls onClick to six of them. The sort spinner gets a field but no listener. Each
 * id is looked up as required and cast to its field's type, so a missing id or a view of the wrong
 * class fails in the constructor rather than at first use. unbind reverses all of this: it nulls
 * the fragment's fields, then removes each listener and drops the binding's own references.
 */
package com.talbelix.parkstreet.view.inventory.advancefilter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import com.talbelix.parkstreet.utils.CustomSpinner;
import com.parkstreet.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class InventoryByLocationAdvanceFilterFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, and used to detect a second unbind.
   */
  public InventoryByLocationAdvanceFilterFragment targetFragment;

  /**
   * The raw views are kept apart from the fragment's fields so that unbind can still reach them to
   * remove listeners after those fields are nulled.
   */
  public View applyButtonView;

  public View subBrandView;

  public View subBrandProductView;

  public View locationView;

  public View inventoryProductView;

  public View brandView;

  public InventoryByLocationAdvanceFilterFragment_ViewBinding(
      final InventoryByLocationAdvanceFilterFragment target, View source) {
    this.targetFragment = target;

    View view;
    view = Utils.findRequiredView(source, R.id.applyButton, "field 'applyButton' and method 'onClick'");
    // findRequiredView fails when the id is absent, and castView fails when the view is not a
    // Button. The same two steps repeat for each field below.
    target.applyButton = Utils.castView(view, R.id.applyButton, "field 'applyButton'", Button.class);
    this.applyButtonView = view;
    // All six listeners route to the fragment's single onClick, which tells the rows apart by view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.subBrandTextview, "field 'subBrandTextView' and method 'onClick'");
    target.subBrandTextView = Utils.castView(view, R.id.subBrandTextview, "field 'subBrandTextView'", TextView.class);
    this.subBrandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.subBrandProductTextView, "field 'subBrandProductTextView' and method 'onClick'");
    target.subBrandProductTextView = Utils.castView(view, R.id.subBrandProductTextView, "field 'subBrandProductTextView'", TextView.class);
    this.subBrandProductView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The spinner is bound only as a field, and no click listener is attached to it.
    target.sortByBrandDropDown = Utils.castView(Utils.findRequiredView(source, R.id.sortByBrandTextView, "field 'sortByBrandDropDown'"), R.id.sortByBrandTextView, "field 'sortByBrandDropDown'", CustomSpinner.class);
    view = Utils.findRequiredView(source, R.id.locationTextView, "field 'locationTextView' and method 'onClick'");
    target.locationTextView = Utils.castView(view, R.id.locationTextView, "field 'locationTextView'", TextView.class);
    this.locationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.inventoryProductTextView, "field 'inventoryProductTextView' and method 'onClick'");
    target.inventoryProductTextView = Utils.castView(view, R.id.inventoryProductTextView, "field 'inventoryProductTextView'", TextView.class);
    this.inventoryProductView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.brandTextView, "field 'brandTextView' and method 'onClick'");
    target.brandTextView = Utils.castView(view, R.id.brandTextView, "field 'brandTextView'", TextView.class);
    this.brandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    InventoryByLocationAdvanceFilterFragment target = this.targetFragment;
    // A second call throws, since the first one clears targetFragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.targetFragment = null;

    // The fragment's view fields are nulled first, so it stops holding the old view hierarchy.
    target.applyButton = null;
    target.subBrandTextView = null;
    target.subBrandProductTextView = null;
    target.sortByBrandDropDown = null;
    target.locationTextView = null;
    target.inventoryProductTextView = null;
    target.brandTextView = null;

    // Removing each listener breaks the path from the view back to the fragment, which the
    // anonymous listeners capture as target.
    this.applyButtonView.setOnClickListener(null);
    this.applyButtonView = null;
    this.subBrandView.setOnClickListener(null);
    this.subBrandView = null;
    this.subBrandProductView.setOnClickListener(null);
    this.subBrandProductView = null;
    this.locationView.setOnClickListener(null);
    this.locationView = null;
    this.inventoryProductView.setOnClickListener(null);
    this.inventoryProductView = null;
    this.brandView.setOnClickListener(null);
    this.brandView = null;
  }
}
