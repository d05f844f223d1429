/*
 * Shows a searchable, checkable list of client records and returns the chosen ones to the calling
 * activity. The hosting activity fills clients before the view exists, and onViewCreated hands
 * that list to the adapter. Each text change runs the adapter's filter, and row taps in the
 * adapter add or remove records in selectedClients directly. Done puts selectedClients into the
 * result intent under "selected_client" and finishes; back finishes without setting a result.
 */
package com.talbelix.parkstreet.view.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.clients.ClientPresenter;
import app.clients.ClientView;
import app.feed.model.SiteRecord;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;
import butterknife.Unbinder;

import com.talbelix.parkstreet.view.base.BaseViewFragment;
import com.talbelix.parkstreet.view.custom.SearchEditText;
import com.talbelix.parkstreet.view.custom.SearchEditText.OnSearchActionListener.DrawableSide;
import com.parkstreet.R;

import java.util.ArrayList;
import java.util.List;

public class SearchClientFragment extends BaseViewFragment
        implements ClientPresenter,
        SearchEditText.OnSearchActionListener,
        SearchClientListAdapter.ClientSelectionListener {

    @BindView(R.id.clientListRecycleView)
    public RecyclerView clientListRecyclerView;
    @BindView(R.id.searchEditText)
    public SearchEditText searchEditText;

    public Unbinder unbinder;
    public ClientView presenter;

    /**
     * Set by the hosting activity before onViewCreated. The adapter is given this same list
     * instance, so active flags changed by row taps show up here and in what the activity saves.
     */
    public List<SiteRecord> clients;
    /**
     * Starts as an ArrayList, which the cast in the Done branch depends on; the adapter reaches it
     * by casting its listener to this fragment.
     */
    public List<SiteRecord> selectedClients = new ArrayList<>();


    public SearchClientListAdapter adapter;

    @Override
    public void setPresenter(ClientView clientPresenter) {
        this.presenter = clientPresenter;
    }

    @OnTextChanged
    public void afterEditTextInput(Editable s) {
        // adapter stays null when clients was null or empty at view creation, so typing then does
        // nothing. The null check also keeps clients.isEmpty() from running on a null list.
        if (adapter != null && !clients.isEmpty()) {
            adapter.getFilter().filter(s);
        }
    }

    @Override
    public void onDrawableClick(DrawableSide side) {
        if (side == DrawableSide.RIGHT) {
            // Clearing the text fires afterEditTextInput with an empty string, which makes the
            // filter restore the full list.
            searchEditText.setText("");
        }
    }

    @OnClick
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backImageView:
                // No setResult call here, so the caller sees the default cancelled result.
                getActivity().finish();
                break;
            case R.id.doneTextView:
                Intent intent = new Intent();
                intent.putParcelableArrayListExtra("selected_client", (ArrayList<? extends Parcelable>) selectedClients);
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
                break;
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_client, container, false);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        presenter = null;
    }

    @Override
    public void onDestroyView() {
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // onDestroy runs before onDetach in the fragment lifecycle, so presenter is still set here
        // and is cleared only afterwards.
        presenter.destroy();
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (clients != null && !clients.isEmpty()) {
            adapter = new SearchClientListAdapter();
            // Both adapter lists start as the very list in clients; the filter later swaps
            // filteredClients for new lists.
            adapter.filteredClients = adapter.allClients = clients;

            adapter.listener = this;
            clientListRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            clientListRecyclerView.setAdapter(adapter);
        }
        searchEditText.setDrawableClickListener(this);
    }
}
