/*
 * Screen where the user picks one entry from a searchable list. onCreateView takes the entries
 * from the shared EmptyPlaceholder.EMPTY.payload, and onViewCreated hands them to a
 * SearchFieldSingleListAdapter. Each text change narrows the list through that adapter's filter.
 * Row clicks mark the choice on the entry objects themselves, so whoever placed the list in
 * payload can see it. Done copies the typed text into EmptyPlaceholder.EMPTY.label and finishes
 * with RESULT_OK.
 */
package com.talbelix.parkstreet.view.comman;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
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

import java.util.List;
import java.util.Objects;

import imageoptions.GlideRequestOptions;
import app.feed.model.EmptyPlaceholder;
import app.feed.model.ParcelableEntry;

public class SearchFieldSingleFragment<T extends ParcelableEntry> extends BaseViewFragment implements SearchEditText.DrawableClickListener {


    @BindView(R.id.clientListRecycleView)
    public RecyclerView clientListRecyclerView;

    @BindView(R.id.searchEditText)
    public SearchEditText searchEditText;
    public Unbinder unbinder;
    public SearchFieldSingleListAdapter adapter;
    public List<T> allItems;

    @OnTextChanged(value = R.id.searchEditText, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterEditTextInput(Editable editable) {
        // The adapter exists only when the list was non-empty, so with no entries, typing changes
        // nothing.
        if (adapter != null && !allItems.isEmpty()) {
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
                // The result Intent carries no extras; the typed text goes back through the shared
                // label instead.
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
        // When payload is null, allItems stays null and onViewCreated builds no adapter. Otherwise
        // the list is the same object as the payload.
        if (EmptyPlaceholder.EMPTY.payload != null) {
            allItems = (List<T>) EmptyPlaceholder.EMPTY.payload;
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        // unbind clears the bound view fields and listeners and may run only once, pairing with
        // the single bind in onCreateView.
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (allItems != null && !allItems.isEmpty()) {
            adapter = new SearchFieldSingleListAdapter<T>();
            adapter.allItems = allItems;
            // Both lists start as the same object, so every entry shows until a query is typed.
            adapter.filteredItems = allItems;
            // The default company drawable shows while a row image loads and also when loading
            // fails.
            adapter.requestOptions = new GlideRequestOptions();
            adapter.requestOptions.placeholder(R.drawable.ic_default_company);
            adapter.requestOptions.error(R.drawable.ic_default_company);
            clientListRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            clientListRecyclerView.setAdapter(adapter);
        }
        // The listener is registered even when no adapter was built, so the clear icon works on an
        // empty screen too.
        searchEditText.setDrawableClickListener(SearchFieldSingleFragment.this);
    }


    @Override
    public void onDrawableClick(SearchEditText.DrawableClickListener.DrawablePosition target) {
        if (target == SearchEditText.DrawableClickListener.DrawablePosition.RIGHT) {
            // Clearing the text reruns the filter with an empty query, which brings back the whole
            // list.
            searchEditText.setText("");
        }
    }
}
