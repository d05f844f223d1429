/*
 * Connects the fragment's views and click handlers: the four row TextViews are assigned to the
 * fragment's fields and each one gets a listener that calls onClick. The content view is assigned
 * to a field with no listener, and the apply button gets a listener with no field. The binding
 * keeps its own references to every view with a listener, so unbind can detach them after it has
 * cleared the fragment's fields.
 */
package com.talbelix.parkstreet.view.fenberen.filters;

import android.view.View;
import android.widget.TextView;

import com.talbelix.parkstreet.view.base.BaseViewFragment_ViewBinding;
import com.parkstreet.R;

import i1.b_2;
import i1.c_2;

public class FenbeRenFilterFragment_ViewBinding extends BaseViewFragment_ViewBinding {
    public FenbeRenFilterFragment target;
    /**
     * Held only here: the fragment has no field for the apply button, so this reference is the
     * only way unbind can reach its listener.
     */
    public View applyButtonView;
    /**
     * These four repeat the fragment's row fields so the listeners can still be removed after
     * unbind sets those fields to null.
     */
    public View statusDropdownView;
    public View estimatedPickUpDateRangeView;
    public View estimatedArrivalDateRangeView;
    public View arrivalDateRangeView;

    public FenbeRenFilterFragment_ViewBinding(final FenbeRenFilterFragment target, View source) {
        super(target, source);
        this.target = target;
        // The view is looked up in source and cast to TextView. The same view is then stored as
        // statusDropdownView and given a listener that calls the fragment's onClick, which picks
        // an action by view id.
        target.statusDropdownTextView = c_2.b(c_2.c(source, R.id.statusDropdownTextView, "field 'statusDropdownTextView' and method 'onClick'"), R.id.statusDropdownTextView, "field 'statusDropdownTextView'", TextView.class);
        statusDropdownView = target.statusDropdownTextView;
        target.statusDropdownTextView.setOnClickListener(new b_2() {
            @Override
            public void a(View clicked) {
                target.onClick(clicked);
            }
        });
        // Bound only as a field; onClick has no case for this view.
        target.domesticFilterContentView = c_2.c(source, R.id.domesticFilterContentView, "field 'domesticFilterContentView'");
        target.estimatedPickUpDateRangeTextView = c_2.b(c_2.c(source, R.id.estimatedPickUpDateRangeTextView, "field 'estimatedPickUpDateRangeTextView' and method 'onClick'"), R.id.estimatedPickUpDateRangeTextView, "field 'estimatedPickUpDateRangeTextView'", TextView.class);
        estimatedPickUpDateRangeView = target.estimatedPickUpDateRangeTextView;
        target.estimatedPickUpDateRangeTextView.setOnClickListener(new b_2() {
            @Override
            public void a(View clicked) {
                target.onClick(clicked);
            }
        });
        target.estimatedArrivalDateRangeTextView = c_2.b(c_2.c(source, R.id.estimatedArrivalDateRangeTextView, "field 'estimatedArrivalDateRangeTextView' and method 'onClick'"), R.id.estimatedArrivalDateRangeTextView, "field 'estimatedArrivalDateRangeTextView'", TextView.class);
        estimatedArrivalDateRangeView = target.estimatedArrivalDateRangeTextView;
        target.estimatedArrivalDateRangeTextView.setOnClickListener(new b_2() {
            @Override
            public void a(View clicked) {
                target.onClick(clicked);
            }
        });
        target.arrivalDateRangeTextView = c_2.b(c_2.c(source, R.id.arrivalDateRangeTextView, "field 'arrivalDateRangeTextView' and method 'onClick'"), R.id.arrivalDateRangeTextView, "field 'arrivalDateRangeTextView'", TextView.class);
        arrivalDateRangeView = target.arrivalDateRangeTextView;
        target.arrivalDateRangeTextView.setOnClickListener(new b_2() {
            @Override
            public void a(View clicked) {
                target.onClick(clicked);
            }
        });
        // The apply button's click also goes to onClick, which saves the filter and finishes the
        // activity.
        this.applyButtonView = c_2.c(source, R.id.applyButton, "method 'onClick'");
        this.applyButtonView.setOnClickListener(new b_2() {
            @Override
            public void a(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        // A local copy is kept because this.target is cleared before the fragment's fields are
        // nulled through it.
        FenbeRenFilterFragment localTarget = this.target;
        // A second unbind finds target already null and throws.
        if (localTarget == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            // The fragment's view fields are cleared first. The listeners are then removed through
            // the binding's own references, since the fragment's fields are already null at that
            // point.
            localTarget.statusDropdownTextView = null;
            localTarget.domesticFilterContentView = null;
            localTarget.estimatedPickUpDateRangeTextView = null;
            localTarget.estimatedArrivalDateRangeTextView = null;
            localTarget.arrivalDateRangeTextView = null;
            this.statusDropdownView.setOnClickListener((View.OnClickListener) null);
            this.statusDropdownView = null;
            this.estimatedPickUpDateRangeView.setOnClickListener((View.OnClickListener) null);
            this.estimatedPickUpDateRangeView = null;
            this.estimatedArrivalDateRangeView.setOnClickListener((View.OnClickListener) null);
            this.estimatedArrivalDateRangeView = null;
            this.arrivalDateRangeView.setOnClickListener((View.OnClickListener) null);
            this.arrivalDateRangeView = null;
            this.applyButtonView.setOnClickListener((View.OnClickListener) null);
            this.applyButtonView = null;
            // The base binding is unbound last, after this class has released all of its views.
            super.unbind();
        }
    }
}
