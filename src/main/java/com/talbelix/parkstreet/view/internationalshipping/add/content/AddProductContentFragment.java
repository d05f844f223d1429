/*
 * Shows and edits the list of product entries for a shipment, acting as the AddProductContentView
 * that the shared ProductPicker drives. loadFromBundle reads product templates, entries, commodity
 * options and shipment type from the arguments or saved state. It stores the entries and type on
 * the presenter and builds the AddProductContentAdapter that the presenter also keeps. Through
 * this view the presenter fills four summary TextViews, asks for the discard dialog, opens the
 * commodity picker under request code 1 and returns the entries to the calling activity. The
 * current entries are written back on save so a recreated fragment resumes the edited list.
 */
package com.talbelix.parkstreet.view.internationalshipping.add.content;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.common.BottomSpaceDecoration;
import app.feed.model.EmptyPlaceholder;
import app.feed.model.ParcelableEntry;
import app.feed.model.ProductRecord;
import app.view.presenter.DialogClickHandler;
import com.talbelix.parkstreet.navigation.Navigator;
import com.talbelix.parkstreet.view.internationalshipping.ShipmentType;
import com.parkstreet.R;
import presentation.AddProductContentView;
import presentation.ProductPicker;
import presentation.base.BaseFragment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AddProductContentFragment extends BaseFragment implements AddProductContentView {

    /**
     * Starting index for the loops over entries.
     */
    public static final int NONE = 0;

    /**
     * Set by the host activity through setPresenter; the lifecycle methods below use it without a
     * null check.
     */
    public ProductPicker presenter;

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    @BindView(R.id.noOfCasesInBondTextView)
    public TextView noOfCasesInBondTextView;
    @BindView(R.id.noOfCasesTaxPaidTextView)
    public TextView noOfCasesTaxPaidTextView;
    @BindView(R.id.totalCasesTextView)
    public TextView totalCasesTextView;
    @BindView(R.id.totalGrossWeightTextView)
    public TextView totalGrossWeightTextView;

    @OnClick(R.id.addButton)
    public void onClicked(View v) {
        if (v.getId() == R.id.addButton) {
            presenter.addProduct();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View baseView = inflater.inflate(R.layout.fragment_add_content, container, false);
        ButterKnife.bind(this, baseView);
        return baseView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, leaving the current selection unchanged.
        if (resultCode != Activity.RESULT_OK) return;
        switch (requestCode) {
            case 1:
                // Result of the commodity picker started by openCommodityPicker
                Object entry = EmptyPlaceholder.EMPTY.payload;
                AddProductContentAdapter adapter = presenter.adapter;
                if (adapter != null && entry != null) {
                    int index = NONE;
                    List<ParcelableEntry> entries = (List<ParcelableEntry>) entry;
                    int entryCount = entries.size();
                    // Only the first enabled entry is applied, together with its index, to the row
                    // at presenter.selectedPosition. For example, with entries [disabled, enabled,
                    // enabled] only index 1 is applied.
                    while (index < entryCount) {
                        ParcelableEntry selectedProduct = entries.get(index);
                        if (selectedProduct.enabled) {
                            adapter.applyProductSelection(selectedProduct, presenter.selectedPosition, index);
                            break;
                        }
                        index++;
                    }
                    break;
                }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstance) {
        super.onViewCreated(view, savedInstance);

        // The 12 dp gap is converted to pixels and truncated, e.g. 24 px at density 2.0 and 15 px
        // at density 1.3 (15.6).
        recyclerView.addItemDecoration(new BottomSpaceDecoration((int) (12 * getResources().getDisplayMetrics().density)));

        // Saved state is used after recreation because it holds the arguments plus the edited
        // product_contents list.
        if (savedInstance == null) {
            loadFromBundle(getArguments());
        } else {
            loadFromBundle(savedInstance);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundle args = getArguments();
        // The arguments are copied first so that the next put replaces the original
        // product_contents with the presenter's current list, and loadFromBundle finds every key
        // it needs on restore.
        if (args != null) {
            outState.putAll(args);
            outState.putSerializable("product_contents", (Serializable) presenter.productEntries);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        FragmentActivity activity = getActivity();
        // Runs on every start, so returning to the screen logs another view.
        presenter.analyticsTracker.setPageName("International Shipments");
        presenter.analyticsTracker.logScreenView(activity, "Create");
    }

    /**
     * Throws if "products" or "product_contents" is missing, or if the shipment is an import and
     * "commodity_type" is missing. An absent "shipment_type" counts as import. For other types
     * commodities may stay null and are passed to the adapter as null.
     */
    public final void loadFromBundle(Bundle bundle) {
        if (bundle == null) return;

        List<app.feed.ProductDetail> productTemplates;
        List<ProductRecord> productEntries = null;
        List<app.feed.NamedOption> commodities = null;
        if (bundle.containsKey("products")) {
            productTemplates = (List<app.feed.ProductDetail>) bundle.getSerializable("products");
        } else {
            productTemplates = null;
        }
        if (bundle.containsKey("product_contents")) {
            productEntries = (List<ProductRecord>) bundle.getSerializable("product_contents");
        }
        if (bundle.containsKey("commodity_type")) {
            commodities = (List<app.feed.NamedOption>) bundle.getSerializable("commodity_type");
        }

        if (productTemplates == null || productEntries == null) {
            throw new RuntimeException("Extra not found in bundle");
        }

        String shipmentType = bundle.getString("shipment_type", ShipmentType.IMPORT.getId());
        if (ShipmentType.IMPORT.getId().equals(shipmentType) && commodities == null) {
            throw new RuntimeException("Commodities not found in bundle");
        }

        presenter.productEntries = productEntries;
        presenter.shipmentType = shipmentType;

        // An empty entries list gets one row from addProduct, the same call the add button makes,
        // before the adapter is built.
        if (presenter.productEntries.size() == 0) {
            if (presenter.productEntries == null) {
                presenter.productEntries = new ArrayList();
            }
            presenter.addProduct();
        }

        int index = NONE;
        int count = presenter.productEntries.size();
        // Every entry is forced expanded, whatever collapsed state it was saved with.
        while (index < count) {
            ProductRecord productEntry = presenter.productEntries.get(index);
            productEntry.setCollapsed(false);
            index++;
        }

        // The adapter is stored on the presenter, where the activity's save handler and
        // onActivityResult read it, and is then attached through the presenter's view.
        AddProductContentAdapter adapter = presenter.adapter = new AddProductContentAdapter(productTemplates, productEntries, commodities, shipmentType, presenter);
        presenter.view.setProductAdapter(adapter);
    }

    @Override
    public void setNoOfCasesInBond(String value) {
        noOfCasesInBondTextView.setText(value);
    }

    @Override
    public void setNoOfCasesTaxPaid(String value) {
        noOfCasesTaxPaidTextView.setText(value);
    }

    @Override
    public void setTotalCases(String value) {
        totalCasesTextView.setText(value);
    }

    @Override
    public void setTotalGrossWeight(String value) {
        totalGrossWeightTextView.setText(value);
    }

    public void setPresenter(ProductPicker presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showUnsavePopup() {
        // The No button has a null listener, so it only dismisses the dialog; Yes is handled by a
        // DialogClickHandler given this fragment.
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage(R.string.unsave_popup_msg);
        builder.setPositiveButton(R.string.yes, new DialogClickHandler(this));
        builder.setNegativeButton(R.string.no, null);
        builder.create().show();
    }

    @Override
    public void openCommodityPicker(Navigator navigator, List<ParcelableEntry> entries) {
        // Request code 1 must match the case handled in onActivityResult.
        navigator.navigateToSearchFieldSingle(this, entries, 1);
    }

    /**
     * The list travels under "data", so it must be Serializable.
     */
    @Override
    public void finishWithProducts(List<ProductRecord> productEntries) {
        Intent intent = new Intent();
        intent.putExtra("data", (Serializable) productEntries);
        // Returns RESULT_OK with the entries to whatever started the host activity, then closes
        // it. getActivity is not checked, so the fragment must still be attached.
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }

    @Override
    public void setProductAdapter(AddProductContentAdapter adapter) {
        // Called once per loadFromBundle, so each load attaches a freshly built adapter.
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
    }
}
