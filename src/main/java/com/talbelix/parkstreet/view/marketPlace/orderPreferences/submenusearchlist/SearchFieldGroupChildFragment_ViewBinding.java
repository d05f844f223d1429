/*
 * Connects a SearchFieldGroupChildFragment to its inflated layout. The constructor looks up the
 * list, search field, back and done views, and stores them on the fragment or in fields here. It
 * sends text changes in the search field to afterEditTextInput, and taps on back and done to
 * onClick. The views and watcher are kept in fields so unbind can detach them later. unbind may
 * run once per binding; a second call throws IllegalStateException.
 */
package com.talbelix.parkstreet.view.marketPlace.orderPreferences.submenusearchlist;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.talbelix.parkstreet.view.base.BaseViewFragment_ViewBinding;
import com.talbelix.parkstreet.view.custom.SearchEditText;
import com.parkstreet.R;

import binding.ClickListener;
import binding.ViewBindingUtils;

public class SearchFieldGroupChildFragment_ViewBinding extends BaseViewFragment_ViewBinding {
  public SearchFieldGroupChildFragment target;

  public View searchEditTextView;

  public TextWatcher searchEditTextWatcher;

  public View backView;

  public View doneView;

  public SearchFieldGroupChildFragment_ViewBinding(final SearchFieldGroupChildFragment target,
      View source) {
    super(target, source);

    this.target = target;

    target.groupChildListView = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.groupChildListView, "field 'groupChildListView'"), R.id.groupChildListView, "field 'groupChildListView'", ExpandableListView.class);
    View view;
    view = ViewBindingUtils.findRequiredView(source, R.id.searchEditText, "field 'searchEditText' and method 'afterEditTextInput'");
    target.searchEditText = ViewBindingUtils.castView(view, R.id.searchEditText, "field 'searchEditText'", SearchEditText.class);
    searchEditTextView = view;
    // Only afterTextChanged forwards, so the fragment gets the edited text once per change and not
    // the before/on callbacks.
    searchEditTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.afterEditTextInput(s);
      }
    };
    ((TextView) view).addTextChangedListener(searchEditTextWatcher);
    view = ViewBindingUtils.findRequiredView(source, R.id.backImageView, "method 'onClick'");
    backView = view;
    // Back and done share one handler, so onClick must tell them apart by the clicked view.
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = ViewBindingUtils.findRequiredView(source, R.id.doneTextView, "method 'onClick'");
    doneView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local so its fields can still be cleared after this.target is
    // nulled; a null target marks an earlier unbind.
    SearchFieldGroupChildFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.groupChildListView = null;
    target.searchEditText = null;

    ((TextView) searchEditTextView).removeTextChangedListener(searchEditTextWatcher);
    searchEditTextWatcher = null;
    searchEditTextView = null;

    backView.setOnClickListener(null);
    backView = null;
    doneView.setOnClickListener(null);
    doneView = null;

    // The base class releases its own bindings last, after this subclass has cleared its fields.
    super.unbind();
  }
}
