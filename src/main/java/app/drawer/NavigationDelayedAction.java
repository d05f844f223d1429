/*
 * Runnable posted by NavigationDrawerObserver that turns a numeric action code into one drawer
 * navigation call when it runs. Codes 0 to 27 each select a fixed listener method, navigator call
 * or adapter re-selection. Any other value, including the 28 the observer posts for billing, falls
 * to the default. The action reads the drawer's fields at run time, not when posted, so it sees
 * their values after the observer's delay.
 */
package app.drawer;

import app.config.AppConfig;
import app.config.UrlProvider;

import com.talbelix.parkstreet.view.navigationdrawer.NavigationDrawerFragment;

public final class NavigationDelayedAction implements Runnable {
    /**
     * The action code chosen by whoever posts this; all of its meaning lives in run().
     */
    public final int actionId;
    public final NavigationDrawerFragment drawer;

    public NavigationDelayedAction(NavigationDrawerFragment drawer, int actionId) {
        this.actionId = actionId;
        switch (actionId) {
            default:
                this.drawer = drawer;
                return;
        }
    }

    @Override
    public final void run() {
        switch (actionId) {
            case 0:
                // Code 0 opens the menu home. The observer posts it when the launch intent carries
                // extraCompanyName.
                this.drawer.listener.openMenuHome();
                return;
            case 1:
                this.drawer.listener.openInternationalShipping();
                return;
            case 2:
                this.drawer.listener.openDomesticShipping();
                return;
            case 3:
                this.drawer.listener.openSelveNex();
                return;
            case 4:
                this.drawer.listener.openPlaceRetailOrder();
                return;
            case 5:
                this.drawer.listener.openInventory();
                return;
            case 6: {
                NavigationDrawerFragment fragment = this.drawer;
                // Code 6 opens the configured base URL outside the app, using getActivity(), which
                // is null if the fragment has been detached by the time this runs.
                fragment.navigator.openLinkInExternalApp(fragment.getActivity(),
                        ((UrlProvider) AppConfig.getInstance().urlProvider).getBaseUrl());
                return;
            }
            case 7: {
                NavigationDrawerFragment fragment = this.drawer;
                // Code 7 uses requireActivity(), which throws IllegalStateException if the
                // fragment is no longer attached.
                fragment.navigator.openEmailExternalApp(fragment.requireActivity());
                return;
            }
            case 8:
                this.drawer.listener.openChargeBacks();
                return;
            case 9:
                this.drawer.listener.openUniversity();
                return;
            case 10:
                this.drawer.listener.openPricingTool();
                return;
            case 11:
                this.drawer.listener.openActivityFeed();
                return;
            case 12: {
                NavigationDrawerFragment fragment = this.drawer;
                // Code 12 passes the drawer's salesOrderNumber as it stands when the action runs.
                fragment.listener.openMyOrders(fragment.salesOrderNumber);
                return;
            }
            case 13:
                this.drawer.listener.openMyPurchaseOrders();
                return;
            case 14:
                this.drawer.listener.openAccountsPayable();
                return;
            case 15:
                this.drawer.listener.openDashboardWithCompany();
                return;
            case 16:
                this.drawer.listener.openNotifications();
                return;
            case 17: {
                NavigationDrawerFragment fragment = this.drawer;
                // Codes 17 and 18 navigate nowhere. They re-select the menu entry named by
                // currentScreen after the observer has opened an external link.
                fragment.adapter.selectByName(fragment.currentScreen);
                return;
            }
            case 18: {
                NavigationDrawerFragment fragment = this.drawer;
                fragment.adapter.selectByName(fragment.currentScreen);
                return;
            }
            case 19:
                this.drawer.listener.openIntroSurvey();
                return;
            case 20:
                this.drawer.listener.openSalesVisitSurveys();
                return;
            case 21:
                this.drawer.listener.openCatalog();
                return;
            case 22:
                this.drawer.listener.openSalesInvoices();
                return;
            case 23:
                this.drawer.listener.openAccountsReceivable();
                return;
            case 24:
                this.drawer.listener.openColas();
                return;
            case 25:
                this.drawer.listener.openCash();
                return;
            case 26:
                this.drawer.listener.openOrderStatus();
                return;
            case 27:
                this.drawer.listener.openDashboard();
                return;
            default:
                // The default covers 28 and every unlisted code, so an unknown code opens billing
                // instead of failing.
                this.drawer.listener.openBilling();
                return;
        }
    }
}
