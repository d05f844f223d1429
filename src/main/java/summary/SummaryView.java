package summary;

import com.talbelix.parkstreet.navigation.Navigator;

import java.util.List;

import app.feed.model.ParcelableEntry;

import app.provider.ErrorResult;

import presentation.base.DataView;

/**
 * Screen contract; openXList receives the navigator, all available entries and the current
 * selections for list X.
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

    void openFirstList(Navigator nav, List<ParcelableEntry> entries, List<ParcelableEntry> selections);

    void openSecondList(Navigator nav, List<ParcelableEntry> entries, List<ParcelableEntry> selections);

    void openThirdList(Navigator nav, List<ParcelableEntry> entries, List<ParcelableEntry> selections);

    void openFourthList(Navigator nav, List<ParcelableEntry> entries, List<ParcelableEntry> selections);

    void openFifthList(Navigator nav, List<ParcelableEntry> entries, List<ParcelableEntry> selections);

    void onDataSaved();

    /**
     * Each setCountX shows the number of selected entries in list X.
     */
    void setCountOne(int count);

    void setCountTwo(int count);

    void setCountThree(int count);

    void setCountFour(int count);

    void setCountFive(int count);

}
