/*
 * Shows the detail screen for one international shipment: a striped header of label/value rows,
 * part always shown and part behind a show-more toggle, over a tabbed pager. restoreState reads
 * the arguments or saved state and picks the start path. When an entity kind is present the tabs
 * are built at once. Otherwise the presenter's downloader runs first, and showDownload fills the
 * ids, permissions and upload dropdown before it calls setupTabs. setupTabs starts the uploader
 * for entityId, and showUpload builds the header rows from a ReportEnvelope through
 * createHeaderRow. The same keys are used for arguments, saved state and the tab bundle.
 */
package com.talbelix.parkstreet.view.internationalshipping.InternationalShippingDetail;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.parkstreet.R;

import attachments.AttachmentListView;
import attachments.AttachmentPresenter;
import attachments.AttachmentView;
import attachments.UploadObserver;
import attachments.DownloadObserver;

import app.feed.AuditSettings;
import app.feed.EntityKindInfo;
import app.feed.LookupData;
import app.feed.NamedOption;
import app.feed.ReportEnvelope;

import app.presenter.ClickHandler;
import app.tabs.AttachmentPagerAdapter;
import app.usecase.DateUtils;
import app.usecase.ReferenceRequest;

import presentation.base.BaseFragment;

import app.format.CurrencyFormatter;
import compat.ColorResolver;

import java.util.ArrayList;
import java.util.List;

public class InternationalShippingDetailFragment extends BaseFragment implements AttachmentView {

    @BindView(R.id.headerCardView)
    public ViewGroup headerCardView;
    @BindView(R.id.orderNumberTextView)
    public TextView orderNumberTextView;
    @BindView(R.id.showMoreTextView)
    public TextView showmoreTextView;
    @BindView(R.id.tabLayout)
    public TabLayout tabLayout;
    @BindView(R.id.viewPager)
    public ViewPager viewPager;
    @BindView(R.id.progressLoad)
    public View loadingView;
    @BindView(R.id.headerItemContainer)
    public LinearLayout headerItemContainer;
    @BindView(R.id.headerItemContainerSmall)
    public LinearLayout headerItemContainerSmall;
    @BindView(R.id.tabsCardView)
    public ViewGroup tabsCardView;
    @BindView(R.id.appBarLayout)
    public AppBarLayout appBarLayout;
    @BindView(R.id.coordinateLayout)
    public CoordinatorLayout coordinateLayout;
    /**
     * Set through setPresenter and cast to AttachmentPresenter in onStart, onViewCreated,
     * setupTabs and onDestroy, so it must be non-null and of that type before the view is created.
     */
    public AttachmentListView presenter;
    public String entityId;
    public String toolId;
    /**
     * Whether its key is present in the restored bundle selects the start path. It stays null on
     * the shipment-only path until showDownload fills it.
     */
    public String entityKind;
    public String menuItemId;
    public AuditSettings permission;
    public List<NamedOption> permissionEntity;
    /**
     * Id of the first NamedOption flagged as default in showDownload, or null when no option is
     * flagged.
     */
    public String permissionId;
    public String shipmentId;
    /**
     * Products of the loaded report. createHeaderRow makes the content row clickable only when
     * this holds at least one item.
     */
    public List<ReportEnvelope.ProductRecord> contentItems;
    /**
     * Built in showDownload from the entity permissions and file types, then handed to the tabs
     * through the bundle.
     */
    public EntityKindInfo uploadDropdown;
    /**
     * Set to true by restoreState when no entity kind was found. onViewCreated then loads lookup
     * data before it builds any tabs.
     */
    public boolean shipmentOnly;

    /**
     * Fills the fields from either the arguments or the saved state, since both use the same keys.
     * A null bundle leaves every field untouched.
     */
    public final void restoreState(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            return;
        }
        // With the entity_kind key present, every known key is read. Without it, only the two ids
        // are taken and the rest wait for showDownload.
        if (savedInstanceState.containsKey("entity_kind")) {
            if (savedInstanceState.containsKey("entity_id")) {
                entityId = savedInstanceState.getString("entity_id");
            }
            if (savedInstanceState.containsKey("entity_kind")) {
                entityKind = savedInstanceState.getString("entity_kind");
            }
            if (savedInstanceState.containsKey("tool_id")) {
                toolId = savedInstanceState.getString("tool_id");
            }
            if (savedInstanceState.containsKey("menu_item_id")) {
                menuItemId = savedInstanceState.getString("menu_item_id");
            }
            if (savedInstanceState.containsKey("permission")) {
                permission = (AuditSettings) savedInstanceState.getSerializable("permission");
            }
            if (savedInstanceState.containsKey("permission_entity")) {
                permissionEntity = (List<NamedOption>) savedInstanceState.getSerializable("permission_entity");
            }
            if (savedInstanceState.containsKey("shipment_id")) {
                shipmentId = savedInstanceState.getString("shipment_id");
            }
            if (savedInstanceState.containsKey("permission_id")) {
                permissionId = savedInstanceState.getString("permission_id");
            }
            if (savedInstanceState.containsKey("upload_dropdown")) {
                uploadDropdown = (EntityKindInfo) savedInstanceState.getSerializable("upload_dropdown");
            }
        } else {
            if (savedInstanceState.containsKey("entity_id")) {
                entityId = savedInstanceState.getString("entity_id");
            }
            if (savedInstanceState.containsKey("shipment_id")) {
                shipmentId = savedInstanceState.getString("shipment_id");
            }
            // Without an entity kind the lookup data is loaded before the tabs are set up
            shipmentOnly = true;
        }

    }

    @Override
    public void onDestroy() {
        ((AttachmentPresenter) presenter).dispose();
        super.onDestroy();
    }

    /**
     * A fresh start restores from the arguments, and a recreation restores from what
     * onSaveInstanceState wrote. This runs before onViewCreated, which depends on shipmentOnly
     * being already set.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            restoreState(getArguments());
        } else {
            restoreState(savedInstanceState);
        }

    }


    /**
     * Logs a Detail screen view under the International Shipments page name on every start, so
     * returning to the screen logs again.
     */
    @Override
    public void onStart() {
        super.onStart();
        FragmentActivity activity = getActivity();
        AttachmentPresenter attachmentPresenter = (AttachmentPresenter) presenter;
        attachmentPresenter.tracker.setPageName("International Shipments");
        attachmentPresenter.tracker.logScreenView(activity, "Detail");
    }


    /**
     * Returns the host activity, which is null while the fragment is detached.
     */
    @Override
    public Context getViewContext() {
        return getActivity();
    }

    /**
     * Inflates without attaching to the container, then binds the annotated fields. The bound
     * views are null until this has run.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_international_shipment_detail, container, false);
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // On the shipment-only path the content is hidden and the progress view is shown while the
        // lookup download runs. Tabs appear only once showDownload calls setupTabs.
        if (!shipmentOnly) {
            setupTabs();
        } else {
            AttachmentPresenter attachmentPresenter = (AttachmentPresenter) presenter;
            attachmentPresenter.view.hideContent();
            attachmentPresenter.view.showProgress();
            attachmentPresenter.downloader.execute(new DownloadObserver(attachmentPresenter));
        }

    }

    /**
     * Toggles only the long header section, while headerItemContainerSmall stays visible. The
     * collapsed state shows the show_more text with a down arrow, and the expanded state shows
     * show_less with an up arrow, with the drawable placed at the start.
     */
    @OnClick(R.id.showMoreTextView)
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.showMoreTextView) {
            // Any state other than VISIBLE, including GONE or INVISIBLE from the layout, counts as
            // collapsed, so the next click expands.
            if (headerItemContainer.getVisibility() == View.VISIBLE) {
                headerItemContainer.setVisibility(View.GONE);
                showmoreTextView.setText(R.string.show_more);
                Object lock = ColorResolver.lock;
                showmoreTextView.setCompoundDrawablesWithIntrinsicBounds(getActivity().getDrawable(R.drawable.ic_down), null, null, null);
            } else {
                headerItemContainer.setVisibility(View.VISIBLE);
                showmoreTextView.setText(R.string.show_less);
                Object lock = ColorResolver.lock;
                showmoreTextView.setCompoundDrawablesWithIntrinsicBounds(getActivity().getDrawable(R.drawable.ic_up), null, null, null);
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("entity_id", entityId);
        // Written only when entityKind is known. Without the key, restoreState takes the
        // shipment-only branch and onViewCreated reruns the lookup before building tabs.
        if (entityKind != null) {
            outState.putString("entity_kind", entityKind);
        }
        outState.putString("tool_id", toolId);
        outState.putString("menu_item_id", menuItemId);
        outState.putSerializable("permission", permission);
        // The cast needs permissionEntity to be an ArrayList or null. Any other List type throws
        // ClassCastException here.
        outState.putSerializable("permission_entity", (ArrayList<NamedOption>) permissionEntity);
        outState.putString("shipment_id", shipmentId);
        outState.putString("permission_id", permissionId);
        outState.putSerializable("upload_dropdown", uploadDropdown);
    }

    /**
     * Inflates one label/value row using headerItemContainer's layout parameters but does not
     * attach it, so the caller can add it to either container. A null or empty value shows as
     * empty text.
     */
    public final View createHeaderRow(LayoutInflater inflater, String title, String value, boolean needBackground) {
        View rowView = inflater.inflate(R.layout.row_order_detail_header_item, headerItemContainer, false);
        TextView itemTitleTextView = rowView.findViewById(R.id.itemTitleTextView);
        TextView itemValueTextView = rowView.findViewById(R.id.itemValueTextView);
        itemTitleTextView.setText(title);

        itemValueTextView.setText(TextUtils.isEmpty(value) ? "" : value);
        // The content row is recognised by comparing its title with the localized content label.
        // It gets the forward arrow and the ClickHandler only when contentItems is non-empty,
        // which is why showUpload sets contentItems before building any rows.
        if (title.equals(getString(R.string.content_label))) {
            if (contentItems != null && !contentItems.isEmpty()) {
                itemValueTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_forward, 0);
                itemValueTextView.setOnClickListener(new ClickHandler(this));
            }
        }
        // Callers alternate false and true, so every second row gets the grayShade6 background and
        // the list reads as stripes.
        if (needBackground) {
            rowView.setBackgroundColor(ColorResolver.getColor(getActivity(), R.color.grayShade6));
        }
        return rowView;
    }

    public void setPresenter(AttachmentListView presenter) {
        this.presenter = presenter;
    }

    /**
     * Receives the lookup result on the shipment-only path. It copies kind, tool, menu and
     * permission data into the fields, picks the default permission, builds uploadDropdown and
     * finally calls setupTabs, so the tab bundle carries these values.
     */
    @Override
    public void showDownload(LookupData data) {
        entityKind = data.getEntityNoteKindId();
        toolId = data.getToolId();
        menuItemId = data.getMenuItemId();
        permission = data.getPermissions();
        permissionEntity = data.getEntityPermissions();
        List<NamedOption> permissions = data.getEntityPermissions();
        // The first option flagged default wins. For example, options A (not default), B (default)
        // and C (default) give B's id. A null or empty list, or one without a default, leaves
        // permissionId null.
        String defaultPermission = null;
        if (permissions != null && !permissions.isEmpty()) {
            for (NamedOption permissionOption :
                    permissions) {
                if (permissionOption.isDefault()) {
                    defaultPermission = permissionOption.getId();
                    break;
                }
            }
        }
        permissionId = defaultPermission;
        // A new EntityKindInfo holds only the entity permissions, with the file types as its
        // classification types.
        uploadDropdown = new EntityKindInfo();

        uploadDropdown.setEntityPermissions(data.getEntityPermissions());
        uploadDropdown.setClassificationTypes(data.getFileTypes());
        setupTabs();

    }

    @Override
    public void showFileName(String fileName) {
        orderNumberTextView.setText(fileName);
    }

    /**
     * Builds the header from the report: eight rows go to the always-visible small container, and
     * the rest go to the expandable one in a fixed order. Nothing is built when the report is
     * null. Rows are appended rather than replaced, so a second call adds a second set.
     */
    @Override
    public void showUpload(ReportEnvelope data) {
        LayoutInflater layoutInflater = LayoutInflater.from(getActivity());
        ReportEnvelope.ReportDetail upload = data.report;
        if (upload != null) {
            // Must be set before any row is built, because createHeaderRow checks it for the
            // content row.
            contentItems = upload.products;
            headerItemContainerSmall.addView(createHeaderRow(layoutInflater, getString(R.string.client_label), upload.client, false));
            headerItemContainerSmall.addView(createHeaderRow(layoutInflater, getString(R.string.name_label), upload.name, true));
            headerItemContainerSmall.addView(createHeaderRow(layoutInflater, getString(R.string.email_label), upload.email, false));
            // An empty ready date shows the not_assigned text; otherwise DateUtils.toLongDate
            // formats it.
            headerItemContainerSmall.addView(createHeaderRow(layoutInflater, getString(R.string.ready_date_label), TextUtils.isEmpty(upload.readyDate) ? getString(R.string.not_assigned) : DateUtils.toLongDate(upload.readyDate), true));
            headerItemContainerSmall.addView(createHeaderRow(layoutInflater, getString(R.string.shipment_type_label), upload.shipmentType, false));
            headerItemContainerSmall.addView(createHeaderRow(layoutInflater, getString(R.string.temperature_type_label), upload.temperatureType, true));
            headerItemContainerSmall.addView(createHeaderRow(layoutInflater, getString(R.string.insulation_label), upload.insulation, false));
            headerItemContainerSmall.addView(createHeaderRow(layoutInflater, getString(R.string.samples_label), upload.samples, true));

            headerItemContainer.addView(createHeaderRow(layoutInflater, getString(R.string.mode_of_trans_label), upload.modeOfTransport, false));
            headerItemContainer.addView(createHeaderRow(layoutInflater, getString(R.string.bulk_label), upload.bulk, true));
            headerItemContainer.addView(createHeaderRow(layoutInflater, getString(R.string.special_instructions_label), upload.specialInstructions, false));
            headerItemContainer.addView(createHeaderRow(layoutInflater, getString(R.string.origin_facility_name_label), upload.originFacilityName, true));
            headerItemContainer.addView(createHeaderRow(layoutInflater, getString(R.string.origin_address_label), upload.originAddress, false));
            headerItemContainer.addView(createHeaderRow(layoutInflater, getString(R.string.origin_city_label), upload.originCity, true));
            headerItemContainer.addView(createHeaderRow(layoutInflater, getString(R.string.origin_state_label), upload.originState, false));
            headerItemContainer.addView(createHeaderRow(layoutInflater, getString(R.string.origin_zip_code_label), upload.originZipCode, true));
            headerItemContainer.addView(createHeaderRow(layoutInflater, getString(R.string.country_of_origin_label), upload.countryOfOrigin, false));
            headerItemContainer.addView(createHeaderRow(layoutInflater, getString(R.string.origin_contact_name_label), upload.originContactName, true));
            headerItemContainer.addView(createHeaderRow(layoutInflater, getString(R.string.origin_contact_email_label), upload.originContactEmail, false));
            headerItemContainer.addView(createHeaderRow(layoutInflater, getString(R.string.origin_contact_phone_number_label), upload.originContactPhoneNumber, true));
            headerItemContainer.addView(createHeaderRow(layoutInflater, getString(R.string.destination_facility_name_label), upload.destinationFacilityName, false));
            headerItemContainer.addView(createHeaderRow(layoutInflater, getString(R.string.destination_address_label), upload.destinationAddress, true));
            headerItemContainer.addView(createHeaderRow(layoutInflater, getString(R.string.destination_city_label), upload.destinationCity, false));
            headerItemContainer.addView(createHeaderRow(layoutInflater, getString(R.string.destination_state_label), upload.destinationState, true));
            headerItemContainer.addView(createHeaderRow(layoutInflater, getString(R.string.destination_zip_code_label), upload.destinationZipCode, false));
            headerItemContainer.addView(createHeaderRow(layoutInflater, getString(R.string.country_of_destination_label), upload.countryOfDestination, true));
            headerItemContainer.addView(createHeaderRow(layoutInflater, getString(R.string.destination_contact_name_label), upload.destinationContactName, false));
            headerItemContainer.addView(createHeaderRow(layoutInflater, getString(R.string.destination_contact_email_label), upload.destinationContactEmail, true));
            headerItemContainer.addView(createHeaderRow(layoutInflater, getString(R.string.destination_contact_phone_number_label), upload.destinationContactPhoneNumber, false));
            // The content row carries no value text. Its only role is the arrow and click handler
            // when products exist.
            headerItemContainer.addView(createHeaderRow(layoutInflater, getString(R.string.content_label), null, true));
            headerItemContainer.addView(createHeaderRow(layoutInflater, getString(R.string.total_pallets_label), upload.totalPallets, false));
            headerItemContainer.addView(createHeaderRow(layoutInflater, getString(R.string.relationship_manager), upload.relationshipManager, true));
            headerItemContainer.addView(createHeaderRow(layoutInflater, getString(R.string.coordinator_label), upload.coordinator, false));
            headerItemContainer.addView(createHeaderRow(layoutInflater, getString(R.string.reference_label), upload.reference, true));
            // A non-empty balance must parse as a double or parseDouble throws
            // NumberFormatException. For example, "1234.5" becomes 1234.5 before CurrencyFormatter
            // formats it. An empty balance passes null, which shows as empty text.
            headerItemContainer.addView(createHeaderRow(layoutInflater, getString(R.string.client_cash_balance_label), !TextUtils.isEmpty(upload.clientCashBalance) ? CurrencyFormatter.format(Double.parseDouble(upload.clientCashBalance)) : null, false));
            headerItemContainer.addView(createHeaderRow(layoutInflater, getString(R.string.status_label), upload.status, true));
            headerItemContainer.addView(createHeaderRow(layoutInflater, getString(R.string.suppliers), upload.suppliers, false));
            // Parsed with the pattern yyyy-MM-dd HH:mm:ss and shown as MMM d, yyyy, dropping the
            // time. An empty value shows not_assigned, and the same rule applies to the departure,
            // arrival and last-free-day rows below.
            headerItemContainer.addView(createHeaderRow(layoutInflater, getString(R.string.cleared_customs_label), TextUtils.isEmpty(upload.clearedCustoms) ? getString(R.string.not_assigned) : DateUtils.convertDateFormat(upload.clearedCustoms, "yyyy-MM-dd HH:mm:ss", "MMM d, yyyy"), true));
            headerItemContainer.addView(createHeaderRow(layoutInflater, getString(R.string.isf_sent), TextUtils.isEmpty(upload.isfSent) ? getString(R.string.not_assigned) : upload.isfSent, false));
            headerItemContainer.addView(createHeaderRow(layoutInflater, getString(R.string.sent_to_overton), TextUtils.isEmpty(upload.sentToBroker) ? getString(R.string.not_assigned) : upload.sentToBroker, true));
            headerItemContainer.addView(createHeaderRow(layoutInflater, getString(R.string.entry_number), upload.entryNumber, false));
            headerItemContainer.addView(createHeaderRow(layoutInflater, getString(R.string.estimated_departure_date_label), TextUtils.isEmpty(upload.estimatedDepartureDate) ? getString(R.string.not_assigned) : DateUtils.convertDateFormat(upload.estimatedDepartureDate, "yyyy-MM-dd HH:mm:ss", "MMM d, yyyy"), true));
            headerItemContainer.addView(createHeaderRow(layoutInflater, getString(R.string.estimated_arrival_date_to_port_label), TextUtils.isEmpty(upload.estimatedArrivalDateToPort) ? getString(R.string.not_assigned) : DateUtils.convertDateFormat(upload.estimatedArrivalDateToPort, "yyyy-MM-dd HH:mm:ss", "MMM d, yyyy"), false));
            headerItemContainer.addView(createHeaderRow(layoutInflater, getString(R.string.estimated_arrival_date_to_final_destination_label), TextUtils.isEmpty(upload.estimatedArrivalDateToFinalDestination) ? getString(R.string.not_assigned) : DateUtils.convertDateFormat(upload.estimatedArrivalDateToFinalDestination, "yyyy-MM-dd HH:mm:ss", "MMM d, yyyy"), true));
            headerItemContainer.addView(createHeaderRow(layoutInflater, getString(R.string.last_free_day_label), TextUtils.isEmpty(upload.lastFreeDay) ? getString(R.string.not_assigned) : DateUtils.convertDateFormat(upload.lastFreeDay, "yyyy-MM-dd HH:mm:ss", "MMM d, yyyy"), false));
            headerItemContainer.addView(createHeaderRow(layoutInflater, getString(R.string.freight_forwarder_label), upload.freightForwarder, true));
            headerItemContainer.addView(createHeaderRow(layoutInflater, getString(R.string.shipping_method_label), upload.shippingMethod, false));
            headerItemContainer.addView(createHeaderRow(layoutInflater, getString(R.string.origin_country_label), upload.originCountry, true));
            headerItemContainer.addView(createHeaderRow(layoutInflater, getString(R.string.rate_terms), upload.rateTerms, false));
            headerItemContainer.addView(createHeaderRow(layoutInflater, getString(R.string.quoted_rate_label), upload.quotedRate, true));
            headerItemContainer.addView(createHeaderRow(layoutInflater, getString(R.string.port_of_landing_country), upload.portOfLandingCountry, false));
            headerItemContainer.addView(createHeaderRow(layoutInflater, getString(R.string.port_of_landing), upload.portOfLanding, true));
            headerItemContainer.addView(createHeaderRow(layoutInflater, getString(R.string.port_of_entry_label), upload.portOfEntry, false));
            headerItemContainer.addView(createHeaderRow(layoutInflater, getString(R.string.port_to_door), upload.portToDoor, true));
            headerItemContainer.addView(createHeaderRow(layoutInflater, getString(R.string.destination), upload.destination, false));
            headerItemContainer.addView(createHeaderRow(layoutInflater, getString(R.string.other_destination), upload.otherDestination, true));
            headerItemContainer.addView(createHeaderRow(layoutInflater, getString(R.string.arranged_by), upload.arrangedBy, false));
            headerItemContainer.addView(createHeaderRow(layoutInflater, getString(R.string.cargo_type), upload.cargoType, true));
            headerItemContainer.addView(createHeaderRow(layoutInflater, getString(R.string.total_cases_label), upload.totalCases, false));
            headerItemContainer.addView(createHeaderRow(layoutInflater, getString(R.string.cases_tax_paid), upload.casesTaxPaid, true));
            headerItemContainer.addView(createHeaderRow(layoutInflater, getString(R.string.cases_in_bond_label), upload.casesInBond, false));
            headerItemContainer.addView(createHeaderRow(layoutInflater, getString(R.string.container_number_label), upload.containerNumber, true));
            headerItemContainer.addView(createHeaderRow(layoutInflater, getString(R.string.container_size_label), upload.containerSize, false));
            headerItemContainer.addView(createHeaderRow(layoutInflater, getString(R.string.hazardous_materials_label), upload.hazardousMaterials, true));
            headerItemContainer.addView(createHeaderRow(layoutInflater, getString(R.string.bill_of_lading_number_label), upload.billOfLadingNumber, false));

        }

    }

    /**
     * Hides the content, shows the progress view, starts the uploader for entityId and then builds
     * the pager. The bundle holds every field under the keys restoreState reads and is handed to
     * AttachmentPagerAdapter.
     */
    public final void setupTabs() {
        AttachmentPresenter attachmentPresenter = (AttachmentPresenter) presenter;
        attachmentPresenter.tracker.setPageName("International Shipments");
        attachmentPresenter.tracker.readTimestamp();
        attachmentPresenter.view.hideContent();
        attachmentPresenter.view.showProgress();
        attachmentPresenter.uploader.executeWith(new UploadObserver(attachmentPresenter), new ReferenceRequest.Args(entityId));
        // Keeps up to three pages on each side of the current one alive instead of recreating them
        // on swipe.
        viewPager.setOffscreenPageLimit(3);
        // Linking before the adapter exists still works, because TabLayout follows the pager's
        // adapter change and fills the tabs when setAdapter runs.
        tabLayout.setupWithViewPager(viewPager);

        Bundle bundle = new Bundle();
        bundle.putString("entity_id", entityId);
        bundle.putString("tool_id", toolId);
        bundle.putString("entity_kind", entityKind);
        bundle.putString("menu_item_id", menuItemId);
        bundle.putSerializable("permission", permission);
        // Same ArrayList requirement as in onSaveInstanceState.
        bundle.putSerializable("permission_entity", (ArrayList<NamedOption>) permissionEntity);
        bundle.putString("permission_id", permissionId);
        bundle.putString("shipment_id", shipmentId);
        bundle.putSerializable("upload_dropdown", uploadDropdown);

        viewPager.setAdapter(new AttachmentPagerAdapter(getChildFragmentManager(), getActivity(), bundle));

    }

    /**
     * Hides the header and tab cards only. The loading view is handled separately by showProgress
     * and hideError.
     */
    @Override
    public void hideContent() {
        headerCardView.setVisibility(View.GONE);
        tabsCardView.setVisibility(View.GONE);
    }

    /**
     * Shows the two cards again but leaves loadingView as it is; hideError is the call that hides
     * it.
     */
    @Override
    public void hideProgress() {
        headerCardView.setVisibility(View.VISIBLE);
        tabsCardView.setVisibility(View.VISIBLE);
    }

    /**
     * Only makes the loading view visible, without hiding anything else.
     */
    @Override
    public void showProgress() {
        loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideError() {
        loadingView.setVisibility(View.GONE);
    }
}
