/*
 * Connects AdvanceFilterFragment to its layout. For each control it stores the typed view in the
 * fragment's field, keeps the raw view in a field of its own, and attaches a listener that
 * forwards to the fragment. Two dropdowns report selected positions and one switch reports checked
 * changes. The apply button and ten text views all call the same onClick. unbind clears the
 * fragment's fields and then uses the kept raw views to detach every listener. It implements
 * Unbinder directly, with no base binding to clear.
 */
package com.talbelix.parkstreet.view.salesinvoice.filter;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;

import com.talbelix.parkstreet.utils.CustomSpinner;
import com.parkstreet.R;

import i1.b_2;
import i1.c_2;

public class AdvanceFilterFragment_ViewBinding implements Unbinder {
    public AdvanceFilterFragment target;

    /**
     * These raw view references exist so unbind can remove the listeners after the fragment's
     * typed fields have already been nulled.
     */
    public View sortByDropdownView;
    public View caseConversionDropdownView;
    public View applyButtonView;
    public View customerTextviewView;
    public View dateRangeTextViewView;
    public View customerTypeTextviewView;
    public View licensedTypeTextviewView;
    public View nationalAccountTextviewView;
    public View stateDistributorTextviewView;
    public View inventoryTextviewView;
    public View brandTextviewView;
    public View subBrandTextviewView;
    public View isSampleSwitchView;
    public View subBrandProductTextviewView;

    public AdvanceFilterFragment_ViewBinding(AdvanceFilterFragment target, View source) {
        super();
        this.target = target;
        View view = c_2.c(source, R.ViewId.sortByDropdown, "field \'sortByDropdown\' and method \'onSortByItemSelected\'");
        target.sortByDropdown = c_2.b(view, R.ViewId.sortByDropdown, "field \'sortByDropdown\'", CustomSpinner.class);
        // The cast below requires this view to be an AdapterView, otherwise binding fails with
        // ClassCastException.
        this.sortByDropdownView = view;

        ((AdapterView)view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            // Only the position is forwarded, so onSortByItemSelected must map the position to an
            // option itself. AdapterView also reports the initial selection after layout, so this
            // can run before any user touch.
            public void onItemSelected(AdapterView adapterView, View selectedView, int position, long id) {
                target.onSortByItemSelected(position);
            }

            // A cleared selection is ignored, and the fragment keeps the last position it
            // received.
            public void onNothingSelected(AdapterView adapterView) {
            }
        });
        view = c_2.c(source, R.ViewId.caseConversionDropdown, "field \'caseConversionDropdown\' and method \'onCaseConversionItemSelected\'");
        target.caseConversionDropdown = c_2.b(view, R.ViewId.caseConversionDropdown, "field \'caseConversionDropdown\'", CustomSpinner.class);
        // Same pattern as the sort dropdown, except that positions go to
        // onCaseConversionItemSelected.
        this.caseConversionDropdownView = view;
        ((AdapterView)view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView adapterView, View selectedView, int position, long id) {
                target.onCaseConversionItemSelected(position);
            }

            public void onNothingSelected(AdapterView adapterView) {
            }
        });
        view = c_2.c(source, R.ViewId.applyButton, "field \'applyButton\' and method \'onClick\'");
        target.applyButton = c_2.b(view, R.ViewId.applyButton, "field \'applyButton\'", Button.class);
        this.applyButtonView = view;
        // The apply button shares onClick with every text view below, so onClick has to tell the
        // callers apart by the View it receives, for example by its id.
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View v) {
                target.onClick(v);
            }
        });
        // Each text view from here on follows one pattern: the typed TextView goes to the fragment
        // field, the raw view is kept here, and clicks go to onClick.
        view = c_2.c(source, R.ViewId.customerTextview, "field \'customerTextview\' and method \'onClick\'");
        target.customerTextview = c_2.b(view, R.ViewId.customerTextview, "field \'customerTextview\'", TextView.class);
        this.customerTextviewView = view;
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View v) {
                target.onClick(v);
            }
        });
        // The date range view is bound like the list filters, so its click also reaches the shared
        // onClick.
        view = c_2.c(source, R.ViewId.dateRangeTextView, "field \'dateRangeTextView\' and method \'onClick\'");
        target.dateRangeTextView = c_2.b(view, R.ViewId.dateRangeTextView, "field \'dateRangeTextView\'", TextView.class);
        this.dateRangeTextViewView = view;
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View v) {
                target.onClick(v);
            }
        });
        view = c_2.c(source, R.ViewId.customerTypeTextview, "field \'customerTypeTextview\' and method \'onClick\'");
        target.customerTypeTextview = c_2.b(view, R.ViewId.customerTypeTextview, "field \'customerTypeTextview\'", TextView.class);
        this.customerTypeTextviewView = view;
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View v) {
                target.onClick(v);
            }
        });
        view = c_2.c(source, R.ViewId.licensedTypeTextview, "field \'licensedTypeTextview\' and method \'onClick\'");
        target.licensedTypeTextview = c_2.b(view, R.ViewId.licensedTypeTextview, "field \'licensedTypeTextview\'", TextView.class);
        this.licensedTypeTextviewView = view;
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View v) {
                target.onClick(v);
            }
        });
        view = c_2.c(source, R.ViewId.nationalAccountTextview, "field \'nationalAccountTextview\' and method \'onClick\'");
        target.nationalAccountTextview = c_2.b(view, R.ViewId.nationalAccountTextview, "field \'nationalAccountTextview\'", TextView.class);
        this.nationalAccountTextviewView = view;
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View v) {
                target.onClick(v);
            }
        });
        view = c_2.c(source, R.ViewId.stateDistributorTextview, "field \'stateDistributorTextview\' and method \'onClick\'");
        target.stateDistributorTextview = c_2.b(view, R.ViewId.stateDistributorTextview, "field \'stateDistributorTextview\'", TextView.class);
        this.stateDistributorTextviewView = view;
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View v) {
                target.onClick(v);
            }
        });
        view = c_2.c(source, R.ViewId.inventoryTextview, "field \'inventoryTextview\' and method \'onClick\'");
        target.inventoryTextview = c_2.b(view, R.ViewId.inventoryTextview, "field \'inventoryTextview\'", TextView.class);
        this.inventoryTextviewView = view;
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View v) {
                target.onClick(v);
            }
        });
        view = c_2.c(source, R.ViewId.brandTextview, "field \'brandTextview\' and method \'onClick\'");
        target.brandTextview = c_2.b(view, R.ViewId.brandTextview, "field \'brandTextview\'", TextView.class);
        this.brandTextviewView = view;
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View v) {
                target.onClick(v);
            }
        });
        view = c_2.c(source, R.ViewId.subBrandTextview, "field \'subBrandTextview\' and method \'onClick\'");
        target.subBrandTextview = c_2.b(view, R.ViewId.subBrandTextview, "field \'subBrandTextview\'", TextView.class);
        this.subBrandTextviewView = view;
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View v) {
                target.onClick(v);
            }
        });
        // The layout id is isSampleSwitch but the fragment field is sampleCheckBox, and the field
        // is typed SwitchCompat.
        view = c_2.c(source, R.ViewId.isSampleSwitch, "field \'sampleCheckBox\' and method \'onCheckedChanged\'");
        target.sampleCheckBox = c_2.b(view, R.ViewId.isSampleSwitch, "field \'sampleCheckBox\'", SwitchCompat.class);
        this.isSampleSwitchView = view;
        ((CompoundButton)view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            // CompoundButton calls this for programmatic setChecked calls as well as user taps, so
            // restoring state in code can also trigger onCheckedChanged.
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            target.onCheckedChanged(buttonView, isChecked);
            }
        });
        // Bound after the switch but handled like the other text views. It is the eleventh control
        // routed to onClick.
        view = c_2.c(source, R.ViewId.subBrandProductTextview, "field \'subBrandProductTextview\' and method \'onClick\'");
        target.subBrandProductTextview = c_2.b(view, R.ViewId.subBrandProductTextview, "field \'subBrandProductTextview\'", TextView.class);
        this.subBrandProductTextviewView = view;
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // target is read into a local before the field is nulled, so the fragment's fields can
        // still be cleared through it.
        AdvanceFilterFragment target = this.target;
        // The first unbind nulls target, so a second call throws.
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;
        // The fragment's fields are nulled before any listener is removed. The removal below works
        // only because the raw views were kept in separate fields.
        target.sortByDropdown = null;
        target.caseConversionDropdown = null;
        target.applyButton = null;
        target.customerTextview = null;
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

        ((AdapterView)this.sortByDropdownView).setOnItemSelectedListener(null);
        this.sortByDropdownView = null;

        ((AdapterView)this.caseConversionDropdownView).setOnItemSelectedListener(null);
        this.caseConversionDropdownView = null;
        // Listeners are reset one kept view at a time, so each new control bound above needs a
        // matching pair of lines here.
        this.applyButtonView.setOnClickListener(null);
        this.applyButtonView = null;
        this.customerTextviewView.setOnClickListener(null);
        this.customerTextviewView = null;
        this.dateRangeTextViewView.setOnClickListener(null);
        this.dateRangeTextViewView = null;
        this.customerTypeTextviewView.setOnClickListener(null);
        this.customerTypeTextviewView = null;
        this.licensedTypeTextviewView.setOnClickListener(null);
        this.licensedTypeTextviewView = null;
        this.nationalAccountTextviewView.setOnClickListener(null);
        this.nationalAccountTextviewView = null;
        this.stateDistributorTextviewView.setOnClickListener(null);
        this.stateDistributorTextviewView = null;
        this.inventoryTextviewView.setOnClickListener(null);
        this.inventoryTextviewView = null;
        this.brandTextviewView.setOnClickListener(null);
        this.brandTextviewView = null;
        this.subBrandTextviewView.setOnClickListener(null);
        this.subBrandTextviewView = null;
        ((CompoundButton)this.isSampleSwitchView).setOnCheckedChangeListener(null);
        this.isSampleSwitchView = null;
        // No super.unbind follows, because this binding has no parent binding.
        this.subBrandProductTextviewView.setOnClickListener(null);
        this.subBrandProductTextviewView = null;
    }
}
