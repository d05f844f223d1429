/*
 * Binds NotesFragment's views for ButterKnife. The constructor looks up addNoteTextView, line1 and
 * recyclerView in the source view and sends taps on the add-note view to onViewClicked; unbind
 * reverses each of these steps.
 */
package com.talbelix.parkstreet.view.notes;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talbelix.parkstreet.view.base.BaseViewFragment_ViewBinding;
import com.parkstreet.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class NotesFragment_ViewBinding extends BaseViewFragment_ViewBinding {
  public NotesFragment_ViewBinding(NotesFragment target, View source) {
    super(target, source);
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source; the description string only feeds
    // that error message.
    view = Utils.findRequiredView(source, R.id.addNoteTextView, "field 'addNoteTextView' and method 'onViewClicked'");
    target.addNoteTextView = Utils.castView(view, R.id.addNoteTextView, "field 'addNoteTextView'", TextView.class);
    // Kept so unbind can remove the click listener, which holds the fragment.
    addNoteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  public NotesFragment target;

  public View addNoteView;

  @Override
  public void unbind() {

    NotesFragment target = this.target;
    // A second unbind finds target null and throws, so call it once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addNoteTextView = null;
    target.line1 = null;
    target.recyclerView = null;

    addNoteView.setOnClickListener(null);
    addNoteView = null;

    super.unbind();
  }
}
