/*
 * Lets the user type a note and choose a permission, then hands the text and the context ids to a
 * NotesPresenter. Its state arrives as a Bundle: first as fragment arguments built by
 * NotesFragment or NoteAdapter, later as saved instance state. restoreState copies those keys into
 * fields. The presenter is set through setPresenter before the view exists. It is told the
 * starting permission when the view is created, opened on each start and destroyed with the view.
 * The permission drop-down is built lazily and reports picks through onItemSelected.
 */
package com.talbelix.parkstreet.view.notes;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talbelix.parkstreet.view.base.BaseViewFragment;
import com.talbelix.parkstreet.view.comman.DropDownPopup;
import com.talbelix.parkstreet.view.comman.DropDownRecycleAdapter;
import com.parkstreet.R;

import app.listener.TextInputHelper;
import app.feed.NamedOption;
import app.usecase.UiHelper;
import app.common.EditTextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import notes.NotesPresenter;
import notes.NoteEditorView;

/**
 * In this fragment the user writes a note and picks its permission before saving it.
 */

public class AddNoteFragment extends BaseViewFragment implements NoteEditorView, DropDownRecycleAdapter.OnItemSelectedListener<NamedOption> {

    @BindView(R.id.contentEditText)
    public EditText contentEditText;
    @BindView(R.id.permissionTextView)
    public TextView permissionTextView;
    @BindView(R.id.errorTextView)
    public TextView errorTextView;

    /**
     * Null until the first tap on the permission text; after that the same popup is reused and
     * only toggled.
     */
    public DropDownPopup<NamedOption> permissionPopup;
    public NotesPresenter mPresenter;
    /**
     * Null or empty for a new note and set when editing; onViewClicked uses it to choose between
     * updateNote and saveNote.
     */
    public String noteId;
    /**
     * Filled only from the restored bundle and used to pre-fill the editor; saving reads the
     * EditText directly.
     */
    public String content;
    public String entityId;
    public String entityKind;
    public String toolId;
    public String menuItemId;
    public String permissionId;
    /**
     * Options shown in the permission popup; must be an ArrayList or null because
     * onSaveInstanceState casts it to ArrayList.
     */
    public List<NamedOption> permissionEntities;
    public String shipmentId;

    @Override
    public void setPresenter(Object presenter) {
        this.mPresenter = (NotesPresenter) presenter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_international_add_note, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments are read only on first creation. After recreation the saved state carries the
        // same keys, so either source fills the same fields.
        if (savedInstanceState == null) {
            restoreState(getArguments());
        } else {
            restoreState(savedInstanceState);
        }

        // Pre-fills the editor when there is existing text and moves the cursor to the end so
        // typing continues after it.
        if (!TextUtils.isEmpty(content)) {
            contentEditText.setText(content);
            EditTextUtils.setCursorToEnd(contentEditText);
        }
        // Passes the starting permission id and the option list to the presenter; mPresenter must
        // already be set or this throws NullPointerException.
        mPresenter.selectPermission(permissionId, permissionEntities);
    }

    /**
     * Copies a key only when it is present, so a missing key leaves its field unchanged instead of
     * nulling it; a key present with a null value still writes null.
     */
    public final void restoreState(Bundle savedInstanceState) {
        if (savedInstanceState == null) return;
        if (savedInstanceState.containsKey("content")) {
            this.content = savedInstanceState.getString("content");
        }
        if (savedInstanceState.containsKey("entity_id")) {
            this.entityId = savedInstanceState.getString("entity_id");
        }
        if (savedInstanceState.containsKey("entity_kind")) {
            this.entityKind = savedInstanceState.getString("entity_kind");
        }
        if (savedInstanceState.containsKey("menu_item_id")) {
            this.menuItemId = savedInstanceState.getString("menu_item_id");
        }
        if (savedInstanceState.containsKey("permission_id")) {
            this.permissionId = savedInstanceState.getString("permission_id");
        }
        if (savedInstanceState.containsKey("tool_id")) {
            this.toolId = savedInstanceState.getString("tool_id");
        }
        if (savedInstanceState.containsKey("permission_entity")) {
            // Unchecked cast; onSaveInstanceState and both bundle builders in NotesFragment and
            // NoteAdapter put this key as an ArrayList of NamedOption.
            this.permissionEntities = (List<NamedOption>) savedInstanceState.getSerializable("permission_entity");
        }
        if (savedInstanceState.containsKey("note_id")) {
            this.noteId = savedInstanceState.getString("note_id");
        }
        if (savedInstanceState.containsKey("shipment_id")) {
            this.shipmentId = savedInstanceState.getString("shipment_id");
        }
    }

    @Override
    public void onDestroyView() {
        // The presenter is released before the view is torn down.
        mPresenter.destroy();
        super.onDestroyView();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("content", content);
        outState.putString("entity_id", entityId);
        outState.putString("entity_kind", entityKind);
        outState.putString("menu_item_id", menuItemId);
        outState.putString("permission_id", permissionId);
        outState.putString("tool_id", toolId);
        // The cast throws ClassCastException if permissionEntities holds another List type; a null
        // list passes.
        outState.putSerializable("permission_entity", (ArrayList<NamedOption>) permissionEntities);
        outState.putString("note_id", noteId);
        outState.putString("shipment_id", shipmentId);

    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, including a return from the background, with this class's simple
        // name and the current note id, which is null for a new note.
        mPresenter.openNoteEditor(getActivity(), getClass().getSimpleName(), noteId);

    }

    @Override
    public Context getViewContext() {
        return getActivity();
    }

    /**
     * Both saveButton and permissionTextView are bound to this handler, and the branch is picked
     * by view id.
     */
    @OnClick
    public void onViewClicked(View view) {
        if (view.getId() == R.id.saveButton) {
            UiHelper.hideKeyboard(getContext());
            // Trace: the add button in NotesFragment puts a null note_id, so TextUtils.isEmpty is
            // true and updateNote is called without an id. Editing from NoteAdapter puts the
            // note's id, so saveNote receives it as the last argument. In both cases the content
            // is trimmed first.
            if (TextUtils.isEmpty(noteId))
                mPresenter.updateNote(TextInputHelper.getTrimmedText(contentEditText), entityId, entityKind, menuItemId, toolId);
            else {
                mPresenter.saveNote(TextInputHelper.getTrimmedText(contentEditText), entityId, entityKind, menuItemId, toolId, noteId);
            }
        } else if (view.getId() == R.id.permissionTextView) {
            // The popup is built on the first tap with the list held at that moment. Later taps
            // only toggle it. Type 1 tags its items so onItemSelected handles them.
            if (permissionPopup == null) {
                permissionPopup = new DropDownPopup<>(getActivity());
                permissionPopup.initAdapter(1, this, permissionEntities);
                permissionPopup.toggle(view);
            } else
                permissionPopup.toggle(view);

        }
    }

    @Override
    public void showPermission(NamedOption permissionEntity) {
        permissionTextView.setText(permissionEntity.getName());
    }

    @Override
    public void setSaveEnabled(boolean enabled) {
        // Passing true marks the editor with a red border and shows the error text; false restores
        // the gray border and hides it.
        if (enabled) {
            contentEditText.setBackgroundResource(R.drawable.white_with_red_border);
            errorTextView.setVisibility(View.VISIBLE);
        } else {
            contentEditText.setBackgroundResource(R.drawable.white_with_gray_border);
            errorTextView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showNoteSaved() {
        // RESULT_OK is what NotesFragment.onActivityResult checks, together with request code 1,
        // before it refetches the list. finish closes the activity hosting this fragment.
        Objects.requireNonNull(getActivity()).setResult(Activity.RESULT_OK);
        Objects.requireNonNull(getActivity()).finish();
    }

    @Override
    public void onItemSelected(int position, int type, NamedOption t) {
        // Only type 1 items, the tag given in initAdapter, are handled. The popup is dismissed if
        // showing, then the presenter is told of the pick.
        if (type == 1) {
            if (permissionPopup != null) {
                if (permissionPopup.popupWindow != null && permissionPopup.popupWindow.isShowing()) {
                    permissionPopup.popupWindow.dismiss();
                }
                mPresenter.onPermissionSelected(t);
            }
        }
    }

}
