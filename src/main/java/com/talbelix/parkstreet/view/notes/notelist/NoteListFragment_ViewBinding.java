/*
 * Binds NoteListFragment's views for ButterKnife, which pairs this class with the fragment by name
 * when onCreateView calls ButterKnife.bind. The constructor fetches the add button, recycler view,
 * no-data text and WebView, and throws if any is missing or of the wrong type. It routes debounced
 * add-button taps to onViewClicked along with the tapped view. unbind clears those fields and the
 * listener, then lets the base binding clear its own.
 */
package com.talbelix.parkstreet.view.notes.notelist;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.talbelix.parkstreet.view.base.BaseViewFragment_ViewBinding;
import com.parkstreet.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class NoteListFragment_ViewBinding extends BaseViewFragment_ViewBinding {
  public NoteListFragment_ViewBinding(NoteListFragment target, View source) {
    super(target, source);
    // Kept so unbind can clear the fields; a null target means the binding is already cleared, and
    // a second unbind then throws.
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.addButton, "field 'addNoteTextView' and method 'onViewClicked'");
    target.addNoteTextView = Utils.castView(view, R.id.addButton, "field 'addNoteTextView'", FloatingActionButton.class);
    addButtonView = view;
    // DebouncingOnClickListener drops taps that follow an accepted tap before the main thread
    // enables clicks again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.noDataTextView = Utils.castView(Utils.findRequiredView(source, R.id.noDataTextView, "field 'noDataTextView'"), R.id.noDataTextView, "field 'noDataTextView'", TextView.class);
    target.webview = Utils.castView(Utils.findRequiredView(source, R.id.webview, "field 'webview'"), R.id.webview, "field 'webview'", WebView.class);
  }

  public NoteListFragment target;

  public View addButtonView;

  @Override
  public void unbind() {

    NoteListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addNoteTextView = null;
    target.recyclerView = null;
    target.noDataTextView = null;
    target.webview = null;

    // The listener is detached first because it still holds the fragment through its captured
    // target.
    addButtonView.setOnClickListener(null);
    addButtonView = null;

    super.unbind();
  }
}
