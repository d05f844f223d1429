/*
 * Screen operations the purchase-order presenter and its observers call: progress and loading-more
 * indicators, resetting paging and clearing results, adding entries, the count and no-data state,
 * and navigation to notes, attachments, filters and the shipment dialog. getSearchQuery and
 * getContext supply the request text and a Context for opening links.
 */
package app.purchaseorder;

import android.content.Context;

import com.talbelix.parkstreet.navigation.Navigator;

import java.util.List;

import presentation.base.BaseView;

import app.feed.Settings2;
import app.feed.Page;

public interface PurchaseOrderView extends BaseView {
    void onFiltersLoaded();

    void showPageCount(int count);

    void hideLoadingMore();

    void showNoData();

    void resetPaging();

    void addItems(List<? extends Page.PageEntry> items);

    void showRequestQuoteDialog(int purchaseOrderId);

    void showLoadingMore();

    void hideProgress();

    void showNotes(Navigator navigator, Page.PageEntry entry, Settings2 filter);

    void openFilterScreen(Navigator navigator);

    String getSearchQuery();

    void clearResults();

    void showAttachments(Navigator navigator, Page.PageEntry entry, Settings2 filter);

    Context getContext();
}
