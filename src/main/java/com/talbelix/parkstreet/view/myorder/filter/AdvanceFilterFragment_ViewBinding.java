/*
 * Attaches AdvanceFilterFragment to its inflated layout. For each of its fifteen controls it finds
 * the view by id, casts it into the fragment's matching field, keeps the raw view for later
 * cleanup and attaches a listener. Fourteen of them are clickable rows or buttons whose debounced
 * click listeners all call the fragment's single onClick, which then dispatches on the view id.
 * The sample switch gets a checked-change listener that calls onCheckedChanged instead. unbind
 * undoes this once: it nulls the fragment fields, then detaches every listener.
 */
package com.talbelix.parkstreet.view.myorder.filter;

import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;

import com.parkstreet.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AdvanceFilterFragment_ViewBinding implements Unbinder {
    /**
     * Non-null while the bindings are live. unbind clears it and uses it to refuse a second call.
     */
    public AdvanceFilterFragment target;

    /**
     * The raw views are kept apart from the fragment's fields so their listeners can still be
     * detached after those fields are nulled.
     */
    public View applyButtonView;

    public View customerTextviewView;

    public View orderTypeDropdownView;

    public View orderStatusDropdownView;

    public View approvalStatusDropdownView;

    public View dateRangeTextViewView;

    public View customerTypeTextviewView;

    public View licensedTypeTextviewView;

    public View nationalAccountTextviewView;

    public View stateDistributorTextviewView;

    public View inventoryTextviewView;

    public View brandTextviewView;

    public View subBrandTextviewView;

    public View sampleCheckBoxView;

    public View subBrandProductTextviewView;

    /**
     * source is the root view inflated in the fragment's onCreateView. Each lookup is independent
     * of the others, so their order does not matter.
     */
    public AdvanceFilterFragment_ViewBinding(final AdvanceFilterFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout, and castView throws if the
        // view is not of the given class. The description strings name the field and method for
        // those error messages.
        view = Utils.findRequiredView(source, R.id.applyButton, "field 'applyButton' and method 'onClick'");
        target.applyButton = Utils.castView(view, R.id.applyButton, "field 'applyButton'", Button.class);
        applyButtonView = view;
        // The debouncing listener drops repeat taps arriving in quick succession, so one double
        // tap on apply calls saveAndClose once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every row calls the same onClick; the id of v decides which presenter method
                // runs.
                target.onClick(v);
            }
        });
        // The customer row's click leads to openCustomerSearch, the picker that returns with
        // request code 1.
        view = Utils.findRequiredView(source, R.id.customerTextview,
                "field 'customerTextview' and method 'onClick'");
        target.customerTextview = Utils.castView(view, R.id.customerTextview, "field 'customerTextview'", TextView.class);
        customerTextviewView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.orderTypeDropdown,
                "field 'orderTypeDropdown' and method 'onClick'");
        target.orderTypeDropdown = Utils.castView(view, R.id.orderTypeDropdown, "field 'orderTypeDropdown'", TextView.class);
        orderTypeDropdownView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.orderStatusDropdown,
                "field 'orderStatusDropdown' and method 'onClick'");
        target.orderStatusDropdown = Utils.castView(view, R.id.orderStatusDropdown, "field 'orderStatusDropdown'", TextView.class);
        orderStatusDropdownView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.approvalStatusDropdown,
                "field 'approvalStatusDropdown' and method 'onClick'");
        target.approvalStatusDropdown = Utils.castView(view, R.id.approvalStatusDropdown, "field 'approvalStatusDropdown'", TextView.class);
        approvalStatusDropdownView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The date range row is bound like the list rows; its click reaches openDateRange rather
        // than a list picker.
        view = Utils.findRequiredView(source, R.id.dateRangeTextView,
                "field 'dateRangeTextView' and method 'onClick'");
        target.dateRangeTextView = Utils.castView(view, R.id.dateRangeTextView, "field 'dateRangeTextView'", TextView.class);
        dateRangeTextViewView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.customerTypeTextview,
                "field 'customerTypeTextview' and method 'onClick'");
        target.customerTypeTextview = Utils.castView(view, R.id.customerTypeTextview, "field 'customerTypeTextview'", TextView.class);
        customerTypeTextviewView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.licensedTypeTextview,
                "field 'licensedTypeTextview' and method 'onClick'");
        target.licensedTypeTextview = Utils.castView(view, R.id.licensedTypeTextview, "field 'licensedTypeTextview'", TextView.class);
        licensedTypeTextviewView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.nationalAccountTextview,
                "field 'nationalAccountTextview' and method 'onClick'");
        target.nationalAccountTextview = Utils.castView(view, R.id.nationalAccountTextview, "field 'nationalAccountTextview'", TextView.class);
        nationalAccountTextviewView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.stateDistributorTextview,
                "field 'stateDistributorTextview' and method 'onClick'");
        target.stateDistributorTextview = Utils.castView(view, R.id.stateDistributorTextview, "field 'stateDistributorTextview'", TextView.class);
        stateDistributorTextviewView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.inventoryTextview,
                "field 'inventoryTextview' and method 'onClick'");
        target.inventoryTextview = Utils.castView(view, R.id.inventoryTextview, "field 'inventoryTextview'", TextView.class);
        inventoryTextviewView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.brandTextview,
                "field 'brandTextview' and method 'onClick'");
        target.brandTextview = Utils.castView(view, R.id.brandTextview, "field 'brandTextview'", TextView.class);
        brandTextviewView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.subBrandTextview,
                "field 'subBrandTextview' and method 'onClick'");
        target.subBrandTextview = Utils.castView(view, R.id.subBrandTextview, "field 'subBrandTextview'", TextView.class);
        subBrandTextviewView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The switch is cast to SwitchCompat because the fragment field has that type.
        view = Utils.findRequiredView(source, R.id.isSampleSwitch,
                "field 'sampleCheckBox' and method 'onCheckedChanged'");
        target.sampleCheckBox = Utils.castView(view, R.id.isSampleSwitch, "field 'sampleCheckBox'", SwitchCompat.class);
        // A checked-change listener is not debounced. Every state change reaches onCheckedChanged,
        // including ones made by setChecked in showSample.
        sampleCheckBoxView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                target.onCheckedChanged(button, isChecked);
            }
        });
        // The last clickable row; the picker it leads to shares request code 2 with the date range
        // screen.
        view = Utils.findRequiredView(source, R.id.subBrandProductTextview,
                "field 'subBrandProductTextview' and method 'onClick'");
        target.subBrandProductTextview = Utils.castView(view, R.id.subBrandProductTextview, "field 'subBrandProductTextview'", TextView.class);
        subBrandProductTextviewView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // A local copy lets the fragment fields be nulled through it after this.target is cleared.
        AdvanceFilterFragment target = this.target;
        // A second unbind, or one after the bindings were cleared, throws here before any field is
        // touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these fields are nulled, show* and setCountText calls on the fragment would find
        // no views, so the presenter must not push updates once the view is destroyed.
        target.applyButton = null;
        target.customerTextview = null;
        target.orderTypeDropdown = null;
        target.orderStatusDropdown = null;
        target.approvalStatusDropdown = null;
        target.dateRangeTextView = null;
        target.customerTypeTextview = null;
        target.licensedTypeTextview = null;
        target.nationalAccountTextview = null;
        target.stateDistributorTextview = null;
        target.inventoryTextview = null;
        target.brandTextview = null;
        target.subBrandTextview = null;
        target.sampleCheckBox = null;
        target.subBrandProductTextview = null;

        // Detaching the listeners stops the views from calling back into the fragment after
        // unbind.
        applyButtonView.setOnClickListener(null);
        applyButtonView = null;
        customerTextviewView.setOnClickListener(null);
        customerTextviewView = null;
        orderTypeDropdownView.setOnClickListener(null);
        orderTypeDropdownView = null;
        orderStatusDropdownView.setOnClickListener(null);
        orderStatusDropdownView = null;
        approvalStatusDropdownView.setOnClickListener(null);
        approvalStatusDropdownView = null;
        dateRangeTextViewView.setOnClickListener(null);
        dateRangeTextViewView = null;
        customerTypeTextviewView.setOnClickListener(null);
        customerTypeTextviewView = null;
        licensedTypeTextviewView.setOnClickListener(null);
        licensedTypeTextviewView = null;
        nationalAccountTextviewView.setOnClickListener(null);
        nationalAccountTextviewView = null;
        stateDistributorTextviewView.setOnClickListener(null);
        stateDistributorTextviewView = null;
        inventoryTextviewView.setOnClickListener(null);
        inventoryTextviewView = null;
        brandTextviewView.setOnClickListener(null);
        brandTextviewView = null;
        // The switch below is cleared as a CompoundButton, since it holds a checked-change
        // listener rather than a click listener.
        subBrandTextviewView.setOnClickListener(null);
        subBrandTextviewView = null;
        ((CompoundButton) sampleCheckBoxView).setOnCheckedChangeListener(null);
        sampleCheckBoxView = null;
        subBrandProductTextviewView.setOnClickListener(null);
        subBrandProductTextviewView = null;
    }
}
