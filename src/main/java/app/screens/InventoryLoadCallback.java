/*
 * Subscriber for a filters load that writes its outcome into the presenter's shared state. A
 * failure replaces the shown error; a non-null reply stores the filters, sets the filter title
 * from the active option and starts the summary load.
 */
package app.screens;

import com.talbelix.parkstreet.view.inventory.InventoryByLocationPresenter;

import java.util.List;

import app.feed.Filters;
import app.provider.ErrorResult;
import app.usecase.EmptySubscriber;

public class InventoryLoadCallback extends EmptySubscriber {
    public final InventoryByLocationPresenter presenter;

    public InventoryLoadCallback(InventoryByLocationPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * hideError runs before showError so the earlier error state is cleared first.
     */
    @Override
    public void a(final Throwable e) {
        presenter.view.hideError();
        presenter.view.showError(new ErrorResult((Exception) e), false);
    }

    @Override
    public void c(final Object data) {
        final Filters response = (Filters) data;
        // A null reply does nothing: the header, the error state and the summary load are all left
        // untouched.
        if (response != null) {
            presenter.view.showHeader();
            presenter.view.hideError();
            // The reply and title are stored on the presenter before loadSummary is called, so
            // they are in place when it runs.
            presenter.summaryRequest = response;

            final List<Filters.FilterOption> options = response.options;

            final Filters.FilterOption activeOption = presenter.jsonMapper.findActive(options);

            // Without an active option the title is set to null rather than keeping an earlier
            // value.
            if (activeOption != null) {
                presenter.filter.title = activeOption.description;
            } else {
                presenter.filter.title = null;
            }

            presenter.loadSummary();
        }
    }
}
