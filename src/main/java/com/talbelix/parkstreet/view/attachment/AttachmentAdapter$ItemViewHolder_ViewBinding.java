/*
 * Connects an attachment row to its ItemViewHolder. It looks up the file name, file type, lock
 * icon and delete button by id and stores them in the holder's fields. It also adds click
 * listeners so that tapping the file name calls onDownloadFileButtonClicked and tapping the delete
 * button calls onDeleteButtonClicked. target2 and target3 keep the two clickable views so unbind
 * can detach their listeners. unbind is single use: it nulls the holder's fields and the stored
 * views, and throws on any later call.
 */
package com.talbelix.parkstreet.view.attachment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.parkstreet.R;

import binding.ClickListener;
import binding.ViewBindingUtils;

public class AttachmentAdapter$ItemViewHolder_ViewBinding implements Unbinder {

  public AttachmentAdapter.ItemViewHolder target;

  /**
   * The file-name view, kept only so unbind can remove its click listener.
   */
  public View target2;

  /**
   * The delete-button view, kept only so unbind can remove its click listener.
   */
  public View target3;

  public AttachmentAdapter$ItemViewHolder_ViewBinding(
      final AttachmentAdapter.ItemViewHolder target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click listener, so the required-view message names
    // both the field and the method.
    view = ViewBindingUtils.findRequiredView(source, R.id.fileNameTextView, "field 'fileNameTextView' and method 'onDownloadFileButtonClicked'");
    target.fileNameTextView = ViewBindingUtils.castView(view, R.id.fileNameTextView, "field 'fileNameTextView'", TextView.class);
    target2 = view;
    // The listener captures the holder, so every tap goes to the holder that was bound here, until
    // unbind removes the listener.
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDownloadFileButtonClicked();
      }
    });
    target.fileTypeTextView = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.fileTypeTextView, "field 'fileTypeTextView'"), R.id.fileTypeTextView, "field 'fileTypeTextView'", TextView.class);
    target.lockStatusImageView = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.lockStatusImageView, "field 'lockStatusImageView'"), R.id.lockStatusImageView, "field 'lockStatusImageView'", ImageView.class);
    view = ViewBindingUtils.findRequiredView(source, R.id.deleteAttachmentButton, "field 'deleteAttachmentButton' and method 'onDeleteButtonClicked'");
    target.deleteAttachmentButton = ViewBindingUtils.castView(view, R.id.deleteAttachmentButton, "field 'deleteAttachmentButton'", ImageView.class);
    target3 = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AttachmentAdapter.ItemViewHolder target = this.target;
    // The guard makes a repeated unbind fail loudly instead of calling setOnClickListener on the
    // already-nulled target2 and target3.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fileNameTextView = null;
    target.fileTypeTextView = null;
    target.lockStatusImageView = null;
    target.deleteAttachmentButton = null;

    // Removing the listeners stops the views from keeping the holder reachable through the
    // captured anonymous classes.
    target2.setOnClickListener(null);
    target2 = null;
    target3.setOnClickListener(null);
    target3 = null;
  }
}
