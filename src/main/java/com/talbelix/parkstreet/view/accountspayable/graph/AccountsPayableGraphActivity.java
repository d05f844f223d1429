/*
 * Builds the content fragment for the accounts-payable graph screen. It copies the "graph_data"
 * list from the launching intent into the fragment's arguments, then creates an x_2 from the
 * fragment and the app component's analytics tracker and passes it to setPresenter on the HostView
 * held in its d field. The fragment reads those arguments in onCreate and uses the presenter in
 * onStart and onViewCreated.
 */
package com.talbelix.parkstreet.view.accountspayable.graph;

import android.os.Bundle;

import androidx.appcompat.widget.x_2;
import androidx.fragment.app.Fragment;

import com.talbelix.parkstreet.view.base.ToolBarActivity;

import app.common.AnalyticsTracker;
import app.di.AppComponent;
import app.host.HostView;
import app.feed.model.AccountsPayableItem;

import java.util.ArrayList;
import java.util.Objects;

public class AccountsPayableGraphActivity extends ToolBarActivity {

    public static final int DEFAULT_INDEX = 0;

    @Override
    public Fragment createContentFragment() {
        ArrayList<AccountsPayableItem> graphData = getIntent().getParcelableArrayListExtra("graph_data");
        AccountsPayableGraphFragment fragment = new AccountsPayableGraphFragment();
        Bundle bundle = new Bundle();
        // If the intent has no "graph_data" extra, graphData is null but the key is still written,
        // so the fragment's readGraphData accepts it and onViewCreated only logs that there is no
        // data.
        bundle.putParcelableArrayList(AccountsPayableGraphFragment.GRAPH_DATA, graphData);
        fragment.setArguments(bundle);
        AppComponent appComponent = getAppComponent();
        // A missing component throws a NullPointerException here, before any presenter exists.
        Objects.requireNonNull(appComponent);
        Objects.requireNonNull(fragment, "Cannot return null from a non-@Nullable @Provides method");
        AnalyticsTracker analyticsTracker = appComponent.analyticsTracker();
        Objects.requireNonNull(analyticsTracker, "Cannot return null from a non-@Nullable component method");
        // The fragment's presenter field is set only through setPresenter, and onStart and
        // onViewCreated dereference it, so this wiring must happen before the fragment starts.
        x_2 presenter = new x_2(fragment, analyticsTracker);
        ((HostView) presenter.d).setPresenter(presenter);
        return fragment;
    }
}
