/*
 * Actions a dashboard screen can ask of its presenter: navigation to market, search, company and
 * tool screens, loading the summary and logging analytics. destroy comes from RetryableView.
 */
package presentation.dashboard;

import android.app.Activity;

import app.feed.SearchResponse;

import presentation.base.RetryableView;

public interface HomeView extends RetryableView {
    void openMarket();

    void openCompanySearch();

    void openGaldaTix(SearchResponse.Hit hit);

    void openConsumptionMarket();

    void loadUniversitySummary();

    void openCreateCompany();

    void trackDashboardView(Activity activity);

    void openMyCompanies();

    void openUniversity();

    void openPriceTool();
}
