/*
 * Hosts the form for adding an international shipment. On creation it sets up the layout and the
 * toolbar's left controls, then places the form fragment in the container, or finds it again after
 * recreation. It wraps that fragment in a ShipmentAddPresenter built from services taken from the
 * app component, and the fragment gets the presenter back, so each holds the other. Taps on the
 * two left controls arrive at onNavigationItemClicked. The text control wipes the form through
 * presenter.view and empties the presenter's lists, while the image control and system back both
 * confirm before leaving.
 */
package com.talbelix.parkstreet.view.internationalshipping.add;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talbelix.parkstreet.navigation.Navigator;
import com.talbelix.parkstreet.view.base.BaseViewActivity;
import com.parkstreet.R;

import app.common.AnalyticsTracker;
import api.ProductApi;
import app.di.AppComponent;
import app.model.task.ResultProvider;
import app.model.task.TaskExecutor;
import app.usecase.DetailRequest;
import app.usecase.ProductListByCategoryRequest;
import app.usecase.ProductRemoveRequest;
import app.accounts.view.RequireUtil;

import java.util.Objects;

public class AddInternationalShipmentActivity extends BaseViewActivity {

    public static final int NO_VALUE = 0;

    /**
     * Assigned only at the end of onCreate, and onNavigationItemClicked dereferences it, so the
     * clear-all action depends on onCreate having completed.
     */
    public ShipmentAddPresenter presenter;

    @Override
    public void onBackPressed() {
        // Back is intercepted with a yes/no dialog. Only "yes" reaches superOnBackPressed and
        // leaves the screen; "no" has a null listener, so the dialog just closes and the form
        // keeps its values.
        AlertDialog.Builder alertDialogBuilder;
        alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setMessage(R.string.unsave_popup_msg);
        alertDialogBuilder.setPositiveButton(R.string.yes, (dialogInterface, which) -> superOnBackPressed());
        alertDialogBuilder.setNegativeButton(R.string.no, null);
        AlertDialog dialog = alertDialogBuilder.create();
        dialog.show();
    }

    /**
     * Runs the base class's back handling directly, skipping this class's confirming override; the
     * dialog's yes button and onUnsaveConfirmed both end here.
     */
    private void superOnBackPressed() {
        super.onBackPressed();
    }

    /** The positive button of the unsaved-changes dialog (DialogClickHandler): leaves the screen. */
    public static void onUnsaveConfirmed(AddInternationalShipmentActivity activity, android.content.DialogInterface dialog, int which) {
        activity.superOnBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_international_shipment);
        // Binding has to follow setContentView so the bound views exist; it attaches
        // onNavigationItemClicked to the two left toolbar controls.
        ButterKnife.bind(this, getWindow().getDecorView());
        setToolbarTitle(getString(R.string.add_international_shipment_title));
        setLeftButtonImage(R.drawable.ic_back);
        // The left text control is supplied by the base class and is only set up when present;
        // here it becomes the clear-all action rather than a back label.
        if(tvLeftButton != null) {
            tvLeftButton.setVisibility(View.VISIBLE);
            tvLeftButton.setText(R.string.clear_all);
        }
        Fragment fragment;
        // On first creation a new fragment receives the launching intent's extras as arguments.
        // After recreation the fragment manager has already restored the old fragment, so it is
        // looked up in the container instead of adding a second one.
        if (savedInstanceState == null) {
            Bundle bundle = getIntent().getExtras();
            fragment = new AddInternationalShipmentFragment();
            fragment.setArguments(bundle);
            replaceFragment(R.id.container, fragment);
        } else {
            fragment = getSupportFragmentManager().findFragmentById(R.id.container);
        }
        // Wire the presenter and its requests from the application component
        AppComponent component = getAppSettings();
        Objects.requireNonNull(component);
        // The cast assumes the container holds an AddInternationalShipmentFragment; a null lookup
        // fails here with the given message instead of later in the presenter.
        AddInternationalShipmentFragment shipmentView = (AddInternationalShipmentFragment) fragment;
        Objects.requireNonNull(shipmentView, "Cannot return null from a non-@Nullable @Provides method");
        Navigator navigator = component.getNavigator();
        Objects.requireNonNull(navigator, "Cannot return null from a non-@Nullable component method");
        // Each of the three requests is given its own executor, result provider and ProductApi
        // fetched from the component; whether those are distinct objects depends on the component.
        TaskExecutor originExecutor = component.getThreadExecutor();
        ResultProvider originThread = RequireUtil.requireResultProvider(originExecutor,
                "Cannot return null from a non-@Nullable component method", component,
                "Cannot return null from a non-@Nullable component method");
        ProductApi originRepository = component.getProductApi();
        Objects.requireNonNull(originRepository, "Cannot return null from a non-@Nullable component method");
        DetailRequest originStep = new DetailRequest(originExecutor, originThread, originRepository);
        TaskExecutor destinationExecutor = component.getThreadExecutor();
        ResultProvider destinationThread = RequireUtil.requireResultProvider(destinationExecutor,
                "Cannot return null from a non-@Nullable component method", component,
                "Cannot return null from a non-@Nullable component method");
        ProductApi destinationRepository = component.getProductApi();
        Objects.requireNonNull(destinationRepository, "Cannot return null from a non-@Nullable component method");
        ProductListByCategoryRequest destinationStep = new ProductListByCategoryRequest(destinationExecutor,
                destinationThread, destinationRepository);
        TaskExecutor productExecutor = component.getThreadExecutor();
        ResultProvider productThread = RequireUtil.requireResultProvider(productExecutor,
                "Cannot return null from a non-@Nullable component method", component,
                "Cannot return null from a non-@Nullable component method");
        ProductApi productRepository = component.getProductApi();
        Objects.requireNonNull(productRepository, "Cannot return null from a non-@Nullable component method");
        ProductRemoveRequest productStep = new ProductRemoveRequest(productExecutor, productThread, productRepository);
        AnalyticsTracker resourceLoader = component.getAnalyticsTracker();
        Objects.requireNonNull(resourceLoader, "Cannot return null from a non-@Nullable component method");
        // After construction the fragment is handed this presenter through setPresenter, so events
        // from the form can reach it before the field is assigned.
        ShipmentAddPresenter presenter = new ShipmentAddPresenter(
                shipmentView,
                navigator,
                originStep,
                destinationStep,
                productStep,
                resourceLoader
        );
        (presenter.view).setPresenter((presenter));

        this.presenter = presenter;
    }

    @OnClick
    public void onNavigationItemClicked(View v) {
        // Dispatches on view id. The binding class attaches this handler to leftActionImageView
        // and leftActionTextView only, and any other id does nothing.
        switch (v.getId()){
            case R.id.leftActionTextView: {
                // Clear every field of the form
                // Selections are reset to position 0, not -1. The fields that buildRequestJson
                // skips at -1 are therefore not returned to "nothing selected".
                presenter.view.setClientSelection(0);
                presenter.view.setName("");
                presenter.view.setEmail("");
                // The presenter's date and the displayed text are held separately, so both are
                // reset; with readyDate null, buildRequestJson leaves out requested_ready_date.
                presenter.readyDate = null;
                presenter.view.setReadyDate("");
                presenter.view.setTemperatureTypeSelection(0);
                presenter.view.setInsulationSelection(0);
                presenter.view.setSampleTypeSelection(0);
                presenter.view.setTransportationModeSelection(0);
                presenter.view.setBulkSelection(0);
                presenter.view.setTotalPalletsSelection(0);
                presenter.view.setSpecialInstruction("");
                presenter.view.setOriginFacilitySelection(0);
                presenter.view.setBrokerSelection(0);
                presenter.view.setAlcoholicLicenceSelection(0);
                presenter.view.setTaxStatusSelection(0);
                presenter.view.setCaseDimension("");
                presenter.view.setWoodCasesSelection(0);
                presenter.view.setFacilityName("");
                presenter.view.setOriginAddress("");
                presenter.view.setOriginCity("");
                presenter.view.setOriginState("");
                presenter.view.setOriginZipCode("");
                presenter.view.setOriginCountrySelection(0);
                presenter.view.setOriginContactName("");
                presenter.view.setOriginContactEmail("");
                presenter.view.setOriginContactPhone("");
                presenter.view.setDestinationFacilitySelection(0);
                presenter.view.setDestinationAddress("");
                presenter.view.setDestinationCity("");
                presenter.view.setDestinationStateSelection(0);
                presenter.view.setDestinationZipCode("");
                presenter.view.setDestinationCountrySelection(0);
                presenter.view.setDestinationContactName("");
                presenter.view.setDestinationContactEmail("");
                presenter.view.setDestinationContactPhone("");
                // Emptying products leaves the product_content array in the next request body
                // empty. The count labels are set to zero by hand because clearing the lists does
                // not update the view.
                presenter.products.clear();
                presenter.view.setContentCount(0);
                presenter.lineItems.clear();
                presenter.view.setLineItemCount(0);
                break;
            }
            // The image control goes through the same confirmation dialog as the system back key.
            case R.id.leftActionImageView:
                onBackPressed();
                break;
        }
    }

}
