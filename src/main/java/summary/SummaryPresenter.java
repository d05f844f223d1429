package summary;

import android.app.Activity;

import app.feed.model.ParcelableEntry;

import presentation.base.RetryableView;

import java.util.ArrayList;

/**
 * Five selection lists (due date ranges, brands, markets, summary accounts, individual accounts).
 * Each open method shows all choices for its list, and each set method replaces the chosen entries
 * of that list.
 */
public interface SummaryPresenter extends RetryableView {
    /**
     * Subscribes to account data
     */
    void loadData();

    /**
     * Tracks screen analytics
     * @param activity
     * @param screenName
     */
    void trackScreen(Activity activity, String screenName);

    void openDueDateRanges();

    void openBrands();

    void openMarkets();

    void openSummaryAccounts();

    void openIndividualAccounts();

    /**
     * Empties all five selections; the shown counts only update once report data is loaded.
     */
    void clearAll();

    /**
     * Persists the current selections and then notifies the view.
     */
    void save();

    void setDueDateRanges(ArrayList<ParcelableEntry> listItems);

    void setBrands(ArrayList<ParcelableEntry> listItems);

    void setMarkets(ArrayList<ParcelableEntry> listItems);

    void setSummaryAccounts(ArrayList<ParcelableEntry> listItems);

    void setIndividualAccounts(ArrayList<ParcelableEntry> listItems);
}
