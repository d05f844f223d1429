/*
 * Drives a searchable, paged list of shipment summaries in a RecyclerView. The lifecycle sets it
 * up in order. onCreateView inflates and binds the views. onViewCreated builds the adapter and
 * paging listener. onActivityCreated builds two use cases and the presenter from the app
 * component, then calls load. The presenter answers through the view callbacks, which append rows,
 * reset paging and toggle the empty state. Filter and add screens are opened for a result, and
 * their OK results come back through onActivityResult.
 */
package com.talbelix.parkstreet.view.fenberen;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.talbelix.parkstreet.navigation.Navigator;
import com.talbelix.parkstreet.view.base.BaseViewFragment;
import com.talbelix.parkstreet.view.custom.SearchBar;
import com.talbelix.parkstreet.view.fenberen.add.AddFenbeRenActivity;
import com.talbelix.parkstreet.view.fenberen.detail.FenbeRenDetailActivity;
import com.talbelix.parkstreet.view.fenberen.filters.FenbeRenFilterActivity;
import com.parkstreet.R;

import java.util.ArrayList;
import java.util.List;

import app.galsanex.FragmentRefreshAction;

import app.feed.ContactInfo;
import app.feed.EntityKindInfo;
import app.feed.ShipmentRequest;

import app.usecase.SummaryOfTypeUseCase;
import app.usecase.EntityRefreshRequest;

import app.fenberen.FenbeRenPresenter;
import app.fenberen.FenbeRenView;
import app.fenberen.ShipmentScrollListener;
import app.fenberen.FenbeRenPresenterImpl;

import app.feed.listeners.TypeFilterMapperFactory;

import app.feed.model.EmptyPlaceholder;

import app.common.ViewUtils;

import app.util2.Logger;

import app.accounts.view.SearchClearListener;
import app.accounts.view.RequireUtil;

import app.di.AppComponent;

import app.model.task.ResultProvider;
import app.model.task.TaskExecutor;

import app.listener.EndlessScrollListener;

/**
 * Lists domestic shipments with search, filters and an add button. FenbeRenPresenter
 * drives loading, paging and navigation, and calls back through this view.
 */
public class FenbeRenFragment extends BaseViewFragment
    implements FenbeRenView, FenbeRenSummaryAdapter.OnShowMoreListener {
  public static final int REQUEST_NONE = 0;
  /**
   * Created only in onActivityCreated; onStart and onDestroy call into it, so it must be built
   * before either runs.
   */
  public FenbeRenPresenter presenter;
  @BindView(R.id.headerView)
  public View headerView;
  @BindView(R.id.advanceFilterTextView)
  public TextView advanceFilterTextView;
  @BindView(R.id.searchEditText)
  public SearchBar searchEditText;
  @BindView(R.id.recyclerView)
  public RecyclerView recyclerView;
  @BindView(R.id.progressLoad)
  public View loadingView;
  @BindView(R.id.appBarLayout)
  public AppBarLayout appBarLayout;
  @BindView(R.id.addShipmentButton)
  public FloatingActionButton addShipmentButton;
  @BindView(R.id.noDataTextView)
  public TextView noDataTextView;
  @BindView(R.id.headerToolBar)
  public ViewGroup headerToolBar;
  @BindView(R.id.resultsTextView)
  public TextView resultsTextView;
  /**
   * Created in onViewCreated and reset by showRefresh so paging restarts from the first page.
   */
  public EndlessScrollListener paginationListener;
  public FenbeRenSummaryAdapter adapter;

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    this.recyclerView.setHasFixedSize(true);
    // The adapter starts with an empty list; showRows and hideRefresh change adapter.shipments
    // directly and then notify it.
    this.adapter = new FenbeRenSummaryAdapter(new ArrayList<>(), this);
    // The layout manager comes from the inflated layout; this cast throws ClassCastException
    // unless it is a LinearLayoutManager.
    LinearLayoutManager layoutManager = (LinearLayoutManager) this.recyclerView.getLayoutManager();
    paginationListener = new ShipmentScrollListener(this, layoutManager);

    // The field is typed as EndlessScrollListener, so it is cast back to the
    // ShipmentScrollListener it was created as.
    recyclerView.addOnScrollListener((ShipmentScrollListener) paginationListener);
    recyclerView.setAdapter(adapter);

    // The keyboard's done action on the search bar triggers a refresh through this fragment.
    ViewUtils.setOnDoneAction(searchEditText, new FragmentRefreshAction(this));
    searchEditText.setDrawableClickListener(new SearchClearListener(this));
  }

  @Override
  public void onActivityCreated(Bundle savedInstance) {
    super.onActivityCreated(savedInstance);
    AppComponent component = getAppSettings();

    TaskExecutor taskExecutor = component.taskExecutor();
    ResultProvider resultProvider = RequireUtil.requireResultProvider(taskExecutor, "Cannot return null from a non-@Nullable component method", component, "Cannot return null from a non-@Nullable component method");

    EntityRefreshRequest entityRefreshRequest
            = new EntityRefreshRequest(taskExecutor, resultProvider,
            component.vendorApi(),
            component.colaApi());

    // The summary use case gets its own executor and result provider from the component.
    TaskExecutor summaryTaskExecutor = component.taskExecutor();
    SummaryOfTypeUseCase summaryUseCase
            = new SummaryOfTypeUseCase(summaryTaskExecutor,
            RequireUtil.requireResultProvider(summaryTaskExecutor, "Cannot return null from a non-@Nullable component method", component, "Cannot return null from a non-@Nullable component method"),
            component.vendorApi());

    presenter = new FenbeRenPresenterImpl(this, entityRefreshRequest, summaryUseCase, component.getNavigator(), TypeFilterMapperFactory.create(), component.fenbeRenCache(), component.analyticsTracker());
    // Loading starts only once the presenter and its dependencies exist.
    presenter.load();
  }

  @Override
  public void onStart() {
    super.onStart();

    presenter.trackScreen(getActivity(), this.getClass().getSimpleName());
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_domestic_shipping, container, false);
    ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void showLoading() {
    // The header view is shown while loading; showList hides it with INVISIBLE, which keeps its
    // space in the layout.
    headerView.setVisibility(View.VISIBLE);
  }

  @Override
  public void showCount(int count) {
    resultsTextView.setText(getResources().getQuantityString(R.plurals.numberOfResults, count, count));
  }

  @Override
  public void showList() {
    headerView.setVisibility(View.INVISIBLE);
  }

  @Override
  public void clearList() {
    // Turns off the adapter's load-more state; hideList below turns it on again.
    adapter.setLoadMoreEnabled(false);
  }

  @Override
  public void hideList() {
    adapter.setLoadMoreEnabled(true);
  }

  @Override
  public void showRows(List<ContactInfo> rows, boolean loadMoreEnabled) {
    // Rows are appended if this page has any or the list already holds rows. An empty first page
    // gives the no-data branch. Example: 20 rows into an empty list insert at 0 to 19, and the
    // next 20 insert at 20 to 39.
    if ((rows != null && !rows.isEmpty()) || adapter.shipments.size() != 0) {
      int start = adapter.shipments.size();
      int count = rows.size();
      adapter.shipments.addAll(rows);
      adapter.showMoreVisible = loadMoreEnabled;
      adapter.notifyItemRangeInserted(start, count);
      noDataTextView.setVisibility(View.GONE);

      showResultsList();
    } else {
      noDataTextView.setVisibility(View.VISIBLE);

      recyclerView.setVisibility(View.GONE);

      AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) headerToolBar.getLayoutParams();
      // Scroll flags of 0 pin the toolbar, so it does not scroll away over an empty screen.
      params.setScrollFlags(0);
      headerToolBar.setLayoutParams(params);
    }
  }

  public final void showResultsList() {
    recyclerView.setVisibility(View.VISIBLE);

    AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) headerToolBar.getLayoutParams();
    // 5 is SCROLL_FLAG_SCROLL (1) plus SCROLL_FLAG_ENTER_ALWAYS (4): the toolbar scrolls off and
    // comes back on any upward scroll.
    params.setScrollFlags(5);
    headerToolBar.setLayoutParams(params);
  }

  @Override
  public void hideRefresh() {
    showResultsList();

    noDataTextView.setVisibility(View.GONE);
    // Emptying the list here makes the next showRows insert from position 0.
    adapter.shipments.clear();
    adapter.notifyDataSetChanged();
  }

  @Override
  public void showRefresh() {
    // The listener exists only after onViewCreated, hence the null check.
    if (paginationListener != null) {
      paginationListener.resetState();
    }
  }

  @Override
  public void showAddShipmentButton() {
    addShipmentButton.show();
  }

  @Override
  public void hideAddShipmentButton() {
    addShipmentButton.hide();
  }

  @Override
  public void showPage(int page) {
    // Do nothing
  }

  @Override
  public String getSearchText() {
    // Trimmed, so a search of only spaces is the empty string.
    return searchEditText.getText().toString().trim();
  }

  @OnClick({R.id.advanceFilterTextView, R.id.addShipmentButton})
  public void onClick(View view) {
    ViewUtils.disableBriefly(view);

    switch (view.getId()) {
      case R.id.advanceFilterTextView:
        presenter.openFilter();
        break;
      case R.id.addShipmentButton:
        presenter.openFilterScreen();
        break;
      default:
        break;
    }
  }

  @Override
  public void onDestroy() {
    presenter.destroy();
    super.onDestroy();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // Cancelled or failed results are ignored for every request code.
    if (resultCode != Activity.RESULT_OK) {
      return;
    }

    switch (requestCode) {
      // These codes match the startActivityForResult calls below: 3 for the add screen and 1 for
      // the filter screen.
      case 3: // returned from adding a shipment
        presenter.onRefresh();
        break;
      case 1: // returned from the filter screen
        Logger.debug(this.getClass().getSimpleName(), "Received results");
        presenter.subscribeData();
        break;
      default:
        break;
    }
  }

  @Override
  public void openNavigation(Navigator navigator) {
    startActivityForResult(new Intent(getContext(), FenbeRenFilterActivity.class), 1);
  }

  @Override
  public void openFilterScreen(Navigator navigator, ShipmentRequest shipmentRequest) {
    Intent intent = new Intent(getContext(), AddFenbeRenActivity.class);
    // The request is passed through the shared EmptyPlaceholder.EMPTY.payload field, not in the
    // intent's extras.
    EmptyPlaceholder.EMPTY.payload = shipmentRequest;
    startActivityForResult(intent, 3);
  }

  @Override
  public void openSummary(Navigator navigator, String entityId, ShipmentRequest request, String shipmentId,
                          EntityKindInfo upload_dropdown) {
    Bundle bundle = new Bundle();

    bundle.putString("entity_id", entityId);
    bundle.putString("tool_id", request.getToolId());
    bundle.putSerializable("permission", request.getPermissions());
    bundle.putString("menu_item_id", request.getMenuItemId());
    bundle.putString("entity_kind", request.getEntityNoteKindId());
    // The cast makes the list Serializable for the bundle; it throws if getEntityPermissions
    // returns a list that is not an ArrayList.
    bundle.putSerializable("permission_entity", (ArrayList) request.getEntityPermissions());
    bundle.putString("shipment_id", shipmentId);
    // The selected permission id is picked by the presenter from the same permissions list put in
    // above.
    bundle.putString("permission_id", presenter.findSelectedId(request.getEntityPermissions()));
    bundle.putSerializable("upload_dropdown", upload_dropdown);

    // The detail activity gets every value in one bundle, under the "bundle_data" extra.
    this.getActivity().startActivity(new Intent(this.getActivity(), FenbeRenDetailActivity.class)
        .putExtra("bundle_data", bundle));
  }
}
