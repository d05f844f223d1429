/*
 * Shows one record's detail screen: a header of label/value rows, a "show more" toggle and a
 * tabbed pager. Ids and settings come from the fragment arguments on first creation or from saved
 * state on recreation, and restoreArguments decides whether the tabs can be built in onViewCreated
 * or must wait for showDetail. The presenter drives the screen through the FenbeRenPresenterView
 * callbacks. setupTabs asks it to loadDetail, and showProductList later fills the two header
 * containers. The presenter must be set through showData before onViewCreated, onStart and
 * onDestroy, because each of them calls it without a null check.
 */
package com.talbelix.parkstreet.view.fenberen.detail;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.parkstreet.R;

import app.feed.AuditSettings;
import app.feed.EntityKindInfo;
import app.feed.InvoiceDocument;
import app.feed.NamedOption;
import app.feed.ShipmentRequest;

import app.galtavan.FenbeRenDetailView;
import app.galtavan.FenbeRenDetailViews;
import app.galtavan.FenbeRenPresenterView;

import app.presenter.ClickHandler;
import app.tabs.AttachmentPagerAdapter;
import app.usecase.TextColorUtils;

import app.format.CurrencyFormatter;
import presentation.base.BaseFragment;
import compat.ColorResolver;

import java.util.ArrayList;
import java.util.List;

public class FenbeRenDetailFragment extends BaseFragment implements FenbeRenPresenterView {

	@BindView(R.id.appBarLayout)
	public AppBarLayout appBarLayout;

	@BindView(R.id.coordinateLayout)
	public CoordinatorLayout coordinateLayout;

	/**
	 * Set only by showData. Also used by setupTabs, so it has to be present before either path
	 * that builds the tabs.
	 */
	public FenbeRenDetailView presenter;

	/**
	 * These four ids, together with the permission fields below, are written to saved state and
	 * copied into the tab bundle under the same keys, "entity_id", "entity_kind", "tool_id" and so
	 * on.
	 */
	public String entityId;
	public String entityKind;
	public String toolId;
	public String menuItemId;

	@BindView(R.id.headerCardView)
	public ViewGroup headerCardView;

	@BindView(R.id.headerItemContainer)
	public LinearLayout headerItemContainer;

	@BindView(R.id.headerItemContainerSmall)
	public LinearLayout headerItemContainerSmall;

	public AuditSettings permission;
	public List<NamedOption> permissionEntities;
	/**
	 * shipmentId is read only from arguments or saved state. showDetail never changes it.
	 */
	public String shipmentId;
	/**
	 * Id of the first NamedOption flagged default in permissionEntities, as chosen by showDetail.
	 * It stays null when no option is flagged.
	 */
	public String permissionId;

	@BindView(R.id.progressLoad)
	public View loadingView;

	public EntityKindInfo uploadDropdown;
	/**
	 * Line items from the last showProductList call. createHeaderRow checks them to decide whether
	 * the content row gets a forward arrow and a click handler.
	 */
	public List<InvoiceDocument.ProductLine> contentItems;

	@BindView(R.id.orderNumberTextView)
	public TextView orderNumberTextView;

	@BindView(R.id.showMoreTextView)
	public TextView showmoreTextView;

	@BindView(R.id.tabLayout)
	public TabLayout tabLayout;

	@BindView(R.id.tabsCardView)
	public ViewGroup tabsCardView;

	@BindView(R.id.viewPager)
	public ViewPager viewPager;

	/**
	 * Becomes true only in restoreArguments when the bundle has no "entity_kind" key.
	 */
	public boolean shipmentOnly = false;

	@Override
	public void showData(FenbeRenDetailView presenter) {

		// Any object other than a FenbeRenDetailView throws ClassCastException here.
		this.presenter = (FenbeRenDetailView) presenter;
	}

	@Override
	public void showProgress() {

		// The spinner is switched only here and in hideError. showLoading and hideLoading switch
		// the two cards instead.
		loadingView.setVisibility(View.VISIBLE);
	}

	@Override
	public void hideError() {

		loadingView.setVisibility(View.GONE);
	}

	@Override
	public void showProductList(InvoiceDocument result) {
		LayoutInflater inflater = LayoutInflater.from(getActivity());
		InvoiceDocument.InvoiceDetails details = result.details;
		// When details is null, nothing is added. Rows are appended without clearing either
		// container, so each call adds another full set.
		if (details != null) {
			// This must run before the content row at the end is created, because createHeaderRow
			// reads contentItems at that moment.
			contentItems = details.lineItems;

			// details.options must be non-null with at least one element. Otherwise get(0) throws
			// before any row is added.
			headerItemContainerSmall.addView(createHeaderRow(inflater,
					getString(R.string.client_name_),
					TextColorUtils.orDash(details.options.get(0)
							.getName()),
					true));
			// The boolean arguments alternate true/false in the order the rows are added, in both
			// containers. For createHeaderRow, that flag paints the row background grayShade6.
			FenbeRenDetailViews.addDetailView(details.shipDate, this, inflater,
					getString(R.string.relationship_manager), false,
					headerItemContainerSmall);
			FenbeRenDetailViews.addDetailView(details.contactEmail, this, inflater,
					getString(R.string.email), true, headerItemContainerSmall);
			FenbeRenDetailViews.addDetailView(details.billToState, this, inflater,
					getString(R.string.transport_speed), false,
					headerItemContainerSmall);
			FenbeRenDetailViews.addDetailView(details.billToZip, this, inflater,
					getString(R.string.temperature_type_label),
					true, headerItemContainerSmall);
			headerItemContainerSmall.addView(createHeaderRow(inflater,
					getString(R.string.total_number_of_pallets),
					TextColorUtils.orDash(String.valueOf(details.lineCount)),
					false));
			FenbeRenDetailViews.addDetailView(details.trackingNumber, this, inflater,
					getString(R.string.tax_status), true,
					headerItemContainerSmall);
			FenbeRenDetailViews.addDetailView(details.billToAddress, this, inflater,
					getString(R.string.pick_up_ref_number), false,
					headerItemContainerSmall);
			// A null or empty poNumber shows "-". Any other text is parsed as a double before
			// formatting, so non-numeric text throws NumberFormatException. For example, "1250.5"
			// becomes 1250.5 and is passed to CurrencyFormatter.format.
			headerItemContainerSmall.addView(createHeaderRow(inflater,
					getString(R.string.declared_value_usd),
					TextUtils.isEmpty(details.poNumber)
							||
							details.poNumber == null ?
							"-" :
							CurrencyFormatter.format(
									Double.parseDouble(details.poNumber)),
					true));
			FenbeRenDetailViews.addDetailView(details.status, this, inflater,
					getString(R.string.other_special_requirements),
					false, headerItemContainerSmall);
			FenbeRenDetailViews.addDetailView(details.channel, this, inflater,
					getString(R.string.special_requirement),
					true, headerItemContainerSmall);

			// From here on, rows go into headerItemContainer, which the show-more toggle hides and
			// shows. The rows above go into headerItemContainerSmall, which onClick never hides.
			FenbeRenDetailViews.addDetailView(details.shipToCity, this, inflater,
					getString(R.string.origin_), false,
					headerItemContainer);
			FenbeRenDetailViews.addDetailView(details.terms, this, inflater,
					getString(R.string.origin_address_label),
					true, headerItemContainer);
			FenbeRenDetailViews.addDetailView(details.notes, this, inflater,
					getString(R.string.contact_name_at_origin),
					false,
					headerItemContainer);
			FenbeRenDetailViews.addDetailView(details.currency, this, inflater,
					getString(R.string.origin_phone),
					true, headerItemContainer);
			FenbeRenDetailViews.addDetailView(details.exchangeRate, this, inflater,
					getString(R.string.contact_email_bol),
					false, headerItemContainer);
			FenbeRenDetailViews.addDetailView(details.subtotal, this, inflater,
					getString(R.string.origin_details), true,
					headerItemContainer);

			FenbeRenDetailViews.addDetailView(details.shipToState, this, inflater,
					getString(R.string.destination), false,
					headerItemContainer);
			FenbeRenDetailViews.addDetailView(details.carrier, this, inflater,
					getString(R.string.destination_address_label),
					true, headerItemContainer);
			FenbeRenDetailViews.addDetailView(details.totalAmount, this, inflater,
					getString(R.string.contact_name_at_destination),
					false, headerItemContainer);
			FenbeRenDetailViews.addDetailView(details.createdBy, this, inflater,
					getString(R.string.destination_email),
					true, headerItemContainer);
			FenbeRenDetailViews.addDetailView(details.updatedBy, this, inflater,
					getString(R.string.destination_phone), false,
					headerItemContainer);
			FenbeRenDetailViews.addDetailView(details.taxAmount, this, inflater,
					getString(R.string.destination_details), true,
					headerItemContainer);

			FenbeRenDetailViews.addDetailView(details.shipToName, this, inflater,
					getString(R.string.shipment_status_), false,
					headerItemContainer);

			FenbeRenDetailViews.addDetailView(details.dueDate, this, inflater,
					getString(R.string.shipment_coordinator), true,
					headerItemContainer);
			FenbeRenDetailViews.addDetailView(details.contactName, this, inflater,
					getString(R.string.estimated_pickup_date), false,
					headerItemContainer);
			FenbeRenDetailViews.addDetailView(details.billToName, this, inflater,
					getString(R.string.special_pickup_instruction),
					true, headerItemContainer);
			FenbeRenDetailViews.addDetailView(details.shipToZip, this, inflater,
					getString(R.string.estimated_arrival_date), false,
					headerItemContainer);
			FenbeRenDetailViews.addDetailView(details.billToCity, this, inflater,
					getString(R.string.special_delivery_instruction),
					true, headerItemContainer);
			FenbeRenDetailViews.addDetailView(details.contactPhone, this, inflater,
					getString(R.string.actual_arrival_date), false,
					headerItemContainer);

			// The null value shows as an empty string. createHeaderRow recognises this row by its
			// title and makes it clickable when contentItems is non-empty.
			headerItemContainer.addView(createHeaderRow(inflater,
					getString(R.string.content_label), null, true));

		}
	}

	@Override
	public void showLoading() {

		// showLoading makes both content cards visible, and hideLoading hides them. Neither method
		// touches the spinner.
		headerCardView.setVisibility(View.VISIBLE);
		tabsCardView.setVisibility(View.VISIBLE);

	}

	@Override
	public void hideLoading() {

		headerCardView.setVisibility(View.GONE);
		tabsCardView.setVisibility(View.GONE);

	}

	@Override
	public void setTitle(String title) {

		orderNumberTextView.setText(title);
	}

	public Context getViewContext() {

		// Fragment.getActivity returns null while the fragment is not attached, so callers get
		// null then.
		return getActivity();
	}

	@OnClick(R.id.showMoreTextView)
	public void onClick(View view) {
		if (view.getId() == R.id.showMoreTextView) {
			// The toggle follows the container's current state. VISIBLE becomes GONE, with
			// show_more and the ic_down arrow. Any other state, GONE or INVISIBLE, becomes
			// VISIBLE, with show_less and the ic_up arrow.
			if (headerItemContainer.getVisibility() == View.VISIBLE) {
				headerItemContainer.setVisibility(View.GONE);
				showmoreTextView.setText(R.string.show_more);
				showmoreTextView.setCompoundDrawablesWithIntrinsicBounds(getActivity().getDrawable(R.drawable.ic_down), null, null, null);

			} else {
				headerItemContainer.setVisibility(View.VISIBLE);
				showmoreTextView.setText(R.string.show_less);
				showmoreTextView.setCompoundDrawablesWithIntrinsicBounds(getActivity().getDrawable(R.drawable.ic_up), null, null, null);
			}
		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// On recreation, saved state replaces the arguments. onSaveInstanceState writes the same
		// keys, so restoreArguments reads both bundles the same way.
		if (savedInstanceState == null) {
			Bundle arguments = getArguments();
			restoreArguments(arguments);
		} else {
			restoreArguments(savedInstanceState);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.fragment_international_shipment_detail, container, false);
		// Fills every @BindView field and wires the showMoreTextView click. Those fields are null
		// until this runs. The Unbinder it returns is not kept here.
		ButterKnife.bind(this, view);
		return view;

	}

	@Override
	public void onDestroy() {

		// The presenter is destroyed before the superclass teardown.
		presenter.destroy();
		super.onDestroy();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {

		super.onSaveInstanceState(outState);
		// Written even when entityId is null.
		outState.putString("entity_id", entityId);
		// Written only when entityKind is known, so a restore without it reruns the lookup.
		if (entityKind != null) {
			outState.putString("entity_kind", entityKind);
		}
		outState.putString("tool_id", toolId);
		outState.putString("menu_item_id", menuItemId);
		outState.putSerializable("permission", permission);
		// permissionEntities must be an ArrayList or null here. Any other List implementation
		// throws ClassCastException.
		outState.putSerializable("permission_entity",
				(ArrayList<NamedOption>) permissionEntities);
		outState.putString("shipment_id", shipmentId);
		outState.putString("permission_id", permissionId);
		outState.putSerializable("upload_dropdown", uploadDropdown);
	}

	@Override
	public void onStart() {

		super.onStart();
		// Runs on every onStart, so the screen view is logged again each time the fragment becomes
		// visible.
		presenter.trackScreen(getActivity(), this.getClass()
				.getSimpleName());
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {

		super.onViewCreated(view, savedInstanceState);
		// When entityKind was supplied, everything the tabs need is already in the fields.
		if (!shipmentOnly) {
			setupTabs();
		} else {
			// Only ids were passed in; the presenter loads the rest before the tabs are set up
			presenter.loadSummary();

		}

	}

	@Override
	public void showDetail(ShipmentRequest detailData) {

		// Fills the fields that restoreArguments skipped in shipmentOnly mode. entityId and
		// shipmentId keep their restored values.
		entityKind = detailData.getEntityNoteKindId();
		toolId = detailData.getToolId();
		menuItemId = detailData.getMenuItemId();
		permission = detailData.getPermissions();
		permissionEntities = detailData.getEntityPermissions();
		String id = null;
		List<NamedOption> permissionsList = detailData.getEntityPermissions();
		// Takes the first option flagged default. For options [A, B(default), C(default)], the
		// result is B's id. With a null list, an empty list or no default option, permissionId
		// becomes null.
		if (permissionsList != null && !permissionsList.isEmpty()) {
			for (NamedOption option : permissionsList) {
				if (option.isDefault()) {
					id = option.getId();
					break;
				}

			}
		}
		permissionId = id;
		// Replaces any uploadDropdown restored from a bundle with one that carries only the entity
		// permissions.
		uploadDropdown = new EntityKindInfo();
		uploadDropdown.setEntityPermissions(detailData.getEntityPermissions());
		setupTabs();

	}

	/**
	 * The row is inflated against headerItemContainer for its layout params but is not attached to
	 * it. The caller adds it, which may be into headerItemContainerSmall instead.
	 */
	public final View createHeaderRow(LayoutInflater inflater, String title,
	                                  String value, boolean shaded) {

		View row = inflater
				.inflate(R.layout.row_order_detail_header_item, headerItemContainer, false);
		TextView titleTextView = (TextView) row
				.findViewById(R.id.itemTitleTextView);
		TextView valueTextView = (TextView) row
				.findViewById(R.id.itemValueTextView);
		titleTextView.setText(title);
		// A null or empty value shows as an empty string.
		valueTextView.setText(TextUtils.isEmpty(value) ? "" : value);
		// The content row is found by comparing its title with the localized content_label string.
		// Any row with that title gets the arrow and click handler.
		if (title.equals(getString(R.string.content_label))) {
			if (contentItems != null && !contentItems.isEmpty()) {
				valueTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0,
						R.drawable.ic_forward, 0);
				valueTextView.setOnClickListener(new ClickHandler(this));
			}
		}
		if (shaded) {
			row.setBackgroundColor(ColorResolver
					.getColor(getActivity(), R.color.grayShade6));
		}
		return row;
	}

	/**
	 * Requests the detail load for entityId, then builds the pager. The bundle carries the same
	 * keys as saved state, so each tab page receives the fragment's current ids and permissions.
	 */
	public final void setupTabs() {

		presenter.loadDetail(entityId);
		// Keeps up to three pages on each side of the current page alive instead of recreating
		// them on swipe.
		viewPager.setOffscreenPageLimit(3);
		// The TabLayout follows the pager's adapter, so the tabs are filled once setAdapter runs
		// below.
		tabLayout.setupWithViewPager(viewPager);
		Bundle bundle = new Bundle();
		bundle.putString("entity_id", entityId);
		bundle.putString("tool_id", toolId);
		bundle.putString("entity_kind", entityKind);
		bundle.putString("menu_item_id", menuItemId);
		bundle.putSerializable("permission", permission);
		// The same ArrayList cast as in onSaveInstanceState applies here.
		bundle.putSerializable("permission_entity",
				(ArrayList<NamedOption>) permissionEntities);
		bundle.putString("permission_id", permissionId);
		bundle.putString("shipment_id", shipmentId);
		bundle.putSerializable("upload_dropdown", uploadDropdown);

		AttachmentPagerAdapter adapter = new AttachmentPagerAdapter(
				getChildFragmentManager(), getActivity(), bundle, 1,
				1);
		viewPager.setAdapter(adapter);
	}

	public final void restoreArguments(Bundle arguments) {

		// With null arguments, no field is set and shipmentOnly stays false. onViewCreated then
		// calls setupTabs with null ids.
		if (arguments == null) {
			return;
		}
		// The entity_kind key alone selects the mode. With it, every known key is read. Without
		// it, only entity_id and shipment_id are read and shipmentOnly is set, so onViewCreated
		// waits for showDetail instead of building tabs. onSaveInstanceState writes entity_kind
		// only when it is known, so a restored instance without it waits for showDetail too.
		if (arguments.containsKey("entity_kind")) {
			if (arguments.containsKey("entity_id")) {
				entityId = arguments.getString("entity_id");
			}
			if (arguments.containsKey("entity_kind")) {
				entityKind = arguments.getString("entity_kind");
			}

			if (arguments.containsKey("tool_id")) {
				toolId = arguments.getString("tool_id");
			}
			if (arguments.containsKey("menu_item_id")) {
				menuItemId = arguments.getString("menu_item_id");
			}
			if (arguments.containsKey("permission")) {
				permission = (AuditSettings) arguments.getSerializable(
						"permission");
			}
			if (arguments.containsKey("permission_entity")) {
				// An unchecked cast. Whatever was stored under "permission_entity" is assumed to
				// hold NamedOption elements.
				permissionEntities = (List<NamedOption>) arguments.getSerializable(
						"permission_entity");
			}

			if (arguments.containsKey("shipment_id")) {
				shipmentId = arguments.getString("shipment_id");
			}
			if (arguments.containsKey("permission_id")) {
				permissionId = arguments.getString("permission_id");
			}
			if (arguments.containsKey("upload_dropdown")) {
				uploadDropdown = (EntityKindInfo) arguments.getSerializable("upload_dropdown");
			}
		} else {
			if (arguments.containsKey("entity_id")) {
				entityId = arguments.getString("entity_id");
			}
			if (arguments.containsKey("shipment_id")) {
				shipmentId = arguments.getString("shipment_id");
			}
			shipmentOnly = true;
		}
	}
}
