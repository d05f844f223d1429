/*
 * Connects a SearchSingleSelectionFragment to its layout. It looks up the client list, search
 * field, done button and back button, stores three of them in the fragment's fields, and sends
 * text changes to afterEditTextInput and both button clicks to onClick. unbind undoes each step,
 * clearing the fragment fields and removing the listeners, and it may run only once for each
 * binding.
 */
package com.talbelix.parkstreet.view.comman;

import android.view.View;

import com.talbelix.parkstreet.view.base.BaseViewFragment_ViewBinding;
import com.parkstreet.R;

import binding.ClickListener;
import binding.ViewBindingUtils;

public class SearchSingleSelectionFragment_ViewBinding extends BaseViewFragment_ViewBinding {
   public com.talbelix.parkstreet.view.comman.SearchSingleSelectionFragment fragment;

   public android.view.View searchEditTextView;
   public android.text.TextWatcher searchTextWatcher;
   public android.view.View doneView;
   public android.view.View backView;

   public SearchSingleSelectionFragment_ViewBinding(final com.talbelix.parkstreet.view.comman.SearchSingleSelectionFragment fragment, android.view.View view) {
      super(fragment, view);
      this.fragment = fragment;

      // The list view is only stored as a field; it gets no listener.
      fragment.clientListRecyclerView = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(view, R.id.clientListRecycleView, "field 'clientListRecyclerView'"), R.id.clientListRecycleView, "field 'clientListRecyclerView'", androidx.recyclerview.widget.RecyclerView.class);

      View searchEditText = ViewBindingUtils.findRequiredView(view, R.id.searchEditText, "field 'searchEditText' and method 'afterEditTextInput'");
      fragment.searchEditText = ViewBindingUtils.castView(searchEditText, R.id.searchEditText, "field 'searchEditText'", com.talbelix.parkstreet.view.custom.SearchEditText.class);
      // The raw view is kept so that unbind can remove the same watcher later, because removal
      // needs the exact object that was added.
      this.searchEditTextView = searchEditText;
      // Only afterTextChanged forwards, so the fragment receives the whole edited text once for
      // each change.
      searchTextWatcher = new android.text.TextWatcher() {
         @Override
         public void beforeTextChanged(CharSequence s, int start, int count, int after) {
         }

         @Override
         public void onTextChanged(CharSequence s, int start, int before, int count) {
         }

         @Override
         public void afterTextChanged(android.text.Editable editable) {
            fragment.afterEditTextInput(editable);
         }

      };
      ((android.widget.TextView) searchEditText).addTextChangedListener(searchTextWatcher);

      View doneTextView = ViewBindingUtils.findRequiredView(view, R.id.doneTextView, "field 'doneTextView' and method 'onClick'");
      fragment.doneTextView = ViewBindingUtils.castView(doneTextView, R.id.doneTextView, "field 'doneTextView'", android.widget.TextView.class);
      doneView = doneTextView;
      doneTextView.setOnClickListener(new ClickListener() {
         @Override
         public void doClick(android.view.View v) {
            fragment.onClick(v);
         }
      });

      // The back button is not stored on the fragment; it only gets a click listener, which unbind
      // clears through backView.
      backView = ViewBindingUtils.findRequiredView(view, R.id.backImageView, "method 'onClick'");
      backView.setOnClickListener(new ClickListener() {
         @Override
         public void doClick(android.view.View v) {
            fragment.onClick(v);
         }
      });
   }

   @Override
   public void unbind() {
      com.talbelix.parkstreet.view.comman.SearchSingleSelectionFragment fragment = this.fragment;
      // A null fragment means unbind already ran, so a second call fails at once instead of
      // clearing everything twice.
      if (fragment == null) {
         throw new IllegalStateException("Bindings already cleared.");
      }
      this.fragment = null;

      fragment.clientListRecyclerView = null;
      fragment.searchEditText = null;
      fragment.doneTextView = null;
      ((android.widget.TextView) searchEditTextView).removeTextChangedListener(searchTextWatcher);
      searchTextWatcher = null;
      searchEditTextView = null;
      doneView.setOnClickListener(null);
      doneView = null;
      backView.setOnClickListener(null);
      backView = null;

      // The base binding is released last, after this class's own views and listeners.
      super.unbind();
   }
}
