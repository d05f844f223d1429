/*
 * Receives a loaded ReportBundle and writes it into the presenter's state. It stores the bundle,
 * refills the filter's selected entries from the brands and its items from the accounts, takes the
 * title from the first mapper option, and then calls reload. On error it hides any current error
 * and shows an ErrorResult built from the throwable.
 */
package cola;

import java.util.List;

import com.talbelix.parkstreet.view.colas.ColaPresenter;

import app.feed.NamedOption;
import app.feed.ReportBundle;
import app.provider.ErrorResult;
import app.usecase.EmptySubscriber;

public class ColaLoadCallback extends EmptySubscriber<ReportBundle> {

    public final ColaPresenter presenter;

    public ColaLoadCallback(ColaPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(ReportBundle call) {
        presenter.view.showLoading();
        presenter.view.hideError();
        presenter.reportBundle = call;
        // Each list is cleared before it is refilled, so entries from an earlier load never pile
        // up across repeated successes.
        presenter.filter.selectedItems.clear();
        presenter.filter.selectedItems.addAll(presenter.mapper.toEntries(call.brands));
        presenter.filter.items.clear();
        presenter.filter.items.addAll(presenter.mapper.toEntries(call.accounts));
        List<NamedOption> options = presenter.mapper.getOptions();
        // If the mapper returns an empty options list, get(0) throws IndexOutOfBoundsException
        // before reload is called.
        presenter.filter.title = options.get(0).getId();
        presenter.reload();
    }

    @Override
    public void onError(Throwable e) {
        presenter.view.hideError();
        presenter.view.showError(new ErrorResult((Exception) e), false);
    }
}
