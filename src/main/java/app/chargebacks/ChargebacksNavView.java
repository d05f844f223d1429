/*
 * Contract for the chargebacks list screen: progress, spinner, retry and error-dialog controls,
 * result display, a badge count it both sets and reads, and navigation to details, filter, home or
 * an external link. Each navigation call takes a Navigator.
 */
package app.chargebacks;

import java.util.List;

import com.talbelix.parkstreet.navigation.Navigator;

import app.feed.ChargebacksSummary;
import app.feed.FilterRequest;
import app.feed.NamedOption;
import presentation.base.BaseView;

public interface ChargebacksNavView extends BaseView {
    void setProgress(int count);

    String getTitle();

    /**
     * Details navigation carries the two option lists together with the tapped chargeback item.
     */
    void navigateToDetails(Navigator navigation, List<? extends NamedOption> selectedItems, List<? extends NamedOption> secondaryItems, ChargebacksSummary.ChargebackItem selectedItem);

    void showEmptyPage();

    void dismissErrorDialog();

    void showErrorDialog();

    void showSpinner();

    void navigateToFilter(Navigator navigation, ChargebacksSummary.ChargebackItem selectedItem, FilterRequest filter);

    void showNetworkError();

    void showRetry();

    void reloadData();

    void openLink(String url, Navigator navigation);

    void setBadgeCount(Integer count);

    void showResults(List<? extends ChargebacksSummary.ChargebackItem> items);

    Integer getBadgeCount();

    void hideRetry();

    void navigateToHome(Navigator navigation);

    void dismissDialog();
}
