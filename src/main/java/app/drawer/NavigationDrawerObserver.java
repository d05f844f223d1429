/*
 * Observer that reacts to two kinds of drawer change, chosen by kind. Kind 0 receives the title of
 * a selected menu entry. It asks the listener to reload the account, usually records the title as
 * currentScreen, and posts a NavigationDelayedAction with the matching code to the fragment's
 * handler, mostly after 250 ms. Every other kind receives the list of menu groups and passes it to
 * the presenter, except on a delivery where menuLoaded is still false. Both paths read and write
 * fields of one shared NavigationDrawerFragment.
 */
package app.drawer;

import android.content.Context;
import android.text.TextUtils;

import com.talbelix.parkstreet.navigation.Navigator;
import com.talbelix.parkstreet.view.navigationdrawer.NavigationDrawerFragment;
import com.parkstreet.R;

import java.util.List;
import java.util.Objects;

import app.config.AppConfig;
import app.config.UrlProvider;

public final class NavigationDrawerObserver implements androidx.lifecycle.Observer {
    /**
     * Decides how onChanged() casts its argument. The wrong pairing of kind and value type throws
     * ClassCastException.
     */
    public final int kind;
    /**
     * Fragment whose listener, handler, navigator, adapter and state fields the branches use;
     * every posted action gets this same reference.
     */
    public final NavigationDrawerFragment drawer;

    public NavigationDrawerObserver(NavigationDrawerFragment drawer, int kind) {
        this.kind = kind;
        this.drawer = drawer;
    }

    @Override
    public final void onChanged(Object obj) {
        // Kind 0 casts the value to String, and every other kind casts it to a List of
        // NavigationMenuGroup.
        switch (this.kind) {
            case 0:
                NavigationDrawerFragment drawer = this.drawer;
                String result = (String) obj;
                // A null fragment throws NullPointerException here, before the title is even
                // checked.
                Objects.requireNonNull(drawer);
                // TextUtils.isEmpty treats null as empty, so a null or empty title does nothing at
                // all.
                if (!TextUtils.isEmpty(result)) {
                    // The reload is requested for every non-empty title before any matching,
                    // including profile, external links and titles that match nothing.
                    drawer.listener.reloadAccount();

                    // A launch intent carrying extraCompanyName overrides the title: home (code 0)
                    // opens after 250 ms, currentScreen stays as it was, and no title branch runs.
                    // Each null check makes the test false rather than throwing when the fragment
                    // has no activity, intent or extras.
                    if (drawer.getActivity() != null && drawer.getActivity().getIntent() != null
                            && drawer.getActivity().getIntent().getExtras() != null
                            && drawer.getActivity().getIntent().getExtras().containsKey("extraCompanyName")) {
                        drawer.handler.postDelayed(
                                new NavigationDelayedAction(drawer,
                                        0),
                                250);
                    } else if (!TextUtils.isEmpty(result)) {
                        // Titles are compared case-insensitively against string resources in this
                        // fixed order, and the first match wins; a title matching none leaves only
                        // the reload done. Example: the activity-feed title sets currentScreen to
                        // that title and posts code 11, which opens the activity feed 250 ms
                        // later.
                        if (result.equalsIgnoreCase(drawer.getString(R.string.menu_activity_feed))) {
                            drawer.currentScreen = result;

                            drawer.handler.postDelayed(
                                    new NavigationDelayedAction(
                                            drawer,
                                            11),
                                    250);

                            // Only the activity feed and the two dashboard branches call
                            // updateSelection here; the other screens just record currentScreen.
                            drawer.updateSelection();

                        } else if (result.equalsIgnoreCase(drawer.getString(R.string.menu_catalog))) {
                            drawer.currentScreen = result;

                            drawer.handler.postDelayed(
                                    new NavigationDelayedAction(
                                            drawer,
                                            21),
                                    250);

                        } else if (result.equalsIgnoreCase(drawer.getString(R.string.menu_sales_invoice))) {
                            drawer.currentScreen = result;

                            drawer.handler.postDelayed(
                                    new NavigationDelayedAction(
                                            drawer,
                                            22),
                                    250);

                        } else if (result.equalsIgnoreCase(drawer.getString(R.string.menu_account_receivable))) {
                            drawer.currentScreen = result;

                            drawer.handler.postDelayed(
                                    new NavigationDelayedAction(
                                            drawer,
                                            23),
                                    250);

                        } else if (result.equalsIgnoreCase(drawer.getString(R.string.menu_colas))) {
                            drawer.currentScreen = result;

                            drawer.handler.postDelayed(
                                    new NavigationDelayedAction(
                                            drawer,
                                            24),
                                    250);

                        } else if (result.equalsIgnoreCase(drawer.getString(R.string.menu_cash))) {
                            drawer.currentScreen = result;

                            drawer.handler.postDelayed(
                                    new NavigationDelayedAction(
                                            drawer,
                                            25),
                                    250);

                        } else if (result.equalsIgnoreCase(drawer.getString(R.string.menu_oder_statusw))) {
                            drawer.currentScreen = result;

                            drawer.handler.postDelayed(
                                    new NavigationDelayedAction(
                                            drawer,
                                            26),
                                    250);

                        } else if (result.equalsIgnoreCase(drawer.getString(R.string.menu_dashboard)) && drawer.marketPlace != 1 && !drawer.freeUser) {
                            // The dashboard title has two branches with opposite conditions. This
                            // one, for marketPlace other than 1 and a user who is not free, posts
                            // 27 for the plain dashboard; otherwise the later branch posts 15.
                            // Example: marketPlace 2 with freeUser false lands here.
                            drawer.currentScreen = result;

                            drawer.handler.postDelayed(
                                    new NavigationDelayedAction(
                                            drawer,
                                            27),
                                    250);

                            drawer.updateSelection();
                        } else if (result.equalsIgnoreCase(drawer.getString(R.string.menu_billing))) {
                            // Code 28 has no case of its own in NavigationDelayedAction; its
                            // default branch opens billing.
                            drawer.currentScreen = result;

                            drawer.handler.postDelayed(
                                    new NavigationDelayedAction(
                                            drawer,
                                            28),
                                    250);

                        } else if (result.equalsIgnoreCase(drawer.getString(R.string.menu_international_shipping))) {
                            drawer.currentScreen = result;

                            drawer.handler.postDelayed(
                                    new NavigationDelayedAction(
                                            drawer,
                                            1),
                                    250);

                        } else if (result.equalsIgnoreCase(drawer.getString(R.string.menu_domestic_shipping))) {
                            drawer.currentScreen = result;

                            drawer.handler.postDelayed(
                                    new NavigationDelayedAction(
                                            drawer,
                                            2),
                                    250);

                        } else if (result.equalsIgnoreCase(drawer.getString(R.string.menu_cola_waiver))) {
                            drawer.currentScreen = result;

                            drawer.handler.postDelayed(
                                    new NavigationDelayedAction(
                                            drawer,
                                            3),
                                    250);

                        } else if (result.equalsIgnoreCase(drawer.getString(R.string.menu_place_retail_order))) {
                            drawer.currentScreen = result;

                            drawer.handler.postDelayed(
                                    new NavigationDelayedAction(
                                            drawer,
                                            4),
                                    250);

                        } else if (result.equalsIgnoreCase(drawer.getString(R.string.menu_inventory_by_location))) {
                            drawer.currentScreen = result;

                            drawer.handler.postDelayed(
                                    new NavigationDelayedAction(
                                            drawer,
                                            5),
                                    250);

                        } else if (result.equalsIgnoreCase(drawer.getString(R.string.menu_view_mobile_website))) {

                            // The mobile-website and support entries post codes 6 and 7 without
                            // touching currentScreen, so the screen recorded as current stays the
                            // previous one.
                            drawer.handler.postDelayed(
                                    new NavigationDelayedAction(
                                            drawer,
                                            6),
                                    250);

                        } else if (result.equalsIgnoreCase(drawer.getString(R.string.menu_contact_support))) {

                            drawer.handler.postDelayed(
                                    new NavigationDelayedAction(
                                            drawer,
                                            7),
                                    250);

                        } else if (result.equalsIgnoreCase(drawer.getString(R.string.menu_charge_backs))) {
                            drawer.currentScreen = result;

                            drawer.handler.postDelayed(
                                    new NavigationDelayedAction(
                                            drawer,
                                            8),
                                    250);

                        } else if (result.equalsIgnoreCase(drawer.getString(R.string.menu_park_street_university))) {
                            drawer.currentScreen = result;

                            drawer.handler.postDelayed(
                                    new NavigationDelayedAction(
                                            drawer,
                                            9),
                                    250);

                        } else if (result.equalsIgnoreCase(drawer.getString(R.string.menu_interactive_pricing_tool))) {
                            drawer.currentScreen = result;

                            drawer.handler.postDelayed(
                                    new NavigationDelayedAction(
                                            drawer,
                                            10),
                                    250);

                        } else if (result.equalsIgnoreCase(drawer.getString(R.string.menu_my_orders))) {
                            drawer.currentScreen = result;

                            drawer.handler.postDelayed(
                                    new NavigationDelayedAction(
                                            drawer,
                                            12),
                                    250);

                        } else if (result.equalsIgnoreCase(drawer.getString(R.string.menu_my_purchase_orders))) {
                            drawer.currentScreen = result;

                            drawer.handler.postDelayed(
                                    new NavigationDelayedAction(
                                            drawer,
                                            13),
                                    250);

                        } else if (result.equalsIgnoreCase(drawer.getString(R.string.menu_accounts_payable))) {
                            drawer.currentScreen = result;

                            drawer.handler.postDelayed(
                                    new NavigationDelayedAction(
                                            drawer,
                                            14),
                                    250);

                        } else if (result.equalsIgnoreCase(drawer.getString(R.string.menu_dashboard)) && (drawer.marketPlace == 1 || drawer.freeUser)) {
                            // This is the complement of the earlier dashboard test: marketPlace 1
                            // or a free user posts 15 to open the dashboard with company. Example:
                            // freeUser true with marketPlace 2 fails the first test and matches
                            // here.
                            drawer.currentScreen = result;

                            drawer.handler.postDelayed(
                                    new NavigationDelayedAction(
                                            drawer,
                                            15),
                                    250);

                            drawer.updateSelection();
                        } else if (result
                                .equalsIgnoreCase(drawer.getString(R.string.menu_notifications))) {
                            drawer.currentScreen = result;

                            drawer.handler.postDelayed(
                                    new NavigationDelayedAction(
                                            drawer,
                                            16),
                                    250);

                        } else if (result.equalsIgnoreCase(drawer.getString(R.string.drawer_profile))) {
                            // Profile opens at once, with no delay and no change to currentScreen.
                            drawer.listener.openProfile();
                        } else if (result
                                .equalsIgnoreCase(drawer.getString(R.string.menu_compliance_requirements))) {
                            // Compliance requirements open a fixed path under the configured base
                            // URL outside the app at once. The path is appended to getBaseUrl()
                            // with no separator added.
                            Navigator navigator = drawer.navigator;
                            // requireContext() throws IllegalStateException if the fragment is no
                            // longer attached.
                            Context context = drawer.requireContext();
                            UrlProvider urlProvider = (UrlProvider)
                                    AppConfig.getInstance().urlProvider;
                            navigator.openLinkInExternalApp(context,
                                    urlProvider.getBaseUrl()
                                            + "router.php/customer_center/explore/market");

                            // After 100 ms, code 17 re-selects the entry named by currentScreen,
                            // which this branch leaves unchanged, so the selection returns to the
                            // screen shown before.
                            drawer.handler.postDelayed(
                                    new NavigationDelayedAction(
                                            drawer, 17),
                                    100);

                        } else if (result.equalsIgnoreCase(drawer.getString(R.string.menu_consumption_data))) {
                            // Consumption data follows the same steps with an added section query
                            // parameter, then posts code 18 for the same re-selection.
                            Navigator navigator = drawer.navigator;
                            Context context = drawer.requireContext();
                            UrlProvider urlProvider = (UrlProvider)
                                    AppConfig.getInstance().urlProvider;
                            navigator.openLinkInExternalApp(context,
                                    urlProvider.getBaseUrl()
                                            + "router.php/customer_center/explore/market?section=consumption");

                            drawer.handler.postDelayed(
                                    new NavigationDelayedAction(
                                            drawer,
                                            18),
                                    100);

                        } else if (result.equalsIgnoreCase(drawer.getString(R.string.menu_intro_sales_visit_survey))) {
                            // Both survey entries record the title and post codes 19 and 20 after
                            // 250 ms, like the other in-app screens.
                            drawer.currentScreen = result;

                            drawer.handler.postDelayed(
                                    new NavigationDelayedAction(
                                            drawer,
                                            19),
                                    250);

                        } else if (result.equalsIgnoreCase(drawer.getString(R.string.sales_visit_surveys))) {
                            drawer.currentScreen = result;

                            drawer.handler.postDelayed(
                                    new NavigationDelayedAction(
                                            drawer,
                                            20),
                                    250);

                        }
                    }
                }
                break;
            default:
                NavigationDrawerFragment fragment = this.drawer;
                // The cast is unchecked, so a list with another element type passes here and fails
                // only when an element is used as a NavigationMenuGroup.
                List<NavigationMenuGroup> nav = (List<NavigationMenuGroup>) obj;
                // A delivery that arrives while menuLoaded is false is dropped and only sets the
                // flag, so the presenter first receives groups on a later delivery. A null list is
                // never forwarded but still sets the flag.
                if (nav != null && fragment.menuLoaded) {
                    fragment.presenter.showGroups(nav);
                }
                fragment.menuLoaded = true;
                break;
        }
    }
}
