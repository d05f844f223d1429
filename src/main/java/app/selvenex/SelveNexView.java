package app.selvenex;

import android.app.Activity;

import java.util.List;

import app.feed.NamedOption;

import presentation.base.RetryableView;

public interface SelveNexView extends RetryableView {

    void showMessage(String title, String message);

    void showRetry();

    void showEmptyState();

    void showLoading();

    void hideLoading();

    void reload();

    /**
     * SelveNexPageListener passes the adapter's showLoadMore flag, its page number and its
     * current item count.
     */
    void updateSummary(boolean showLoader, int pageNumber, int totalCount);

    /**
     * Callers pass the items to be joined into one summary string.
     */
    String buildSummaryText(List<NamedOption> summaryItems);

    void trackScreen(Activity activity, String screenName);
}
