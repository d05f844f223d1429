/*
 * Binds the fragment's recyclerView field from its layout on construction and clears it in unbind,
 * then lets the parent binding clear its own bindings. A second unbind throws because target is
 * already null.
 */
package com.talbelix.parkstreet.view.inventory.detail;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talbelix.parkstreet.view.base.BaseViewFragment_ViewBinding;
import com.parkstreet.R;

import i1.c_2;

public class InventoryByLocationDetailFragment_ViewBinding extends BaseViewFragment_ViewBinding {
  public InventoryByLocationDetailFragment target;

  public InventoryByLocationDetailFragment_ViewBinding(InventoryByLocationDetailFragment target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    view = c_2.c(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = c_2.b(view, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local so the binding's field can be cleared first and the
    // fragment's view can still be nulled afterwards.
    InventoryByLocationDetailFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.recyclerView = null;

    super.unbind();
  }
}
