/*
 * Attaches the back and done buttons of SingleApiSearchFieldFragment to its onClick and its search
 * field to afterEditTextInput, and keeps each view so unbind can remove exactly those listeners.
 * No view is stored in a fragment field; the fragment only receives callbacks. unbind may run
 * once, and it ends by releasing the base binding.
 */
package com.talbelix.parkstreet.view.comman.singleselectapisearch;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.talbelix.parkstreet.view.base.BaseViewFragment_ViewBinding;
import com.parkstreet.R;

import binding.ClickListener;
import binding.ViewBindingUtils;

public final class SingleApiSearchFieldFragment_ViewBinding extends BaseViewFragment_ViewBinding {
   public SingleApiSearchFieldFragment fragment;

   public View backView;
   public View doneView;
   public View searchView;
   public TextWatcher searchTextWatcher;

   public SingleApiSearchFieldFragment_ViewBinding(final SingleApiSearchFieldFragment fragment, View view) {
      super(fragment, view);
      this.fragment = fragment;

      backView = ViewBindingUtils.findRequiredView(view, R.id.backImageView, "method 'onClick'");
      backView.setOnClickListener(new ClickListener() {
         @Override
         public void doClick(View v) {
            fragment.onClick(v);
         }
      });

      doneView = ViewBindingUtils.findRequiredView(view, R.id.doneTextView, "method 'onClick'");
      doneView.setOnClickListener(new ClickListener() {
         @Override
         public void doClick(View v) {
            fragment.onClick(v);
         }
      });

      // The search view has to be a TextView, because the watcher is attached through a TextView
      // cast.
      searchView = ViewBindingUtils.findRequiredView(view, R.id.searchEditText, "method 'afterEditTextInput'");
      searchTextWatcher = new TextWatcher() {
         @Override
         public void beforeTextChanged(CharSequence s, int start, int count, int after) {
         }

         @Override
         public void onTextChanged(CharSequence s, int start, int before, int count) {
         }

         // Edits reach the fragment only after the text has changed, as the whole Editable.
         @Override
         public void afterTextChanged(Editable editable) {
            fragment.afterEditTextInput(editable);
         }

      };
      ((TextView) searchView).addTextChangedListener(searchTextWatcher);
   }

   @Override
   public void unbind() {
      // A second unbind call finds the fragment already cleared and throws.
      if (fragment == null) {
         throw new IllegalStateException("Bindings already cleared.");
      }
      fragment = null;

      backView.setOnClickListener(null);
      backView = null;
      doneView.setOnClickListener(null);
      doneView = null;
      ((TextView) searchView).removeTextChangedListener(searchTextWatcher);
      searchTextWatcher = null;
      searchView = null;

      super.unbind();
   }
}
