/*
 * Binds the activity feed fragment's recycler view, empty-state text and swipe container on top of
 * whatever the base binding sets up, and clears them in unbind. Each view must exist in the layout
 * with the given type, or the constructor fails.
 */
package com.talbelix.parkstreet.view.activityfeed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.talbelix.parkstreet.view.base.BaseViewFragment_ViewBinding;
import com.parkstreet.R;

import binding.ViewBindingUtils;

public class ActivityFeedFragment_ViewBinding extends BaseViewFragment_ViewBinding {
  public ActivityFeedFragment target;

  public ActivityFeedFragment_ViewBinding(ActivityFeedFragment target, View source) {
    // The base binding runs first, so its fields are bound before these three.
    super(target, source);

    this.target = target;

    target.recyclerView = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.noDataTextView = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.noDataTextView, "field 'noDataTextView'"), R.id.noDataTextView, "field 'noDataTextView'", TextView.class);
    target.swipeContainer = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.swipeContainer, "field 'swipeContainer'"), R.id.swipeContainer, "field 'swipeContainer'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ActivityFeedFragment target = this.target;
    // A second unbind throws here, before the base class is reached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.noDataTextView = null;
    target.swipeContainer = null;

    // This class's fields and target are cleared before the base class clears its own.
    super.unbind();
  }
}
