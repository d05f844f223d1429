/*
 * Drives the company search screen's add action. onAddClicked sends one join request per ticked
 * company id through the LicenseRequest use case and counts them in pendingRequests. Every request
 * path ends in onRequestDone, which lowers the count: success, error, or a JSON failure while
 * building the request. When the last one returns, onRequestDone toasts
 * msg_after_affiliate_company, sets RESULT_OK and closes the activity. Error texts from responses
 * or exceptions are shown as toasts through showMessage.
 */
package com.talbelix.parkstreet.view.mycompany;

import android.app.Activity;
import android.widget.Toast;

import com.parkstreet.R;

import org.json.JSONException;
import org.json.JSONObject;

import app.feed.BaseResponse;
import app.usecase.EmptySubscriber;
import app.usecase.LicenseRequest;
import app.util2.Logger;

/** Sends a request to join each company ticked in the search; the screen closes once all are sent. */
public class MyCompanySearchPresenter {
    public final MyCompanySearchFragment view;
    public final LicenseRequest affiliateUseCase;
    /**
     * Requests sent but not yet answered; while this is above zero, a second round of sends is
     * blocked.
     */
    public int pendingRequests;

    public MyCompanySearchPresenter(MyCompanySearchFragment view, LicenseRequest affiliateUseCase) {
        this.view = view;
        this.affiliateUseCase = affiliateUseCase;
    }

    public void onAddClicked() {
        // Nothing is sent while no company is ticked.
        if (view.adapter == null || view.adapter.selectedIds.isEmpty() || pendingRequests > 0) {
            return;
        }
        view.showProgress();
        // The count is set in full before the first send, so a request that answers at once cannot
        // drive it to zero early; with three ticked ids it goes 3, 2, 1, 0, and only the step to 0
        // closes the screen.
        pendingRequests = view.adapter.selectedIds.size();
        for (Long companyId : view.adapter.selectedIds) {
            try {
                // Status 1 asks to join the company.
                JSONObject request = new JSONObject();
                request.put("company_id", companyId);
                request.put("status", 1);
                affiliateUseCase.executeWith(new EmptySubscriber<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        // A null response counts as done without a message.
                        if (response != null && response.getHasError()) {
                            showMessage(response.getMessage());
                        }
                        onRequestDone();
                    }

                    @Override
                    public void onError(Throwable e) {
                        showMessage(e.getMessage());
                        onRequestDone();
                    }
                }, new LicenseRequest.Args(request.toString()));
            } catch (JSONException e) {
                // Still counted as done, or the remaining count could never reach zero.
                Logger.error("Exception", e.toString());
                onRequestDone();
            }
        }
    }

    public void onRequestDone() {
        pendingRequests--;
        if (pendingRequests > 0) {
            return;
        }
        view.hideError();
        Activity activity = view.getActivity();
        if (activity != null) {
            Toast.makeText(activity, R.string.msg_after_affiliate_company, Toast.LENGTH_SHORT).show();
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
    }

    public void showMessage(String message) {
        if (view.getActivity() != null && message != null) {
            Toast.makeText(view.getActivity(), message, Toast.LENGTH_SHORT).show();
        }
    }

    public void destroy() {
        affiliateUseCase.dispose();
    }
}
