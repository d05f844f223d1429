/*
 * Binds the fragment's recyclerView field from its inflated layout by id through ViewBindingUtils,
 * asking for a RecyclerView. unbind nulls the field again, and a second unbind throws because
 * target is already null.
 */
package com.talbelix.parkstreet.view.selvenex.detail;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.parkstreet.R;

import binding.ViewBindingUtils;

public class SelveNexContentDetailFragment_ViewBinding implements Unbinder {
  public SelveNexContentDetailFragment target;

  @UiThread
  public SelveNexContentDetailFragment_ViewBinding(SelveNexContentDetailFragment target,
      View source) {
    this.target = target;

    // onCreateView binds before returning the view, so the field is set by the time onViewCreated
    // reads it.
    target.recyclerView = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelveNexContentDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
