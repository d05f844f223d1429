/*
 * Builds the content fragment for the receivables chart screen. It reads the serialized chart data
 * from the launching intent under "graph_data" and passes it on as the new ArGraphFragment's
 * arguments. It then gives the fragment a DialogPresenter built around that fragment and the app
 * component's analytics tracker, and returns it.
 */
package com.talbelix.parkstreet.view.arreports.graph;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.talbelix.parkstreet.view.base.ToolBarActivity;

import app.common.AnalyticsTracker;
import app.di.AppComponent;
import app.dialog.CashPresenter;
import app.dialog.DialogPresenter;
import app.feed.AccountBalanceReport;

import java.util.Objects;

public class ArGraphActivity extends ToolBarActivity {


  public static final int DEFAULT_VALUE = 0;

  @Override
  public Fragment createContentFragment() {
    AccountBalanceReport.ChartData graphData = (AccountBalanceReport.ChartData) getIntent().getSerializableExtra(
        "graph_data");

    ArGraphFragment arGraphFragment = new ArGraphFragment();
    Bundle arguments = new Bundle();
    arguments.putSerializable("graph_data", graphData);
    arGraphFragment.setArguments(arguments);

    AppComponent appComponent = getAppSettings();
    Objects.requireNonNull(appComponent);
    Objects.requireNonNull(arGraphFragment, "Cannot return null from a non-@Nullable @Provides method");
    AnalyticsTracker analyticsTracker = appComponent.analyticsTracker();
    Objects.requireNonNull(analyticsTracker, "Cannot return null from a non-@Nullable component method");
    // The presenter keeps the fragment as its host and uses this tracker. It must be set here,
    // before the fragment reaches onViewCreated and onStart, because both of those cast and use it
    // without a null check.
    CashPresenter presenter = new DialogPresenter(arGraphFragment, analyticsTracker);
    arGraphFragment.setPresenter(presenter);

    return arGraphFragment;
  }
}
