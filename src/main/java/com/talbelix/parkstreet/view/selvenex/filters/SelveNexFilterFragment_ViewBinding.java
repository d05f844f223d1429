/*
 * Finds the filter screen's views in the inflated layout and stores the six labels and the
 * container into the fragment's fields. It attaches click listeners: the six labels all route to
 * the fragment's onClick, which tells them apart by id, and the apply button routes to
 * onApplyButtonClick. Each clickable view is also kept here so unbind can detach its listener.
 * unbind clears the fragment's fields, detaches and drops every listener view, then runs the base
 * binding's unbind; a second call throws.
 */
package com.talbelix.parkstreet.view.selvenex.filters;

import android.view.View;
import android.widget.TextView;

import com.talbelix.parkstreet.view.base.BaseViewFragment_ViewBinding;
import com.parkstreet.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SelveNexFilterFragment_ViewBinding extends BaseViewFragment_ViewBinding {
    /**
     * Non-null while bound; unbind uses it as the guard against clearing twice.
     */
    public SelveNexFilterFragment target23;

    public View clientsDropdownView;
    public View statusDropdownView;
    public View dateRequestView;
    public View dateApprovedView;
    public View dateSubmittedView;
    public View contriesView;
    /**
     * The apply button has no field on the fragment and is held only here so its listener can be
     * removed.
     */
    public View applyButton;

    public SelveNexFilterFragment_ViewBinding(final SelveNexFilterFragment target, View source) {
        super(target, source);

        this.target23 = target;

        View view;
        // The container is bound as a field only and gets no click listener.
        target.filterContainerView = Utils.findRequiredView(source, R.id.filterContainerView, "field \'filterContainerView\'");
        // findRequiredView throws if the id is missing, and castView throws if the found view is
        // not a TextView; the messages name the field and method involved.
        view = Utils.findRequiredView(source, R.id.clientsDropdownTextView, "field 'clientsDropdownTextView' and method 'onClick'");
        target.clientsDropdownTextView = Utils.castView(view, R.id.clientsDropdownTextView, "field 'clientsDropdownTextView'", TextView.class);
        clientsDropdownView = view;
        // DebouncingOnClickListener ignores a click that arrives right after another has been
        // handled, so a rapid second tap does not open a second picker.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View parent) {
                target.onClick(parent);
            }
        });
        view = Utils.findRequiredView(source, R.id.statusDropdownTextView, "field 'statusDropdownTextView' and method 'onClick'");
        target.statusDropdownTextView = Utils.castView(view, R.id.statusDropdownTextView, "field 'statusDropdownTextView'", TextView.class);
        statusDropdownView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View parent) {
                target.onClick(parent);
            }
        });
        view = Utils.findRequiredView(source, R.id.dateRequestTextView, "field 'dateRequestTextView' and method 'onClick'");
        target.dateRequestTextView = Utils.castView(view, R.id.dateRequestTextView, "field 'dateRequestTextView'", TextView.class);
        dateRequestView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View parent) {
                target.onClick(parent);
            }
        });
        view = Utils.findRequiredView(source, R.id.dateApprovedTextView, "field 'dateApprovedTextView' and method 'onClick'");
        target.dateApprovedTextView = Utils.castView(view, R.id.dateApprovedTextView, "field 'dateApprovedTextView'", TextView.class);
        dateApprovedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View parent) {
                target.onClick(parent);
            }
        });
        view = Utils.findRequiredView(source, R.id.dateSubmittedTextView, "field 'dateSubmittedTextView' and method 'onClick'");
        target.dateSubmittedTextView = Utils.castView(view, R.id.dateSubmittedTextView, "field 'dateSubmittedTextView'", TextView.class);
        dateSubmittedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View parent) {
                target.onClick(parent);
            }
        });
        view = Utils.findRequiredView(source, R.id.contriesTextView, "field 'contriesTextView' and method 'onClick'");
        target.contriesTextView = Utils.castView(view, R.id.contriesTextView, "field 'contriesTextView'", TextView.class);
        contriesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View parent) {
                target.onClick(parent);
            }
        });
        view = Utils.findRequiredView(source, R.id.applyButton, "method 'onApplyButtonClick'");
        applyButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View parent) {
                target.onApplyButtonClick();
            }
        });
    }

    @Override
    public void unbind() {
        SelveNexFilterFragment target = this.target23;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        target23 = null;
        // Nulling the fragment's fields keeps it from holding views of a layout that is going
        // away.
        target.filterContainerView = null;
        target.clientsDropdownTextView = null;
        target.statusDropdownTextView = null;
        target.dateRequestTextView = null;
        target.dateApprovedTextView = null;
        target.dateSubmittedTextView = null;
        target.contriesTextView = null;

        // Listeners are removed before the references are dropped, since each one holds the
        // fragment as its target.
        clientsDropdownView.setOnClickListener(null);
        clientsDropdownView = null;
        statusDropdownView.setOnClickListener(null);
        statusDropdownView = null;
        dateRequestView.setOnClickListener(null);
        dateRequestView = null;
        dateApprovedView.setOnClickListener(null);
        dateApprovedView = null;
        dateSubmittedView.setOnClickListener(null);
        dateSubmittedView = null;
        contriesView.setOnClickListener(null);
        contriesView = null;
        applyButton.setOnClickListener(null);
        applyButton = null;

        // The base binding is unbound last, after this class's own references are cleared.
        super.unbind();
    }
}
