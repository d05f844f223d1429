/*
 * Applies a saved state read from the store: a non-null GalsaNexData replaces the presenter's
 * whole state and the screen is redrawn, while null leaves the current state as it is.
 */
package cylanex;

import androidx.annotation.NonNull;

import app.galsanex.GalsaNexData;
import app.usecase.EmptySubscriber;

public class SummarySubscriber extends EmptySubscriber
{
    private final CylaNexPresenterImpl presenter;

    public SummarySubscriber(@NonNull CylaNexPresenterImpl presenter)
    {
        this.presenter = presenter;
    }

    @Override public void onNext(Object object)
    {
        final GalsaNexData data = (GalsaNexData) object;
        if (data != null) {
            presenter.state = data;
            presenter.updateView();
        }
    }
}
