/*
 * Presenter for the billing detail screen. It turns view requests into JSON request strings for
 * two use cases and gives each call a new observer that writes the result back into the view.
 * invoiceNumber must be set from outside before loadBillingDetails runs. BillingDetailObserver
 * reads billingMode when it picks which state to hide. destroy disposes both use cases.
 */
package app.billing;

import android.app.Activity;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.talbelix.parkstreet.navigation.Navigator;

import org.json.JSONException;
import org.json.JSONObject;

import app.usecase.BaseUseCase;
import app.usecase.SelectRequest;
import app.usecase.RemoveRequest;

import app.feed.listeners.CategoryMapper;

import app.common.AnalyticsTracker;

import app.util2.Logger;

public final class BillingPresenterImpl implements BillingPresenter {
    public int billingMode;
    public final SelectRequest orderDetailsUseCase;
    public final RemoveRequest billingProductStatusUseCase;
    public String invoiceNumber;

    public final BillingView view;
    public final Navigator navigator;
    public final AnalyticsTracker analyticUtil;

    public BillingPresenterImpl(BillingView view
            , Navigator navigator
            , CategoryMapper mapper
            , SelectRequest getOrderDetailsUseCase
            , RemoveRequest getBillingProductStatusUseCase
            , AnalyticsTracker analyticUtil) {
        this.view = view;
        this.navigator = navigator;
        this.orderDetailsUseCase = getOrderDetailsUseCase;
        this.billingProductStatusUseCase = getBillingProductStatusUseCase;
        this.analyticUtil = analyticUtil;
    }

    @Override
    public void requestProductStatus(String productId, int marketId) {
        view.showProgress();
        BaseUseCase useCase = billingProductStatusUseCase;
        // Each call gets its own observer that carries productId, so overlapping requests report
        // their status against the right product.
        ProductStatusObserver observer = new ProductStatusObserver(this, productId);
        JSONObject request = new JSONObject();
        // A JSONException here is recorded to Crashlytics and logged. The request is still sent,
        // with whatever keys were added before the failure.
        try {
            request.put("product_id", productId);
            request.put("market_id", marketId);
        } catch (JSONException exception) {
            FirebaseCrashlytics.getInstance().recordException(exception);
            Logger.error("Exception", exception.toString());
        }

        String requestString =  request.toString();
        useCase.executeWith(observer, new RemoveRequest.Args(requestString));
    }

    @Override
    public void loadBillingDetails() {
        String selectedInvoice = invoiceNumber;
        // With no invoice selected, no request is made and the view is left untouched.
        if(selectedInvoice == null) {
            return;
        }
        view.showProgress();
        view.hideProgress();

        BaseUseCase useCase = orderDetailsUseCase;
        BillingDetailObserver observer = new BillingDetailObserver(this);
        JSONObject request = new JSONObject();
        try {
            request.put("invoice_num", selectedInvoice);
        } catch (JSONException exception) {
            // sneakyThrow never returns; the throw keyword is there only so the compiler accepts
            // that the catch block ends.
            throw sneakyThrow(exception);
        }
        String requestString = request.toString();

        useCase.executeWith(observer, new SelectRequest.Args(requestString));
    }

    @Override
    public void trackBillingScreen(Activity activity, String pageName) {
        analyticUtil.setPageName("Marketplace Billing");
        analyticUtil.logScreenView(activity, "Detail");
    }

    @Override
    public void openInvoice(String invoiceNumber) {
        view.navigateToInvoice(navigator, invoiceNumber);
    }

    @Override
    public void destroy() {
        orderDetailsUseCase.dispose();
        billingProductStatusUseCase.dispose();
    }

    // Rethrows a checked exception unchanged, without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
