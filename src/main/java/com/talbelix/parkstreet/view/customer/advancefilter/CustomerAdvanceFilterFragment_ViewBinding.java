/*
 * Binds the apply button and the three filter rows of CustomerAdvanceFilterFragment into its
 * fields. Every click goes to the fragment's single onClick, which tells the views apart by id.
 * The found views are also kept here so that unbind can detach their listeners after clearing the
 * fragment's fields.
 */
package com.talbelix.parkstreet.view.customer.advancefilter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import com.parkstreet.R;

import binding.ClickListener;
import binding.ViewBindingUtils;

public class CustomerAdvanceFilterFragment_ViewBinding implements Unbinder {
    public CustomerAdvanceFilterFragment target;
    public View applyButtonView;
    public View licenceStatusView;
    public View customerTypeView;
    public View statusView;

    public CustomerAdvanceFilterFragment_ViewBinding(final CustomerAdvanceFilterFragment target, View source) {
        this.target = target;

        View view;
        // Each view is first found by id and then typed into the fragment field. The untyped
        // reference is kept for unbind.
        view = ViewBindingUtils.findView(source, R.id.applyButton, "field 'applyButton' and method 'onClick'");
        target.applyButton = ViewBindingUtils.findViewAs(view, R.id.applyButton, "field 'applyButton'", Button.class);
        applyButtonView = view;
        // All four listeners call the same target.onClick, so adding a row needs both a binding
        // here and a case in that switch.
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = ViewBindingUtils.findView(source, R.id.licenceStatusTextView, "field 'licenceStatusTextView' and method 'onClick'");
        target.licenceStatusTextView = ViewBindingUtils.findViewAs(view, R.id.licenceStatusTextView, "field 'licenceStatusTextView'", TextView.class);
        licenceStatusView = view;
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = ViewBindingUtils.findView(source, R.id.customerTypeTextView, "field 'customerTypeTextView' and method 'onClick'");
        target.customerTypeTextView = ViewBindingUtils.findViewAs(view, R.id.customerTypeTextView, "field 'customerTypeTextView'", TextView.class);
        customerTypeView = view;
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = ViewBindingUtils.findView(source, R.id.statusTextView, "field 'statusTextView' and method 'onClick'");
        target.statusTextView = ViewBindingUtils.findViewAs(view, R.id.statusTextView, "field 'statusTextView'", TextView.class);
        statusView = view;
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Reads target into a local before clearing the field, so a repeated unbind throws instead
        // of clearing everything a second time.
        CustomerAdvanceFilterFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulls the fragment's view fields so they no longer hold the destroyed views, then
        // removes each click listener and drops the kept view.
        target.applyButton = null;
        target.licenceStatusTextView = null;
        target.customerTypeTextView = null;
        target.statusTextView = null;

        applyButtonView.setOnClickListener(null);
        applyButtonView = null;
        licenceStatusView.setOnClickListener(null);
        licenceStatusView = null;
        customerTypeView.setOnClickListener(null);
        customerTypeView = null;
        statusView.setOnClickListener(null);
        statusView = null;
    }
}
