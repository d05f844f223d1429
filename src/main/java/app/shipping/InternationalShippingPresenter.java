/*
 * Contract ShippingPresenter implements for the international shipment list: loading, paging,
 * filter, detail and add screens, and screen tracking. Because it extends RetryableView,
 * implementers also supply destroy.
 */
package app.shipping;

import android.app.Activity;
import android.content.Context;

import java.util.List;

import app.feed.NamedOption;
import presentation.base.RetryableView;

public interface InternationalShippingPresenter extends RetryableView {
    void subscribe();
    String getSelectedOption(List<NamedOption> prebuiltContainers);
    void openShipmentDetail(Context context, String name, String mobileNumber);
    void start();
    void trackScreen(Activity activity, String pageName);
    void onLoadMore(boolean showLoadMore, int itemCount, int total);
    void reload();
    void openFilter();
    void onCountChanged(int selectionCount);
    void openAddShipment();
    void refresh();
}
