/*
 * Takes a Holder result, links it to the dropdown data loaded earlier and publishes its items to
 * presenter.costOptions; on failure it hides the old error and shows the new one.
 */
package app.quavetro;

import app.feed.Holder;
import app.feed.Lines;
import app.provider.ErrorResult;
import app.usecase.EmptySubscriber;

public final class ProductErrorCallback extends EmptySubscriber {

    public final com.talbelix.parkstreet.view.quavetro.QuaveTroPresenter presenter;

    public ProductErrorCallback(com.talbelix.parkstreet.view.quavetro.QuaveTroPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void c(Object o) {
        Holder holder = (Holder) o;
        presenter.view.hideError();
        Lines lines = presenter.dropDownData;
        // If the dropdown data has not arrived yet, the holder is not kept as its settings, but
        // the cost options below are still updated.
        if (lines != null) {
            lines.settings = holder;
        }
        presenter.costOptions.setValue(holder.items);
    }

    @Override
    public void a(Throwable err) {
        presenter.view.hideError();
        // A Throwable that is not an Exception ends with the error hidden and nothing shown.
        if (err instanceof Exception) {
            presenter.view.showError(new ErrorResult((Exception) err), true);
        }
    }
}
