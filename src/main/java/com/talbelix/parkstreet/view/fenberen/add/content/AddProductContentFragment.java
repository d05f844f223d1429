/*
 * Edits the product lines of a domestic shipment request and shows their totals, using the
 * presenter as shared state. The fragment stores the line list and the adapter on the presenter;
 * the adapter and presenter call back here for the picker and the summary labels. The presenter
 * field must be set before the view is created, because the add button, onViewCreated and onStart
 * use it. Lines come from the arguments on first start and from saved state after recreation, and
 * return to the caller as the activity result.
 */
package com.talbelix.parkstreet.view.fenberen.add.content;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.parkstreet.R;
import com.talbelix.parkstreet.navigation.Navigator;

import app.feed.ProductDetail;
import app.feed.model.EmptyPlaceholder;
import app.feed.model.ParcelableEntry;
import app.feed.model.ProductRecord;
import app.shipment.AddProductPresenter;
import app.shipment.AddProductView;
import app.view.presenter.DialogClickHandler;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Product content step of the domestic shipment request: edits the product lines and shows the
 * total cases, case weight and total weight. "products" (the client's products) and
 * "product_contents" (the lines so far) come with the arguments.
 */
public class AddProductContentFragment extends Fragment implements AddProductView {

    public AddProductPresenter presenter;

    public List<ProductDetail> products;

    public RecyclerView recyclerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_domestic_content, container, false);
        recyclerView = view.findViewById(R.id.recyclerView);
        view.findViewById(R.id.addButton).setOnClickListener(v -> {
            presenter.addProductRow();
            // Totals are recalculated right after the new row so the summary includes it.
            presenter.recalculateTotals();
        });
        return view;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // After recreation the saved state wins over the arguments, so edits made before a
        // rotation survive; whichever bundle is used must hold both keys or the fragment throws.
        Bundle bundle = savedInstanceState != null ? savedInstanceState : getArguments();
        if (bundle == null || !bundle.containsKey("products") || !bundle.containsKey("product_contents")) {
            throw new RuntimeException("Extra not found in bundle");
        }
        products = (List<ProductDetail>) bundle.getSerializable("products");
        // Copied into a new ArrayList, so later adds and removes work on a list the presenter owns
        // and leave the bundle's list unchanged.
        showProductRows(new ArrayList<>((List<ProductRecord>) bundle.getSerializable("product_contents")));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("products", (Serializable) products);
        // The cast needs a Serializable list; showProductRows stores an ArrayList here.
        outState.putSerializable("product_contents", (Serializable) presenter.productRows);
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.analyticUtil.setPageName("Domestic Shipments");
        presenter.analyticUtil.logScreenView(getActivity(), "Create");
    }

    /** The product picked in the single-select screen (request code 1) goes on the row that opened it. */
    @Override
    @SuppressWarnings("unchecked")
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The pick comes back through the shared EmptyPlaceholder.EMPTY.payload, not through data;
        // only the first enabled entry is applied, and a list with none enabled changes nothing.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && EmptyPlaceholder.EMPTY.payload != null) {
            for (ParcelableEntry entry : (List<ParcelableEntry>) EmptyPlaceholder.EMPTY.payload) {
                if (entry.enabled) {
                    presenter.contentAdapter.applyProduct(entry);
                    break;
                }
            }
        }
    }

    /** An empty list starts with one line, so there is always a row to edit. */
    @Override
    public void showProductRows(List<ProductRecord> productList) {
        presenter.productRows = productList;
        if (productList.isEmpty()) {
            presenter.addProductRow();
        }
        // A new adapter is built on each call and captures the current products, so products must
        // be set first, as onViewCreated does.
        setContentAdapter(new AddProductContentAdapter(products, presenter));
        presenter.recalculateTotals();
    }

    @Override
    public void setContentAdapter(AddProductContentAdapter contentAdapter) {
        presenter.contentAdapter = contentAdapter;
        recyclerView.setAdapter(contentAdapter);
    }

    /**
     * showTax, showSubtotal and showDiscount fill, in turn, the total cases, case weight and total
     * weight labels; each one calls getView(), so it works only while the view exists.
     */
    @Override
    public void showTax(String tax) {
        ((TextView) getView().findViewById(R.id.totalCasesTextView)).setText(tax);
    }

    @Override
    public void showSubtotal(String subTotal) {
        ((TextView) getView().findViewById(R.id.caseWeightTextView)).setText(subTotal);
    }

    @Override
    public void showDiscount(String discount) {
        ((TextView) getView().findViewById(R.id.totalWeightTextView)).setText(discount);
    }

    @Override
    public void showOptions(Navigator navigator, List<ParcelableEntry> optionsList) {
        // Request code 1 must match onActivityResult.
        navigator.navigateToSearchFieldSingle(this, optionsList, 1);
    }

    /** Hands the lines back to the request form under "data". */
    @Override
    public void showEmptyState() {
        // AddProductContentActivity calls this as its save step, once the adapter reports every
        // line complete.
        Intent intent = new Intent();
        intent.putExtra("data", (Serializable) presenter.productRows);
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }

    /** "Yes" leaves without the changes (DialogClickHandler), "no" stays. */
    public void showUnsavePopup() {
        // The null listener on "no" only dismisses the dialog.
        new AlertDialog.Builder(getContext())
                .setMessage(R.string.unsave_popup_msg)
                .setPositiveButton(R.string.yes, new DialogClickHandler(this))
                .setNegativeButton(R.string.no, null)
                .create().show();
    }
}
