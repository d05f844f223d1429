/*
 * Wires SearchFieldSingleFragment's fields and callbacks to its inflated layout, after the base
 * binding handles its own part. The constructor fills clientListRecyclerView and searchEditText
 * and adds a TextWatcher that passes each finished edit to afterEditTextInput. It also routes
 * clicks on the back and done views to onClick. unbind detaches all of these, clears the
 * fragment's fields, then lets the base binding unbind, and it throws if called a second time.
 */
package com.talbelix.parkstreet.view.comman;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talbelix.parkstreet.view.base.BaseViewFragment_ViewBinding;
import com.talbelix.parkstreet.view.custom.SearchEditText;
import com.parkstreet.R;

import binding.ClickListener;
import binding.ViewBindingUtils;

public class SearchFieldSingleFragment_ViewBinding extends BaseViewFragment_ViewBinding {
  public SearchFieldSingleFragment target;

  /**
   * The views are kept here so unbind can remove their listeners after the fragment's own fields
   * are set to null.
   */
  public View searchEditTextView;

  public TextWatcher textWatcher;

  public View backImageView;

  public View doneTextView;

  public SearchFieldSingleFragment_ViewBinding(final SearchFieldSingleFragment target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.clientListRecyclerView = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.clientListRecycleView, "field 'clientListRecyclerView'"), R.id.clientListRecycleView, "field 'clientListRecyclerView'", RecyclerView.class);
    view = ViewBindingUtils.findRequiredView(source, R.id.searchEditText, "field 'searchEditText' and method 'afterEditTextInput'");
    target.searchEditText = ViewBindingUtils.castView(view, R.id.searchEditText, "field 'searchEditText'", SearchEditText.class);
    searchEditTextView = view;
    // Only afterTextChanged forwards, matching the AFTER_TEXT_CHANGED callback declared on
    // afterEditTextInput; the other two callbacks do nothing.
    textWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        target.afterEditTextInput(editable);
      }
    };
    ((TextView) view).addTextChangedListener(textWatcher);
    // The back and done views have no fragment field; only their clicks are bound, both to the
    // same onClick, which tells them apart by view id.
    view = ViewBindingUtils.findRequiredView(source, R.id.backImageView, "method 'onClick'");
    backImageView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = ViewBindingUtils.findRequiredView(source, R.id.doneTextView, "method 'onClick'");
    doneTextView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    SearchFieldSingleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clientListRecyclerView = null;
    target.searchEditText = null;

    ((TextView) searchEditTextView).removeTextChangedListener(textWatcher);
    textWatcher = null;
    searchEditTextView = null;

    backImageView.setOnClickListener(null);
    backImageView = null;
    doneTextView.setOnClickListener(null);
    doneTextView = null;

    // The base binding is released last, after this level's listeners are gone.
    super.unbind();
  }
}
