/*
 * Collects the view calls for the header, the load-more footer, the result count and waiver list
 * updates, plus the two ways out, to another screen or to a summary.
 */
package app.selvenex;

import com.talbelix.parkstreet.navigation.Navigator;

import java.util.List;

import app.feed.EntityKindInfo;
import app.feed.ItemPage;
import app.feed.Lookups;

import presentation.base.BaseView;

/**
 * Navigation side of the cola waiver flow, as opposed to SelveNexView.
 */
public interface SelveNexNavigationView extends BaseView {

    void showHeader();
    void clearWaivers();
    void showLoadMore();
    void resetScroll();
    void showResultCount(int count);
    void showWaivers(List<ItemPage.ItemRecord> waivers,boolean fullWaiverTextShown);
    void openNavigation(Navigator navigator);
    void openSummary(Navigator navigator, String summaryText, Lookups lookups,String attachments, EntityKindInfo entityKindInfo);

    /**
     * The only member here that returns a value: the view supplies the waiver text to its caller.
     */
    String getWaiverText();
    void hideLoadMore();
    void hideHeader();
}
