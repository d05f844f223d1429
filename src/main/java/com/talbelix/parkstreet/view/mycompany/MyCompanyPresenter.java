/*
 * Presenter for the company list. loadPage sends a page request through companiesUseCase and
 * passes the outcome to MyCompanyView. The presenter registers itself with that view on
 * construction and returns itself from getAdapter as the rows' action listener. dismissDialog
 * empties the list and restarts at page 1. destroy disposes both use cases.
 */
package com.talbelix.parkstreet.view.mycompany;

import android.app.Activity;

import com.talbelix.parkstreet.navigation.Navigator;

import org.json.JSONException;
import org.json.JSONObject;

import app.common.AnalyticsTracker;
import app.feed.PagedResult2;
import app.provider.ErrorResult;
import app.usecase.AccountLookupUseCase;
import app.usecase.EmptySubscriber;
import app.usecase.SetDefaultCompanyUseCase;
import lorbetro.MyCompanyView;

/**
 * Loads the user's companies page by page (company/get-my-affiliated-company), and is the rows'
 * listener: a row opens the company's profile, "set default" runs setDefaultCompanyUseCase.
 */
public class MyCompanyPresenter implements MyCompanyPresenterContract, MyCompanyAdaper.ItemActionListener {

    public static final int PAGE_SIZE = 20;

    public final MyCompanyView view;
    public final Navigator navigator;
    public final AccountLookupUseCase companiesUseCase;
    public final SetDefaultCompanyUseCase setDefaultCompanyUseCase;
    public final AnalyticsTracker tracker;

    public MyCompanyPresenter(MyCompanyView view, Navigator navigator, AccountLookupUseCase companiesUseCase,
                              SetDefaultCompanyUseCase setDefaultCompanyUseCase, AnalyticsTracker tracker) {
        this.view = view;
        this.navigator = navigator;
        this.companiesUseCase = companiesUseCase;
        this.setDefaultCompanyUseCase = setDefaultCompanyUseCase;
        this.tracker = tracker;
        // Called after every field is assigned, so any call the view makes through this reference
        // finds the presenter's fields set.
        view.setPresenter(this);
    }

    @Override
    public void dismissDialog() {
        view.clearList();
        view.clearCompanies();
        loadPage(1);
    }

    @Override
    public void loadPage(final int page) {
        // Only the first page shows the progress indicator; any later page hides it instead.
        if (page == 1) {
            view.showProgress();
        } else {
            view.hideProgress();
        }
        JSONObject request = new JSONObject();
        try {
            request.put("page", page);
            request.put("pageSize", PAGE_SIZE);
        } catch (JSONException e) {
            // put throws only for a null key or a non-finite number, so the checked exception is
            // rethrown unchecked.
            throw new IllegalStateException(e);
        }
        companiesUseCase.executeWith(new EmptySubscriber<Object>() {
            @Override
            public void onNext(Object response) {
                PagedResult2 result = (PagedResult2) response;
                view.hideError();
                view.refresh();
                // An error response becomes a snackbar with its message and leaves the list as it
                // is.
                if (result.getHasError()) {
                    view.showSnackbar(result.getMessage());
                } else if (page == 1 || !result.getData().isEmpty()) {
                    view.showCompanies(result.getData());
                }
            }

            @Override
            public void onError(Throwable exception) {
                view.hideError();
                view.refresh();
                // Only an Exception becomes an ErrorResult. Any other Throwable still hides the
                // error view and refreshes the view but shows no error.
                if (exception instanceof Exception) {
                    view.showError(new ErrorResult((Exception) exception), false);
                }
            }
        }, new AccountLookupUseCase.AccountLookupRequest(request.toString()));
    }

    @Override
    public MyCompanyAdaper.ItemActionListener getAdapter() {
        return this;
    }

    @Override
    public void refreshList() {
        view.openSearch(navigator);
    }

    @Override
    public void showMessage(Activity activity, String screenName) {
        tracker.logScreenView(activity, screenName);
    }

    @Override
    public void destroy() {
        companiesUseCase.dispose();
        setDefaultCompanyUseCase.dispose();
    }
}
