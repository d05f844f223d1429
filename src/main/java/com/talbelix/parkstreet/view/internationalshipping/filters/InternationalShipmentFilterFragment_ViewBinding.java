/*
 * Binds the fragment's views. The status and destination text views are assigned to its fields and
 * send clicks to its onClick, the content view is only assigned, and the apply button only
 * forwards clicks. This class keeps its own references to the three clickable views so unbind can
 * remove their listeners.
 */
package com.talbelix.parkstreet.view.internationalshipping.filters;

import android.view.View;
import android.widget.TextView;

import com.talbelix.parkstreet.view.base.BaseViewFragment_ViewBinding;
import com.parkstreet.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class InternationalShipmentFilterFragment_ViewBinding extends BaseViewFragment_ViewBinding {
    /**
     * Cleared in unbind, and its null check there is the guard against unbinding twice.
     */
    public InternationalShipmentFilterFragment target;

    public View statusDropdownView;
    public View destinationView;
    public View applyButtonView;

    public InternationalShipmentFilterFragment_ViewBinding(final InternationalShipmentFilterFragment target, View view) {
        super(target, view);
        this.target = target;

        // findRequiredView throws if the id is missing, and castView throws if the view is not a
        // TextView. The description strings name the field and method in those errors.
        View statusDropdownViewV = Utils.findRequiredView(view, R.id.statusDropdownTextView, "field 'statusDropdownTextView' and method 'onClick'");
        target.statusDropdownTextView = Utils.castView(statusDropdownViewV, R.id.statusDropdownTextView, "field 'statusDropdownTextView'", TextView.class);
        statusDropdownView = statusDropdownViewV;
        // All three listeners call the same onClick, which tells them apart by view id.
        statusDropdownViewV.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        View destinationTextView = Utils.findRequiredView(view, R.id.destinationTextView, "field 'destinationTextView' and method 'onClick'");
        target.destinationTextView = Utils.castView(destinationTextView, R.id.destinationTextView, "field 'destinationTextView'", TextView.class);
        this.destinationView = destinationTextView;
        destinationTextView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The content view is only assigned to its field and gets no click listener.
        target.domesticFilterContentView = Utils.findRequiredView(view, R.id.domesticFilterContentView, "field 'domesticFilterContentView'");

        // The apply button has no field on the fragment and is kept only here, so that unbind can
        // detach it.
        View applyButton = Utils.findRequiredView(view, R.id.applyButton, "method 'onClick'");
        this.applyButtonView = applyButton;
        applyButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        InternationalShipmentFilterFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            // After this the fragment's view fields are null, so calls such as showStatusCount must
            // not run after unbind.
            target.statusDropdownTextView = null;
            target.destinationTextView = null;
            target.domesticFilterContentView = null;
            // Removing the listeners stops taps made after unbind from reaching the fragment's
            // onClick.
            statusDropdownView.setOnClickListener(null);
            statusDropdownView = null;
            destinationView.setOnClickListener(null);
            destinationView = null;
            applyButtonView.setOnClickListener(null);
            applyButtonView = null;
            // The base binding is unbound last, after this class has released its own views.
            super.unbind();
        }
    }
}
