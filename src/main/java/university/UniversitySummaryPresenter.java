package university;

import android.app.Activity;

import com.talbelix.parkstreet.view.university.UniversitySummaryAdapter;

import presentation.base.RetryableView;

/**
 * The University list presenter as its screen, scroll listener and search field call it.
 */
public interface UniversitySummaryPresenter extends RetryableView {
    /** Opens a post of the list. */
    UniversitySummaryAdapter.OnItemClickListener getAdapter();

    /** Loads the topics, then page 1. */
    void showProgress();

    /** Page 1 again for the current search text. */
    void refreshSummary();

    /** Page 1 again with the topics chosen on the filter screen. */
    void loadUniversities();

    /** Page 1 again. */
    void reload();

    /** The next page, unless one is loading or every row is shown. */
    void loadNextPage();

    /** Opens the filter screen. */
    void goBack();

    void openSummary(Activity activity, String screenName);
}
