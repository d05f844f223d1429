/*
 * Presenter for the shipment detail screen. loadDetail runs the CompletionUseCase for one shipment
 * id and hands the result to FenbeRenDetailObserver, while loadSummary runs the
 * EntityRefreshRequest and passes the ShipmentRequest it returns to showDetail. Both loads call
 * hideLoading and then showProgress on the view before starting, and destroy disposes both use
 * cases.
 */
package app.galtavan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.talbelix.parkstreet.navigation.Navigator;
import com.talbelix.parkstreet.view.fenberen.detail.FenbeRenContentDetailActivity;

import java.util.ArrayList;
import java.util.List;

import app.common.AnalyticsTracker;
import app.feed.InvoiceDocument;
import app.feed.ShipmentRequest;
import app.provider.ErrorResult;
import app.usecase.CompletionUseCase;
import app.usecase.EmptySubscriber;
import app.usecase.EntityRefreshRequest;

public class FenbeRenDetailPresenter implements FenbeRenDetailView {

    public final AnalyticsTracker analytics;
    public final FenbeRenPresenterView presenterView;
    public final EntityRefreshRequest productsUseCase;
    public final Navigator navigator;
    public final CompletionUseCase detailUseCase;

    public FenbeRenDetailPresenter(FenbeRenPresenterView presenterView,
                                           CompletionUseCase detailUseCase, EntityRefreshRequest productsUseCase,
                                           Navigator navigator, AnalyticsTracker analytics) {
        this.presenterView = presenterView;
        this.detailUseCase = detailUseCase;
        this.productsUseCase = productsUseCase;
        this.navigator = navigator;
        this.analytics = analytics;
    }

    @Override
    public void showProducts(List<InvoiceDocument.ProductLine> products) {
        Context context = presenterView.getContext();
        // The list goes into the Intent as a serializable extra under "product_data", so it must
        // actually be an ArrayList; any other List type fails the cast.
        context.startActivity(new Intent(context, FenbeRenContentDetailActivity.class).putExtra("product_data", (ArrayList) products));
    }

    @Override
    public void trackScreen(Activity activity, String screenName) {
        // screenName is not used. This only logs the detail screen view.
        analytics.setPageName("Domestic Shipments");
        analytics.logScreenView(activity, "Detail");
    }

    @Override
    public void destroy() {
        // Disposes the detail use case before the products one; both are disposed on destroy
        // whichever load ran.
        this.detailUseCase.dispose();
        this.productsUseCase.dispose();
    }


    @Override
    public void loadSummary() {
        presenterView.hideLoading();
        presenterView.showProgress();
        // The inline subscriber shows exceptions the same way FenbeRenDetailObserver does, and
        // expects a ShipmentRequest on success.
        productsUseCase.execute(new EmptySubscriber() {
            @Override
            public void onError(Throwable exception) {
                presenterView.hideError();
                if (exception instanceof Exception) {
                    presenterView.showError(new ErrorResult((Exception) exception), false);
                }
            }

            @Override
            public void onSuccess(Object object) {
                presenterView.showDetail((ShipmentRequest) object);
            }
        });
    }

    @Override
    public void loadDetail(String shipmentId) {
        // Unlike loadSummary, the detail load sets the analytics page name and calls readTimestamp
        // before starting the request.
        analytics.setPageName("Domestic Shipments");
        analytics.readTimestamp();
        presenterView.hideLoading();
        presenterView.showProgress();
        // The shipment id travels in CompletionParams, and the observer keeps this presenter so it
        // can reach presenterView.
        detailUseCase.executeWith(new FenbeRenDetailObserver(this), new CompletionUseCase.CompletionParams(shipmentId));
    }
}
