/*
 * Connects a SearchFieldListAdapter row holder to its row view. The constructor looks up tvName,
 * stores it in the holder as a CheckedTextView and sends its clicks to searchFieldClick. unbind
 * undoes both and may run only once; a second call throws because target is already null.
 */
package com.talbelix.parkstreet.view.comman;

import android.view.View;
import android.widget.CheckedTextView;

import butterknife.Unbinder;

import com.parkstreet.R;

import binding.ClickListener;
import binding.ViewBindingUtils;

public class SearchFieldListAdapter$ItemHolder_ViewBinding implements Unbinder {
  public SearchFieldListAdapter.ItemHolder target;

  public View nameView;

  public SearchFieldListAdapter$ItemHolder_ViewBinding(final SearchFieldListAdapter.ItemHolder target,
      View source) {
    this.target = target;

    View view;
    view = ViewBindingUtils.findRequiredView(source, R.id.tvName, "field 'nameCheckedTextView' and method 'searchFieldClick'");
    target.nameCheckedTextView = ViewBindingUtils.castView(view, R.id.tvName, "field 'nameCheckedTextView'", CheckedTextView.class);
    // The view is kept here so unbind can still detach the click listener after the holder's field
    // has been cleared.
    nameView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.searchFieldClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    SearchFieldListAdapter.ItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameCheckedTextView = null;

    nameView.setOnClickListener(null);
    nameView = null;
  }
}
