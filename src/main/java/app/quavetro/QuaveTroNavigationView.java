/*
 * Lists the navigation calls the QuaveTro presenter makes on its view; QuaveTroFragment implements
 * each one by swapping child fragments in one container or by launching the summary screen.
 */
package app.quavetro;

import com.talbelix.parkstreet.navigation.Navigator;

import app.feed.PriceCatalog;

import presentation.base.BaseView;

public interface QuaveTroNavigationView extends BaseView {

    void showCalculationType();
    void showProductDetailsScreen();
    void showPricingStructureScreen();
    void showSummary(Navigator navigator, PriceCatalog summary);
    void showCalculationTypeScreen();
    void clearChildFragments();
}
