/*
 * Binds the API search row's name CheckedTextView to holder.nameCheckedTextView and sends its
 * clicks to holder.searchFieldClick. unbind clears the field and the listener, and a second call
 * throws because holder is already null.
 */
package com.talbelix.parkstreet.view.comman.singleselectapisearch;

import android.view.View;
import android.widget.CheckedTextView;

import butterknife.Unbinder;

import com.parkstreet.R;

import binding.ClickListener;
import binding.ViewBindingUtils;

public final class SingleApiSearchFieldListAdapter$ItemHolder_ViewBinding implements Unbinder {
   public SingleApiSearchFieldListAdapter.ItemHolder holder;

   public View nameView;

   public SingleApiSearchFieldListAdapter$ItemHolder_ViewBinding(final SingleApiSearchFieldListAdapter.ItemHolder holder, View view) {
      this.holder = holder;

      // The same view object is both the holder field and the click target, so nameView alone is
      // enough to detach the listener later.
      nameView = ViewBindingUtils.findRequiredView(view, R.id.tvName, "method 'searchFieldClick'");
      holder.nameCheckedTextView = ViewBindingUtils.castView(nameView, R.id.tvName, "field 'nameCheckedTextView'", CheckedTextView.class);
      nameView.setOnClickListener(new ClickListener() {
         @Override
         public void doClick(View v) {
            holder.searchFieldClick(v);
         }
      });
   }

   @Override
   public void unbind() {
      SingleApiSearchFieldListAdapter.ItemHolder holder = this.holder;
      if (holder == null) {
         throw new IllegalStateException("Bindings already cleared.");
      }
      this.holder = null;

      holder.nameCheckedTextView = null;

      nameView.setOnClickListener(null);
      nameView = null;
   }
}
