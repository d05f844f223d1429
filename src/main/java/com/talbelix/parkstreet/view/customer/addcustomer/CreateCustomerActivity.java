/*
 * Builds the create-customer screen. It hosts a CreateCustomerFragment, builds the component and
 * hands a CustomerStatusPresenter to that fragment, and handles the toolbar's left buttons. The
 * back image leaves at once only if the form still matches its starting state; otherwise it asks
 * for confirmation. The left text button clears the form. The fragment uses the presenter in its
 * onActivityCreated and onStart, so the wiring in onCreate must finish before those run.
 */
package com.talbelix.parkstreet.view.customer.addcustomer;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talbelix.parkstreet.navigation.Navigator;
import com.talbelix.parkstreet.view.base.BaseViewActivity;
import com.parkstreet.R;

import app.common.AnalyticsTracker;
import app.view.presenter.CreateCustomerView;
import app.view.presenter.ViewHolder;
import app.di.AppComponent;
import app.usecase.ItemQueryUseCase;

import java.util.Objects;

public class CreateCustomerActivity extends BaseViewActivity {

    /**
     * Text passed in the launching intent under "text_input"; it may be null. It is the baseline
     * that the back check compares the customer name against.
     */
    public String initialText;

    @BindView(R.id.title)
    public TextView titleTextView;

    public CustomerStatusPresenter presenter;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_layout_with_toolbar);
        ButterKnife.bind(this, getWindow().getDecorView());

        // The left text view is relabelled as a clear button. The base class may not provide it,
        // hence the null check.
        setToolbarTitle(getString(R.string.create_new_customer));
        setLeftButtonImage(R.drawable.ic_back);
        if (tvLeftButton != null) {
            tvLeftButton.setVisibility(View.VISIBLE);
            tvLeftButton.setText(R.string.clear_camel_case);
        }
        CreateCustomerFragment fragment;
        initialText = getIntent().getStringExtra("text_input");
        // On first creation a new fragment gets the initial text. After re-creation the fragment
        // manager already holds the fragment, and the fragment restores its own initialText from
        // saved state.
        if (savedInstanceState == null) {
            fragment = new CreateCustomerFragment();
            fragment.initialText = initialText;
            replaceFragment(R.id.container, fragment);
        } else {
            fragment = (CreateCustomerFragment) getSupportFragmentManager().findFragmentById(R.id.container);
        }

        // Build the component and wire the presenter to the fragment
        DaggerAddCustomerComponent.Builder builder = DaggerAddCustomerComponent.builder();
        AppComponent appComponent = getAppSettings();
        Objects.requireNonNull(appComponent);
        builder.appComponent = appComponent;
        // Wrapping the fragment in the ViewHolder makes the fragment the component's view, so the
        // presenter built below talks to this fragment.
        builder.viewHolder = new ViewHolder(fragment);
        DaggerAddCustomerComponent component = (DaggerAddCustomerComponent) builder.build();
        CreateCustomerView customerView = component.viewHolder.view;
        Objects.requireNonNull(customerView, "Cannot return null from a non-@Nullable @Provides method");
        Navigator navigator = component.appComponent.getNavigator();
        Objects.requireNonNull(navigator, "Cannot return null from a non-@Nullable component method");
        AnalyticsTracker tracker = component.appComponent.getAnalyticsTracker();
        Objects.requireNonNull(tracker, "Cannot return null from a non-@Nullable component method");
        ItemQueryUseCase useCase = component.getItemQueryUseCase();
        CustomerStatusPresenter customerPresenter = new CustomerStatusPresenter(customerView, navigator, tracker, useCase);
        // The fragment keeps this presenter for validation, spinner loading and analytics; the
        // activity keeps it for the back check.
        customerView.setPresenter(customerPresenter);
        presenter = customerPresenter;
    }

    @OnClick({R.id.leftActionImageView, R.id.leftActionTextView})
    public void onNavigationItemClicked(final View view) {
        switch (view.getId()) {
            case R.id.leftActionImageView: {
                // Leave without asking only when nothing differs from the initial state
                boolean unchanged = presenter.view.getCustomerName().equals(initialText);
                if (TextUtils.isEmpty(presenter.view.getCustomerName())) {
                    unchanged = TextUtils.isEmpty(initialText);
                }
                // Spinner position 0 is the default that clearForm restores, so any later
                // position, or any typed license, email or phone, counts as an edit.
                if (presenter.view.getCustomerTypePosition() > 0) {
                    unchanged = false;
                }
                if (!TextUtils.isEmpty(presenter.view.getLicense())) {
                    unchanged = false;
                }
                if (presenter.view.getLicenseStatePosition() > 0) {
                    unchanged = false;
                }
                if (!TextUtils.isEmpty(presenter.view.getEmail())) {
                    unchanged = false;
                }
                if (!TextUtils.isEmpty(presenter.view.getPhone())) {
                    unchanged = false;
                }
                // The running flag is passed through isAddressUnchanged for each address page, and
                // the result of the second call decides whether to ask first.
                unchanged = presenter.isAddressUnchanged(presenter.view.getFirstAddressView(), unchanged);
                if (presenter.isAddressUnchanged(presenter.view.getSecondAddressView(), unchanged)) {
                    // Calling super skips this class's onBackPressed override and finishes without
                    // a dialog.
                    super.onBackPressed();
                } else {
                    // Calls this class's override, which shows the unsaved-changes dialog.
                    onBackPressed();
                }
                break;
            }

            case R.id.leftActionTextView:
                // Clearing resets the fields but keeps the user on the screen.
                presenter.view.clearForm();
                break;
        }
    }


    /** The positive button of the unsaved-changes dialog (DialogClickHandler): leaves the screen. */
    public static void onUnsavedExitConfirmed(CreateCustomerActivity activity, android.content.DialogInterface dialog, int which) {
        activity.leaveScreen();
    }

    private void leaveScreen() {
        super.onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Yes runs the base back behaviour and leaves. No has no listener, so it only dismisses
        // the dialog and the form stays as it was.
        AlertDialog.Builder dialog = new AlertDialog.Builder(this)
                .setMessage(R.string.unsave_popup_msg)
                .setPositiveButton(R.string.yes, (dia, which) -> super.onBackPressed())
                .setNegativeButton(R.string.no, null);
        dialog.create().show();
    }
}
