/*
 * Fills the products section from a CategoryResponse. The products indicator is hidden in every
 * case. Then a response flagged as an error shows its message, a null or empty list shows the
 * empty state, and otherwise the categories are shown.
 */
package mycompany;

import app.feed.CategoryResponse;
import app.provider.ErrorResult;
import app.usecase.EmptySubscriber;

public class ProductsCallback extends EmptySubscriber<CategoryResponse> {

    public final MyCompanyPresenterImpl presenter;

    public ProductsCallback(MyCompanyPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(CategoryResponse response) {
        presenter.view.hideProductsLoading();
        if (response.getHasError()) {
            presenter.view.showSnackbar(response.getMessage());
        } else {
            if (response.getData() == null || response.getData().isEmpty()) {
                presenter.view.showEmptyProducts();
            } else {
                presenter.view.showProducts(response.getData());
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        presenter.view.hideProductsLoading();
        // Any failure shows an ErrorResult with the flag true; the cast expects the throwable to
        // be an Exception.
        presenter.view.showError(new ErrorResult((Exception) e), true);
    }
}
