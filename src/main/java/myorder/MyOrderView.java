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

    void hideEmptyState();

    void loadPage(int i);

    void openDocument(Activity activity, String str);

    void showEmptyState();

    void showLineDetail(PagedResponse.PageDetail pageDetail, int i);

    void showLineOptions(PagedResponse.PageDetail pageDetail, int i);

    void showMessage(String str);

    void showOrderDetail(PagedResponse.PageDetail pageDetail);

    void showProgress();

    void showToast(String str);

    /**
     * Receives the adapter's load-more flag and item count, which are null when there is no
     * adapter, plus the selected page (0 in that case).
     */
    void updateSummary(Boolean bool, Integer num, int i);

    void clearOrderList();
}
