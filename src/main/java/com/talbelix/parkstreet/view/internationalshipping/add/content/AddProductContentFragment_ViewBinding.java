/*
 * Wires the fragment's views from its inflated layout. The constructor looks up the list and the
 * four summary TextViews by id, casts each to its expected type and fails if any is missing or of
 * the wrong class. It then routes debounced clicks on the add button to onClicked with the clicked
 * view. unbind reverses this by clearing the fragment's view fields and the button's listener, so
 * the fragment no longer holds those views.
 */
package com.talbelix.parkstreet.view.internationalshipping.add.content;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.parkstreet.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AddProductContentFragment_ViewBinding implements Unbinder {
    public AddProductContentFragment target;
    public View addButton;

    public AddProductContentFragment_ViewBinding(final AddProductContentFragment target, final View source) {
        this.target = target;
        target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.noOfCasesInBondTextView = Utils.castView(Utils.findRequiredView(source, R.id.noOfCasesInBondTextView, "field 'noOfCasesInBondTextView'"), R.id.noOfCasesInBondTextView, "field 'noOfCasesInBondTextView'", TextView.class);
        target.noOfCasesTaxPaidTextView = Utils.castView(Utils.findRequiredView(source, R.id.noOfCasesTaxPaidTextView, "field 'noOfCasesTaxPaidTextView'"), R.id.noOfCasesTaxPaidTextView, "field 'noOfCasesTaxPaidTextView'", TextView.class);
        target.totalCasesTextView = Utils.castView(Utils.findRequiredView(source, R.id.totalCasesTextView, "field 'totalCasesTextView'"), R.id.totalCasesTextView, "field 'totalCasesTextView'", TextView.class);
        target.totalGrossWeightTextView = Utils.castView(Utils.findRequiredView(source, R.id.totalGrossWeightTextView, "field 'totalGrossWeightTextView'"), R.id.totalGrossWeightTextView, "field 'totalGrossWeightTextView'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.addButton, "method 'onClicked'");
        addButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed through so the id check in onClicked sees
                // R.id.addButton.
                target.onClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AddProductContentFragment target = this.target;
        // The target is copied to a local and the field cleared first; a second unbind finds it
        // null and throws.
        if (target != null) {
            this.target = null;
            target.recyclerView = null;
            target.noOfCasesInBondTextView = null;
            target.noOfCasesTaxPaidTextView = null;
            target.totalCasesTextView = null;
            target.totalGrossWeightTextView = null;
            this.addButton.setOnClickListener(null);
            this.addButton = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
