/*
 * Contract for the chargebacks list presenter as seen by its fragment, covering loading state,
 * paging, selection, result handling and external links.
 */
package app.chargebacks;

import android.app.Activity;
import android.content.Intent;

import com.talbelix.parkstreet.view.chargeback.ChargebacksSummaryAdapter;

import java.util.ArrayList;
import java.util.List;

import app.feed.ChargebacksSummary;
import app.feed.NamedOption;
import presentation.base.RetryableView;

public interface ChargebacksScreen extends RetryableView {

    void releaseResources();

    /**
     * Destroying the screen just releases its resources.
     */
    @Override
    default void destroy() {
        releaseResources();
    }

    void showLoadingState();

    ArrayList<NamedOption> getAllItems();

    String formatTotal(List<? extends NamedOption> list);

    void hideLoadingState();

    void refreshScreen();

    ChargebacksSummaryAdapter.SummaryActionListener getSummaryAdapter();

    /**
     * ChargebacksScrollListener calls this with the adapter's load-more flag, item count and last
     * position each time a next page is requested.
     */
    void applyFilters(Boolean addResultModel, Integer childCount, int lastVisibleChildPosition);

    void handleResult(Intent data, ChargebacksSummary.ChargebackItem result);

    void clearSelection();

    ArrayList<NamedOption> getSelectedItems();

    void openExternal(Activity activity, String name);
}
