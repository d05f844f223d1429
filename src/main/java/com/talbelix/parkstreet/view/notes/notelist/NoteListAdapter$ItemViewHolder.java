/*
 * Row view holder for the note list, declaring no fields or methods.
 */
package com.talbelix.parkstreet.view.notes.notelist;

import androidx.recyclerview.widget.RecyclerView;

public class NoteListAdapter$ItemViewHolder extends RecyclerView.ViewHolder {
    protected NoteListAdapter$ItemViewHolder() {
        super(null);
    }
}
