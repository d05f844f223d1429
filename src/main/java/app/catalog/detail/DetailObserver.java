/*
 * Receives the product detail response for the detail screen and hands it to the presenter and its
 * view. A successful response is stored in DetailPresenterImpl.detail, which later showDescription
 * and updateDiscountPrice read, and is then rendered. Each callback first clears any earlier error
 * so that only the latest outcome is shown.
 */
package app.catalog.detail;

import app.provider.ErrorResult;

import app.feed.MarketPlaceDetail;

import app.usecase.EmptySubscriber;

import kotlin.jvm.internal.Intrinsics;

/**
 * Subscriber created anew by each DetailPresenterImpl.loadProduct call; it writes straight into
 * the presenter's fields.
 */
public final class DetailObserver extends EmptySubscriber {
    public final DetailPresenterImpl presenter;

    public DetailObserver(DetailPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(Throwable exception) {
        Intrinsics.checkNotNullParameter(exception, "exception");
        this.presenter.view.hideError();
        // Only Exception subclasses can be wrapped in ErrorResult; any other Throwable just leaves
        // the error cleared with nothing shown.
        if (exception instanceof Exception) {
            DetailView detailView = this.presenter.view;
            detailView.showError(new ErrorResult((Exception) exception), false);
        }
    }

    @Override
    public void onNext(Object t) {
        MarketPlaceDetail marketPlaceDetail = (MarketPlaceDetail) t;
        Intrinsics.checkNotNullParameter(marketPlaceDetail, "marketPlaceDetail");
        this.presenter.view.hideError();
        DetailPresenterImpl detailPresenter = this.presenter;
        // The detail is stored before the error check, so a flagged response still replaces any
        // earlier detail, and discount lookups then run against it.
        detailPresenter.detail = marketPlaceDetail;
        if (marketPlaceDetail.getHasError()) {
            DetailView detailView = detailPresenter.view;
            detailView.showSnackbar(marketPlaceDetail.getMessage());
            return;
        }
        // The content is hidden before showDetail is called; the view is left to show it again
        // while rendering the data.
        detailPresenter.view.hideContent();
        DetailView detailView2 = detailPresenter.view;
        MarketPlaceDetail.Detail data = marketPlaceDetail.getData();
        // Throws if a response without an error flag has no data block.
        Intrinsics.checkNotNullExpressionValue(data, "marketPlaceDetail.data");
        detailView2.showDetail(data);
    }
}
