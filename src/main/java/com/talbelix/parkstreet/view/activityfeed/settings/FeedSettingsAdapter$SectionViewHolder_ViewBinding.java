/*
 * Binds a SectionViewHolder to its row. The category label goes into categoryTextView, and the
 * check-all and uncheck-all buttons get click listeners that call the holder's matching handlers.
 * Both button views are kept in fields so unbind can remove their listeners. unbind clears the
 * target first and throws if it runs twice.
 */
package com.talbelix.parkstreet.view.activityfeed.settings;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.parkstreet.R;

import binding.ClickListener;
import binding.ViewBindingUtils;

public class FeedSettingsAdapter$SectionViewHolder_ViewBinding implements Unbinder {
  public FeedSettingsAdapter.SectionViewHolder target;

  public View checkAllButtonView;

  public View unCheckAllButtonView;


    public FeedSettingsAdapter$SectionViewHolder_ViewBinding(final FeedSettingsAdapter.SectionViewHolder target, View source) {
    this.target = target;

    View view;
        target.categoryTextView = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.categoryTextView, "field 'categoryTextView'"), R.id.categoryTextView, "field 'categoryTextView'", TextView.class);
        view = ViewBindingUtils.findRequiredView(source, R.id.checkAllButton, "method 'onCheckAllButtonButtonClicked'");
    checkAllButtonView = view;
    // The listener captures the final target parameter rather than the field, so setting
    // this.target to null does not detach it; unbind must remove the listener as well.
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCheckAllButtonButtonClicked();
      }
    });
        view = ViewBindingUtils.findRequiredView(source, R.id.unCheckAllButton, "method 'onUnCheckAllButtonButtonClicked'");
    unCheckAllButtonView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onUnCheckAllButtonButtonClicked();
      }
    });
  }


    @Override
    public void unbind() {
    FeedSettingsAdapter.SectionViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.categoryTextView = null;

    // Listeners are removed before the view fields are nulled, since these fields are the only
    // references this object keeps to the buttons.
    checkAllButtonView.setOnClickListener(null);
    checkAllButtonView = null;
    unCheckAllButtonView.setOnClickListener(null);
    unCheckAllButtonView = null;

  }
}
