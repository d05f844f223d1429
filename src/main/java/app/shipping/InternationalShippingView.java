/*
 * View driven by ShippingPresenter: header, load-more row, result rows and count, add-button
 * visibility, and navigation to the add, detail and filter screens, each given the presenter's
 * Navigator. Progress and errors come from BaseView.
 */
package app.shipping;

import com.talbelix.parkstreet.navigation.Navigator;

import java.util.List;

import app.feed.AddressInfo;
import app.feed.EntityKindInfo;
import app.feed.LookupData;
import presentation.base.BaseView;

public interface InternationalShippingView extends BaseView {
    void openAddShipment(Navigator navigator, LookupData lookupData);
    void hideAddShipmentButton();
    String getSearchQuery();
    void showHeader();
    void hideHeader();
    void openShipmentDetail(Navigator navigator, String reference, LookupData quote, String company, EntityKindInfo files);
    void hideLoadMore();
    void showLoadMore();
    /**
     * ShippingPresenter fills loadMore with the quote's view permission.
     */
    void showSummaries(List<AddressInfo> summaries, boolean loadMore);
    void clearRows();
    void resetScroll();
    void showResultCount(int total);
    void openFilter(Navigator navigator);
    void showAddShipmentButton();
}
