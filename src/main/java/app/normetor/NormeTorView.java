/*
 * View contract for the cash report filter screen: sort options and the selected position (-1 for
 * none, as applyFilters reads it), shown and pickable date ranges, error display and closing.
 */
package app.normetor;

import com.talbelix.parkstreet.navigation.Navigator;

import java.util.List;

import app.provider.ErrorResult;

import app.feed.NamedOption;

import app.feed.model.ParcelableRecord;

import presentation.base.DataView;

public interface NormeTorView extends DataView<CashPresenter> {
    int getSelectedSortPosition();

    void openDateRangeOptions(Navigator navigator, List<ParcelableRecord> parcelableRecords,
                    int position, String dateFrom, String dateTo);

    void showDateRange(String start, String end);

    void showError(ErrorResult errorResult, final boolean isCallbackFromApi);

    void showSortOptions(List<NamedOption> items);

    void selectSortOption(int position);

    void close();
}
