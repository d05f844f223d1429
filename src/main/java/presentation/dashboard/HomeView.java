package presentation.dashboard;

import android.app.Activity;

import app.feed.SearchResponse;

import presentation.base.RetryableView;

/**
 * Dashboard actions a screen can trigger. dispose comes from RetryableView.
 */
public interface HomeView extends RetryableView {
    void openMarket();

    void openUniversityExplore();

    void openGaldaTix(SearchResponse.Hit hit);

    void openConsumptionMarket();

    void loadUniversitySummary();

    void openProfile();

    void trackDashboardView(Activity activity);

    void openSettings();

    void openHelp();

    void openLogin();
}
