/*
 * Builds the SelveNex detail screen by creating its content fragment and wiring a presenter to it.
 * The presenter's dependencies all come from the app component. The API clients, the shared task
 * executor and the result provider go into two use cases, alongside the navigator and the
 * analytics tracker.
 */
package com.talbelix.parkstreet.view.selvenex.detail;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import ui.selvenex.SelveNexPresenter;

import com.talbelix.parkstreet.view.base.ToolBarActivity;

import app.usecase.SelveNexDetailUseCase;
import app.usecase.ProductDetailsRequest;

import app.di.AppComponent;

public class SelveNexDetailActivity extends ToolBarActivity {

    public static final int DEFAULT_CODE = 0;

    @Override
    public Fragment createContentFragment() {
        // This bundle becomes the fragment's arguments, which restoreState reads in onCreate when
        // there is no saved state.
        Bundle data = getIntent().getBundleExtra("bundle_data");

        SelveNexDetailFragment fragment = new SelveNexDetailFragment();
        fragment.setArguments(data);

        AppComponent component = getAppSettings();
        // The fragment passes itself as the view. setPresenter casts the presenter to
        // SelveNexListView, so SelveNexPresenter must be of that type.
        fragment.setPresenter(
                new SelveNexPresenter(
                        fragment,
                        new SelveNexDetailUseCase(component.selveNexApi(), component.taskExecutor(), component.resultProvider()),
                        new ProductDetailsRequest(component.taskExecutor(), component.resultProvider(), component.selveNexApi(), component.colaApi()),
                        component.getNavigator(),
                        component.analyticsTracker()
                )
        );

        return fragment;
    }
}
