package university;

import android.os.Bundle;

import com.talbelix.parkstreet.navigation.Navigator;

import java.util.List;

import app.feed.SearchResponse;
import presentation.base.BaseView;

/**
 * The University list screen as its presenter drives it.
 */
public interface UniversityView extends BaseView {
    /** The search text. */
    String getSearchTags();

    void hideProgress();

    /** Hides the load-more row. */
    void clearList();

    /** Shows the load-more row while a page loads. */
    void showEmptyState();

    /** Empties the list before page 1 arrives. */
    void refresh();

    /** Resets the paging of the scroll listener. */
    void showError();

    void showUniversities(List<SearchResponse.Hit> universities);

    void setTotalCount(int count);

    void showEnd();

    void openUniversitySearch(Navigator navigator);

    void openGaldaTix(Navigator navigator, Bundle bundle);
}
