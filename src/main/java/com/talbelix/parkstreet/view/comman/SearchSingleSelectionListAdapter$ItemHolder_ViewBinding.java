/*
 * Connects a row holder of the search list to its views. The name CheckedTextView becomes
 * holder.nameCheckedTextView, with its clicks sent to searchFieldClick, and the picture view
 * becomes holder.picsImageView. unbind clears both fields and the click listener, and it throws if
 * it is called a second time.
 */
package com.talbelix.parkstreet.view.comman;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.parkstreet.R;

import binding.ClickListener;
import binding.ViewBindingUtils;

public class SearchSingleSelectionListAdapter$ItemHolder_ViewBinding implements Unbinder {
   public SearchSingleSelectionListAdapter.ItemHolder holder;

   public View nameView;

   public SearchSingleSelectionListAdapter$ItemHolder_ViewBinding(final SearchSingleSelectionListAdapter.ItemHolder holder, View view) {
      this.holder = holder;

      View nameCheckedTextView= ViewBindingUtils.findRequiredView(view, R.id.tvName, "field 'nameCheckedTextView' and method 'searchFieldClick'");
      holder.nameCheckedTextView = ViewBindingUtils.castView(nameCheckedTextView, R.id.tvName, "field 'nameCheckedTextView'", CheckedTextView.class);
      // Kept so that unbind can still detach the listener after the holder field is cleared.
      nameView = nameCheckedTextView;
      nameCheckedTextView.setOnClickListener(new ClickListener() {
         @Override
         public void doClick(View v) {
            holder.searchFieldClick(v);
         }
      });

      // The picture view gets no listener, so unbind only clears its field.
      holder.picsImageView = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(view, R.id.picsImageView, "field 'picsImageView'"), R.id.picsImageView, "field 'picsImageView'", ImageView.class);
   }

   @Override
   public void unbind() {
      SearchSingleSelectionListAdapter.ItemHolder holder = this.holder;
      // A null holder means the bindings were already released.
      if (holder == null) {
         throw new IllegalStateException("Bindings already cleared.");
      }
      this.holder = null;

      holder.nameCheckedTextView = null;
      holder.picsImageView = null;

      nameView.setOnClickListener(null);
      nameView = null;
   }
}
