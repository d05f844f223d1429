/*
 * Binds CompanySwitcherPanel's view fields from a source view and routes the search field's
 * after-text-changed event to afterEditTextInput. The constructor looks up each required view,
 * casts it where a type is needed, and keeps the search view and its watcher so unbind can detach
 * exactly that watcher. unbind clears the panel's fields and this object's references, and may run
 * once only.
 */
package com.talbelix.parkstreet.view.custom;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.parkstreet.R;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import binding.ViewBindingUtils;

public class CompanySwitcherPanel_ViewBinding implements Unbinder {
  public CompanySwitcherPanel target;

  /**
   * Kept so unbind removes the watcher from the same view it was added to.
   */
  public View searchView;

  public TextWatcher searchTextWatcher;

  public CompanySwitcherPanel_ViewBinding(final CompanySwitcherPanel target, View source) {
    this.target = target;

    // Each lookup is required, so a missing id fails here with the quoted field name in the
    // message.
    target.slidingPanel = ViewBindingUtils.findRequiredViewAsType(
        ViewBindingUtils.findRequiredView(source, R.id.slidingPanel, "field 'slidingPanel'"), 
        R.id.slidingPanel, "field 'slidingPanel'", SlidingUpPanelLayout.class);
    target.dragImageView = ViewBindingUtils.findRequiredView(source, R.id.dragImageView, "field 'dragImageView'");
    target.recyclerView = ViewBindingUtils.findRequiredViewAsType(
        ViewBindingUtils.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), 
        R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    View view;
    // The description names both the field and the method, since this one view feeds both.
    view = ViewBindingUtils.findRequiredView(source, R.id.searchEditText, "field 'searchEditText' and method 'afterEditTextInput'");
    target.searchEditText = ViewBindingUtils.findRequiredViewAsType(
        view, 
        R.id.searchEditText, "field 'searchEditText'", SearchBar.class);
    searchView = view;
    // Only afterTextChanged forwards to the panel; the other two callbacks do nothing.
    searchTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.afterEditTextInput(p0);
      }
    };
    ((TextView) view).addTextChangedListener(searchTextWatcher);
  }

  @Override
  public void unbind() {
    // A second call throws, because target is cleared at the end of the first.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls the panel's bound fields so the panel no longer holds these views; the watcher is
    // removed below while searchView is still set, and only then are the references dropped.
    target.slidingPanel = null;
    target.dragImageView = null;
    target.recyclerView = null;
    target.searchEditText = null;

    ((TextView) searchView).removeTextChangedListener(searchTextWatcher);
    searchTextWatcher = null;
    searchView = null;

    this.target = null;
  }
}
