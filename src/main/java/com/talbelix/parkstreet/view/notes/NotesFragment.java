/*
 * Lists the notes for one entity and lets the user add, edit or delete them. onCreate builds a
 * presenter from the app component with fetch and delete use cases, analytics and a navigator. It
 * then restores the context ids from arguments or saved state. onViewCreated requests the notes,
 * which arrive in showNotes. Adding and editing both build an argument bundle for AddNoteFragment
 * and pass it to the presenter. navigateToAddNote starts AddNoteActivity with request code 1, and
 * a RESULT_OK return triggers a refetch. Deletion goes through a confirmation dialog whose
 * callback is onSelected.
 */
package com.talbelix.parkstreet.view.notes;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talbelix.parkstreet.navigation.Navigator;
import com.talbelix.parkstreet.view.base.BaseViewFragment;
import com.parkstreet.R;

import notes.NotesDataSource;
import notes.NotesSettingsView;
import notes.NotesPresenterImpl;
import notes.NotesViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.feed.AuditSettings;
import app.feed.NamedOption;
import app.feed.InternationalNote;

import app.model.task.TaskExecutor;
import app.model.task.ResultProvider;

import app.usecase.TransferUseCase;
import app.usecase.DeleteNoteUseCase;

import api.InternationalNoteApi;

import app.common.AnalyticsTracker;
import app.common.DialogUtils;
import app.di.AppComponent;

/**
 * A {@link Fragment} that display note content to the user.
 * In this Class we manage show and create note.
 */

public class NotesFragment extends BaseViewFragment implements NotesSettingsView, NoteAdapter.OnNoteActionListener, DialogUtils.ResultCallback {

    @BindView(R.id.addNoteTextView)
    public TextView addNoteTextView;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.line1)
    public View line1;
    /**
     * Created in onCreate, so it exists before onViewCreated uses it; released in onDestroy.
     */
    public NotesDataSource presenter;
    public String entityId;
    public String toolId;
    public String entityKind;
    public String menuItemId;
    /**
     * Created on the first showNotes call with the permissions held at that moment; later calls
     * reuse it.
     */
    public NoteAdapter adapter;
    /**
     * Null when the bundle lacks a "permission" entry; onViewCreated checks for null before
     * reading it.
     */
    public AuditSettings permissions;
    public String permissionId;
    public List<NamedOption> permissionEntities;
    public String shipmentId;

    public static NotesFragment newInstance(Bundle data) {
        NotesFragment notesFragment = new NotesFragment();
        notesFragment.setArguments(data);
        return notesFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_international_shipment_note, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only ever switches the add button on; with no permissions object, or with neither flag
        // set, the button keeps its inflated visibility.
        if (permissions != null && (permissions.isCreatePermission() || permissions.isEditPermission()))
            addNoteTextView.setVisibility(View.VISIBLE);
        // The context fields are already set, because onCreate runs restoreState before the view
        // is created.
        presenter.fetchNotes(entityId, menuItemId, toolId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Same component assembly as AddNoteActivity, but here the presenter is built over the
        // list view with fetch and delete use cases.
        NotesComponentImpl.Builder builder = new NotesComponentImpl.Builder(null);
        AppComponent appComponent = getAppSettings();
        Objects.requireNonNull(appComponent);
        builder.appComponent = appComponent;
        builder.notesViewHolder = new NotesViewHolder(this);
        NotesComponentImpl notesComponent = (NotesComponentImpl) builder.build();
        NotesSettingsView view = notesComponent.notesViewHolder.notesView;
        Objects.requireNonNull(view, "Cannot return null from a non-@Nullable @Provides method");
        InternationalNoteApi noteApi = notesComponent.appComponent.internationalNoteApi();
        Objects.requireNonNull(noteApi, "Cannot return null from a non-@Nullable component method");
        TaskExecutor taskExecutor = notesComponent.appComponent.taskExecutor();
        Objects.requireNonNull(taskExecutor, "Cannot return null from a non-@Nullable component method");
        ResultProvider resultProvider = notesComponent.appComponent.resultProvider();
        Objects.requireNonNull(resultProvider, "Cannot return null from a non-@Nullable component method");
        TransferUseCase fetchNotesUseCase = new TransferUseCase(noteApi, taskExecutor, resultProvider);
        InternationalNoteApi deleteNoteApi = notesComponent.appComponent.internationalNoteApi();
        Objects.requireNonNull(deleteNoteApi, "Cannot return null from a non-@Nullable component method");
        TaskExecutor deleteTaskExecutor = notesComponent.appComponent.taskExecutor();
        Objects.requireNonNull(deleteTaskExecutor, "Cannot return null from a non-@Nullable component method");
        ResultProvider deleteResultProvider = notesComponent.appComponent.resultProvider();
        Objects.requireNonNull(deleteResultProvider, "Cannot return null from a non-@Nullable component method");
        DeleteNoteUseCase deleteNoteUseCase = new DeleteNoteUseCase(deleteNoteApi, deleteTaskExecutor, deleteResultProvider);
        AnalyticsTracker analyticsTracker = notesComponent.appComponent.analyticsTracker();
        Objects.requireNonNull(analyticsTracker, "Cannot return null from a non-@Nullable component method");
        Navigator navigator = notesComponent.appComponent.navigator();
        Objects.requireNonNull(navigator, "Cannot return null from a non-@Nullable component method");
        presenter = new NotesPresenterImpl(view, fetchNotesUseCase, deleteNoteUseCase, analyticsTracker, navigator);
        // First creation reads the arguments passed to newInstance; recreation reads the bundle
        // written by onSaveInstanceState, which uses the same keys.
        if (savedInstanceState == null) {
            restoreState(getArguments());
        } else {
            restoreState(savedInstanceState);
        }
    }

    @Override
    public void onDestroy() {
        presenter.destroy();
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        bundle.putString("tool_id", toolId);
        bundle.putString("entity_kind", entityKind);
        bundle.putString("menu_item_id", menuItemId);
        bundle.putString("entity_id", entityId);
        bundle.putSerializable("permission", permissions);
        // The cast requires permissionEntities to be an ArrayList or null, else
        // ClassCastException.
        bundle.putSerializable("permission_entity", (ArrayList<NamedOption>) permissionEntities);
        bundle.putString("permission_id", permissionId);
        bundle.putString("shipment_id", shipmentId);
    }

    /**
     * Reads every key without checking presence, so a missing key sets its field to null;
     * AddNoteFragment.restoreState instead skips absent keys.
     */
    public final void restoreState(Bundle savedInstanceState) {
        if (savedInstanceState == null) return;
        this.entityId = savedInstanceState.getString("entity_id");
        this.toolId = savedInstanceState.getString("tool_id");
        this.entityKind = savedInstanceState.getString("entity_kind");
        this.menuItemId = savedInstanceState.getString("menu_item_id");
        this.permissions = (AuditSettings) savedInstanceState.getSerializable("permission");
        this.permissionEntities = (List<NamedOption>) savedInstanceState.getSerializable("permission_entity");
        this.permissionId = savedInstanceState.getString("permission_id");
        this.shipmentId = savedInstanceState.getString("shipment_id");
    }

    @Override
    public void showNotes(List<InternationalNote> notes) {
        // line1 is shown for a null or empty list and hidden otherwise.
        if (notes == null || notes.isEmpty())
            line1.setVisibility(View.VISIBLE);
        else
            line1.setVisibility(View.GONE);
        if (adapter == null) {
            adapter = new NoteAdapter(this, permissions);
        }
        // The adapter is attached only when it differs, so the RecyclerView is not reset on every
        // refresh.
        if (recyclerView.getAdapter() != adapter) {
            recyclerView.setAdapter(adapter);
        }
        // The list is replaced in place: cleared, refilled when non-null, then fully refreshed.
        adapter.items.clear();
        if (notes != null)
            adapter.items.addAll(notes);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void navigateToAddNote(Navigator navigator, Bundle bundle) {
        FragmentActivity activity = getActivity();
        Objects.requireNonNull(navigator);
        int noRequest = AddNoteActivity.NO_REQUEST;
        // Request code 1 must match the check in onActivityResult; the bundle travels as the
        // "bundle_data" extra that AddNoteActivity unpacks.
        startActivityForResult(new Intent(activity, AddNoteActivity.class).putExtra("bundle_data", bundle), 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Refetches only when AddNoteActivity returns RESULT_OK, which
        // AddNoteFragment.showNoteSaved sets; a back press returns RESULT_CANCELED and leaves the
        // list as is.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {
                presenter.fetchNotes(entityId, menuItemId, toolId);
            }
        }

    }

    @OnClick
    public void onViewClicked() {
        // New-note bundle: content and note_id are put as null, so AddNoteFragment sees an empty
        // noteId and calls updateNote; permission_id is this fragment's own value.
        Bundle bundle = new Bundle();
        bundle.putString("content", null);
        bundle.putString("entity_id", entityId);
        bundle.putString("entity_kind", entityKind);
        bundle.putString("menu_item_id", menuItemId);
        bundle.putString("permission_id", permissionId);
        bundle.putString("tool_id", toolId);
        bundle.putSerializable("permission_entity", (ArrayList<NamedOption>) permissionEntities);
        bundle.putString("note_id", null);
        bundle.putString("shipment_id", shipmentId);
        presenter.openAddNote(bundle);
    }

    @Override
    public void showError(String errorMessage) {
        showToast(errorMessage);
        // The list is reloaded after each error as well as after a successful save.
        presenter.fetchNotes(entityId, menuItemId, toolId);
    }

    @Override
    public void onSelected(Object data) {
        // The cast expects a String; NoteAdapter passes the note's id to showConfirm with this
        // fragment as the callback. The delete is scoped by menuItemId.
        String id = (String) data;
        presenter.deleteNote(id, menuItemId);
    }
}
