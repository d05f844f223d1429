/*
 * Connects NavigationDrawerFragment to its views. The constructor looks up the recycler view and
 * progress bar by id, casts each into the fragment's fields, and routes clicks on closeImageView
 * to onCancelClick.
 */
package com.talbelix.parkstreet.view.navigationdrawer;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import binding.ClickListener;
import binding.ViewBindingUtils;

import com.talbelix.parkstreet.view.base.BaseViewFragment_ViewBinding;
import com.parkstreet.R;

public class NavigationDrawerFragment_ViewBinding extends BaseViewFragment_ViewBinding {
  public NavigationDrawerFragment target;

  public View closeImageView;

  public NavigationDrawerFragment_ViewBinding(final NavigationDrawerFragment target, View source) {
    super(target, source);

    // Kept so unbind can clear the same fragment's fields later.
    this.target = target;

    target.navigationItemRecyclerView = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.navigationItemRecyclerView, "field 'navigationItemRecyclerView'"), R.id.navigationItemRecyclerView, "field 'navigationItemRecyclerView'", RecyclerView.class);
    target.progressBar = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.progressBar, "field 'progressBar'"), R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    closeImageView = ViewBindingUtils.findRequiredView(source, R.id.closeImageView, "method 'onCancelClick'");
    closeImageView.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(final View view) {
        target.onCancelClick();
      }
    });
  }

  /**
   * Can run only once, since target is cleared first and a second call throws
   * IllegalStateException. It then nulls the fragment's view fields, detaches the click listener
   * and lets the base class release its own bindings last.
   */
  @Override
  public void unbind() {
    NavigationDrawerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navigationItemRecyclerView = null;
    target.progressBar = null;

    closeImageView.setOnClickListener(null);
    closeImageView = null;

    super.unbind();
  }
}
