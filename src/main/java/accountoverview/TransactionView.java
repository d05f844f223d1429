/*
 * Contract for a transaction screen: opening an item, refreshing or loading data, tracking the
 * screen, and showing items grouped under integer keys.
 */
package accountoverview;

import android.app.Activity;

import app.feed.AccountOverviewItem;

import presentation.base.RetryableView;

import java.util.HashMap;
import java.util.List;

public interface TransactionView extends RetryableView {

    void openItem(AccountOverviewItem item);

    void startRefresh();

    void load();

    void trackScreen(Activity activity, String screenName);

    void showGroupedTransactions(HashMap<Integer, List<AccountOverviewItem>> groupedList);

    void refresh();
}
