/*
 * Operations the order screen calls on its presenter, in addition to RetryableView's.
 * updateSummary takes a nullable Boolean and Integer because MyOrderScrollListener passes null for
 * both when the fragment's adapter is gone. reload is what MyOrderRetryAction invokes after
 * showing its progress dialog.
 */
package myorder;

import android.app.Activity;

import app.feed.NamedOption;
import app.feed.PagedResponse;
import app.feed.model.ParcelableEntry;

import presentation.base.RetryableView;

import java.util.ArrayList;
import java.util.List;

public interface MyOrderView extends RetryableView {
    String buildFilterLabel(List<? extends NamedOption> list);

    ArrayList<ParcelableEntry> getOrderItems();

    void reload();

    void loadPage(int i);

    void trackScreen(Activity activity, String screenName);

    void openAdvanceFilter();

    void rejectOrder(PagedResponse.PageDetail pageDetail, int position);

    void approveOrder(PagedResponse.PageDetail pageDetail, int position);

    void openInvoice(String documentUrl);

    void openNotes(PagedResponse.PageDetail pageDetail);

    void loadCachedFilter();

    void loadOrderFilter(String open);

    void updateSummary(Boolean showLoadMore, Integer itemCount, int selectedPage);

    void addOrder();
}
