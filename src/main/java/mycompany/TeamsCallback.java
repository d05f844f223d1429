/*
 * Fills the teams section from an ItemListResponse. It hides the general loading indicator with
 * hideLoading in every case. Then a response flagged as an error shows its message, a null or
 * empty list shows the empty teams state, and otherwise the items are shown.
 */
package mycompany;

import app.feed.ItemListResponse;
import app.provider.ErrorResult;
import app.usecase.EmptySubscriber;

public class TeamsCallback extends EmptySubscriber<ItemListResponse> {

    public final MyCompanyPresenterImpl presenter;

    public TeamsCallback(MyCompanyPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(ItemListResponse response) {
        presenter.view.hideLoading();
        if (response.getHasError()) {
            presenter.view.showSnackbar(response.getMessage());
        } else {
            if (response.getData() == null || response.getData().isEmpty()) {
                presenter.view.showEmptyTeams();
            } else {
                presenter.view.showTeams(response.getData());
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        presenter.view.hideLoading();
        // Any failure shows an ErrorResult with the flag true; the cast expects the throwable to
        // be an Exception.
        presenter.view.showError(new ErrorResult((Exception) e), true);
    }
}
