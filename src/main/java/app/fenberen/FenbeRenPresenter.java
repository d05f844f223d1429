/*
 * Contract for the shipments list presenter, extending RetryableView: loading the summary and
 * pages, scroll-driven paging and button visibility, filter navigation, refresh and screen
 * tracking.
 */
package app.fenberen;

import android.app.Activity;

import java.util.List;

import app.feed.NamedOption;

import presentation.base.RetryableView;

public interface FenbeRenPresenter extends RetryableView {

    void subscribeData();

    void submit(String entityId, String shipmentNumber);

    void load();

    void onScrolled(boolean loadMoreEnabled, int itemCount, int totalCount);

    void reset();

    void trackScreen(Activity activity, String tag);

    void openFilter();

    void onScrollDeltaChanged(int dy);

    String findSelectedId(List<NamedOption> namedOptions);

    void openFilterScreen();

    void onRefresh();
}
