/*
 * Contract the accounts payable screen calls through getPresenter: progress, refresh, errors,
 * paging updates, back navigation and screen tracking, plus the members inherited from
 * RetryableView.
 */
package app.accounts.view;

import android.app.Activity;

import presentation.base.RetryableView;

public interface AccountsPayableView extends RetryableView {
    void showProgress();

    void trackScreen(Activity activity, String path);

    void refresh();

    void showError();

    void updatePaging(Boolean showLoadMore, Integer lastPosition, int firstPosition);

    void onBack();

    void hideProgress();
}
