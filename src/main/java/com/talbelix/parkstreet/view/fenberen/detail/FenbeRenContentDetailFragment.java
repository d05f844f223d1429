/*
 * Shows a list of invoice product lines together with totals summed across all of them. The
 * hosting activity sets productData directly, and onCreate replaces it with the saved copy when
 * the fragment is being restored. onCreateView inflates the layout and binds the views.
 * onViewCreated attaches the adapter and writes the totals. onSaveInstanceState stores the list
 * under the same "product_data" key used for restoring.
 */
package com.talbelix.parkstreet.view.fenberen.detail;

import android.os.Bundle;
import android.text.TextUtils;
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

import app.feed.InvoiceDocument;

import presentation.base.BaseFragment;

import app.common.NumberUtils;

public class FenbeRenContentDetailFragment extends BaseFragment {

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
    @BindView(R.id.totalWeightLossTextViewLabel)
    public TextView totalWeightLossTextViewLabel;
    @BindView(R.id.tbbBondedCasesTextView)
    public TextView tbbBondedCasesTextView;
    @BindView(R.id.tbbBondedCasesTextViewLabel)
    public TextView tbbBondedCasesTextViewLabel;
    @BindView(R.id.totalPalletsTextViewLabel)
    public TextView totalPalletsTextViewLabel;
    @BindView(R.id.totalPalletsTextView)
    public TextView totalPalletsTextView;
    @BindView(R.id.caseWeightTextView)
    public TextView caseWeightTextView;
    @BindView(R.id.caseWeightTextViewLabel)
    public TextView caseWeightTextViewLabel;
    @BindView(R.id.totalWeightTextView)
    public TextView totalWeightTextView;
    @BindView(R.id.totalWeightTextViewLabel)
    public TextView totalWeightTextViewLabel;
    @BindView(R.id.totalCaseTextViewLabel)
    public TextView totalCaseTextViewLabel;

    /**
     * Rows to show, possibly null; it must be an ArrayList or null, because onSaveInstanceState
     * casts it to ArrayList.
     */
    public List<InvoiceDocument.ProductLine> productData;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Check if we're restoring it
        if (savedInstanceState != null && savedInstanceState.containsKey("product_data")){
            // When the key is present, the saved list takes precedence over any value set before
            // onCreate.
            productData = (List<InvoiceDocument.ProductLine>) savedInstanceState.getSerializable("product_data");
        }


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_international_content_detail, container, false);
        // Binding right after inflation ensures the view fields exist by the time onViewCreated
        // uses them.
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Saving the list here lets onCreate restore it after the fragment is recreated.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // We put it to bundle in case it gets destroyed while on background
        outState.putSerializable("product_data", (ArrayList<InvoiceDocument.ProductLine>) productData );
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);


        // With no data, the adapter is not attached and the totals views keep their layout
        // defaults.
        if (productData != null) {

            FenbeRenContentAdapter adapter =
                    new FenbeRenContentAdapter(productData);

            recyclerView.setAdapter(adapter);


            // In-bond, tax-paid, pallet and bonded case counts are summed as ints, while total
            // cases and both weights are summed as doubles because they may be fractional.
            int totalCaseInBound = 0;
            int totalCaseTax = 0;
            double totalCase = 0.0;
            double totalWeight = 0.0;
            int totalPallets = 0;
            int totalTbbCases = 0;
            double caseWeight = 0.0;

            // For example, in-bond values "3" and "" sum to 3, and total cases "2.5" and "1" sum
            // to 3.5, which NumberUtils.formatDecimal formats for display. Text that does not
            // parse, such as "2.0" for an int column, throws NumberFormatException.
            for (InvoiceDocument.ProductLine productLine : productData) {
                totalCaseInBound += toIntOrZero(productLine.getNoOfCasesInBond());
                totalCaseTax += toIntOrZero(productLine.getNoOfCasesTaxPaid());
                totalCase += toDoubleOrZero(productLine.getTotalNoOfCases());
                totalWeight += toDoubleOrZero(productLine.getTotalWeight());
                caseWeight += toDoubleOrZero(productLine.getCsWeight());
                totalPallets += toIntOrZero(productLine.getNoOfCasesPallets());
                totalTbbCases += toIntOrZero(productLine.getNoOfTTBBoundedCases());
            }

            totalCaseTextViewLabel.setText(getString(R.string.total_no_of_cases));
            caseInBoundTextView.setText(String.valueOf(totalCaseInBound));
            caseTaxPaidTextView.setText(String.valueOf(totalCaseTax));
            totalCaseTextView.setText(NumberUtils.formatDecimal(totalCase));
            totalPalletsTextView.setText(String.valueOf(totalPallets));
            tbbBondedCasesTextView.setText(String.valueOf(totalTbbCases));
            caseWeightTextView.setText(NumberUtils.formatDecimal(caseWeight));
            totalWeightTextView.setText(NumberUtils.formatDecimal(totalWeight));

            // The layout also carries a weight-loss row, which this screen hides while showing the
            // pallet, bonded case and weight rows.
            totalWeightLossTextView.setVisibility(View.GONE);
            totalWeightLossTextViewLabel.setVisibility(View.GONE);

            totalPalletsTextView.setVisibility(View.VISIBLE);
            tbbBondedCasesTextViewLabel.setVisibility(View.VISIBLE);
            tbbBondedCasesTextView.setVisibility(View.VISIBLE);
            totalPalletsTextViewLabel.setVisibility(View.VISIBLE);
            caseWeightTextViewLabel.setVisibility(View.VISIBLE);

            caseWeightTextView.setVisibility(View.VISIBLE);
            totalWeightTextView.setVisibility(View.VISIBLE);
            totalWeightTextViewLabel.setVisibility(View.VISIBLE);
        }


    }

    /**
     * Null or empty text gives 0.0; otherwise Double.parseDouble is used, and it throws on
     * non-numeric text.
     */
    public final double toDoubleOrZero(String text) {
        return TextUtils.isEmpty(text) ? 0.0
                : Double.parseDouble(text );
    }

    /**
     * Null or empty text gives 0; otherwise Integer.parseInt is used, which rejects decimals and
     * values outside the int range.
     */
    public final int toIntOrZero(String text) {
        return TextUtils.isEmpty(text) ? 0
                : Integer.parseInt(text);
    }
}
