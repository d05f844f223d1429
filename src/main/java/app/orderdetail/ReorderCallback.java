/*
 * Receives the result of the reorder request that OrderDetailPresenterImpl.reorder starts, and
 * reports it on that presenter's view. Failures show an ErrorResult when the throwable is an
 * Exception. A response that does arrive is split by its hasError flag into a failure message or a
 * success.
 */
package app.orderdetail;

import java.util.Objects;

import app.feed.BaseResponse;
import app.provider.ErrorResult;
import app.usecase.ApiCallback;

import kotlin.jvm.internal.Intrinsics;

public final class ReorderCallback extends ApiCallback {
    public final OrderDetailPresenterImpl presenter;

    public ReorderCallback(OrderDetailPresenterImpl orderDetailPresenterImpl) {
        super();
        this.presenter = orderDetailPresenterImpl;
    }

    @Override
    public final void onError(Throwable th) {
        Intrinsics.checkNotNullParameter(th, "exception");
        this.presenter.view.hideError();
        // Non-Exception throwables leave the error hidden and nothing shown.
        if (th instanceof Exception) {
            this.presenter.view.showError(new ErrorResult((Exception) th), false);
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        BaseResponse base = (BaseResponse) obj;
        Intrinsics.checkNotNullParameter(base, "t");
        this.presenter.view.hideError();
        OrderDetailPresenterImpl detailPresenter = this.presenter;
        Objects.requireNonNull(detailPresenter);
        // The message is shown only when the response reports hasError; otherwise showReorderSuccess
        // is called.
        if (base.getHasError()) {
            detailPresenter.view.showReorderFailure(base.getMessage());
        } else {
            detailPresenter.view.showReorderSuccess();
        }
    }
}
