/*
 * Shows one SelveNex record: a header of label and value rows, a tab pager built by
 * DetailTabsAdapter, and a link row for its products. onCreate fills the fields from the saved
 * state or, on first creation, from the arguments. When entity_kind is missing, only the id and
 * reference are kept and restored is set. onViewCreated then asks the presenter to loadContent,
 * and the tabs wait for showContent; otherwise the tabs are built at once. The host sets the
 * presenter before the view is created, and the SelveNexContentView callbacks fill the header and
 * switch the loading and card views.
 */
package com.talbelix.parkstreet.view.selvenex.detail;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ui.selvenex.SelveNexContentView;
import ui.selvenex.SelveNexListView;
import ui.selvenex.DetailTabsAdapter;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.parkstreet.R;

import java.util.ArrayList;
import java.util.List;

import app.feed.AuditSettings;
import app.feed.EntityKindInfo;
import app.feed.Lookups;
import app.feed.NamedOption;
import app.feed.WaiverResponse;

import presentation.base.BaseFragment;

import compat.ColorResolver;

import app.presenter.ClickHandler;

public class SelveNexDetailFragment extends BaseFragment implements SelveNexContentView {

    @BindView(R.id.orderNumberTextView) public TextView orderNumberTextView;
    @BindView(R.id.tabLayout) public TabLayout tabLayout;
    @BindView(R.id.viewPager) public ViewPager viewPager;
    @BindView(R.id.headerCardView) public ViewGroup headerCardView;
    @BindView(R.id.tabsCardView) public ViewGroup tabsCardView;
    @BindView(R.id.progressLoad) public View loadingView;
    @BindView(R.id.headerItemContainer) public LinearLayout headerItemContainer;
    @BindView(R.id.headerItemContainerSmall) public LinearLayout headerItemContainerSmall;
    @BindView(R.id.showMoreTextView) public TextView showmoreTextView;
    @BindView(R.id.appBarLayout) public AppBarLayout appBarLayout;
    @BindView(R.id.coordinateLayout) public CoordinatorLayout coordinateLayout;

    /**
     * entityId through uploadDropdown form the record's context: onSaveInstanceState saves them,
     * restoreState reads them back, and setupTabs copies them into the tab arguments.
     */
    public String entityId;
    public String entityKind;
    public String toolId;
    public String menuItemId;
    public AuditSettings permission;
    public List<NamedOption> permissionEntities;
    public String selveNexReference;
    public String permissionId;
    public EntityKindInfo uploadDropdown;
    /**
     * onViewCreated, onStart and onDestroy call this without a null check, so it must be set
     * before the view is created.
     */
    public SelveNexListView presenter;
    /**
     * True when restoreState found no entity_kind, meaning the lookup must run before tabs exist.
     * Only restoreState sets it, and nothing resets it.
     */
    public boolean restored = false;
    /**
     * Filled only by showDetails and not saved, so after recreation it stays null until details
     * arrive again.
     */
    public List<WaiverResponse.WaiverProduct> products;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_international_shipment_detail, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // With full context the tabs are built now. Otherwise loadContent runs, and setupTabs
        // follows when showContent is called.
        if (!restored) {
            setupTabs();
        } else {
            presenter.loadContent();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The arguments are read only on first creation; afterwards the saved bundle, which uses
        // the same key names, takes over.
        if (savedInstanceState == null) {
            restoreState( getArguments() );
        } else {
            restoreState(savedInstanceState);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // "entity_kind" is written only when known. Without it, a recreated fragment takes the
        // reference-only branch of restoreState and the lookup runs again.
        outState.putString("entity_id", entityId);
        if (entityKind != null) {
            outState.putString("entity_kind", entityKind);
        }
        outState.putString("tool_id", toolId);
        outState.putString("menu_item_id", menuItemId);
        outState.putSerializable("permission", permission);
        outState.putSerializable("permission_entity", (ArrayList) permissionEntities);
        outState.putString("cola_waiver_reference", selveNexReference);
        outState.putString("permission_id", permissionId);
        outState.putSerializable("upload_dropdown", uploadDropdown);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The screen is reported under the class's simple name, SelveNexDetailFragment.
        presenter.trackScreen(getActivity(), getClass().getSimpleName());
    }

    @Override
    public void onDestroy() {
        presenter.destroy();

        super.onDestroy();
    }

    public final void setupTabs() {
        // Runs the item search for the current entityId every time the tabs are rebuilt.
        presenter.searchItems(entityId);

        // Keeps up to three pages on each side of the current one alive, so tabs within that
        // distance are not recreated when switching.
        viewPager.setOffscreenPageLimit(3);

        // Linked before the adapter is set; TabLayout picks up the adapter when it is set below
        // and builds its tabs from it.
        tabLayout.setupWithViewPager(viewPager);
        // The bundle is a snapshot of the fields at this call.
        Bundle arguments = new Bundle();
        arguments.putString("entity_id", entityId);
        arguments.putString("tool_id", toolId);
        arguments.putString("entity_kind", entityKind);
        arguments.putString("menu_item_id", menuItemId);
        arguments.putSerializable("permission", permission);
        arguments.putSerializable("permission_entity", (ArrayList) permissionEntities);
        arguments.putString("permission_id", permissionId);
        // The reference reaches the tabs under shipment_id, not the cola_waiver_reference key used
        // by the arguments and saved state.
        arguments.putString("shipment_id", selveNexReference);
        arguments.putSerializable("upload_dropdown", uploadDropdown);
        viewPager.setAdapter(new DetailTabsAdapter( getChildFragmentManager(), getActivity(), arguments));
    }

    public final void restoreState(Bundle args) {
        // A null bundle leaves every field at its default, so restored stays false and
        // onViewCreated builds tabs with null context.
        if (args == null) return;

        // The presence of entity_kind picks the branch. Example: arguments holding only entity_id
        // and cola_waiver_reference take the else branch, keep those two values and set restored.
        // A bundle saved after a lookup that returned an entity kind takes this branch and
        // restores every field it holds.
        if (args.containsKey("entity_kind")) {
            if (args.containsKey("entity_id")) entityId = args.getString("entity_id");
            if (args.containsKey("entity_kind")) entityKind = args.getString("entity_kind");
            if (args.containsKey("tool_id")) toolId = args.getString("tool_id");
            if (args.containsKey("menu_item_id")) menuItemId = args.getString("menu_item_id");
            if (args.containsKey("permission" )) permission = (AuditSettings) args.getSerializable("permission");
            if (args.containsKey("permission_entity" )) permissionEntities = (List<NamedOption>) args.getSerializable("permission_entity");
            if (args.containsKey("cola_waiver_reference" )) selveNexReference = args.getString("cola_waiver_reference");
            if (args.containsKey("permission_id" )) permissionId = args.getString("permission_id");
            if (args.containsKey("upload_dropdown" )) uploadDropdown = (EntityKindInfo) args.getSerializable("upload_dropdown");
        } else {
            // Only the id and reference are read here, even if the bundle has other keys.
            if (args.containsKey("entity_id")) entityId = args.getString("entity_id");
            if (args.containsKey("cola_waiver_reference")) selveNexReference = args.getString("cola_waiver_reference");
            restored = true;
        }
    }

    @Override
    public void showContent(Lookups result) {
        // Lookup fields feed the tab arguments under the same names.
        entityKind = result.entityKind;
        toolId = result.toolId;
        menuItemId = result.menuItemId;
        permission = result.permissions;
        permissionEntities = result.statuses;
        // The first option flagged as default wins. Example: statuses A, B (default), C (default)
        // give B's id. A null or empty list, or one with no default, leaves permissionId null.
        String defaultStatus = null;

        if (permissionEntities != null && !permissionEntities.isEmpty()) {
            for (NamedOption namedOption : permissionEntities) {
                if (namedOption.isDefault()) {
                    defaultStatus = namedOption.getId();
                    break;
                }
            }
        }

        permissionId = defaultStatus;
        // A new EntityKindInfo replaces any restored one, built from the lookup's statuses and
        // usStates.
        uploadDropdown = new EntityKindInfo();
        uploadDropdown.setEntityPermissions( result.statuses );
        uploadDropdown.setClassificationTypes( result.usStates );
        // The tabs are built only after every field above is set, since setupTabs copies them into
        // the tab arguments.
        setupTabs();
    }

    @Override
    public void showProgress() {
        // loadingView is switched only by showProgress and hideError; hideProgress and hideContent
        // switch the header and tab cards instead.
        loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void clearDetails() {
        // Sets the order number text to selveNexReference and leaves the header rows as they are.
        orderNumberTextView.setText(selveNexReference);
    }

    @Override
    public void hideError() {
        loadingView.setVisibility(View.GONE);
    }

    @Override
    public void setPresenter(Object presenter) {
        // Any object not of type SelveNexListView throws ClassCastException here.
        this.presenter = (SelveNexListView) presenter;
    }

    @Override
    public void showDetails(WaiverResponse.WaiverDetail detail) {
        LayoutInflater inflater = LayoutInflater.from(getActivity());

        // A null detail adds no rows and leaves products unchanged.
        if (detail != null) {
            // Set before the rows are built, because createHeaderItem checks it when making the
            // products row at the end.
            products = detail.getProducts();

            // Rows are appended and none are removed here, so each call adds another set. These
            // six sit in headerItemContainerSmall, which this class does not hide, while the rows
            // below go into headerItemContainer, which onClick shows and hides.
            headerItemContainerSmall.addView(createHeaderItem(inflater, getString(R.string.cola_waiver_status), detail.getSelveNexStatus(), false));
            headerItemContainerSmall.addView(createHeaderItem(inflater, getString(R.string.cola_waiver_reference), detail.getSelveNexReference(), true));
            headerItemContainerSmall.addView(createHeaderItem(inflater, getString(R.string.producer_name), detail.getProducerName(), false));
            headerItemContainerSmall.addView(createHeaderItem(inflater, getString(R.string.country_of_origin), detail.getCountryOfOrigin(), true));
            headerItemContainerSmall.addView(createHeaderItem(inflater, getString(R.string.purpose_of_samples), detail.getPurposeOfSamples(), false));
            headerItemContainerSmall.addView(createHeaderItem(inflater, getString(R.string.purpose_of_sample_addition), detail.getPurposeOfSamplesAdditional(), true));

            headerItemContainer.addView(createHeaderItem(inflater, getString(R.string.producer_contact_name), detail.getContactName(), false));
            headerItemContainer.addView(createHeaderItem(inflater, getString(R.string.producer_contact_email), detail.getContactEmail(), true));
            headerItemContainer.addView(createHeaderItem(inflater, getString(R.string.producer_fda_registration_number), detail.getProducerFdaNumber(), false));
            headerItemContainer.addView(createHeaderItem(inflater, getString(R.string.requested_by), detail.getRequestedBy(), true));
            headerItemContainer.addView(createHeaderItem(inflater, getString(R.string.date_requested), detail.getDateRequested(), false));
            // The products row carries no value; createHeaderItem recognises it by this title.
            headerItemContainer.addView(createHeaderItem(inflater, getString(R.string.products), null, true));
        }
    }

    public final View createHeaderItem(LayoutInflater inflater, String title, String value, boolean isRed) {
        // Inflated against headerItemContainer for its layout parameters even when the row goes
        // into the small container; the caller adds it.
        View itemView = inflater.inflate(R.layout.row_order_detail_header_item, headerItemContainer, false);
        TextView titleTextView = itemView.findViewById(R.id.itemTitleTextView);
        TextView valueTextView = itemView.findViewById(R.id.itemValueTextView);
        titleTextView.setText(title);

        // Null or empty values show as empty text.
        valueTextView.setText( TextUtils.isEmpty(value) ? "" : value);

        // The products row is matched by its title text, so any row given that title would also
        // get the arrow and click handler when products exist.
        if (title.equals( getString(R.string.products))) {
            // With a null or empty product list the row stays plain and cannot be clicked.
            if (products != null && !products.isEmpty()) {
                valueTextView.setCompoundDrawablesRelativeWithIntrinsicBounds( 0, 0, R.drawable.ic_forward, 0);
                valueTextView.setOnClickListener(new ClickHandler(SelveNexDetailFragment.this));
            }
        }
        // Callers alternate this flag, so every second row gets the grayShade6 background.
        if (isRed) {
            itemView.setBackgroundColor(ColorResolver.getColor(getActivity(), R.color.grayShade6));
        }
        return itemView;
    }

    @Override
    public void hideProgress() {
        // Shows both cards and leaves loadingView as it is.
        headerCardView.setVisibility(View.VISIBLE);
        tabsCardView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideContent() {
        headerCardView.setVisibility(View.GONE);
        tabsCardView.setVisibility(View.GONE);
    }

    @OnClick({R.id.showMoreTextView })
    public void onClick(View view) {
        switch (view.getId()){

            case R.id.showMoreTextView:

                // Toggles the extra header rows. When collapsed, the label reads show more with a
                // down arrow; when expanded, it reads show less with an up arrow.
                if (headerItemContainer.getVisibility() == View.VISIBLE) {
                    headerItemContainer.setVisibility(View.GONE);
                    showmoreTextView.setText(R.string.show_more);
                    showmoreTextView.setCompoundDrawablesWithIntrinsicBounds(getActivity().getDrawable( R.drawable.ic_down), null, null, null);
                } else {
                    headerItemContainer.setVisibility(View.VISIBLE);
                    showmoreTextView.setText(R.string.show_less);
                    showmoreTextView.setCompoundDrawablesWithIntrinsicBounds(getActivity().getDrawable( R.drawable.ic_up), null, null, null);
                }
                break;
        }
    }

    @Override
    public Context getViewContext() {
        // Null while the fragment is not attached to an activity.
        return getActivity();
    }
}
