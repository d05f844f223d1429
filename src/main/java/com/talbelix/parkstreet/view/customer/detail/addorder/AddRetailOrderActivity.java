/*
 * Hosts the retail order form fragment under a toolbar and builds its presenter through
 * AddOrderComponent, with the fragment wrapped as the presenter's view. It then hands that
 * presenter back to the fragment. A back press always asks for confirmation before leaving. The
 * toolbar's image button goes back, and its text button resets the form through the presenter's
 * view.
 */
package com.talbelix.parkstreet.view.customer.detail.addorder;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talbelix.parkstreet.view.base.BaseViewActivity;
import com.parkstreet.R;

import app.order.AddOrderViewWrapper;

public class AddRetailOrderActivity extends BaseViewActivity {

    public AddOrderPresenter presenter;
    public static final int DEFAULT_VALUE = 0;

    @SuppressWarnings("deprecation")

    /** The positive button of the unsaved-changes dialog (DialogClickHandler): leaves the screen. */
    public static void confirmExit(AddRetailOrderActivity activity, android.content.DialogInterface dialog, int which) {
        activity.leaveScreen();
    }

    /**
     * Calls the superclass directly, so it leaves the screen without the confirmation dialog that
     * the override below shows.
     */
    private void leaveScreen() {
        super.onBackPressed();
    }

    @Override
    public void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.unsave_popup_msg);
        // The lambda calls super so the screen closes; calling the override again would only
        // reopen this dialog.
        builder.setPositiveButton(R.string.yes, (dialog, which) -> super.onBackPressed());
        // A null listener makes "no" just dismiss the dialog and stay on the form.
        builder.setNegativeButton(R.string.no, null);
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_layout_with_toolbar);
        ButterKnife.bind(this, getWindow().getDecorView());

        final AddRetailOrderFragment fragment;

        // The fragment is created and given the intent JSON only on first launch. After
        // recreation, the fragment manager restores it, and the presenter is rebuilt for it below.
        if (savedInstanceState == null) {
            String extra_data = getIntent().getStringExtra("extra_data");
            fragment = new AddRetailOrderFragment();
            fragment.extraData = extra_data;
            replaceFragment(R.id.container, fragment);
        } else {
            fragment = (AddRetailOrderFragment) getSupportFragmentManager().findFragmentById(R.id.container);
        }

        AddOrderComponent component = AddOrderComponent
                .builder()
                .parentComponent(getAppSettings())
                .view(new AddOrderViewWrapper(fragment))
                .build();

        // The fragment casts and reads this presenter in onStart and onActivityCreated, so it is
        // handed over here in onCreate.
        presenter = component.getPresenter();
        fragment.setPresenter(presenter);
        String toolbarTitle = getString(R.string.menu_place_retail_order);
        // The toolbar views come from the base class and may be absent from the layout, hence the
        // null checks.
        if (this.toolbarTitle != null) {
            this.toolbarTitle.setText(toolbarTitle);
            this.toolbarTitle.setVisibility(View.VISIBLE);
        }
        setLeftButtonImage(R.drawable.ic_back);
        if (tvLeftButton != null) {
            tvLeftButton.setText(R.string.clear_camel_case);
            tvLeftButton.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.leftActionImageView, R.id.leftActionTextView})
    public void onNavigationItemClicked(View view){
        switch (view.getId()){
            case R.id.leftActionImageView:
                onBackPressed();
                break;
            case R.id.leftActionTextView: {
                // Reset every field of the order form
                presenter.view.setPoNumber("");
                presenter.view.setSelectedIndex(0);
                // Zero means no delivery date is chosen, so the date picker will open on the
                // current day again.
                presenter.deliveryDateMillis = 0L;
                presenter.view.setDeliveryDateText("");
                presenter.view.setSpecialInstructions("");
                presenter.view.resetProducts();
                presenter.view.setWarningVisible(false);
                break;
            }
            default:
                break;
        }
    }
}
