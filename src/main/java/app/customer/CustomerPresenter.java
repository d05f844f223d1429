/*
 * Declares the customer screen contract: error display, navigation through a Navigator, binding
 * summary counts and sectioned entry lists, paging and list resets, loading, empty, retry and
 * content states, and license dialog handling. It extends BaseView, so implementers also meet that
 * base type's contract. No behaviour lives here, and any order of calls is left to callers.
 */
package app.customer;

import com.talbelix.parkstreet.navigation.Navigator;

import java.util.List;

import app.feed.CustomerItem;
import app.feed.model.ParcelableEntry;

import presentation.base.BaseView;

public interface CustomerPresenter extends BaseView {
    void displayError(String error);

    void navigateToUrl(Navigator navigator, String url);

    void navigateToProfile(Navigator navigator);

    void navigateToCart(Navigator navigator);

    /**
     * The six counts are plain ints in the order sales, stock, bottles, cases, weight, contras, so
     * a swapped argument still compiles; match call sites against this order.
     */
    void bindSummary(String customerId, String name, int sales, int stock, int bottles, int cases, int weight, int contras);

    void showSections(Navigator navigator, List<ParcelableEntry> stockOnHand, List<ParcelableEntry> sales, List<ParcelableEntry> contras, List<ParcelableEntry> stockTake, List<ParcelableEntry> stockDamage, List<ParcelableEntry> orders);

    /**
     * The int order here (cases, weight, units, bottles, variants, position) differs from
     * bindSummary, so check call sites argument by argument.
     */
    void showSummaryDetails(String customerName, int cases, int weight, int units, int bottles, int variants, int position);

    void scrollToTop();

    void appendCustomers(List<CustomerItem> recentCustomers, List<CustomerItem> otherCustomers);

    void showResultCount(int total);

    void showSummary();

    void hideSummary();

    void clearList();

    void resetPaging();

    void hideContent();

    void showEmptyState();

    void showRetry();

    void showContent();

    void showLoading();

    void hideLoading();

    void showRefresh();

    void refreshData();

    String getTitle();

    void onSummaryLoaded();

    void showCustomer(CustomerItem customer);

    String getCustomerId();

    void navigateToLicense(Navigator navigator);

    void showLicenseDialog();

    void dismissDialog();

    void showError();
    void hideProgress();
    void navigateBack();
}
