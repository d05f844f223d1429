/*
 * Search screen over a list of ExtendedEntry items shown by a SearchSingleSelectionListAdapter,
 * which gets this fragment as its SelectionListener. The items come from
 * EmptyPlaceholder.EMPTY.payload, and the search field starts with EmptyPlaceholder.EMPTY.label.
 * The adapter starts empty and receives the items only when the search text changes. Because the
 * text watcher is bound in onCreateView, the setText in onViewCreated fires afterEditTextInput and
 * fills the list with the saved query applied.
 */
package com.talbelix.parkstreet.view.comman;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;
import butterknife.Unbinder;

import com.talbelix.parkstreet.view.base.BaseViewFragment;
import com.talbelix.parkstreet.view.custom.CustomLinearLayoutManager;
import com.talbelix.parkstreet.view.custom.SearchEditText;
import com.parkstreet.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.feed.model.EmptyPlaceholder;
import app.feed.model.ExtendedEntry;

public class SearchSingleSelectionFragment extends BaseViewFragment implements
        SearchEditText.DrawableClickListener,
        SearchSingleSelectionListAdapter.SelectionListener {

    @BindView(R.id.doneTextView)
    public TextView doneTextView;

    @BindView(R.id.clientListRecycleView)
    public RecyclerView clientListRecyclerView;

    @BindView(R.id.searchEditText)
    public SearchEditText searchEditText;

    public SearchSingleSelectionListAdapter adapter;
    public Unbinder unbinder;
    public List<ExtendedEntry> allItems;

    @OnTextChanged(value = R.id.searchEditText, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterEditTextInput(Editable editable) {
        if (adapter != null) {
            if (allItems != null) {
                // Both adapter lists are reset to the full list before each filter call. When
                // payload was null, they keep whatever they held before.
                adapter.items = allItems;
                adapter.filteredItems = allItems;
            }
            adapter.getFilter().filter(editable);
        }
    }

    @OnClick({R.id.backImageView, R.id.doneTextView})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backImageView:
                Objects.requireNonNull(getActivity()).finish();
                break;

            case R.id.doneTextView:
                // Done is hidden in onViewCreated. When it is shown and tapped, it stores the
                // typed text in the shared label and finishes with RESULT_OK and an empty Intent.
                EmptyPlaceholder.EMPTY.label =  searchEditText.getText().toString();
                Intent returnIntent = new Intent();
                Objects.requireNonNull(getActivity()).setResult(Activity.RESULT_OK, returnIntent);
                Objects.requireNonNull(getActivity()).finish();
                break;
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_search_client, container, false);
        unbinder = ButterKnife.bind(this, view);
        if (EmptyPlaceholder.EMPTY.payload != null) {
            // The cast is unchecked, and the list is the payload object itself, shared with
            // whoever set it.
            allItems = (List<ExtendedEntry>) EmptyPlaceholder.EMPTY.payload;
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        doneTextView.setVisibility(View.GONE);
        // The adapter starts with an empty list; the real items arrive through afterEditTextInput.
        adapter = new SearchSingleSelectionListAdapter(new ArrayList<>(), this);
        CustomLinearLayoutManager mLayoutManager = new CustomLinearLayoutManager(getContext());
        clientListRecyclerView.setLayoutManager(mLayoutManager);
        // Passing true makes RecyclerView remove and recycle any views held for a previous
        // adapter.
        clientListRecyclerView.swapAdapter(adapter, true);
        searchEditText.setDrawableClickListener(SearchSingleSelectionFragment.this);
        // This must come after the adapter is set up: the text change calls afterEditTextInput,
        // which loads allItems into the adapter and filters by the saved label.
        searchEditText.setText(EmptyPlaceholder.EMPTY.label);
        // Moves the cursor to the end of the restored text so typing continues it.
        searchEditText.setSelection(searchEditText.getText().length());
    }

    @Override
    public void onDrawableClick(SearchEditText.DrawableClickListener.DrawablePosition target) {
        if (target == SearchEditText.DrawableClickListener.DrawablePosition.RIGHT) {
            // Clearing the text triggers afterEditTextInput with an empty query.
            searchEditText.setText("");
        }
    }
}
