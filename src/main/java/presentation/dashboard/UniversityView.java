package presentation.dashboard;

import android.os.Bundle;

import com.talbelix.parkstreet.navigation.Navigator;

import java.util.List;

import app.feed.SearchResponse;

import presentation.base.BaseView;

/**
 * Screen driven by UniversityPresenter. Each navigate method gets the presenter's Navigator and
 * performs that transition.
 */
public interface UniversityView extends BaseView {
    void showSummary();
    void hideSummary();
    void showUniversities(List<? extends SearchResponse.Hit> status);
    void showEmptyState();
    void navigateToUniversityExplore(Navigator navigator);
    void navigateToGaldaTix(Navigator navigator, Bundle bundle);
    void navigateToUrl(Navigator navigator, String marketUrl);
    void navigateToProfile(Navigator navigator);
    void navigateToHelp(Navigator navigator);
    void navigateToSettings(Navigator navigator);
    void navigateToLogin(Navigator navigator);
}
