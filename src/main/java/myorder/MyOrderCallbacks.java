package myorder;

import com.talbelix.parkstreet.navigation.Navigator;

import java.util.List;

import app.feed.Options;
import app.feed.PagedResponse;

import presentation.base.BaseView;

/**
 * Navigation methods take the Navigator to use instead of holding one. navigateToNotes also
 * needs the order detail and the loaded Options.
 */
public interface MyOrderCallbacks extends BaseView {
    void clearFilters();

    void goBack();

    void hideFilterSheet();

    void navigateToAddOrder(Navigator navigator);

    void navigateToAdvanceFilter(Navigator navigator);

    void navigateToNotes(Navigator navigator, PagedResponse.PageDetail pageDetail, Options options);

    void navigateToWebView(String str, Navigator navigator);

    void onLoadMore();

    void refreshOrders();

    void selectTab(int i);

    void setSortPosition(int i, int i2);

    void showEmptyView();

    void showFilterSheet();

    void showLoadingMore();

    void showNoOrders();

    void showOrderList();

    void showOrders(List<? extends PagedResponse.PageDetail> list);

    String title();

    Integer currentTab();
}
