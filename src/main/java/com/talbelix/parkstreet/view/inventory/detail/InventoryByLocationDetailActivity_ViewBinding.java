/*
 * Connects the activity's left header image to its onClick handler when the binding is built.
 * unbind removes that connection, then lets the parent binding release its own bindings. A binding
 * can be released once; a second unbind throws because target is already null.
 */
package com.talbelix.parkstreet.view.inventory.detail;

import android.view.View;

import com.talbelix.parkstreet.view.base.BaseViewActivity_ViewBinding;
import com.parkstreet.R;

import i1.b_2;
import i1.c_2;

public class InventoryByLocationDetailActivity_ViewBinding extends BaseViewActivity_ViewBinding {
  public InventoryByLocationDetailActivity target;

  public View leftActionImageView;

  public InventoryByLocationDetailActivity_ViewBinding(InventoryByLocationDetailActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // The view is kept in a field so that unbind can later remove the listener from the same view.
    view = c_2.c(source, R.id.leftActionImageView, "method 'onClick'");
    leftActionImageView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    target = null;

    // Removing the listener drops the anonymous listener's hold on the activity before the view
    // reference itself is released.
    leftActionImageView.setOnClickListener(null);
    leftActionImageView = null;

    // The parent cleanup runs last, after this class has cleared its own bindings.
    super.unbind();
  }
}
