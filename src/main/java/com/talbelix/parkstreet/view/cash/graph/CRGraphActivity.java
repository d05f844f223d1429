/*
 * Builds the graph screen's content fragment for the toolbar activity. The chart data is read from
 * the launching intent's graph_data extra and copied into the fragment's arguments under the same
 * key, which CRGraphFragment.onCreate requires. The fragment receives a ViewPresenter holding the
 * app's analytics tracker and the fragment itself. The fragment later casts it back for tracking
 * and drawing.
 */
package com.talbelix.parkstreet.view.cash.graph;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.talbelix.parkstreet.view.base.ToolBarActivity;

import java.util.Objects;

import app.feed.ChartData;

import app.di.AppComponent;

import app.common.AnalyticsTracker;

import app.presenter3.ViewPresenter;

public class CRGraphActivity extends ToolBarActivity {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public Fragment createContentFragment() {
        ChartData graphData = (ChartData) getIntent().getSerializableExtra("graph_data");
        CRGraphFragment fragment = new CRGraphFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("graph_data", graphData);
        fragment.setArguments(bundle);
        AppComponent appComponent = getAppSettings();
        Objects.requireNonNull(appComponent);
        AnalyticsTracker analyticsTracker = appComponent.analyticsTracker();
        Objects.requireNonNull(analyticsTracker, "Cannot return null from a non-@Nullable component method");
        Objects.requireNonNull(fragment, "Cannot return null from a non-@Nullable @Provides method");
        fragment.setPresenter(new ViewPresenter(analyticsTracker, fragment));
        return fragment;
    }
}
