/*
 * Shows attachment records as rows, each with a file name, file type, lock icon and delete button.
 * Every holder keeps this adapter as its host, so its click handlers can read the shared
 * attachments list and the callback. The click handlers cast the callback to AttachmentFragment. A
 * delete passes the row's record to that fragment's presenter. A download shows a toast and hands
 * the row's url and the fragment's store cookies to FileUtils.downloadFile. Any other
 * AttachmentCallback implementation would therefore fail with ClassCastException on a click.
 */
package com.talbelix.parkstreet.view.attachment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.datepicker.e_2;
import com.talbelix.parkstreet.utils.FileUtils;
import com.parkstreet.R;

import java.util.List;

import app.feed.AddressRecord;
import presenter.AttachmentCallback;
import presenter.AttachmentItemHost;

public class AttachmentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements AttachmentItemHost {

  /**
   * Held by reference, not copied. Adapter positions index straight into this list, so it must
   * match what getItemCount last reported.
   */
  public List<AddressRecord> attachments;
  /**
   * May be null. Both click handlers then do nothing.
   */
  public AttachmentCallback callback;

  public AttachmentAdapter(List<AddressRecord> attachments, AttachmentCallback callback) {
    this.attachments = attachments;
    this.callback = callback;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // The holder receives this adapter as its AttachmentItemHost, which it later casts back to
    // reach attachments and callback.
    return new ItemViewHolder(e_2.a(parent, R.layout.row_order_status_attachment, parent, false), this);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
    AddressRecord address = attachments.get(position);

    // displayName is shown as the file name and entityKindName as the file type.
    itemViewHolder.fileNameTextView.setText(address.displayName);
    itemViewHolder.fileTypeTextView.setText(address.entityKindName);
    // "2".equals also tolerates a null permissionId, which hides the lock. INVISIBLE keeps the row layout
    // stable.
    itemViewHolder.lockStatusImageView.setVisibility("2".equals(address.permissionId) ? View.VISIBLE : View.INVISIBLE);
    // INVISIBLE rather than GONE keeps the delete button's space, so rows with and without delete
    // permission line up.
    itemViewHolder.deleteAttachmentButton.setVisibility(address.hasDeletePermission ? View.VISIBLE : View.INVISIBLE);
  }

  @Override
  public int getItemCount() {
    return attachments.size();
  }

  public static class ItemViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.fileNameTextView)
    public TextView fileNameTextView;

    @BindView(R.id.fileTypeTextView)
    public TextView fileTypeTextView;

    @BindView(R.id.lockStatusImageView)
    public ImageView lockStatusImageView;

    @BindView(R.id.deleteAttachmentButton)
    public ImageView deleteAttachmentButton;

    public AttachmentItemHost adapter;

    public ItemViewHolder(View itemView, AttachmentItemHost adapter) {
      super(itemView);
      // Binding runs ItemViewHolder's generated binding, which adds the click listeners that call
      // the two handlers below.
      ButterKnife.bind(this, itemView);
      this.adapter = adapter;
    }

    @OnClick
    public void onDeleteButtonClicked() {
      // NO_POSITION comes back when the row is no longer tied to an adapter position, for example
      // just after removal. The check skips the list lookup in that case, so the click does
      // nothing.
      int adapterPosition = getAdapterPosition();
      AttachmentAdapter attachmentAdapter = (AttachmentAdapter) adapter;
      AttachmentCallback callback = attachmentAdapter.callback;
      if (callback != null && adapterPosition != RecyclerView.NO_POSITION) {
        // The record at the clicked position goes to the fragment's presenter, which carries out
        // the deletion.
        AddressRecord address = attachmentAdapter.attachments.get(adapterPosition);
        ((AttachmentFragment) callback).presenter.deleteAttachment(address);
      }
    }

    @OnClick
    public void onDownloadFileButtonClicked() {
      int adapterPosition = getAdapterPosition();
      AttachmentAdapter attachmentAdapter = (AttachmentAdapter) adapter;
      AttachmentCallback callback = attachmentAdapter.callback;
      if (callback != null && adapterPosition != RecyclerView.NO_POSITION) {
        // url holds the file URL. The session cookies are passed along with it for the
        // download.
        String fileUrl = attachmentAdapter.attachments.get(adapterPosition).url;
        AttachmentFragment fragment = (AttachmentFragment) callback;
        // The toast appears before the download is started, giving immediate feedback to the tap.
        Toast.makeText(fragment.getActivity(), fragment.getString(R.string.downloading), Toast.LENGTH_SHORT).show();
        FileUtils.downloadFile(fragment.getActivity(), fileUrl, fragment.store.cookies);
      }
    }

  }
}
