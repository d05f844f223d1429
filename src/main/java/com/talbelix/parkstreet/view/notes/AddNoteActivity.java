/*
 * Builds the screen for writing or editing one note. The fragment takes its arguments from the
 * launching intent, and a notes component is then assembled around it. A NotesPresenter is wired
 * from the component's note API, task executor, result provider and analytics tracker, then set on
 * the editor view before the fragment is returned. Each dependency lookup is null-checked and
 * throws NullPointerException with a message when it returns null.
 */
package com.talbelix.parkstreet.view.notes;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.talbelix.parkstreet.view.base.ToolBarActivity;

import app.usecase.LorbeTroUpdateRequest;
import app.usecase.PairFetchUseCase;
import app.model.task.ResultProvider;
import app.model.task.TaskExecutor;
import api.InternationalNoteApi;
import app.common.AnalyticsTracker;
import app.di.AppComponent;
import notes.NoteEditorView;
import notes.NotesPresenter;
import notes.NotesViewHolder;

import java.util.Objects;

/**
 * Activity with a tool bar that hosts {@link AddNoteFragment} and sets up its presenter.
 */

public class AddNoteActivity extends ToolBarActivity {
    /**
     * Holds the value 0, assigned in the static initializer below.
     */
    public static final int NO_REQUEST;

    static {
        NO_REQUEST = 0;
    }

    @Override
    public Fragment createContentFragment() {

        // The "bundle_data" extra is the bundle NotesFragment.navigateToAddNote attaches. It becomes
        // the fragment's arguments, which AddNoteFragment reads on first creation.
        Bundle extras = getIntent().getBundleExtra("bundle_data");
        AddNoteFragment addNoteFragment = new AddNoteFragment();
        addNoteFragment.setArguments(extras);

        // The builder needs an app component and a NotesViewHolder wrapping the new fragment;
        // build() yields the component whose fields are read below.
        NotesComponentImpl.Builder builder = new NotesComponentImpl.Builder(null);
        AppComponent appComponent = getAppSettings();
        Objects.requireNonNull(appComponent);
        builder.appComponent = appComponent;
        builder.notesViewHolder = new NotesViewHolder(addNoteFragment);
        NotesComponentImpl notesComponent = (NotesComponentImpl) builder.build();
        NoteEditorView editorView = notesComponent.notesViewHolder.editorView;
        Objects.requireNonNull(editorView, "Cannot return null from a non-@Nullable @Provides method");
        InternationalNoteApi noteApi = notesComponent.appComponent.internationalNoteApi();
        Objects.requireNonNull(noteApi, "Cannot return null from a non-@Nullable component method");
        TaskExecutor taskExecutor = notesComponent.appComponent.taskExecutor();
        Objects.requireNonNull(taskExecutor, "Cannot return null from a non-@Nullable component method");
        ResultProvider resultProvider = notesComponent.appComponent.resultProvider();
        Objects.requireNonNull(resultProvider, "Cannot return null from a non-@Nullable component method");
        // The update use case and the fetch use case below are built from the same three kinds of
        // dependency. Each does its own lookups on the app component.
        LorbeTroUpdateRequest updateNoteUseCase = new LorbeTroUpdateRequest(noteApi, taskExecutor, resultProvider);
        InternationalNoteApi ruleNoteApi = notesComponent.appComponent.internationalNoteApi();
        Objects.requireNonNull(ruleNoteApi, "Cannot return null from a non-@Nullable component method");
        TaskExecutor ruleTaskExecutor = notesComponent.appComponent.taskExecutor();
        Objects.requireNonNull(ruleTaskExecutor, "Cannot return null from a non-@Nullable component method");
        ResultProvider ruleResultProvider = notesComponent.appComponent.resultProvider();
        Objects.requireNonNull(ruleResultProvider, "Cannot return null from a non-@Nullable component method");
        PairFetchUseCase ruleDetailUseCase = new PairFetchUseCase(ruleNoteApi, ruleTaskExecutor, ruleResultProvider);
        AnalyticsTracker analyticsTracker = notesComponent.appComponent.analyticsTracker();
        Objects.requireNonNull(analyticsTracker, "Cannot return null from a non-@Nullable component method");
        // The editor view comes from the NotesViewHolder built around addNoteFragment.
        // AddNoteFragment gets its presenter through setPresenter and dereferences it in
        // onViewCreated, onStart and onDestroyView with no null check, so this must run before the
        // fragment is returned.
        NotesPresenter presenter = new NotesPresenter(editorView, updateNoteUseCase, ruleDetailUseCase, analyticsTracker);
        editorView.setPresenter(presenter);
        return addNoteFragment;
    }
}
