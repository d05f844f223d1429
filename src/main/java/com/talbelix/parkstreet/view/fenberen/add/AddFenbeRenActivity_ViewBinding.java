/*
 * Adds this activity's two left toolbar click bindings on top of the base activity's bindings, and
 * removes them in unbind. Each click passes its view to onNavigationItemClicked, which tells the
 * back image apart from the clear-all text by id.
 */
package com.talbelix.parkstreet.view.fenberen.add;

import android.view.View;

import com.talbelix.parkstreet.view.base.BaseViewActivity_ViewBinding;
import com.parkstreet.R;

import i1.b_2;
import i1.c_2;

public class AddFenbeRenActivity_ViewBinding extends BaseViewActivity_ViewBinding {
  public AddFenbeRenActivity target;

  /**
   * Both views are kept so unbind can remove their click listeners.
   */
  public View leftActionImageViewBinding;

  public View leftActionTextViewBinding;

  public AddFenbeRenActivity_ViewBinding(final AddFenbeRenActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    view = c_2.c(source, R.id.leftActionImageView, "method 'onNavigationItemClicked'");
    leftActionImageViewBinding = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View v) {
        target.onNavigationItemClicked(v);
      }
    });
    view = c_2.c(source, R.id.leftActionTextView, "method 'onNavigationItemClicked'");
    leftActionTextViewBinding = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View v) {
        target.onNavigationItemClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    AddFenbeRenActivity target = this.target;
    // A second unbind throws. On the first one, this class's listeners are removed before the base
    // class unbinds its own bindings.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    leftActionImageViewBinding.setOnClickListener(null);
    leftActionImageViewBinding = null;
    leftActionTextViewBinding.setOnClickListener(null);
    leftActionTextViewBinding = null;

    super.unbind();
  }
}
