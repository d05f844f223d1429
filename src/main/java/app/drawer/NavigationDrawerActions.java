/*
 * Callbacks the drawer uses to ask its host to open a screen, show progress, messages or a notice,
 * show the account selector, reload the account and update the notification count. Their names
 * match the calls NavigationDelayedAction makes on the drawer's listener.
 */
package app.drawer;

import app.feed.ProductDataResponse;
import app.location.LocationTracker;

public interface NavigationDrawerActions {
    void showProgress();
    void hideProgress();
    void showMessage(String message);
    /**
     * This is the only open method that takes data: the sales order number to show.
     */
    void openMyOrders(String salesOrderNumber);
    void openOrderStatus();
    void openSalesVisitSurveys();
    void openUniversity();
    void openMenuHome();
    void openSalesInvoices();
    void openMyPurchaseOrders();
    void openNotifications();
    void showAccountSelector(ProductDataResponse.ProductDetails item);
    void openIntroSurvey();
    void openColas();
    void openDashboardWithCompany();
    void openInternationalShipping();
    void openAccountsReceivable();
    void openDomesticShipping();
    void openBilling();
    void openCatalog();
    void openProfile();
    void openSelveNex();
    void showNotice(LocationTracker notice);
    void openAccountsPayable();
    void openPricingTool();
    void openActivityFeed();
    void openInventory();
    void openCash();
    void openChargeBacks();
    void openDashboard();
    void reloadAccount();
    void openPlaceRetailOrder();
    void hideError();
    void showNotificationCount(int notificationCount);
}
