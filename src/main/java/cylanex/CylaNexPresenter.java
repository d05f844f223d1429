package cylanex;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;

import java.util.ArrayList;

import app.feed.model.ParcelableEntry;
import presentation.base.RetryableView;

/**
 * Presenter contract for the receivables summary screen. The restore methods take a filter
 * screen's result Intent. Each set method replaces one list and updates its count.
 */
public interface CylaNexPresenter extends RetryableView
{
    void openPaymentDetails();

    /**
     * Reads the "dateStart", "dateEnd" and "dateId" extras. The other two restore methods read the
     * same extras.
     */
    void restoreAltDateFilter(Intent data);

    void setReceipts(@NonNull ArrayList<ParcelableEntry> rows);

    void trackScreen(@NonNull Activity activity, @NonNull String screenName);

    void restorePeriodFilter(Intent data);

    void openTransactions();

    void openAdjustmentDetails();

    void openDateFilter();

    void setOverdueItems(@NonNull ArrayList<ParcelableEntry> rows);

    void openOverdueDetails();

    void openStatementDetails();

    void setDeposits(@NonNull ArrayList<ParcelableEntry> rows);

    void setCurrentItems(@NonNull ArrayList<ParcelableEntry> rows);

    void restoreDateFilter(Intent data);

    void load();

    void openOverdueFilter();

    void openCreditDetails();

    void openCreditFilter();

    void saveFilters();

    void setBills(@NonNull ArrayList<ParcelableEntry> rows);

    void setAdjustments(@NonNull ArrayList<ParcelableEntry> rows);
}
