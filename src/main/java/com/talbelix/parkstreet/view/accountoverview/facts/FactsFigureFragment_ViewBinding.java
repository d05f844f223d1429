/*
 * Binds the fragment's view fields and click handlers to a given root view and clears them again.
 * The constructor looks up each required view by id, casts it where the field type is narrower
 * than View, and installs debouncing listeners that forward taps on refreshButton and bt_retry to
 * the fragment's handlers. unbind undoes this in one pass and may run only once.
 */
package com.talbelix.parkstreet.view.accountoverview.facts;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.talbelix.parkstreet.view.base.BaseViewFragment_ViewBinding;
import com.parkstreet.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FactsFigureFragment_ViewBinding extends BaseViewFragment_ViewBinding {
  /**
   * Held so unbind can clear the fragment's fields; null after unbind.
   */
  public FactsFigureFragment target;

  public View retryButtonView;

  public View refreshButtonView;

  public FactsFigureFragment_ViewBinding(final FactsFigureFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and castView checks the type; the description
    // strings only name the field in those errors.
    target.itemContainer = Utils.castView(Utils.findRequiredView(source, R.id.itemContainer, "field 'itemContainer'"), R.id.itemContainer, "field 'itemContainer'", LinearLayout.class);
    target.scrollView = Utils.castView(Utils.findRequiredView(source, R.id.scrollView, "field 'scrollView'"), R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.retryView = Utils.findRequiredView(source, R.id.rl_retry, "field 'retryView'");
    target.mainCard = Utils.findRequiredView(source, R.id.mainCard, "field 'mainCard'");
    target.lastUpdateTextView = Utils.castView(Utils.findRequiredView(source, R.id.lastUpdateTextView, "field 'lastUpdateTextView'"), R.id.lastUpdateTextView, "field 'lastUpdateTextView'", TextView.class);
    target.refreshBar = Utils.castView(Utils.findRequiredView(source, R.id.refreshBar, "field 'refreshBar'"), R.id.refreshBar, "field 'refreshBar'", ProgressBar.class);
    // One lookup serves both the refreshButton field and its click handler.
    view = Utils.findRequiredView(source, R.id.refreshButton, "field 'refreshButton' and method 'onRefreshButtonClicked'");
    target.refreshButton = Utils.castView(view, R.id.refreshButton, "field 'refreshButton'", ImageButton.class);
    refreshButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRefreshButtonClicked(v);
      }
    });
    // bt_retry has no field, only a listener, so the view is kept here for unbind to detach.
    view = Utils.findRequiredView(source, R.id.bt_retry, "method 'onRetryClicked'");
    retryButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRetryClicked();
      }
    });
  }

  @Override
  public void unbind() {
    FactsFigureFragment target = this.target;
    // A second unbind call throws because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemContainer = null;
    target.scrollView = null;
    target.retryView = null;
    target.mainCard = null;
    target.lastUpdateTextView = null;
    target.refreshBar = null;
    target.refreshButton = null;

    // Removing the listeners drops the click path back to the fragment.
    refreshButtonView.setOnClickListener(null);
    refreshButtonView = null;
    retryButtonView.setOnClickListener(null);
    retryButtonView = null;

    super.unbind();
  }
}
