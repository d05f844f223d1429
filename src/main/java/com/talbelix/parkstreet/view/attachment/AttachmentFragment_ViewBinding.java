/*
 * Connects AttachmentFragment's view fields and click handling to the views of its inflated
 * layout, and undoes that in unbind. The constructor looks up each view by id, casts it into the
 * matching fragment field, and gives the three clickable views a listener that forwards to
 * target.onClick. Those three views are kept in this object so unbind can remove their listeners.
 * unbind clears the fragment's fields and can succeed only once.
 */
package com.talbelix.parkstreet.view.attachment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.parkstreet.R;

import binding.ClickListener;
import binding.ViewBindingUtils;

public class AttachmentFragment_ViewBinding implements Unbinder {
  public AttachmentFragment target;

  public View accessView;

  public View fileTypeView;

  public View uploadButton;

  public AttachmentFragment_ViewBinding(AttachmentFragment target, View source) {
    this.target = target;

    target.loaderView = ViewBindingUtils.findRequiredView(source, R.id.progressLoad, "field 'loaderView'");
    View view;
    view = ViewBindingUtils.findRequiredView(source, R.id.accessTextView, "field 'accessTextView' and method 'onClick'");
    target.accessTextView = ViewBindingUtils.castView(view, R.id.accessTextView, "field 'accessTextView'", TextView.class);
    // Kept here, as the other two clickable views are, so unbind can detach its listener.
    accessView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = ViewBindingUtils.findRequiredView(source, R.id.fileType, "field 'fileType' and method 'onClick'");
    target.fileType = ViewBindingUtils.castView(view, R.id.fileType, "field 'fileType'", TextView.class);
    fileTypeView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.fileTypeTextView = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.fileTypeTextView, "field 'fileTypeTextView'"), R.id.fileTypeTextView, "field 'fileTypeTextView'", TextView.class);
    target.recyclerView = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The upload button is looked up only for its click and has no field in the fragment.
    view = ViewBindingUtils.findRequiredView(source, R.id.uploadFileButton, "method 'onClick'");
    uploadButton = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AttachmentFragment target = this.target;
    // A second unbind finds target already null and throws, because target is cleared at the start
    // of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loaderView = null;
    target.accessTextView = null;
    target.fileType = null;
    target.fileTypeTextView = null;
    target.recyclerView = null;

    // Removing the listeners drops their references to the fragment, so the views no longer route
    // clicks to it.
    accessView.setOnClickListener(null);
    accessView = null;
    fileTypeView.setOnClickListener(null);
    fileTypeView = null;
    uploadButton.setOnClickListener(null);
    uploadButton = null;
  }
}
