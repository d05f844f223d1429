/*
 * Hosts the multi-step QuaveTro pricing flow. onViewCreated builds the presenter from four use
 * cases drawn from the app component. onActivityCreated resets the child fragments, observes the
 * presenter's current step and starts it, and the presenter then drives screens through the
 * QuaveTroNavigationView methods. Each step screen is a child fragment placed in
 * R.id.fragmentContainer, and a back press pops the child back stack while moving the presenter
 * one step back. The finished summary leaves this fragment and opens QuaveTroSummaryActivity with
 * the catalog, product name and calculation type as extras.
 */
package app.quavetro;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.b_2;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;

import com.talbelix.parkstreet.navigation.Navigator;
import com.talbelix.parkstreet.view.base.BaseViewFragment;
import com.talbelix.parkstreet.view.custom.stepview.StepView;
import com.talbelix.parkstreet.view.quavetro.CalculationTypeFragment;
import com.talbelix.parkstreet.view.quavetro.ProductDetailsFragment;
import com.talbelix.parkstreet.view.quavetro.summary.QuaveTroSummaryActivity;
import com.parkstreet.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.drawer.DrawerStateListener;
import app.feed.PriceCatalog;
import app.feed.listeners.PassThroughMapper;
import app.accounts.view.RequireUtil;
import app.galsanex.CallbackAdapter;
import app.common.AnalyticsTracker;
import app.di.AppComponent;
import app.model.task.ResultProvider;
import app.model.task.TaskExecutor;
import app.usecase.ItemIdUseCase;
import app.usecase.ModeDispatchUseCase;
import app.usecase.SummaryUseCase;
import api.SummaryApi;

public final class QuaveTroFragment extends BaseViewFragment implements QuaveTroNavigationView {

    public static final int DEFAULT_STEP = 0;

    public QuaveTroPresenter presenter;
    /**
     * Set only when the attaching Context implements DrawerStateListener; otherwise it keeps its
     * earlier value, which is null on a fresh fragment.
     */
    public DrawerStateListener host;

    /**
     * Returns the presenter assigned in onViewCreated; if it is still null, throw null raises a
     * NullPointerException instead of returning.
     */
    public final QuaveTroPresenter getPresenter() {
        QuaveTroPresenter quaveTroPresenter = this.presenter;
        if (quaveTroPresenter != null)
            return quaveTroPresenter;
        throw null;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof DrawerStateListener) {
            host = (DrawerStateListener) context;
        }
    }

    @Override
    public void onDestroy() {
        // Relies on onViewCreated having run, since getPresenter throws when no presenter was
        // built.
        getPresenter().destroy();
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        com.talbelix.parkstreet.view.quavetro.QuaveTroPresenter presenter;
        super.onViewCreated(view, bundle);
        // Each use case below gets its own TaskExecutor, ResultProvider and SummaryApi from
        // separate component calls. Each SummaryApi, the Navigator and the tracker are checked
        // with Objects.requireNonNull, which throws NullPointerException with the given message if
        // the component returns null.
        AppComponent appComponent = getAppSettings();
        AppComponent appComponent2 = appComponent;
        Navigator navigator = appComponent2.getNavigator();
        Objects.requireNonNull(navigator, "Cannot return null from a non-@Nullable component method");
        PassThroughMapper passThroughMapper = new PassThroughMapper();
        TaskExecutor taskExecutor = appComponent2.provideTaskExecutor();
        ResultProvider resultProvider = RequireUtil.requireResultProvider(taskExecutor, "Cannot return null from a non-@Nullable component method", appComponent2,
                "Cannot return null from a non-@Nullable component method");
        SummaryApi summaryApi = appComponent2.provideSummaryApi();
        Objects.requireNonNull(summaryApi, "Cannot return null from a non-@Nullable component method");
        ModeDispatchUseCase modeDispatchUseCase = new ModeDispatchUseCase(taskExecutor, resultProvider, summaryApi);
        TaskExecutor taskExecutor2 = appComponent2.provideTaskExecutor();
        ResultProvider resultProvider2 = RequireUtil.requireResultProvider(taskExecutor2, "Cannot return null from a non-@Nullable component method", appComponent2,
                "Cannot return null from a non-@Nullable component method");
        SummaryApi summaryApi2 = appComponent2.provideSummaryApi();
        Objects.requireNonNull(summaryApi2, "Cannot return null from a non-@Nullable component method");
        SummaryUseCase summaryUseCase = new SummaryUseCase(taskExecutor2, resultProvider2, summaryApi2);
        TaskExecutor taskExecutor3 = appComponent2.provideTaskExecutor();
        ResultProvider resultProvider3 = RequireUtil.requireResultProvider(taskExecutor3, "Cannot return null from a non-@Nullable component method", appComponent2,
                "Cannot return null from a non-@Nullable component method");
        SummaryApi summaryApi3 = appComponent2.provideSummaryApi();
        Objects.requireNonNull(summaryApi3, "Cannot return null from a non-@Nullable component method");
        ItemIdUseCase itemIdUseCase = new ItemIdUseCase(taskExecutor3, resultProvider3, summaryApi3);
        TaskExecutor taskExecutor4 = appComponent2.provideTaskExecutor();
        ResultProvider resultProvider4 = RequireUtil.requireResultProvider(taskExecutor4, "Cannot return null from a non-@Nullable component method", appComponent2,
                "Cannot return null from a non-@Nullable component method");
        SummaryApi summaryApi4 = appComponent2.provideSummaryApi();
        Objects.requireNonNull(summaryApi4, "Cannot return null from a non-@Nullable component method");
        app.usecase.ProductByIntIdRequest useCase = new app.usecase.ProductByIntIdRequest(taskExecutor4, resultProvider4, summaryApi4);
        AnalyticsTracker util = appComponent2.provideAnalyticsTracker();
        Objects.requireNonNull(util, "Cannot return null from a non-@Nullable component method");
        // Builds the concrete presenter into a local that shadows the field, passing this fragment
        // as its view, then stores it in the field that getPresenter reads.
        presenter = new com.talbelix.parkstreet.view.quavetro.QuaveTroPresenter(this, navigator, passThroughMapper, modeDispatchUseCase, summaryUseCase, itemIdUseCase, useCase, util);
        this.presenter = presenter;
    }


    /**
     * Reports a screen view each time the fragment starts, not only when it is first created.
     */
    @Override
    public void onStart() {
        super.onStart();
        // Logs the name "QuaveTroFragment".
        getPresenter().logScreenView(getActivity(), QuaveTroFragment.class.getSimpleName());
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // Removes any child fragments and back-stack entries present when the activity is created
        // or re-created, so the steps shown next start from an empty container.
        clearChildFragments();
        // getView() is non-null here because onCreateView returned an inflated view; the StepView
        // in that layout gets its step-number font from resources.
        View view = getView();
        View view2 = view;
        ((StepView) view2.findViewById(R.id.stepView)).setStepNumberTypeface(ResourcesCompat.getFont(requireContext(), R.font.helvetica_neue_medium));
        // The observer is tied to this fragment's lifecycle, so CallbackAdapter receives step
        // values only while the fragment is started and is removed when it is destroyed.
        getPresenter().getCurrentStepLiveData().observe(this, new CallbackAdapter(this));
        getPresenter().start();
    }

    /**
     * Runs a separate b_2 through m and g for each current child fragment, then empties the child
     * back stack, so a later handleBackPressed finds zero entries.
     */
    @Override
    public void clearChildFragments() {
        List<Fragment> fragments = getChildFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            FragmentManager childFragmentManager = getChildFragmentManager();
            b_2 fragmentTransaction = new b_2(childFragmentManager);
            fragmentTransaction.m(fragment);
            fragmentTransaction.g();
        }
        // Pops every entry off the child back stack
        getChildFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    /**
     * Returns true when a child back-stack entry existed and was used: the progress dialog is
     * dismissed, the presenter steps back, then the top entry is popped. It returns false with
     * nothing changed, leaving the press to the caller.
     */
    public boolean handleBackPressed() {
        int i;
        FragmentManager childFragmentManager = getChildFragmentManager();
        String str = null;
        i = childFragmentManager.getBackStackEntryCount();
        if (i > 0) {
            dismissProgressDialog();
            getPresenter().previousStep();
            FragmentManager childFragmentManager2 = getChildFragmentManager();
            // Pops the top entry of the child back stack
            childFragmentManager2.popBackStack(str, 0);
            return true;
        }
        return false;
    }

    /**
     * Same body as showCalculationType: a new CalculationTypeFragment is passed with
     * R.id.fragmentContainer to n on a fresh b_2, then g is called, with no addChildFragment call
     * as the later steps use.
     */
    @Override
    public void showCalculationTypeScreen() {
        CalculationTypeFragment fragment = new CalculationTypeFragment();
        FragmentManager childFragmentManager = getChildFragmentManager();
        b_2 fragmentTransaction = new b_2(childFragmentManager);
        fragmentTransaction.n(R.id.fragmentContainer, fragment);
        fragmentTransaction.g();
    }

    @Override
    public void showCalculationType() {
        CalculationTypeFragment fragment = new CalculationTypeFragment();
        FragmentManager childFragmentManager = getChildFragmentManager();
        b_2 fragmentTransaction = new b_2(childFragmentManager);
        fragmentTransaction.n(R.id.fragmentContainer, fragment);
        fragmentTransaction.g();
    }

    /**
     * The presenter's input is cleared before the new screen exists, so the fragment added next
     * reads the state after the reset.
     */
    @Override
    public void showProductDetailsScreen() {
        getPresenter().clearInput();
        addChildFragment(R.id.fragmentContainer, new ProductDetailsFragment(), true);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the fragment framework attaches the returned view to the
        // container; ButterKnife then binds this fragment's annotated views to it.
        View view = layoutInflater.inflate(R.layout.fragment_interactive_pricing_tool, viewGroup, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void showSummary(Navigator navigator, PriceCatalog summary) {
        Bundle args = new Bundle();
        args.putSerializable("data", summary);
        args.putString("title", getPresenter().getSummaryInfo().productName);
        args.putSerializable("calculationType", getPresenter().getCalculationType());
        Context context = getContext();
        Intent intent = new Intent(context, QuaveTroSummaryActivity.class);
        intent.putExtras(args);
        startActivity(intent);
    }

    @Override
    public void showPricingStructureScreen() {
        // Added through addChildFragment like the product details screen, unlike the two
        // calculation-type screens.
        addChildFragment(R.id.fragmentContainer, new com.talbelix.parkstreet.view.quavetro.PricingStructureFragment(), true);
    }
}
