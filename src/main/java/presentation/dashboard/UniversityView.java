/*
 * Screen contract for the dashboard summary. It extends BaseView with showing or hiding the
 * summary block, listing hits and an empty state. Its navigation methods each take the Navigator
 * that UniversityPresenter passes in.
 */
package presentation.dashboard;

import android.os.Bundle;

import com.talbelix.parkstreet.navigation.Navigator;

import java.util.List;

import app.feed.SearchResponse;

import presentation.base.BaseView;

public interface UniversityView extends BaseView {
    void showSummary();
    void hideSummary();
    void showUniversities(List<? extends SearchResponse.Hit> status);
    void showEmptyState();
    void navigateToCompanySearch(Navigator navigator);
    void navigateToGaldaTix(Navigator navigator, Bundle bundle);
    void navigateToUrl(Navigator navigator, String marketUrl);
    void navigateToCreateCompany(Navigator navigator);
    void navigateToUniversity(Navigator navigator);
    void navigateToMyCompanies(Navigator navigator);
    void navigateToPriceTool(Navigator navigator);
}
