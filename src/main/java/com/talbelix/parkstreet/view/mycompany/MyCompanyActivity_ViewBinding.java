/*
 * Links the toolbar's right action view to MyCompanyActivity.onAddButtonClicked, on top of the
 * base toolbar bindings, and undoes that link in unbind. The view is kept in a field only so
 * unbind can detach its listener.
 */
package com.talbelix.parkstreet.view.mycompany;

import android.view.View;

import com.talbelix.parkstreet.view.base.ToolBarActivity_ViewBinding;
import com.parkstreet.R;

import binding.ClickListener;
import binding.ViewBindingUtils;

public class MyCompanyActivity_ViewBinding extends ToolBarActivity_ViewBinding {
  public MyCompanyActivity target;

  public View rightActionView;

  public MyCompanyActivity_ViewBinding(final MyCompanyActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = ViewBindingUtils.findRequiredView(source, R.id.rightActionTextView, "method 'onAddButtonClicked'");
    rightActionView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View view) {
        target.onAddButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MyCompanyActivity target = this.target;
    // Because target is set to null on the first call, a second unbind reaches this check and
    // throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    rightActionView.setOnClickListener(null);
    rightActionView = null;

    super.unbind();
  }
}
