package cylanex;

import com.talbelix.parkstreet.navigation.Navigator;

import java.util.List;

import app.feed.NamedOption;
import app.feed.model.ParcelableEntry;
import app.feed.model.ParcelableRecord;
import app.provider.ErrorResult;
import presentation.base.DataView;

/**
 * The screen that the presenter drives. It shows the period picker, item counts, three date ranges
 * and three toggles.
 */
public interface CylaNexView extends DataView<CylaNexPresenter>
{
    void setPeriodDateRange(String from, String to);

    void setAdjustmentCount(int count);

    /**
     * Called with dates already converted to US format. sortOption is the id saved by the matching
     * restore method, or -1.
     */
    void showAltDateFilter(
            Navigator navigator,
            List<ParcelableRecord> periods,
            int sortOption,
            String from,
            String to);

    void setReceiptCount(int count);

    void showOverdueList(Navigator navigator, List<ParcelableEntry> entries, List<ParcelableEntry> selections);

    void showCurrentList(Navigator navigator, List<ParcelableEntry> entries, List<ParcelableEntry> selections);

    void setOverdueCount(int count);

    void setExpanded(boolean value);

    void showPaymentList(Navigator navigator, List<ParcelableEntry> entries, List<ParcelableEntry> selections);

    void setPaymentCount(int count);

    void setSummaryMode(boolean value);

    void finish();

    void setBillCount(int count);

    /**
     * Index into the presenter's sort options, or -1 for no selection. When it is -1, saveFilters
     * stores a null title.
     */
    int getSelectedPeriodIndex();

    void setFilterDateRange(String from, String to);

    boolean isMultiCurrency();

    void showDateFilter(
            Navigator navigator,
            List<ParcelableRecord> periods,
            int sortOption,
            String from,
            String to);

    void setMultiCurrency(boolean value);

    void showAdjustmentList(Navigator navigator, List<ParcelableEntry> entries, List<ParcelableEntry> selections);

    /**
     * updateView passes the option index from dataSource.indexOf plus one.
     */
    void setSelectedPeriod(int position);

    boolean isExpanded();

    void showPeriods(List<NamedOption> periods);

    void setCurrentDateRange(String from, String to);

    /**
     * Load failures always arrive with keepExisting false.
     */
    void showError(ErrorResult error, boolean keepExisting);

    void showCreditList(Navigator navigator, List<ParcelableEntry> entries, List<ParcelableEntry> selections);

    boolean isSummaryMode();

    void showStatementList(Navigator navigator, List<ParcelableEntry> entries, List<ParcelableEntry> selections);

    String getCompanyId();

    void showPeriodFilter(
            Navigator navigator,
            List<ParcelableRecord> periods,
            int sortOption,
            String from,
            String to);

    void setCreditCount(int count);
}
