package apisearch;

import java.util.ArrayList;

import app.feed.NamedOption;

import com.talbelix.parkstreet.view.comman.singleselectapisearch.SearchMode;

/**
 * The activity that hosts the API-backed search picker (SingleApiSearchFieldFragment) and takes
 * its result.
 */
public interface ApiSearchCommunicator {

    /** The options chosen in the search mode when the user taps done. */
    void onSelectionConfirmed(SearchMode searchMode, ArrayList<NamedOption> selectedData);

    void onBackButtonClicked();
}
