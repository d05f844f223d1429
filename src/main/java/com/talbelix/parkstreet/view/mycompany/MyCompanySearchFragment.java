/*
 * Builds its own view in code: a search field, a hidden progress row and a list of companies fed
 * by MyCompanySearchListAdapter. Text changes are debounced through a main-thread Handler. The IME
 * done action, the field's drawable click and list scrolling go to helper classes that get this
 * fragment. performSearch clears the adapter's loadingMore flag and runs the filter; that flag
 * decides whether a filter run replaces the list with page 1 or appends the following page.
 * onDestroy drops pending searches and then disposes the presenter.
 */
package com.talbelix.parkstreet.view.mycompany;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talbelix.parkstreet.view.base.BaseViewFragment;
import com.talbelix.parkstreet.view.custom.SearchEditText;

import app.accounts.view.SearchClearListener;
import app.common.UiTaskRunnable;
import app.common.ViewActionRunner;
import app.common.ViewUtils;
import app.di.AppComponent;
import app.galsanex.FragmentRefreshAction;
import app.lorbetro.MyCompanySearchScrollListener;
import app.usecase.LicenseRequest;

/**
 * Searches all companies by name, a page at a time, so the user can tick the ones to join; the
 * toolbar's Add button sends the requests.
 */
public class MyCompanySearchFragment extends BaseViewFragment {
    public static final int NO_VALUE = -1;
    /** Typing waits this long before searching, so a search runs once per pause. */
    public static final long SEARCH_DELAY_MILLIS = 500;

    public SearchEditText searchEditText;
    public RecyclerView recyclerView;
    public MyCompanySearchListAdapter adapter;
    public MyCompanySearchPresenter presenter;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public MyCompanySearchListAdapter.SearchFilter searchFilter;

    public MyCompanySearchPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter, filter and presenter are made in onCreate rather than with the view, so
        // they and the ticked companies survive the view being torn down and rebuilt.
        AppComponent component = getAppSettings();
        adapter = new MyCompanySearchListAdapter(component.getCompanyApi());
        // One filter for the adapter's whole life. Filter runs performFiltering on its own worker
        // thread and publishResults on the main thread.
        searchFilter = new MyCompanySearchListAdapter.SearchFilter(adapter);
        presenter = new MyCompanySearchPresenter(this,
                new LicenseRequest(component.getTaskExecutor(), component.getResultProvider(), component.getCompanyApi()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);

        searchEditText = new SearchEditText(context, null);
        searchEditText.setSingleLine(true);
        layout.addView(searchEditText, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        progressLoad = new LinearLayout(context);
        progressLoad.addView(new ProgressBar(context));
        progressLoad.setVisibility(View.GONE);
        layout.addView(progressLoad);

        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        // A height of 0 with weight 1 makes the list take all the space left below the field and
        // the progress row.
        layout.addView(recyclerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        return layout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView.addOnScrollListener(new MyCompanySearchScrollListener(this));
        ViewUtils.setOnDoneAction(searchEditText, new FragmentRefreshAction(this));
        searchEditText.setDrawableClickListener(new SearchClearListener(this));
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each change cancels the pending search and starts the wait again. For example,
                // typing "acme" quickly runs a single search, SEARCH_DELAY_MILLIS after the "e".
                handler.removeCallbacksAndMessages(null);
                handler.postDelayed(new UiTaskRunnable(MyCompanySearchFragment.this, s), SEARCH_DELAY_MILLIS);
            }
        });
        // The first page lists all companies.
        view.post(new ViewActionRunner(this));
    }

    /** A new search for the current text, from the first page. */
    public void performSearch() {
        // With the flag cleared the filter asks for page 1 and replaces the list instead of
        // appending to it.
        adapter.loadingMore = false;
        searchFilter.filter(searchEditText.getText());
    }

    @Override
    public void onDestroy() {
        // Pending callbacks are removed before the presenter is disposed, so a delayed search
        // cannot run after the presenter is gone.
        handler.removeCallbacksAndMessages(null);
        presenter.destroy();
        super.onDestroy();
    }
}
