/*
 * Shows a billing detail screen whose data comes from a BillingPresenter. The presenter is
 * supplied through setPresenter before the activity is created, is asked to load details in
 * onActivityCreated, and pushes results back through the BillingView callbacks below. Line items
 * go into a LineItemAdapter that this fragment creates and also listens to. A product tap asks the
 * presenter for that product's status along with selectedIndex; the answer comes back through
 * setProductStatus, which either opens the invoice or shows an alert. Views are looked up through
 * getView() on every call, so these callbacks need the view to exist.
 */
package com.talbelix.parkstreet.view.marketPlace.billing.detail;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.billing.BillingPresenter;
import app.billing.BillingView;

import app.common.DialogUtils;

import app.feed.OrderSummary;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talbelix.parkstreet.navigation.Navigator;
import com.talbelix.parkstreet.view.base.BaseViewFragment;
import com.parkstreet.R;

import java.util.ArrayList;
import java.util.List;

public final class BillingDetailFragment extends BaseViewFragment implements BillingView, LineItemAdapter.ProductSelectionListener {

    /**
     * Created in onActivityCreated; until then it is null and showItems drops whatever it is
     * given.
     */
    public LineItemAdapter lineItemAdapter;
    public BillingPresenter presenter;
    /**
     * Holds the last value given to showAmount, which is sent with every product status request.
     */
    public int selectedIndex;

    @Override
    public void setPresenter(BillingPresenter presenter) {
        this.presenter = presenter;
    }

    public final BillingPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void onDetailsLoaded() {
        getContentViewPayGroup().setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        getPayButton().setVisibility(View.GONE);
    }

    @Override
    public void setContactInfo(String subTotal, String total) {
        ((TextView) getView().findViewById(R.id.totalValueTextView)).setText(total);
        ((TextView) getView().findViewById(R.id.subTotalValueTextView)).setText(subTotal);
    }

    @NonNull
    private Group getContentViewGroup() {
        return getView().findViewById(R.id.contentViewGroup);
    }

    @Override
    public void showContent() {
        getContentViewGroup().setVisibility(View.VISIBLE);
    }

    @Override
    public void hideContent() {
        getContentViewGroup().setVisibility(View.GONE);
    }

    @Override
    public void showAmount(int amount) {
        selectedIndex = amount;
    }


    @Override
    public void showItems(List<? extends OrderSummary.OrderInvoiceLine> items) {
        // The adapter's own list is refilled in place, so the reference it was built with stays in
        // use.
        if (lineItemAdapter != null) {
            lineItemAdapter.lineItems.clear();
            lineItemAdapter.lineItems.addAll(items);
            lineItemAdapter.notifyDataSetChanged();
        }
    }
    @Override
    public void navigateToInvoice(Navigator navigator, String productIDOrName) {
       navigator.navigateToCatalogDetail(getActivity(),productIDOrName);
    }


    @NonNull
    private Group getContentViewPayGroup() {
        return getView().findViewById(R.id.contentViewPayGroup);
    }

    @NonNull
    private RelativeLayout getRetryView() {
        return getView().findViewById(R.id.rl_retry);
    }


    @NonNull
    private Button getPayButton() {
        return getView().findViewById(R.id.payButton);
    }

    @Override
    public void showEmptyState() {
        getContentViewPayGroup().setVisibility(View.GONE);
    }


    @Override
    public void hideEmptyState() {
        getPayButton().setVisibility(View.GONE);
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The list starts empty and is filled later through showItems.
        lineItemAdapter = new LineItemAdapter(new ArrayList<>(), this);
        ((RecyclerView) getView().findViewById(R.id.recyclerView)).setAdapter(lineItemAdapter);

        // Fetch data
        getPresenter().loadBillingDetails();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_billing_details, container, false);
        ButterKnife.bind(this, view);
        return view;
    }


    /**
     * Starts a new load, then hides the retry panel.
     */
    @OnClick(R.id.bt_retry)
    public final void onRetryButtonClicked() {
        getPresenter().loadBillingDetails();
        getRetryView().setVisibility(View.GONE);
    }


    @Override
    public void onStart() {
        super.onStart();

        FragmentActivity activity = getActivity();
        // getActivity returns null while the fragment is detached, and tracking is skipped then.
        if (activity != null) {
            getPresenter().trackBillingScreen(activity, "BillingDetailFragment");
        }
    }


    @Override
    public void setProductStatus(String productCode, boolean isActive) {
        // Active products open the invoice through the presenter. Inactive ones show an alert,
        // which is skipped when the fragment has no context.
        if (isActive) {
            getPresenter().openInvoice(productCode);
        }
        else {
            Context context = getContext();
            if (context != null) {
                DialogUtils.showAlert(getActivity(), context.getString(R.string.msg_product_no_longer_active));
            }
        }
    }

    @Override
    public void onDestroy() {
        // Releases the presenter when the fragment is destroyed.
        getPresenter().destroy();
        super.onDestroy();
    }

    /**
     * Forwarded from LineItemAdapter row taps; the code may be null, as the listener interface
     * allows.
     */
    @Override
    public void onProductSelected(String productCode) {
        getPresenter().requestProductStatus(productCode, selectedIndex);
    }
}
