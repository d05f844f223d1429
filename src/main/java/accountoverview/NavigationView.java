package accountoverview;

import com.talbelix.parkstreet.navigation.Navigator;

import app.feed.AccountOverviewItem;
import app.reporting.ReportCategory;
import app.facts.FactsState;

import presentation.base.BaseView;

import java.util.List;

public interface NavigationView extends BaseView {

    void showLoading();

    void hideLoading();

    void refreshContent();

    void openSettings(Navigator navigator);

    void openScreen(Navigator navigator, String className);

    void openHelp(Navigator navigator);

    void openProfile(Navigator navigator);

    void openLink(Navigator navigator, String contactUsLink);

    void openDrawer(Navigator navigator);

    /**
     * The observers set FactsState.refreshing before calling this, so the toggle shows the flag as
     * of the call.
     */
    void updateToggle(FactsState clone);

    void navigateBack(Navigator navigator);

    void openMenu(Navigator navigator);

    /**
     * Every routing value is passed as a string, and the navigator performs the move.
     */
    void navigateWithParams(String itemIds, String statusFlagList, String type,
                            String virtualRole, Navigator navigator);

    String formatLabel(ReportCategory type);

    void bindToggle(FactsState overviewData);

    void showList(String title, List<AccountOverviewItem> items);
}
