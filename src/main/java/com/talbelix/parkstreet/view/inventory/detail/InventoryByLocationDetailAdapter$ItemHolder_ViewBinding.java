/*
 * Fills the five TextView fields of an adapter item holder (location group, on hand, allocated,
 * bonded, available) from its row view by resource id, and sets them back to null in unbind. Each
 * id is paired with a string naming its field. A second unbind throws IllegalStateException
 * because the target has already been cleared.
 */
package com.talbelix.parkstreet.view.inventory.detail;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.parkstreet.R;

import i1.c_2;

public class InventoryByLocationDetailAdapter$ItemHolder_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; the null check in unbind depends on this.
   */
  public InventoryByLocationDetailAdapter.ItemHolder target;

  public InventoryByLocationDetailAdapter$ItemHolder_ViewBinding(
      InventoryByLocationDetailAdapter.ItemHolder target, View source) {
    this.target = target;

    View view;
    view = c_2.c(source, R.id.locationGroupTextView, "field 'locationGroupTextView'");
    target.locationGroupTextView = c_2.b(view, R.id.locationGroupTextView, "field 'locationGroupTextView'", TextView.class);
    view = c_2.c(source, R.id.onHandTextView, "field 'onHandTextView'");
    target.onHandTextView = c_2.b(view, R.id.onHandTextView, "field 'onHandTextView'", TextView.class);
    view = c_2.c(source, R.id.allocatedTextView, "field 'allocatedTextView'");
    target.allocatedTextView = c_2.b(view, R.id.allocatedTextView, "field 'allocatedTextView'", TextView.class);
    view = c_2.c(source, R.id.bondedTextView, "field 'bondedTextView'");
    target.bondedTextView = c_2.b(view, R.id.bondedTextView, "field 'bondedTextView'", TextView.class);
    view = c_2.c(source, R.id.availableTextView, "field 'availableTextView'");
    target.availableTextView = c_2.b(view, R.id.availableTextView, "field 'availableTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local and then cleared on the binding, so a repeated unbind hits
    // the null check and throws instead of clearing a second time.
    InventoryByLocationDetailAdapter.ItemHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.locationGroupTextView = null;
    target.onHandTextView = null;
    target.allocatedTextView = null;
    target.bondedTextView = null;
    target.availableTextView = null;
  }
}
