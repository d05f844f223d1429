/*
 * Gets the loader's result: onNext stores it as the presenter's summary and redraws, and onError
 * shows the failure on the view.
 */
package cylanex;

import androidx.annotation.NonNull;

import app.feed.PreferenceGroups;
import app.provider.ErrorResult;
import app.usecase.EmptySubscriber;

public class DataSubscriber extends EmptySubscriber
{
    private final CylaNexPresenterImpl presenter;

    public DataSubscriber(@NonNull CylaNexPresenterImpl presenter)
    {
        this.presenter = presenter;
    }

    @Override public void onError(Throwable info)
    {
        // Throwables that are not Exceptions are dropped without showing anything.
        if (info instanceof Exception)
            presenter.view.showError(new ErrorResult((Exception) info), false);
    }

    @Override public void onNext(Object data)
    {
        presenter.summary = (PreferenceGroups) data;
        presenter.updateView();
    }
}
