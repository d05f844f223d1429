/*
 * Connects a SearchFieldSingleListAdapter row holder to its row view. tvName becomes the holder's
 * CheckedTextView and sends its clicks to searchFieldClick, and picsImageView becomes the holder's
 * ImageView. unbind clears both holder fields and the click listener, and throws if called twice.
 */
package com.talbelix.parkstreet.view.comman;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.parkstreet.R;

import binding.ClickListener;
import binding.ViewBindingUtils;

public class SearchFieldSingleListAdapter$ItemHolder_ViewBinding implements Unbinder {
  public SearchFieldSingleListAdapter.ItemHolder target;

  public View nameView;

  public SearchFieldSingleListAdapter$ItemHolder_ViewBinding(
      final SearchFieldSingleListAdapter.ItemHolder target, View source) {
    this.target = target;

    View view;
    view = ViewBindingUtils.findRequiredView(source, R.id.tvName, "field 'nameCheckedTextView' and method 'searchFieldClick'");
    target.nameCheckedTextView = ViewBindingUtils.castView(view, R.id.tvName, "field 'nameCheckedTextView'", CheckedTextView.class);
    nameView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.searchFieldClick(clickedView);
      }
    });
    // The image view gets no listener, so on unbind only its holder field needs clearing.
    target.picsImageView = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.picsImageView, "field 'picsImageView'"), R.id.picsImageView, "field 'picsImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    SearchFieldSingleListAdapter.ItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameCheckedTextView = null;
    target.picsImageView = null;

    nameView.setOnClickListener(null);
    nameView = null;
  }
}
