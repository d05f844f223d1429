/*
 * Turns a feed save result into FeedPresenterImpl's view updates: failures go to showError,
 * responses become a toast, and only a response without error calls onSaved.
 */
package app.presenter;

import android.text.TextUtils;

import com.parkstreet.R;

import app.feed.BaseResponse;
import app.provider.ErrorResult;
import app.usecase.EmptySubscriber;

public class SaveSubscriber extends EmptySubscriber
{
    public final FeedPresenterImpl presenter;

    public SaveSubscriber(final FeedPresenterImpl presenter)
    {
        super();
        this.presenter = presenter;
    }

    @Override
    public void onError(Throwable t)
    {
        presenter.view.hideError();
        // A non-Exception throwable leaves the error area cleared with nothing shown.
        if (t instanceof Exception) {
            presenter.view.showError(new ErrorResult((Exception) t), false);
        }
    }

    @Override
    public void onNext(Object o) {
        BaseResponse response = (BaseResponse) o;
        presenter.view.hideError();
        if (response.getHasError()) {
            // A blank server message falls back to a local string; e.g. hasError with an empty
            // message toasts the saved-failed string.
            presenter.view.showToast(TextUtils.isEmpty(response.getMessage()) ? presenter.view.getContext2().getString(R.string.news_feed_saved_failed) : response.getMessage());
        } else {
            presenter.view.showToast(TextUtils.isEmpty(response.getMessage()) ? presenter.view.getContext2().getString(R.string.news_feed_saved) : response.getMessage());
            presenter.view.onSaved();
        }
    }
}
