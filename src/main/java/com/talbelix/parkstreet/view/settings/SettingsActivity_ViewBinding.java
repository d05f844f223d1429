/*
 * Connects SettingsActivity's left action image to its onClick. The constructor finds
 * R.id.leftActionImageView in the source view and sets a listener that forwards each click to
 * target.onClick. unbind clears that listener and both references, and throws
 * IllegalStateException if it is called a second time.
 */
package com.talbelix.parkstreet.view.settings;

import android.view.View;

import com.talbelix.parkstreet.view.base.BaseViewActivity_ViewBinding;
import com.parkstreet.R;

import i1.b_2;
import i1.c_2;

public class SettingsActivity_ViewBinding extends BaseViewActivity_ViewBinding {
  public SettingsActivity target;

  public View leftActionImageView;

  public SettingsActivity_ViewBinding(SettingsActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = c_2.c(source, R.id.leftActionImageView, "method 'onClick'");
    leftActionImageView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    if (this.target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    leftActionImageView.setOnClickListener(null);
    leftActionImageView = null;

    super.unbind();
  }
}
