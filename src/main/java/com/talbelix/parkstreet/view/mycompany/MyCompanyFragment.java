/*
 * Shows the user's companies in a paged list and carries out the screen actions the presenter asks
 * for through MyCompanyView. onCreateView inflates and binds the layout, then onViewCreated
 * attaches an adapter with an empty list and an endless scroll listener. The presenter, set
 * through setPresenter, feeds pages in with showCompanies and toggles the adapter's loading row
 * through refresh and hideProgress. Navigation goes through the Navigator the presenter passes in.
 */
package com.talbelix.parkstreet.view.mycompany;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.talbelix.parkstreet.navigation.Navigator;
import com.talbelix.parkstreet.view.base.BaseViewFragment;
import com.parkstreet.R;

import java.util.ArrayList;
import java.util.List;

import app.feed.PagedResult2;

import app.usecase.UiHelper;

import lorbetro.MyCompanyView;
import app.lorbetro.MyCompanyScrollListener;

import app.listener.EndlessScrollListener;

public class MyCompanyFragment extends BaseViewFragment implements MyCompanyView {

    public Unbinder unbinder;

    @BindView(R.id.noDataTextView)
    public TextView noDataTextView;

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    @BindView(R.id.searchButton)
    public FloatingActionButton searchButton;

    public EndlessScrollListener scrollListener;

    public MyCompanyAdaper adapter;

    /**
     * This must be set through setPresenter before onViewCreated, which reads it to build the
     * adapter. It is used again by later lifecycle callbacks up to onDestroy.
     */
    public MyCompanyPresenterContract presenter;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        presenter.dismissDialog();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        final View view = inflater.inflate(R.layout.fragment_my_company, container, false);

        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The adapter starts with an empty list, which showCompanies and clearCompanies later
        // change in place. The listener from presenter.getAdapter() must be a MyCompanyPresenter
        // for row taps to work.
        adapter = new MyCompanyAdaper(getActivity(), new ArrayList<>(), presenter.getAdapter());
        // The layout's layout manager must be a LinearLayoutManager, or this cast throws.
        scrollListener = new MyCompanyScrollListener(this, (LinearLayoutManager) recyclerView.getLayoutManager());

        recyclerView.addOnScrollListener(scrollListener);
        recyclerView.setAdapter(adapter);
    }

    @OnClick({R.id.searchButton})
    public void onClick(View view) {

        final int id = view.getId();

        if (id == R.id.searchButton) {

            presenter.refreshList();
        }
    }

    @Override
    public void setPresenter(Object presenter) {
        this.presenter = (MyCompanyPresenterContract) presenter;
    }

    @Override
    public void onStart() {
        super.onStart();

        // The presenter receives the activity and this class's simple name, which is
        // MyCompanyFragment.
        presenter.showMessage(getActivity(), getClass().getSimpleName());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // This releases the bindings made in onCreateView. Unbinding sets the view fields to null,
        // so view methods called afterwards would throw.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {

        presenter.destroy();
        super.onDestroy();
    }

    @Override
    public void refresh() {
        // refresh removes the loading row (when it is there), and hideProgress adds it.
        if (adapter.hasLoadMore) {
            adapter.setLoadMoreEnabled(false);
        }
    }

    @Override
    public void clearCompanies() {
        recyclerView.setVisibility(View.VISIBLE);
        noDataTextView.setVisibility(View.GONE);
        // Clearing in place keeps the list the adapter already holds. Every position changes, so
        // the whole data set is notified.
        adapter.items.clear();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void hideProgress() {
        // the scroll listener counts the loading row as an item and may ask for a page while one is loading
        if (!adapter.hasLoadMore) {
            adapter.setLoadMoreEnabled(true);
        }
    }

    @Override
    public void showEmptyState() {
        searchButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void clearList() {
        // scrollListener is null before onViewCreated, so a call that comes earlier does nothing.
        if (scrollListener != null) {
            scrollListener.resetState();
        }
    }

    @Override
    public void hideLoading() {
        searchButton.setVisibility(View.GONE);
    }

    @Override
    public void showCompanies(List<PagedResult2.PagedEntry> companies) {

        // A null or empty page hides the list, even when earlier pages are still in the adapter.
        if (companies == null || companies.isEmpty()) {
            noDataTextView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {

            // New entries are added after the existing ones. With 10 entries and a page of 5,
            // start is 10 and positions 10 to 14 are inserted, which moves any loading row to 15.
            int start = adapter.items.size();
            int count = companies.size();
            adapter.items.addAll(companies);
            adapter.notifyItemRangeInserted(start, count);
            noDataTextView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void openCompanyDetail(Navigator navigator) {
        navigator.navigateToCreateCompany(this, 1);
    }

    @Override
    public void openAffiliateDetail(Navigator navigator, PagedResult2.PagedEntry entry) {
        UiHelper.hideKeyboard(getActivity());

        navigator.navigateToCompanyProfile(
                getActivity(),
                entry.id,
                entry.parentId,
                (int) entry.updatedAt
        );
    }

    @Override
    public void openSearch(Navigator navigator) {
        Context context = getActivity();
        context.startActivity(new Intent(context, MyCompanySearchActivity.class));
    }
}
