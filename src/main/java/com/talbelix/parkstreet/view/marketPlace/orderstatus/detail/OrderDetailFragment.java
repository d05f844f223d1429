/*
 * Order detail screen that shows an order's line items and total and offers retry and reorder. The
 * presenter arrives through setPresenter and must be set before onActivityCreated, which starts
 * loadOrderDetail; it is destroyed in onDestroy. The OrderDetailView methods below load the shared
 * recyclerView with one of two adapters, show reorder dialogs, or leave the screen with a result.
 * Catalog clicks from either adapter arrive at openProductCatalog and are passed on to
 * presenter.trackOrder.
 */
package com.talbelix.parkstreet.view.marketPlace.orderstatus.detail;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talbelix.parkstreet.navigation.Navigator;
import com.talbelix.parkstreet.view.base.BaseViewFragment;
import com.parkstreet.R;

import java.util.ArrayList;
import java.util.List;

import app.feed.OrderDetails;

import app.orderdetail.OrderDetailPresenter;
import app.orderdetail.OrderDetailView;
import app.orderdetail.OrderDialogListener;

import app.common.DetailDismissListener;
import app.common.OrderDismissListener;

/**
 * Order details screen showing a summary of an order
 */
public final class OrderDetailFragment extends BaseViewFragment
        implements OrderDetailView, LineItemAdapter.CatalogListener, LineItemOrderPrefrenceAdapter.CatalogListener {
  public static final int DEFAULT_CODE = 0;

  public OrderDetailPresenter presenter;

  /**
   * The request code shared by navigateToCart and onActivityResult; both must keep using the same
   * value.
   */
  public static final int defaultCode = 1;

  @Override
  public void setPresenter(OrderDetailPresenter p) {
    presenter = p;
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // onActivityCreated runs after onCreateView, so the layout that the callbacks look up through
    // getView() already exists at this point.
    presenter.loadOrderDetail();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    final View view = inflater.inflate(R.layout.fragment_order_details, container, false);
    ButterKnife.bind(this, view);

    return view;
  }

  @Override
  public void onDestroy() {
    presenter.destroy();
    super.onDestroy();
  }

  @OnClick(value = {R.id.bt_retry})
  public final void onRetryButtonClicked() {
    presenter.loadOrderDetail();
    // The retry panel is hidden once a reload has been requested; nothing in this class shows it
    // again.
    getView().findViewById(R.id.rl_retry).setVisibility(View.GONE);
  }

  @OnClick(value = {R.id.reOrderButton})
  public final void onReOrderButtonClicked() {
    presenter.reorder();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only an OK result from the screen opened with defaultCode, which is the cart in
    // navigateToCart, finishes this screen and passes RESULT_OK up.
    if (resultCode == Activity.RESULT_OK && requestCode == defaultCode) {
      if (getActivity() != null) getActivity().setResult(Activity.RESULT_OK);
      if (getActivity() != null) getActivity().finish();
    }
  }

  @Override
  public void showOrderItems(List<? extends OrderDetails.OrderLine> orderLineItems) {
    // Each call builds a fresh adapter with its own list, puts it into recyclerView and copies the
    // given items into it, so later adds or removes on orderLineItems do not reach the rows.
    // Whichever runs last, this or showOrderPreferenceItems, decides which row layout is shown.
    final LineItemAdapter lineItemAdapter = new LineItemAdapter(new ArrayList<>(), this);
    ((RecyclerView) getView().findViewById(R.id.recyclerView)).setAdapter(lineItemAdapter);
    lineItemAdapter.items.clear();
    lineItemAdapter.items.addAll(orderLineItems);
    lineItemAdapter.notifyDataSetChanged();
  }

  @Override
  public void showOrderTotal(String total) {
    ((TextView) getView().findViewById(R.id.totalValueTextView)).setText(total);
    ((TextView) getView().findViewById(R.id.subTotalValueTextView)).setText(total);
  }

  @Override
  public void openProductCatalog(String productId) {
    presenter.trackOrder(productId);
  }

  @Override
  public void navigateToCart(Navigator navigator) {
    // Opened with defaultCode so that onActivityResult can recognize the cart's result.
    navigator.navigateToCart(OrderDetailFragment.this, defaultCode);
  }

  @Override
  public void navigateToReorder(Navigator navigator) {
    final Intent data = new Intent();
    // The host activity gets RESULT_OK with show_catalog set to true and then finishes; nothing
    // happens if the fragment is detached.
    data.putExtra("show_catalog", true);
    if (getActivity() != null) {
      getActivity().setResult(Activity.RESULT_OK, data);
      getActivity().finish();
    }
  }

  @Override
  public void showTrackingLink(Navigator navigator, String trackingUrl) {
    navigator.navigateToCatalogDetail(getActivity(), trackingUrl);
  }

  @Override
  public void showOrderPreferenceItems(List<? extends OrderDetails.OrderLine> orderLineItems) {
    // Same swap as in showOrderItems, but with the order-preference row layout.
    LineItemOrderPrefrenceAdapter lineItemAdapter = new LineItemOrderPrefrenceAdapter(new ArrayList<>(), this);
    ((RecyclerView) getView().findViewById(R.id.recyclerView)).setAdapter(lineItemAdapter);
    lineItemAdapter.items.clear();
    lineItemAdapter.items.addAll(orderLineItems);
    lineItemAdapter.notifyDataSetChanged();
  }

  @Override
  public void showLoading() {
    ((Group) getView().findViewById(R.id.contentViewGroup)).setVisibility(View.VISIBLE);
  }

  @Override
  public void hideLoading() {
    ((Group) getView().findViewById(R.id.contentViewGroup)).setVisibility(View.GONE);
  }

  @Override
  public void showReorderFailure(String message) {
    androidx.appcompat.app.b_2.a_2 builder =
            new androidx.appcompat.app.b_2.a_2(requireActivity());
    builder.a.k = false;
    // A null or empty message falls back to the reorder_failed_msg string.
    builder.a.f = (message == null || message.length() == 0) ? getString(R.string.reorder_failed_msg)
            : message;
    // The positive button goes to OrderDialogListener with 0 and the cancel button to
    // OrderDismissListener.cart; showReorderSuccess uses 1 and DetailDismissListener.orderDetail
    // instead.
    builder.f(getString(R.string.show_now),
            new OrderDialogListener(OrderDetailFragment.this,0));
    builder.d(getString(android.R.string.cancel), OrderDismissListener.cart);
    final Dialog alertDialog = builder.a();
    // Both reorder dialogs show without a title and ignore touches outside them.
    alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    alertDialog.setCanceledOnTouchOutside(false);
    alertDialog.show();
  }

  @Override
  public void showReorderSuccess() {
    androidx.appcompat.app.b_2.a_2 builder = new androidx.appcompat.app.b_2.a_2(requireActivity());
    builder.a.k = false;
    builder.b(R.string.reorder_success_msg);
    builder.f(getString(android.R.string.ok),
            new OrderDialogListener(OrderDetailFragment.this, 1));
    builder.d(getString(android.R.string.cancel), DetailDismissListener.orderDetail);
    final Dialog alertDialog = builder.a();
    alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    alertDialog.setCanceledOnTouchOutside(false);
    alertDialog.show();
  }
}
