/*
 * Connects a search fragment's layout to its handlers. Clicks on the back and done views go to the
 * fragment's onClick. Text changes in the search field reach afterEditTextInput after each edit is
 * applied. The constructor looks up every view and attaches the listeners. unbind detaches them,
 * clears the fields and then calls the parent's unbind, so it may run only once per binding.
 */
package com.talbelix.parkstreet.view.myorder.filter.searchcustomer;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.talbelix.parkstreet.view.base.BaseViewFragment_ViewBinding;
import com.parkstreet.R;

import binding.ClickListener;
import binding.ViewBindingUtils;

public final class OrderSearchFieldFragment_ViewBinding extends BaseViewFragment_ViewBinding {
  public OrderSearchFieldFragment target;

  public View backImageView;

  public View doneTextView;

  public TextWatcher searchEditTextTextWatcher;

  public View searchEditText;

  public OrderSearchFieldFragment_ViewBinding(final OrderSearchFieldFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    backImageView = ViewBindingUtils.findRequiredView(source, R.id.backImageView, "method 'onClick'");
    view = backImageView;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    doneTextView = ViewBindingUtils.findRequiredView(source, R.id.doneTextView, "method 'onClick'");
    view = doneTextView;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    searchEditText = ViewBindingUtils.findRequiredView(source, R.id.searchEditText, "method 'afterEditTextInput'");
    // Only afterTextChanged forwards, so the fragment gets the resulting Editable and never the
    // change ranges. The watcher is kept in a field because removeTextChangedListener in unbind
    // needs the same instance.
    searchEditTextTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        target.afterEditTextInput(editable);
      }
    };
    ((TextView) searchEditText).addTextChangedListener(searchEditTextTextWatcher);
  }

  @Override
  public void unbind() {
    // A second unbind throws here, before any listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    backImageView.setOnClickListener(null);
    backImageView = null;
    doneTextView.setOnClickListener(null);
    doneTextView = null;
    ((TextView) searchEditText).removeTextChangedListener(searchEditTextTextWatcher);
    searchEditTextTextWatcher = null;
    searchEditText = null;

    super.unbind();
  }
}
