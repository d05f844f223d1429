/*
 * Forwards the client-selection result to SplashPresenterImpl.onClientSelectResponse. A failure is
 * passed as a null response, which that method treats like a response with an error and routes to
 * client selection.
 */
package app.splash;

import app.feed.BaseResponse;
import app.usecase.ApiCallback;

public class SelectClientCallback extends ApiCallback {
    public final SplashPresenterImpl presenter;

    public SelectClientCallback(SplashPresenterImpl splashPresenterImpl) {
        this.presenter = splashPresenterImpl;
    }

    @Override
    public void onError(Throwable th) {
        SplashPresenterImpl.onClientSelectResponse(this.presenter, null);
    }

    @Override
    public void onSuccess(Object obj) {
        BaseResponse response = (BaseResponse) obj;
        SplashPresenterImpl.onClientSelectResponse(this.presenter, response);
    }
}
