/*
 * Drives the My Company screen. loadData fires three independent requests whose callbacks fill the
 * company, teams and products sections. The affiliation actions flip the stored company's enabled
 * flag and send it through the LicenseRequest use case held in the analytics field. The company
 * field is shared state set by AffiliationCallback, and the affiliation actions need it to be set
 * first. productsLoader is paired with TeamsCallback and teamsLoader with ProductsCallback, so
 * these fields follow the requests and callbacks they run, not their names.
 */
package mycompany;

import android.app.Activity;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.parkstreet.R;

import java.util.List;

import app.common.AnalyticsTracker;
import app.common.DialogUtils;
import app.crashlytics.CrashlyticsLogger;
import app.feed.BaseResponse;
import app.feed.DetailResponse;
import app.provider.ErrorResult;
import app.usecase.CompanyEmployeeRequest;
import app.usecase.CompanyProductRangeRequest;
import app.usecase.CompanyProductRequest;
import app.usecase.EmptySubscriber;
import app.usecase.LicenseRequest;
import app.util2.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class MyCompanyPresenterImpl implements MyCompanyPresenter {

    public final MyCompanyView view;

    public final CompanyProductRangeRequest affiliationLoader;

    /**
     * Runs CompanyEmployeeRequest, whose result goes to TeamsCallback.
     */
    public final CompanyEmployeeRequest productsLoader;

    /**
     * Runs CompanyProductRequest, whose result goes to ProductsCallback.
     */
    public final CompanyProductRequest teamsLoader;

    /**
     * Sends the affiliation status JSON built in updateAffiliation.
     */
    public final LicenseRequest analytics;

    public final AnalyticsTracker tracker;

    /**
     * Null until AffiliationCallback receives a response that is not flagged as an error.
     */
    public DetailResponse company;

    public MyCompanyPresenterImpl(MyCompanyView view, CompanyProductRangeRequest affiliationLoader,
                                  CompanyEmployeeRequest productsLoader, CompanyProductRequest teamsLoader,
                                  LicenseRequest analytics, AnalyticsTracker tracker) {
        this.view = view;
        this.affiliationLoader = affiliationLoader;
        this.productsLoader = productsLoader;
        this.teamsLoader = teamsLoader;
        this.analytics = analytics;
        this.tracker = tracker;
    }

    @Override
    public void loadData(long buildingId, long flowId, long floorId) {
        // All three requests start without waiting on each other, and each has its own indicator
        // and callback, so they may finish in any order. Teams and products use only flowId and
        // floorId.
        view.showProgress();
        affiliationLoader.executeWith(
                new AffiliationCallback(this),
                new CompanyProductRangeRequest.CompanyProductRangeParams(buildingId, flowId, floorId)
        );

        view.showLoadingTeams();
        productsLoader.executeWith(
                new TeamsCallback(this),
                new CompanyEmployeeRequest.CompanyEmployeeParams(flowId, floorId)
        );

        view.showLoadingProducts();
        teamsLoader.executeWith(
                new ProductsCallback(this),
                new CompanyProductRequest.CompanyProductParams(flowId, floorId)
        );
    }

    @Override
    public boolean isUnaffiliated(DetailResponse.Detail attr) {
        // Exactly the negation of hasAffiliation: count 0 and level 0 means unaffiliated, and any
        // other pair counts as affiliated.
        return attr.count == 0 && attr.level == 0;
    }

    @Override
    public void onNotAffiliated() {
        // The flag is set before updateAffiliation because updateAffiliation sends it as the
        // "status" value.
        company.getData().enabled = false;
        updateAffiliation();
    }

    @Override
    public boolean isPendingApproval(DetailResponse.Detail attr) {
        // A pending Detail (level 1) also satisfies hasAffiliation, because its level is non-zero.
        return attr.level == 1;
    }

    @Override
    public boolean hasAffiliation(DetailResponse.Detail attr) {
        return attr.count != 0 || attr.level != 0;
    }

    @Override
    public void onAffiliated() {
        company.getData().enabled = true;
        updateAffiliation();
    }

    // Sends the company's affiliation status, then updates the shown company
    public final void updateAffiliation() {
        try {
            JSONObject requestJson = new JSONObject();
            final DetailResponse.Detail store = company.getData();
            // The Detail's amount and timestamp fields are sent under the keys company_id and
            // class_id.
            requestJson.put("company_id", store.amount);
            requestJson.put("class_id", store.timestamp);
            requestJson.put("is_external_company", view.isExternalCompany());
            requestJson.put("status", store.enabled);

            // The progress indicator is shown only after the JSON is built, so a JSONException
            // leaves no indicator and sends no request.
            view.showProgress();
            analytics.executeWith(new EmptySubscriber<BaseResponse>() {

                @Override
                public void onError(Throwable e) {
                    view.hideError();
                    view.showError(new ErrorResult((Exception) e), true);
                }

                @Override
                public void onSuccess(BaseResponse response) {
                    view.hideError();
                    if (response.getHasError()) {
                        view.showToast(response.getMessage());
                    } else {
                        // The company data is read again when the response arrives, not taken from
                        // the earlier local store, so a company replaced in the meantime is the
                        // one updated.
                        DetailResponse.Detail company = MyCompanyPresenterImpl.this.company.getData();
                        if (company != null) {
                            // Affiliating shows an alert and marks the Detail as pending (level
                            // 1). Un-affiliating resets count and level to 0, after which
                            // isUnaffiliated reports true. The alert needs view.getContext() to be
                            // an Activity.
                            if (company.enabled) {
                                DialogUtils.showAlert((Activity) view.getContext(), view.getContext().getString(R.string.msg_after_affiliate_company));
                                company.level = 1;
                            } else {
                                company.count = 0;
                                company.level = 0;
                            }
                            MyCompanyPresenterImpl.this.view.updateCompany(company);
                        }
                    }
                }
            }, new LicenseRequest.Args(requestJson.toString()));
        } catch (JSONException e) {
            CrashlyticsLogger.getInstance().recordException(e);
            Logger.error(MyCompanyPresenterImpl.class.getSimpleName(), e.getLocalizedMessage());
        }
    }

    @Override
    public void openDetail(FragmentActivity context, String parent) {
        tracker.setPageName("My Companies (Profile)");
        tracker.logScreenView(context, "Detail");
    }

    @Override
    public void addIfNotEmpty(String accountName, List<String> strings) {
        // Null and empty names are both skipped.
        if (!TextUtils.isEmpty(accountName)) {
            strings.add(accountName);
        }
    }

    @Override
    public String joinWithComma(List<String> strings) {
        StringBuilder stringBuilder = new StringBuilder();
        // For example, ["A","B","C"] gives "A, B, C"; a single item gets no separator, and an
        // empty list gives "".
        for (int i = 0; i < strings.size(); i++) {
            String pilotAccount = strings.get(i);
            stringBuilder.append(pilotAccount);
            if (i != strings.size() - 1) {
                stringBuilder.append(", ");
            }
        }
        return stringBuilder.toString();
    }

    @Override
    public void destroy() {
        // Disposes all four use cases; the view and the company field are left unchanged.
        affiliationLoader.dispose();
        productsLoader.dispose();
        teamsLoader.dispose();
        analytics.dispose();
    }

}
