package summary;

import com.talbelix.parkstreet.navigation.Navigator;

import java.util.List;

import app.feed.model.ParcelableEntry;

import app.provider.ErrorResult;

import presentation.base.DataView;

/**
 * Screen contract; each open method receives the navigator, all available entries and the current
 * selections for its list.
 */
public interface SummaryView extends DataView<SummaryPresenter> {

    void setPresenter(Object presenter);

    @Override
    default void showData(SummaryPresenter presenter) {
        setPresenter(presenter);
    }


    /**
     * Passed to the mapper that builds each list's entries.
     */
    String getTitle();

    /**
     * The summary callbacks always pass retry as false.
     */
    void showError(ErrorResult error, boolean retry);

    void openDueDateRanges(Navigator nav, List<ParcelableEntry> entries, List<ParcelableEntry> selections);

    void openBrands(Navigator nav, List<ParcelableEntry> entries, List<ParcelableEntry> selections);

    void openMarkets(Navigator nav, List<ParcelableEntry> entries, List<ParcelableEntry> selections);

    void openSummaryAccounts(Navigator nav, List<ParcelableEntry> entries, List<ParcelableEntry> selections);

    void openIndividualAccounts(Navigator nav, List<ParcelableEntry> entries, List<ParcelableEntry> selections);

    void onDataSaved();

    /**
     * Each count setter shows the number of selected entries in its list.
     */
    void setDueDateRangeCount(int count);

    void setBrandCount(int count);

    void setMarketCount(int count);

    void setSummaryAccountCount(int count);

    void setIndividualAccountCount(int count);

}
