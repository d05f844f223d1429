/*
 * Builds the notes component. Builder collects a NotesViewHolder and an AppComponent, build checks
 * that both were set, and the component copies them into its own fields. Set both Builder fields
 * before calling build, or it throws IllegalStateException naming the missing class.
 */
package com.talbelix.parkstreet.view.notes;

import app.di.AppComponent;
import notes.BaseTask;
import notes.NotesComponentBuilder;
import notes.NotesModule;
import notes.NotesViewHolder;

public final class NotesComponentImpl implements BaseTask {
    public NotesViewHolder notesViewHolder;

    public AppComponent appComponent;

    public NotesComponentImpl(Builder builder, NotesModule notesModule) {
        this.notesViewHolder = builder.notesViewHolder;
        this.appComponent = builder.appComponent;
    }

    public static final class Builder {
        public NotesViewHolder notesViewHolder;

        public AppComponent appComponent;

        public Builder(NotesComponentBuilder builder) {
        }

        public BaseTask build() {
            // The checks run in this order, so when neither field is set the message names
            // NotesViewHolder.
            if (notesViewHolder == null) {
                throw new IllegalStateException(androidx.fragment.app.a_2.a(NotesViewHolder.class, new StringBuilder(),
                        " must be set"));
            }

            if (appComponent == null) {
                throw new IllegalStateException(androidx.fragment.app.a_2.a(AppComponent.class, new StringBuilder(),
                        " must be set"));
            }

            return new NotesComponentImpl(this, null);
        }
    }
}
