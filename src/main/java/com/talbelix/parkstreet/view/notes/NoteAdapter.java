/*
 * Shows a list of notes in a RecyclerView, one row layout per note. The adapter owns a mutable
 * list that NotesFragment clears and refills. Binding a row fills name, date, text and initials,
 * and shows the edit and delete icons according to the permission flags. Row clicks go through the
 * holder to the listener, which must be a NotesFragment. Delete opens a confirmation with the note
 * id; edit builds the bundle keys AddNoteFragment restores and passes it to the fragment's
 * presenter.
 */
package com.talbelix.parkstreet.view.notes;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.datepicker.e_2;
import com.parkstreet.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.feed.AuditSettings;
import app.feed.InternationalNote;
import app.feed.NamedOption;
import app.common.DialogUtils;

public class NoteAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts empty and is not replaced here; callers change its contents in place and then notify.
     */
    public List<InternationalNote> items;
    public OnNoteActionListener listener;
    public AuditSettings permissions;

    public NoteAdapter(OnNoteActionListener listener, AuditSettings permissions) {
        this.items = new ArrayList<>();
        this.listener = listener;
        this.permissions = permissions;
    }

    @Override
    public int getItemCount() {
        // Treats a null list and an empty list alike as zero rows.
        return (items == null || items.isEmpty()) ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        InternationalNote item = items.get(position);
        itemViewHolder.nameTextView.setText(String.format("%s %s", item.getFirstName(), item.getLastName()));
        itemViewHolder.dateTextView.setText(item.date);
        itemViewHolder.noteDetailTextView.setText(item.content);
        // Initials come from the first char of each name, and an empty name part adds the char
        // '\0'; a first name starting with A and a last name starting with B give "AB".
        final char firstChar = (item.getFirstName().length() > 0) ? item.getFirstName().charAt(0) : '\0';
        final char lastChar = (item.getLastName().length() > 0) ? item.getLastName().charAt(0) : '\0';
        itemViewHolder.tvProfile.setText(new StringBuilder().append(firstChar).append(lastChar));
        // Edit is visible with create or edit permission, and delete with any of delete, edit or
        // create; for example, only delete granted hides edit and shows delete.
        itemViewHolder.editImageView.setVisibility((permissions.isCreatePermission() || permissions.isEditPermission()) ? View.VISIBLE : View.GONE);
        itemViewHolder.deleteImageView.setVisibility((permissions.isDeletePermission() || permissions.isEditPermission() || permissions.isCreatePermission()) ? View.VISIBLE : View.GONE);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = e_2.a(parent, R.layout.row_international_shipment_note, parent, false);
        return new ItemViewHolder(itemView);
    }

    @Override
    public int getItemViewType(int position) {
        // There is a single row type, so onCreateViewHolder ignores viewType.
        return 0;
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvProfile)
        public TextView tvProfile;

        @BindView(R.id.nameTextView)
        public TextView nameTextView;

        @BindView(R.id.dateTextView)
        public TextView dateTextView;

        @BindView(R.id.noteDetailTextView)
        public TextView noteDetailTextView;

        @BindView(R.id.deleteImageView)
        public ImageView deleteImageView;

        @BindView(R.id.editImageView)
        public ImageView editImageView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick
        public void onViewClicked(View view) {
            // NO_POSITION means the row is no longer backed by adapter data, for example while it
            // is being removed, so the click is ignored.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            InternationalNote notes = items.get(position);
            switch (view.getId()) {
                case R.id.deleteImageView: {
                    // The cast requires the listener to be a NotesFragment, which is what
                    // NotesFragment.showNotes passes; any other type throws ClassCastException.
                    // The fragment also serves as the confirm callback, and its onSelected casts
                    // the data it receives to a String id.
                    NotesFragment fragment = (NotesFragment) listener;
                    DialogUtils.showConfirm(fragment.getActivity(), fragment.getString(R.string.msg_confirmation_delete_note), fragment, notes.id);
                    break;
                }
                case R.id.editImageView: {
                    NotesFragment fragment = (NotesFragment) listener;
                    Objects.requireNonNull(fragment);
                    Bundle bundle = new Bundle();
                    bundle.putString("content", notes.content);
                    bundle.putString("entity_id", fragment.entityId);
                    bundle.putString("entity_kind", fragment.entityKind);
                    bundle.putString("menu_item_id", fragment.menuItemId);
                    // permission_id comes from the note, unlike the add path in NotesFragment,
                    // which uses the fragment's own permissionId. note_id is set here, so
                    // AddNoteFragment takes its saveNote branch.
                    bundle.putString("permission_id", notes.permissionId);
                    bundle.putString("tool_id", fragment.toolId);
                    bundle.putSerializable("permission_entity", (ArrayList<NamedOption>) fragment.permissionEntities);
                    bundle.putString("note_id", notes.id);
                    bundle.putString("shipment_id", fragment.shipmentId);
                    fragment.presenter.openAddNote(bundle);
                    break;
                }
            }
        }
    }

    /**
     * Has no methods; the adapter reaches the fragment by casting instead.
     */
    public interface OnNoteActionListener {
    }
}
