/*
 * Contract for the main screen: switching tabs, showing or hiding content and a loading indicator,
 * showing a location by latitude and longitude, clearing and paging the list, showing report lines
 * or a no-data state, and opening the graph or the advanced filter through a Navigator.
 */
package app.accounts.view;

import app.feed.ReportPage;
import app.feed.model.AccountsPayableItem;

import com.talbelix.parkstreet.navigation.Navigator;

import java.util.List;

import presentation.base.BaseView;

public interface MainView extends BaseView {
    void setTab(int index);

    String getTitle();

    void showContent();

    void hideContent();

    void hideLoadingIndicator();

    void showLoadingIndicator();

    void showLocation(double lat, double lng);

    void clearList();

    void resetPagination();

    void showLines(List<? extends ReportPage.ReportItem> items);

    void openGraph(Navigator navigator, List<? extends AccountsPayableItem> items);

    void showNoData();

    void openAdvancedFilter(Navigator navigator);
}
