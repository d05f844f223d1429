/*
 * Fills the seven TextView fields of an adapter header holder from the given row view, looking
 * each one up by its resource id. unbind sets those fields back to null. Each id is passed
 * together with a string naming the field it fills. A binding is single-use: after unbind its
 * target is null, and a further unbind throws IllegalStateException.
 */
package com.talbelix.parkstreet.view.inventory.detail;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.parkstreet.R;

import i1.c_2;

public class InventoryByLocationDetailAdapter$HeaderHolder_ViewBinding implements Unbinder {
  /**
   * Kept only so that unbind can find the holder to clear; a null value marks a binding that has
   * already been released.
   */
  public InventoryByLocationDetailAdapter.HeaderHolder target;

  public InventoryByLocationDetailAdapter$HeaderHolder_ViewBinding(
      InventoryByLocationDetailAdapter.HeaderHolder target, View source) {
    this.target = target;

    // Each field takes two calls on the same id. The first is given the source view. The second is
    // given that result plus TextView.class, and its result is stored in the holder's TextView
    // field.
    View view;
    view = c_2.c(source, R.id.totalOnHandTextView, "field 'totalOnHandTextView'");
    target.totalOnHandTextView = c_2.b(view, R.id.totalOnHandTextView, "field 'totalOnHandTextView'", TextView.class);
    view = c_2.c(source, R.id.totalAvailableTextView, "field 'totalAvailableTextView'");
    target.totalAvailableTextView = c_2.b(view, R.id.totalAvailableTextView, "field 'totalAvailableTextView'", TextView.class);
    view = c_2.c(source, R.id.inventoryProductCodeTextView, "field 'inventoryProductCodeTextView'");
    target.inventoryProductCodeTextView = c_2.b(view, R.id.inventoryProductCodeTextView, "field 'inventoryProductCodeTextView'", TextView.class);
    view = c_2.c(source, R.id.brandTextView, "field 'brandTextView'");
    target.brandTextView = c_2.b(view, R.id.brandTextView, "field 'brandTextView'", TextView.class);
    view = c_2.c(source, R.id.subBrandTextView, "field 'subBrandTextView'");
    target.subBrandTextView = c_2.b(view, R.id.subBrandTextView, "field 'subBrandTextView'", TextView.class);
    view = c_2.c(source, R.id.subBrandProductTextView, "field 'subBrandProductTextView'");
    target.subBrandProductTextView = c_2.b(view, R.id.subBrandProductTextView, "field 'subBrandProductTextView'", TextView.class);
    view = c_2.c(source, R.id.clientNameTextView, "field 'clientNameTextView'");
    target.clientNameTextView = c_2.b(view, R.id.clientNameTextView, "field 'clientNameTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    // The field is copied to a local before being nulled, so the holder's views can still be
    // cleared below.
    InventoryByLocationDetailAdapter.HeaderHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Nulling the holder's fields lets the row's views be released even if the holder object
    // itself stays reachable.
    target.totalOnHandTextView = null;
    target.totalAvailableTextView = null;
    target.inventoryProductCodeTextView = null;
    target.brandTextView = null;
    target.subBrandTextView = null;
    target.subBrandProductTextView = null;
    target.clientNameTextView = null;
  }
}
