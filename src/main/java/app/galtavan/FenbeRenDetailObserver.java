/*
 * Subscriber for FenbeRenDetailPresenter's detail request: it routes the loaded InvoiceDocument,
 * or the failure, to the presenter's view.
 */
package app.galtavan;

import app.feed.InvoiceDocument;
import app.provider.ErrorResult;
import app.usecase.EmptySubscriber;

public class FenbeRenDetailObserver extends EmptySubscriber {

    public final FenbeRenDetailPresenter presenter;

    public FenbeRenDetailObserver(FenbeRenDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(Throwable exception) {
        presenter.presenterView.hideError();
        // Only Exception subtypes reach showError; other Throwables just clear the error view.
        if (exception instanceof Exception) {
            presenter.presenterView.showError(new ErrorResult((Exception) exception), false);
        }
    }

    @Override
    public void onSuccess(Object value) {
        InvoiceDocument fenbeRenModel = (InvoiceDocument) value;
        presenter.presenterView.hideError();
        // An approved document shows only its summary in a snackbar. Otherwise the view gets the
        // loading call, the title from its details and the product list.
        if (fenbeRenModel.approved) {
            presenter.presenterView.showSnackbar(fenbeRenModel.summary);
        } else {
            presenter.presenterView.showLoading();
            presenter.presenterView.setTitle(fenbeRenModel.details.title);
            presenter.presenterView.showProductList(fenbeRenModel);
        }
    }
}
