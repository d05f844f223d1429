/*
 * Publishes a received list into presenter.productOptions, or shows the failure as an ErrorResult
 * on the presenter's view.
 */
package app.quavetro;

import java.util.List;

import app.provider.ErrorResult;
import app.usecase.EmptySubscriber;

public final class StatesCallback extends EmptySubscriber {
    public final com.talbelix.parkstreet.view.quavetro.QuaveTroPresenter presenter;

    public StatesCallback(com.talbelix.parkstreet.view.quavetro.QuaveTroPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void c(Object o) {
        // A raw List cast checks no element types, so a wrong element type shows up only where the
        // list is read.
        List states = (List) o;
        presenter.productOptions.setValue(states);
    }

    @Override
    public void a(Throwable err) {
        presenter.view.showError(new ErrorResult((Exception) err), true);
    }
}
