/*
 * Sets up the add screen's layout and toolbar, adds or recovers AddFenbeRenFragment in the
 * container, and then builds a FenbeRenPresenter for it. Four request use cases each get the app
 * component's task executor, result provider and vendor API. Leaving by back first asks for
 * confirmation in a dialog, and the toolbar's left text button calls presenter.clearAll(). On
 * destroy, a payload held in a shared static placeholder is cleared.
 */
package com.talbelix.parkstreet.view.fenberen.add;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talbelix.parkstreet.view.base.BaseViewActivity;
import com.parkstreet.R;

import app.usecase.ItemDeleteUseCase;
import app.usecase.ProductListRequest;
import app.usecase.RelationshipManagerRequest;
import app.usecase.VendorDetailsRequest;

import app.feed.listeners.TypeFilterMapperFactory;

import app.feed.model.EmptyPlaceholder;

import app.di.AppComponent;

/**
 * Hosts AddFenbeRenFragment in R.id.container and builds a new presenter for it on every
 * creation.
 */
public class AddFenbeRenActivity extends BaseViewActivity {

    public static final int DEFAULT_INDEX = 0;
    /**
     * Replaced on every onCreate, including after recreation, so each activity instance has its
     * own presenter.
     */
    public FenbeRenPresenter presenter;


    /** The positive button of the unsaved-changes dialog (DialogClickHandler): leaves the screen. */
    public static void leaveWithoutSaving(AddFenbeRenActivity activity, android.content.DialogInterface dialog, int which) {
        activity.leaveScreen();
    }

    /**
     * Runs the superclass back handling directly, so it skips the confirmation dialog that this
     * class's onBackPressed shows.
     */
    private void leaveScreen() {
        super.onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Back does not leave right away. Only the yes button leaves, and the no button has a null
        // listener, so it only closes the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.unsave_popup_msg);
        // Inside the lambda, super refers to the activity's superclass, so choosing yes leaves
        // without opening the dialog again.
        builder.setPositiveButton(R.string.yes, (dialog, which) -> super.onBackPressed());
        builder.setNegativeButton(R.string.no, null);
        builder.create().show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_add_international_shipment);
        // Binding against the decor view lets ButterKnife reach the toolbar views as well as the
        // content layout.
        ButterKnife.bind(this, getWindow().getDecorView());

        // Toolbar
        setToolbarTitle(getString(R.string.add_international_shipment_title));
        setLeftButtonImage(R.drawable.ic_back);
        // Guarded because tvLeftButton, a base-class field, can be null here. When present, it
        // shows the clear-all label.
        if (tvLeftButton != null) {
            tvLeftButton.setVisibility(View.VISIBLE);
            tvLeftButton.setText(R.string.clear_all);
        }

        Fragment fragment;
        // On first creation a new fragment is added. After recreation the fragment manager has
        // already restored one, so it is looked up instead of adding a second.
        if (savedInstanceState == null) {
            fragment = new AddFenbeRenFragment();
            replaceFragment(R.id.container, fragment);
        } else {
            fragment = getSupportFragmentManager().findFragmentById(R.id.container);
        }

        AppComponent appSettings = getAppSettings();
        // Whatever sits in R.id.container must be an AddFenbeRenFragment, or this cast
        // throws ClassCastException.
        presenter = new FenbeRenPresenter((AddFenbeRenFragment)fragment,
                                appSettings.getNavigator(),
                                appSettings.provideAnalyticsTracker(),
                                new ProductListRequest(appSettings.provideTaskExecutor(),
                                appSettings.provideResultProvider(), appSettings.provideVendorApi()),
                                new RelationshipManagerRequest(appSettings.provideTaskExecutor(),
                                appSettings.provideResultProvider(),
                                appSettings.provideVendorApi()),
                                new VendorDetailsRequest(appSettings.provideTaskExecutor(),
                                appSettings.provideResultProvider(),
                                appSettings.provideVendorApi()),
                                new ItemDeleteUseCase(appSettings.provideTaskExecutor(),
                                appSettings.provideResultProvider(),
                                appSettings.provideVendorApi()),
                                TypeFilterMapperFactory.create(), appSettings.providePreferencesCleaner());
        // Links the presenter back to itself through the view it was built with. This has to come
        // after construction, because the presenter is the argument.
        presenter.view.attachHost(presenter);
    }

    @Override
    public void onDestroy() {
        // EmptyPlaceholder.EMPTY is shared static state, so its payload is cleared here so it does
        // not outlive this screen.
        EmptyPlaceholder.EMPTY.payload = null;
        super.onDestroy();
    }

    @OnClick({R.id.leftActionImageView, R.id.leftActionTextView})
    public void onNavigationItemClicked(View view) {
        // Both toolbar views share this handler, so the clicked view's id decides between going
        // back and clearing.
        switch (view.getId()) {
            case R.id.leftActionImageView: // back button
                onBackPressed();
                break;
            case R.id.leftActionTextView: // clear all button
                presenter.clearAll();
                break;
        }
    }
}
