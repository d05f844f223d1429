/*
 * Shows the dashboard for free users: a list of university summaries and a set of links that all
 * go through one presenter. onCreateView inflates and binds the layout. onActivityCreated then
 * gathers services from the app component and builds a UniversityPresenter with this fragment as
 * its view. It also attaches an empty summary adapter to the recycler view and asks the presenter
 * to load summaries. The presenter reports back through the show, hide and navigate methods here,
 * and clicks on the list and on the links are passed to it. The presenter field is set only in
 * onActivityCreated, so getPresenter throws before then.
 */
package com.talbelix.parkstreet.view.dashboard.freeuserdashboard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talbelix.parkstreet.navigation.Navigator;
import com.talbelix.parkstreet.view.base.BaseViewFragment;
import com.talbelix.parkstreet.view.quavetro.QuaveTroActivity;
import com.talbelix.parkstreet.view.mycompany.MyCompanySearchActivity;
import com.talbelix.parkstreet.view.university.UniversityActivity;
import com.parkstreet.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import api.UniversityApi;
import app.common.AnalyticsTracker;
import app.di.AppComponent;
import app.feed.SearchResponse;
import app.model.task.ResultProvider;
import app.model.task.TaskExecutor;
import app.usecase.UniversitySummaryRequest;

import presentation.dashboard.HomeView;
import presentation.dashboard.UniversityPresenter;
import presentation.dashboard.UniversityView;

/**
 * This fragment acts both as the presenter's view and as the adapter's click listener for single
 * summaries.
 */
public final class FreeUserDashboardFragment extends BaseViewFragment implements UniversityView, FreeUserDashboardUniversitySummaryAdapter.OnSummaryClickListener {
    /**
     * The field is typed as HomeView, though onActivityCreated stores a UniversityPresenter in it.
     * Every presenter call in this class goes through getPresenter.
     */
    public HomeView presenter;
    /**
     * This is null until onActivityCreated runs, and showUniversities skips the list update while
     * it is null.
     */
    public FreeUserDashboardUniversitySummaryAdapter universitySummaryAdapter;

    @Override
    public void navigateToUniversity(Navigator navigator) {
        Intrinsics.checkNotNullParameter(navigator, "navigator");
        Context context = getActivity();
        Intrinsics.checkNotNullParameter(context, "context");
        context.startActivity(new Intent(context, UniversityActivity.class));
    }

    @Override
    public void hideSummary() {
        FrameLayout frameLayout;
        // Without a view, the lookup is skipped and nothing changes.
        View view = getView();
        if (view == null) {
            frameLayout = null;
        } else {
            frameLayout = view.findViewById(R.id.mainView);
        }
        if (frameLayout != null) {
            ((NestedScrollView) frameLayout).setVisibility(View.GONE);
        }
    }

    @Override
    public void onSummaryClicked(SearchResponse.Hit hit) {
        getPresenter().openGaldaTix(hit);
    }

    @Override
    public void navigateToCreateCompany(Navigator navigator) {
        Intrinsics.checkNotNullParameter(navigator, "navigator");
        navigator.navigateToCreateCompany(this, 1);
    }

    @Override
    public void navigateToCompanySearch(Navigator navigator) {
        Intrinsics.checkNotNullParameter(navigator, "navigator");
        Context context = getActivity();
        context.startActivity(new Intent(context, MyCompanySearchActivity.class));
    }

    @Override
    public void showSummary() {
        FrameLayout frameLayout;
        View view = getView();
        // This uses the same lookup as hideSummary, so without a view nothing changes.
        if (view == null) {
            frameLayout = null;
        } else {
            frameLayout = view.findViewById(R.id.mainView);
        }
        if (frameLayout != null) {
            ((NestedScrollView) frameLayout).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showUniversities(List<? extends SearchResponse.Hit> list) {
        // An empty list shows the empty-state text and leaves the adapter untouched.
        if (list.isEmpty()) {
            showEmptyState();
        } else {
            FreeUserDashboardUniversitySummaryAdapter universitySummaryAdapter2 = this.universitySummaryAdapter;
            if (universitySummaryAdapter2 != null) {
                // Items are appended, not replaced, so a second delivery adds to those already
                // shown. For example, 3 summaries and then 2 leave 5 rows.
                universitySummaryAdapter2.items.addAll(list);
                universitySummaryAdapter2.notifyDataSetChanged();
            }
            View view = getView();
            ((TextView) (view == null ? null : view.findViewById(R.id.noDataTextView))).setVisibility(View.GONE);
        }
    }

    @Override
    public void navigateToMyCompanies(Navigator navigator) {
        Intrinsics.checkNotNullParameter(navigator, "navigator");
        navigator.navigateToMyCompany(getActivity());
    }

    @Override
    public void showEmptyState() {
        View view = getView();
        ((TextView) (view == null ? null : view.findViewById(R.id.noDataTextView))).setVisibility(View.VISIBLE);
    }

    @Override
    public void navigateToUrl(Navigator navigator, String url) {
        Intrinsics.checkNotNullParameter(navigator, "navigator");
        Intrinsics.checkNotNullParameter(url, "url");
        navigator.openLinkInExternalApp(getActivity(), url);
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        // onCreateView has already run when this callback fires, so the view lookups below find
        // the inflated layout.
        super.onActivityCreated(bundle);
        AppComponent appComponent = getAppSettings();
        // Each service is checked in turn. A null one throws NullPointerException with the given
        // message before any presenter exists.
        Objects.requireNonNull(appComponent);
        Intrinsics.checkNotNullParameter(this, "view");
        TaskExecutor taskExecutor = appComponent.getTaskExecutor();
        Objects.requireNonNull(taskExecutor, "Cannot return null from a non-@Nullable component method");

        ResultProvider result = appComponent.getResultProvider();
        Objects.requireNonNull(result, "Cannot return null from a non-@Nullable component method");

        UniversityApi universityApi = appComponent.getUniversityApi();
        Objects.requireNonNull(universityApi, "Cannot return null from a non-@Nullable component method");

        UniversitySummaryRequest summaryRequest = new UniversitySummaryRequest(taskExecutor, result, universityApi);
        Navigator navigator = appComponent.getNavigator();
        Objects.requireNonNull(navigator, "Cannot return null from a non-@Nullable component method");

        AnalyticsTracker analyticsTracker = appComponent.getAnalyticsTracker();
        Objects.requireNonNull(analyticsTracker, "Cannot return null from a non-@Nullable component method");

        // This fragment is passed as the presenter's view, so the presenter reports back through
        // this fragment's view methods.
        UniversityPresenter presenter = new UniversityPresenter(this, summaryRequest, navigator, analyticsTracker);
        Intrinsics.checkNotNullParameter(presenter, "presenter");
        this.presenter = presenter;

        View view = getView();
        ((RecyclerView) (view == null ? null : view.findViewById(R.id.recyclerView))).setHasFixedSize(true);
        // The adapter starts with an empty list and with this fragment as its click listener.
        this.universitySummaryAdapter = new FreeUserDashboardUniversitySummaryAdapter(new ArrayList<SearchResponse.Hit>(), this);
        View view2 = getView();
        ((RecyclerView) (view2 == null ? null : view2.findViewById(R.id.recyclerView))).setAdapter(universitySummaryAdapter);
        // This runs last, after the presenter field and the adapter are both in place, because
        // results are delivered to them.
        getPresenter().loadUniversitySummary();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // This only forwards to the base class, and no request code is handled here.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "v");
        // Each link id maps to one presenter call, and any id not listed is ignored.
        switch (view.getId()) {
            case R.id.browseAllCompaniesTextView:
                getPresenter().openCompanySearch();
                return;
            case R.id.complinceReqTextView:
                getPresenter().openMarket();
                return;
            case R.id.consumptonTextView:
                getPresenter().openConsumptionMarket();
                return;
            case R.id.createCompanyTextView:
                getPresenter().openCreateCompany();
                return;
            case R.id.myCompaniesTextView:
                getPresenter().openMyCompanies();
                return;
            case R.id.priceToolTextView:
                getPresenter().openPriceTool();
                return;
            case R.id.sectionTitleTextView:
                getPresenter().openUniversity();
                return;
            default:
                return;
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.fragment_free_user_dashboard, viewGroup, false);
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onDestroy() {
        // Releases the presenter before the base class tears down. This relies on
        // onActivityCreated having set the presenter, since getPresenter throws otherwise.
        getPresenter().destroy();
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        FragmentActivity activity = getActivity();
        // Tracking is skipped while the fragment has no activity.
        if (activity != null) {
            getPresenter().trackDashboardView(activity);
        }
    }

    /**
     * Returns the presenter, or throws UninitializedPropertyAccessException naming presenter. The
     * trailing throw null is never reached.
     */
    public final HomeView getPresenter() {
        HomeView presenter2 = this.presenter;
        if (presenter2 != null) {
            return presenter2;
        }
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        throw null;
    }

    @Override
    public void navigateToGaldaTix(Navigator navigator, Bundle bundle) {
        Intrinsics.checkNotNullParameter(navigator, "navigator");
        navigator.navigateToGaldaTix(getContext(), bundle);
    }

    @Override
    public void navigateToPriceTool(Navigator navigator) {
        Intrinsics.checkNotNullParameter(navigator, "navigator");
        Context activity = getActivity();
        // This throws when the fragment has no activity, before any screen is started.
        Intrinsics.checkNotNullParameter(activity, "context");
        activity.startActivity(new Intent(activity, QuaveTroActivity.class));
    }
}
