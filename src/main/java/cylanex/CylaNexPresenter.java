/*
 * Contract for the presenter of a filter screen. load fetches data, and each open method shows a
 * list or a date filter. The matching set or restore method takes back what the user picked, and
 * saveFilters keeps the choices. Picked list rows arrive as ParcelableEntry lists, and date
 * filters return an Intent.
 */
package cylanex;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;

import java.util.ArrayList;

import app.feed.model.ParcelableEntry;
import presentation.base.RetryableView;

public interface CylaNexPresenter extends RetryableView
{
    void openInvoiceStatuses();

    /**
     * Each restore method reads the Intent returned by the date filter of the same name, so it
     * pairs with that filter's open method.
     */
    void restoreDueDateFilter(Intent data);

    void setInvoiceStatuses(@NonNull ArrayList<ParcelableEntry> rows);

    void trackScreen(@NonNull Activity activity, @NonNull String screenName);

    void restoreInvoiceDateFilter(Intent data);

    void openCustomerTypes();

    void openDelinquencies();

    void openDelinquencyReportDateFilter();

    void setCustomers(@NonNull ArrayList<ParcelableEntry> rows);

    void openCustomers();

    void openStates();

    void setConfirmPayments(@NonNull ArrayList<ParcelableEntry> rows);

    void setStates(@NonNull ArrayList<ParcelableEntry> rows);

    void restoreDelinquencyReportDateFilter(Intent data);

    void load();

    void openDueDateFilter();

    void openConfirmPayments();

    void openInvoiceDateFilter();

    void saveFilters();

    void setCustomerTypes(@NonNull ArrayList<ParcelableEntry> rows);

    void setDelinquencies(@NonNull ArrayList<ParcelableEntry> rows);
}
