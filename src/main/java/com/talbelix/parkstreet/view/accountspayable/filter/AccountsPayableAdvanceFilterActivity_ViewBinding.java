/*
 * Connects the header's left image and left text views to the activity's onClick and onResetClick,
 * each through a debounced listener, and removes both listeners in unbind. The base binding is set
 * up first in the constructor and torn down last in unbind.
 */
package com.talbelix.parkstreet.view.accountspayable.filter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talbelix.parkstreet.view.base.BaseViewActivity_ViewBinding;
import com.parkstreet.R;

public class AccountsPayableAdvanceFilterActivity_ViewBinding extends BaseViewActivity_ViewBinding {

  public AccountsPayableAdvanceFilterActivity activity;
  public View leftActionImageView;
  public View leftActionTextView;

  public AccountsPayableAdvanceFilterActivity_ViewBinding(final AccountsPayableAdvanceFilterActivity target,
      View finder) {
    super(target, finder);
    this.activity = target;

    View view;
    // Throws if the layout lacks this id, with an error naming onClick.
    view = Utils.findRequiredView(finder, R.id.leftActionImageView, "method 'onClick'");
    this.leftActionImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(finder, R.id.leftActionTextView, "method 'onResetClick'");
    this.leftActionTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onResetClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Nulling activity first makes a repeated unbind throw here instead of calling
    // setOnClickListener on view fields that are already null.
    if (this.activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    leftActionImageView.setOnClickListener(null);
    this.leftActionImageView = null;
    leftActionTextView.setOnClickListener(null);
    this.leftActionTextView = null;

    super.unbind();
  }
}
