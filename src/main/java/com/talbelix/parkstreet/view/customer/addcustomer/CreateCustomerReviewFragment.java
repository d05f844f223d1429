/*
 * Shows a new customer for review and passes its events to a presenter. onCreate builds an
 * ItemQueryUseCase from the app component's executor, result provider and catalog API. It hands
 * that use case, with the navigator and analytics tracker, to an AddCustomerPresenter kept in
 * view. onStart, the submit click and onDestroy all go through that field, so onCreate has to run
 * first. The presenter calls back into showCustomerPreview, openNavigator and showCustomerSaved.
 */
package com.talbelix.parkstreet.view.customer.addcustomer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.parkstreet.R;
import com.talbelix.parkstreet.navigation.Navigator;
import com.talbelix.parkstreet.view.base.BaseViewFragment;

import app.di.AppComponent;
import app.model2.PermissionsResponse;
import app.usecase.ItemQueryUseCase;
import app.view.presenter.AddProductView;
import app.view.presenter.CancelListener;
import app.view.presenter.ConfirmClickListener;
import app.view.presenter.CreateCustomerReviewView;
import app.view.presenter.DialogClickHandler;

/**
 * Reviews a new customer before it is sent. Submit sends it through AddCustomerPresenter; a created
 * customer is shown in a dialog whose OK goes back to the customer list and whose cancel closes
 * the review.
 */
public class CreateCustomerReviewFragment extends BaseViewFragment implements CreateCustomerReviewView {

    @BindView(R.id.headerItemContainerSmall)
    public LinearLayout headerItemContainerSmall;
    @BindView(R.id.clientNameTextView)
    public TextView clientNameTextView;

    /**
     * Holds the AddCustomerPresenter from onCreate and is null until then; the callbacks below use
     * it without a check.
     */
    public AddProductView view;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppComponent appComponent = getAppSettings();
        ItemQueryUseCase interactor = new ItemQueryUseCase(appComponent.taskExecutor(), appComponent.resultProvider(), appComponent.catalogApi());
        view = new AddCustomerPresenter(this, appComponent.getNavigator(), appComponent.getAnalyticsTracker(), interactor);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_create_customer_review, container, false);
        // Binding has to follow inflation so that clientNameTextView points into this root before
        // showCustomerPreview writes to it.
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        view.trackScreen(getActivity(), null);
    }

    @Override
    public void onDestroy() {
        view.destroy();
        super.onDestroy();
    }

    @OnClick(R.id.submitButton)
    public void onClick(View v) {
        view.submitCustomer();
    }

    /** Cancel of the created-customer dialog (CancelListener, DialogClickHandler kind 1). */
    public void closeReview() {
        // getActivity() returns null once the fragment is detached, so a cancel that arrives late
        // does nothing.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void showCustomerPreview(long id, String name, String type) {
        hideError();
        clientNameTextView.setText(name);
        // OK carries id, name and type to ConfirmClickListener; the negative button and a cancel
        // by back press go to listeners that hold this fragment.
        new AlertDialog.Builder(requireContext())
                .setMessage(name)
                .setPositiveButton(R.string.ok, new ConfirmClickListener(this, id, name, type))
                .setNegativeButton(R.string.cancel, new DialogClickHandler(this))
                .setOnCancelListener(new CancelListener(this))
                .show();
    }

    @Override
    public void openNavigator(Navigator navigator, String id, String name, String type) {
        // Only the name is passed on; finishing right after removes the review activity, so back
        // from the customer screen does not return to it.
        navigator.openCustomerScreen(requireActivity(), true, name);
        requireActivity().finish();
    }

    @Override
    public void showCustomerSaved(model.Customer customer) {
        hideError();
    }
}
