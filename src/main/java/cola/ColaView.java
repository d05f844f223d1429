/*
 * Retryable view contract for the cola screen, covering progress, company detail navigation, count
 * updates, refresh, reload, clearing, empty state and error messages.
 */
package cola;

import android.app.Activity;

import presentation.base.RetryableView;

public interface ColaView extends RetryableView {

    void showProgress();

    void openCompanyDetail(Activity activity, String id);

    void updateCounts(boolean hasItems, int totalItems, int size);

    void refresh();

    void reload();

    void clear();

    void showEmpty();

    void showError(String exception);
}
