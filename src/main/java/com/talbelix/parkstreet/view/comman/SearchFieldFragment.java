/*
 * Shows a searchable list of ParcelableEntry fields and returns the ones the user has enabled. The
 * host sets selectedFields and then fieldList through setFieldList, which marks matching entries
 * enabled. onViewCreated builds the list adapter, text changes filter it, and the done button
 * collects enabled entries that have a key back into selectedFields. That result goes either to a
 * BackButtonListener host through a delayed ViewActionRunner or, with no such host, back to the
 * calling activity as an extra under "selected_filed_list".
 */
package com.talbelix.parkstreet.view.comman;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;
import butterknife.Unbinder;

import com.talbelix.parkstreet.view.base.BaseViewFragment;
import com.talbelix.parkstreet.view.custom.SearchEditText;
import com.parkstreet.R;

import helpers.ActivityHelper;

import app.galsanex.CallbackAdapter;
import app.common.ViewActionRunner;
import app.util2.Logger;
import app.feed.model.ParcelableEntry;
import navigation.BackButtonListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class SearchFieldFragment extends BaseViewFragment implements SearchEditText.DrawableClickListener {

    @BindView(R.id.clientListRecycleView)
    public RecyclerView clientListRecyclerView;
    @BindView(R.id.searchEditText)
    public SearchEditText searchEditText;
    public Unbinder unbinder;
    public List<ParcelableEntry> fieldList;
    public List<ParcelableEntry> selectedFields = new ArrayList<>();
    public SearchFieldListAdapter adapter;
    public BackButtonListener listener;

    /**
     * Delay before the ViewActionRunner runs after done; at 0 it is queued to run on a later pass
     * of the main message loop rather than immediately.
     */
    public long delayMillis = 0;

    @Override
    public void onDrawableClick(SearchEditText.DrawableClickListener.DrawablePosition side) {
        if (side == SearchEditText.DrawableClickListener.DrawablePosition.RIGHT) {
            // Clearing the text fires afterEditTextInput through the bound text watcher, so the
            // filter runs again with an empty query.
            searchEditText.setText("");
        }
    }

    @OnTextChanged
    public void afterEditTextInput(Editable s) {
        // adapter is only created when fieldList is non-empty, so before onViewCreated, or with an
        // empty list, typing does nothing.
        if (adapter != null && !fieldList.isEmpty()) {
            new SearchFieldListFilter(adapter).filter(s);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Hosts that do not implement BackButtonListener leave listener null, which makes back and
        // done finish the activity instead.
        if (context instanceof BackButtonListener) {
            listener = (BackButtonListener) context;
        }
    }

    @OnClick
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.backImageView) {
            if (listener != null) {
                listener.onBackButtonClicked();
            } else {
                Objects.requireNonNull(getActivity()).finish();
            }
        } else if (id == R.id.doneTextView) {
            // selectedFields is rebuilt from scratch: for example, field a (enabled), field b
            // (disabled) and a field with an empty key (enabled) give a list holding only a.
            selectedFields.clear();
            if (fieldList != null) {
                for (ParcelableEntry data : fieldList) {
                    if (!TextUtils.isEmpty(data.key) && data.enabled) {
                        selectedFields.add(data);
                    }
                }
            }
            if (listener != null) {
                dismissProgressDialog();
                new Handler().postDelayed(new ViewActionRunner(this), delayMillis);
            } else {
                Intent returnIntent = new Intent();
                // The cast needs selectedFields to be an ArrayList, which holds both for the field
                // initializer and for the list restored in onViewCreated.
                returnIntent.putParcelableArrayListExtra("selected_filed_list", (ArrayList<? extends Parcelable>) selectedFields);
                Objects.requireNonNull(getActivity()).setResult(Activity.RESULT_OK, returnIntent);
                Objects.requireNonNull(getActivity()).finish();
            }
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_client, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Both lists are stored under the same keys the activity reads from its intent.
        outState.putParcelableArrayList("field_list", (ArrayList<? extends Parcelable>) fieldList);
        outState.putParcelableArrayList("selected_filed_list", (ArrayList<? extends Parcelable>) selectedFields);

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (savedInstanceState != null) {
            fieldList = savedInstanceState.getParcelableArrayList("field_list");
            // Restored lists replace whatever the host set before the view was created.
            selectedFields = savedInstanceState.getParcelableArrayList("selected_filed_list");
        }

        ActivityHelper.register(getActivity(), new CallbackAdapter(this));

        if (fieldList != null && !fieldList.isEmpty()) {
            adapter = new SearchFieldListAdapter();
            // Both adapter lists start as the same fieldList object; the filter in
            // afterEditTextInput is built around this adapter.
            adapter.allItems = adapter.filteredItems = fieldList;
            clientListRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            clientListRecyclerView.setAdapter(adapter);
        }

        searchEditText.setDrawableClickListener(SearchFieldFragment.this);
    }

    public void setFieldList(List<ParcelableEntry> fieldDataModelList) {
        this.fieldList = fieldDataModelList;
        // Each entry's enabled flag is reset first and then set if any selected entry has the same
        // key, with two null keys counting as a match; e.g. keys a, b and c with a and c selected
        // enable only a and c.
        for (ParcelableEntry fieldDataModel : fieldDataModelList) {
            fieldDataModel.enabled = false;
            for (ParcelableEntry selectedField : selectedFields) {
                if ((fieldDataModel.key == null && selectedField.key == null) || (fieldDataModel.key != null && selectedField.key != null && fieldDataModel.key.equals(selectedField.key))) {
                    fieldDataModel.enabled = true;
                    break;
                }
            }
        }

        Logger.error("TAG", "===fieldDataModelList===" + fieldList.size());
        Logger.error("TAG", "===selectedField===" + selectedFields.size());
    }
}
