/*
 * Connects AddNoteFragment's layout to its fields and click handler. The constructor looks up the
 * three views by id and stores them on the fragment. Clicks on the permission text and the save
 * button go to onViewClicked, which branches on the id. unbind reverses this: it nulls the
 * fragment's fields and detaches both listeners before the base class unbinds. The description
 * string given to each lookup names the field or method the view serves.
 */
package com.talbelix.parkstreet.view.notes;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.talbelix.parkstreet.view.base.BaseViewFragment_ViewBinding;
import com.parkstreet.R;

import binding.ClickListener;
import binding.ViewBindingUtils;

public class AddNoteFragment_ViewBinding extends BaseViewFragment_ViewBinding {
  public AddNoteFragment target;

  public View saveButtonView;

  public View permissionView;

  public AddNoteFragment_ViewBinding(final AddNoteFragment target, View source) {
    super(target, source);

    this.target = target;

    View view = ViewBindingUtils.requireView(source, R.id.contentEditText, "field 'contentEditText'");
    target.contentEditText = ViewBindingUtils.requireViewAs(view, R.id.contentEditText, "field 'contentEditText'", EditText.class);
    view = ViewBindingUtils.requireView(source, R.id.permissionTextView, "field 'permissionTextView' and method 'onViewClicked'");
    target.permissionTextView = ViewBindingUtils.requireViewAs(view, R.id.permissionTextView, "field 'permissionTextView'", TextView.class);
    // Kept so unbind can remove the listener; permissionTextView is both a bound field and a click
    // target.
    this.permissionView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = ViewBindingUtils.requireView(source, R.id.errorTextView, "field 'errorTextView'");
    target.errorTextView = ViewBindingUtils.requireViewAs(view, R.id.errorTextView, "field 'errorTextView'", TextView.class);
    view = ViewBindingUtils.requireView(source, R.id.saveButton, "method 'onViewClicked'");
    this.saveButtonView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @Override
  public void unbind() {
    AddNoteFragment target = this.target;
    // Clearing target first makes a second unbind throw IllegalStateException instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentEditText = null;
    target.permissionTextView = null;
    target.errorTextView = null;

    this.permissionView.setOnClickListener(null);
    permissionView = null;
    saveButtonView.setOnClickListener(null);
    saveButtonView = null;

    super.unbind();
  }
}
