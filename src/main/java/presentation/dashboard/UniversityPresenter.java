/*
 * Drives the dashboard summary screen. Each navigation request is forwarded to the view along with
 * the Navigator, and two market URLs are built from the configured base URL. A university summary
 * is loaded through UniversitySummaryRequest: loading hides the summary and shows progress, then
 * the subscriber shows either an error, the summary with up to five hits, or an empty state.
 * destroy disposes the request.
 */
package presentation.dashboard;

import android.app.Activity;
import android.os.Bundle;

import com.talbelix.parkstreet.navigation.Navigator;

import collections.CollectionUtils;

import app.provider.ErrorResult;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.feed.SearchResponse;

import app.usecase.EmptySubscriber;
import app.usecase.UniversitySummaryRequest;

import app.common.AnalyticsTracker;

import app.config.AppConfig;
import app.config.UrlProvider;

public final class UniversityPresenter implements HomeView {

    public final UniversityView view;
    public final UniversitySummaryRequest universitySummaryUseCase;
    public final Navigator navigator;
    public final AnalyticsTracker analytics;

    public final String consumptionUrl;
    public final String marketUrl;

    public UniversityPresenter(UniversityView view,
                               UniversitySummaryRequest universitySummaryUseCase,
                               Navigator navigator,
                               AnalyticsTracker analytics) {
        this.view = view;
        this.universitySummaryUseCase = universitySummaryUseCase;
        this.navigator = navigator;
        this.analytics = analytics;
        // Both URLs start with the base URL, read once here from AppConfig's urlProvider after a
        // cast to UrlProvider; the consumption URL adds a section query parameter to the same
        // path.
        marketUrl = ((UrlProvider) AppConfig.getInstance().urlProvider).getBaseUrl() +
                "router.php/customer_center/explore/market";
        consumptionUrl = ((UrlProvider) AppConfig.getInstance().urlProvider).getBaseUrl() +
                "router.php/customer_center/explore/market?section=consumption";
    }

    @Override
    public void destroy() {
        // Releases the summary request started by loadUniversitySummary.
        universitySummaryUseCase.dispose();
    }

    @Override
    public void openMarket() {
        // The market and consumption links both go through navigateToUrl, using the URLs built in
        // the constructor.
        view.navigateToUrl(navigator, marketUrl);

    }

    @Override
    public void openCompanySearch() {
        view.navigateToCompanySearch(navigator);

    }

    @Override
    public void openGaldaTix(SearchResponse.Hit hit) {
        Bundle bundle = new Bundle();
        bundle.putLong("id", hit.created);
        view.navigateToGaldaTix(navigator, bundle);
    }

    @Override
    public void openConsumptionMarket() {
        view.navigateToUrl(navigator, consumptionUrl);
    }

    @Override
    public void loadUniversitySummary() {
        // The summary is hidden and progress is shown before the request starts.
        view.hideSummary();
        view.showProgress();
        universitySummaryUseCase.executeWith(new EmptySubscriber<SearchResponse>() {

            @Override
            public void onError(Throwable throwable) {
                view.hideSummary();
                view.hideError();
                // false asks for the non-toast display, which is how BaseFragment.showError treats
                // that flag.
                view.showError(new ErrorResult((Exception) throwable), false);
            }

            @Override
            public void onSuccess(SearchResponse universitySummary) {
                view.showSummary();
                view.hideError();
                // A response flagged with an error, null data or an empty list all lead to the
                // empty state, not to an error.
                if (universitySummary.getHasError() ||
                        universitySummary.getData() == null ||
                        universitySummary.getData().isEmpty()) {

                    view.showEmptyState();
                } else {
                    // Keep at most five entries
                    if (universitySummary.getData().size() > 4) {
                        // For example, 7 hits give take(data, 5), while 3 hits give take(data, 3),
                        // which asks for every element; in both cases the data is replaced with
                        // take's result.
                        universitySummary.setData(
                                CollectionUtils.take(universitySummary.getData(), 5));
                    } else {
                        universitySummary.setData(
                                CollectionUtils.take(universitySummary.getData(),
                                        universitySummary.getData().size()));
                    }
                    // Receives the list that was just set above.
                    view.showUniversities(universitySummary.getData());
                }
            }
        }, new UniversitySummaryRequest.Args(getPayload()));
    }

    @Override
    public void openCreateCompany() {
        view.navigateToCreateCompany(navigator);

    }

    @Override
    public void trackDashboardView(Activity activity) {
        analytics.setPageName(
                "Registered User Dashboard");
        analytics.logScreenView(activity, "Summary");
    }

    @Override
    public void openMyCompanies() {
        view.navigateToMyCompanies(navigator);
    }

    @Override
    public void openUniversity() {
        view.navigateToUniversity(navigator);
    }

    @Override
    public void openPriceTool() {
        view.navigateToPriceTool(navigator);
    }

    /**
     * Builds the search request body with tool_type_id 2, page 1 and an empty searchTags array.
     * JSONObject.put throws only for a null key or a non-finite number, and neither occurs here,
     * so the catch only converts the checked exception.
     */
    private String getPayload() {
        try {
            JSONObject object = new JSONObject();
            object.put("tool_type_id", 2);
            object.put("page", 1);
            object.put("searchTags", new JSONArray());
            return object.toString();
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }
}
