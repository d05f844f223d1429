package summary;

import android.app.Activity;

import app.feed.model.ParcelableEntry;

import presentation.base.RetryableView;

import java.util.ArrayList;

/**
 * Five numbered selection lists. Each openXList shows all choices for list X, and each setListX
 * replaces the chosen entries of that list.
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

    void openFirstList();

    void openSecondList();

    void openThirdList();

    void openFourthList();

    void openFifthList();

    /**
     * Empties all five selections; the shown counts only update once report data is loaded.
     */
    void clearAll();

    /**
     * Persists the current selections and then notifies the view.
     */
    void save();

    void setListOne(ArrayList<ParcelableEntry> listItems);

    void setListTwo(ArrayList<ParcelableEntry> listItems);

    void setListThree(ArrayList<ParcelableEntry> listItems);

    void setListFour(ArrayList<ParcelableEntry> listItems);

    void setListFive(ArrayList<ParcelableEntry> listItems);
}
