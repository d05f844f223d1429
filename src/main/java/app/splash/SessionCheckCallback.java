/*
 * Handles the session check that SplashPresenterImpl.checkLogin starts. A failure or a response
 * with hasError continues with checkSession. Otherwise the page info decides between opening the
 * auth setup screen and checkSession.
 */
package app.splash;

import java.util.Objects;

import app.feed.PagedPayload;
import app.usecase.ApiCallback;

public class SessionCheckCallback extends ApiCallback {
    public final SplashPresenterImpl presenter;

    public SessionCheckCallback(SplashPresenterImpl splashPresenterImpl) {
        this.presenter = splashPresenterImpl;
    }

    @Override
    public void onError(Throwable th) {
        this.presenter.checkSession();
    }

    @Override
    public void onSuccess(Object obj) {
        PagedPayload pagedPayload = (PagedPayload) obj;
        if (pagedPayload.getHasError()) {
            this.presenter.checkSession();
        } else {
            SplashPresenterImpl splashPresenter = this.presenter;
            Objects.requireNonNull(splashPresenter);
            PagedPayload.PageInfo data = pagedPayload.getData();
            // Only offset 0 with limit -1 or 1 opens auth. For example, offset 0 with limit 5, or
            // no data at all, falls through to checkSession.
            if (data != null && data.offset == 0 && (data.limit == -1 || data.limit == 1)) {
                splashPresenter.view.navigateToAuth(splashPresenter.navigator);
                return;
            }
            splashPresenter.checkSession();
        }
    }
}
