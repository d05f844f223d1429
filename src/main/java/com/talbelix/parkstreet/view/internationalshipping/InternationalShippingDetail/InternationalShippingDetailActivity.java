/*
 * Hosts the international shipping detail fragment and passes it the launching intent's
 * "bundle_data" bundle as arguments. It then builds that fragment's presenter by hand from the app
 * component. The fragment must already be in contentFragment once super.onCreate returns, since
 * the presenter is attached to it directly. The reference use case and the update use case each
 * get their own executor and result provider from the component. The presenter also receives the
 * navigator and the analytics tracker.
 */
package com.talbelix.parkstreet.view.internationalshipping.InternationalShippingDetail;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.talbelix.parkstreet.navigation.Navigator;
import com.talbelix.parkstreet.view.base.ToolBarActivity;

import app.common.AnalyticsTracker;

import app.di.AppComponent;

import app.model.task.ResultProvider;
import app.model.task.TaskExecutor;

import app.accounts.view.RequireUtil;

import java.util.Objects;

import attachments.AttachmentPresenter;

import api.ColaApi;
import api.ProductApi;

import app.usecase.EntityUpdateRequest;
import app.usecase.ReferenceRequest;

public class InternationalShippingDetailActivity extends ToolBarActivity {

    @Override
    public Fragment createContentFragment() {
        // If the intent has no such extra this is null, and the fragment gets null arguments.
        Bundle args = getIntent().getBundleExtra("bundle_data");
        InternationalShippingDetailFragment internationalShippingDetailFragment = new InternationalShippingDetailFragment();
        internationalShippingDetailFragment.setArguments(args);
        return internationalShippingDetailFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Builds the presenter's dependencies from the app component and attaches it to the fragment
        AppComponent appComponent = getAppSettings();
        Objects.requireNonNull(appComponent);
        // Relies on super.onCreate having set contentFragment; a null value stops at the next
        // check with NullPointerException, and any other fragment type fails this cast.
        InternationalShippingDetailFragment internationalShippingDetailFragment = (InternationalShippingDetailFragment) this.contentFragment;
        Objects.requireNonNull(internationalShippingDetailFragment, "Cannot return null from a non-@Nullable @Provides method");

        ProductApi productRepository = appComponent.getProductApi();
        Objects.requireNonNull(productRepository, "Cannot return null from a non-@Nullable component method");
        TaskExecutor threadExecutor = appComponent.getThreadExecutor();
        ResultProvider postExecutionThread = RequireUtil.requireResultProvider(threadExecutor,
                "Cannot return null from a non-@Nullable component method", appComponent,
                "Cannot return null from a non-@Nullable component method");
        ReferenceRequest referenceRequest = new ReferenceRequest(productRepository, threadExecutor, postExecutionThread);

        // The update use case fetches its executor, result provider and product repository again
        // instead of reusing the ones above; whether they are the same instances depends on the
        // component.
        TaskExecutor updateThreadExecutor = appComponent.getThreadExecutor();
        ResultProvider updatePostExecutionThread = RequireUtil.requireResultProvider(updateThreadExecutor,
                "Cannot return null from a non-@Nullable component method", appComponent,
                "Cannot return null from a non-@Nullable component method");
        ProductApi updateProductRepository = appComponent.getProductApi();
        Objects.requireNonNull(updateProductRepository, "Cannot return null from a non-@Nullable component method");
        ColaApi colaRepository = appComponent.getColaApi();
        Objects.requireNonNull(colaRepository, "Cannot return null from a non-@Nullable component method");
        // The argument order differs from ReferenceRequest: executor and result provider come
        // first, then the product and cola repositories.
        EntityUpdateRequest entityUpdateRequest = new EntityUpdateRequest(updateThreadExecutor, updatePostExecutionThread,
                updateProductRepository, colaRepository);

        Navigator navigator = appComponent.getNavigator();
        Objects.requireNonNull(navigator, "Cannot return null from a non-@Nullable component method");
        AnalyticsTracker analyticsTracker = appComponent.getAnalyticsTracker();
        Objects.requireNonNull(analyticsTracker, "Cannot return null from a non-@Nullable component method");
        // The fragment gets its presenter only here, after super.onCreate has returned; the
        // presenter takes the fragment along with both use cases, the navigator and the tracker.
        internationalShippingDetailFragment.setPresenter(new AttachmentPresenter(internationalShippingDetailFragment, referenceRequest, entityUpdateRequest, navigator, analyticsTracker));
    }
}
