/*
 * Shows product records in a RecyclerView and, above them, four totals summed across all records.
 * The hosting activity assigns the list directly to a public field. When the fragment is
 * recreated, the list is read back from the saved-state bundle under "product_data". Views are
 * bound in onCreateView and filled in onViewCreated, so the list must be in place before the view
 * is created.
 */
package com.talbelix.parkstreet.view.internationalshipping.InternationalShippingDetail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.parkstreet.R;

import java.util.ArrayList;
import java.util.List;

import app.feed.ReportEnvelope;

import presentation.base.BaseFragment;

public class InternationalContentDetailFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    @BindView(R.id.caseInBoundTextView)
    public TextView caseInBoundTextView;

    @BindView(R.id.caseTaxPaidTextView)
    public TextView caseTaxPaidTextView;

    @BindView(R.id.totalCaseTextView)
    public TextView totalCaseTextView;

    @BindView(R.id.totalWeightLossTextView)
    public TextView totalWeightLossTextView;

    /**
     * Set before the fragment is attached; it is written to the saved state and read back in
     * onCreate, and that bundle is the only way it survives recreation.
     */
    public List<ReportEnvelope.ProductRecord> products;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // On a fresh start the bundle is null and the field keeps what the activity assigned; on
        // recreation the saved list replaces it.
        if (savedInstanceState != null && savedInstanceState.containsKey("product_data")) {
            products = (List<ReportEnvelope.ProductRecord>) savedInstanceState.getSerializable("product_data");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_international_content_detail, container, false);

        ButterKnife.bind(this, root);

        return root;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saving needs the list to be an ArrayList or null, because of this cast.
        outState.putSerializable("product_data", (ArrayList<ReportEnvelope.ProductRecord>) products);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With no list, neither the adapter nor the totals are set, and the four text views keep
        // their layout text.
        if (products != null) {
            InternationalShipmentContentAdapter internationalShipmentContentAdapter = new InternationalShipmentContentAdapter(products);
            recyclerView.setAdapter(internationalShipmentContentAdapter);

            // The totals are plain int sums. Null cases in bond, tax-paid cases, total cases and gross weights count as zero. Non-null
            // values must be integer strings, or parseInt throws NumberFormatException. For
            // example, cases in bond "3", null and "5" give 8.
            int caseInBound = 0, caseTaxPaid = 0, totalCases = 0, weightLoss = 0;
            for (ReportEnvelope.ProductRecord productRecord : products) {
                caseInBound += productRecord.getNoCasesInBond() == null ? 0 : Integer.parseInt(productRecord.getNoCasesInBond());
                caseTaxPaid += productRecord.getNoCasesTaxPaid() == null ? 0 : Integer.parseInt(productRecord.getNoCasesTaxPaid());
                totalCases += productRecord.getTotalCases() == null ? 0 : Integer.parseInt(productRecord.getTotalCases());
                // The fourth total is the sum of total gross weights, and it is shown in
                // totalWeightLossTextView.
                weightLoss += productRecord.getTotalGrossWeight() == null ? 0 : Integer.parseInt(productRecord.getTotalGrossWeight());
            }

            caseInBoundTextView.setText(String.valueOf(caseInBound));
            caseTaxPaidTextView.setText(String.valueOf(caseTaxPaid));
            totalCaseTextView.setText(String.valueOf(totalCases));
            totalWeightLossTextView.setText(String.valueOf(weightLoss));
        }
    }
}
