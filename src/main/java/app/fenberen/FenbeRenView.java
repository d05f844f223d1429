/*
 * Screen contract driven by FenbeRenPresenterImpl: list visibility and rows, result count and page
 * indicator, refresh and progress states, the add-shipment button, and navigation to filter and
 * summary screens; getSearchText supplies the text read each time a query is built.
 */
package app.fenberen;

import com.talbelix.parkstreet.navigation.Navigator;

import java.util.List;

import app.feed.EntityKindInfo;
import app.feed.ContactInfo;
import app.feed.ShipmentRequest;

import presentation.base.BaseView;

public interface FenbeRenView extends BaseView {
    void openNavigation(Navigator navigator);

    void showRefresh();

    void hideRefresh();

    void hideAddShipmentButton();

    void showAddShipmentButton();

    void showCount(int size);

    void showRows(List<ContactInfo> rows, boolean multiSelect);

    void hideList();

    void openFilterScreen(Navigator navigator, ShipmentRequest shipmentRequest);

    void showLoading();

    void openSummary(Navigator navigator, String entityId, ShipmentRequest summary, String shipmentNumber, EntityKindInfo kindInfo);

    void clearList();

    void showList();

    String getSearchText();

    void showPage(int size);
}
