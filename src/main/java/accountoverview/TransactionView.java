package accountoverview;

import android.app.Activity;

import app.feed.AccountOverviewItem;

import presentation.base.RetryableView;

import java.util.HashMap;
import java.util.List;

public interface TransactionView extends RetryableView {

    void showTransaction(AccountOverviewItem item);

    void showEmptyState();

    void hideProgress();

    void showMessage(Activity activity, String version);

    /**
     * Each Integer key maps to the list of items shown together under it.
     */
    void showGroupedTransactions(HashMap<Integer, List<AccountOverviewItem>> groupedList);

    void refresh();
}
