/*
 * Looks up each required view of the retail add-order form in the inflated layout, casts it to the
 * widget type expected and stores it in the matching field of AddRetailOrderFragment. It also
 * routes clicks from the delivery-date dropdown, the add-product button and the save button to the
 * fragment's onClick, and touches on the special-instructions box to its onTouch. The constructor
 * needs the layout to be inflated already. unbind reverses every assignment and detaches every
 * listener, and may run only once per binding instance.
 */
package com.talbelix.parkstreet.view.customer.detail.addorder;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talbelix.parkstreet.utils.CustomSpinner;
import com.talbelix.parkstreet.view.custom.stepview.StepView;
import com.parkstreet.R;

/**
 * Holds the fragment and the four views that carry listeners, so unbind can detach all of them,
 * including the save button, which has no field on the fragment.
 */
public class AddRetailOrderFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared first in unbind; a null value is what marks the binding
     * as already released.
     */
    public AddRetailOrderFragment target;

    public View requestedDeliveryDateDropdownView;

    public View specialInstructionView;

    public View addProductButtonView;

    public View saveButtonView;

    /**
     * Each findRequiredView call throws IllegalStateException naming the field if the id is absent
     * from the layout, and castView throws if the view has a different class, so a layout change
     * shows up as a crash at bind time rather than a null field later. The
     * ClickableViewAccessibility suppression covers the touch listener set on the
     * special-instructions box.
     */
    @SuppressLint("ClickableViewAccessibility")
    public AddRetailOrderFragment_ViewBinding(final AddRetailOrderFragment target, View source) {
        this.target = target;

        // Reused for each view that needs both a field and a listener, so each one must be copied
        // into its own binding field before the variable is reassigned.
        View view;
        target.clientSpinner = Utils.castView(Utils.findRequiredView(source, R.id.clientSpinner, "field 'clientSpinner'"), R.id.clientSpinner, "field 'clientSpinner'", TextView.class);
        target.customerSpinner = Utils.castView(Utils.findRequiredView(source, R.id.customerSpinner, "field 'customerSpinner'"), R.id.customerSpinner, "field 'customerSpinner'", TextView.class);
        target.customerStatusTextView = Utils.castView(Utils.findRequiredView(source, R.id.customerStatusTextView, "field 'customerStatusTextView'"), R.id.customerStatusTextView, "field 'customerStatusTextView'", TextView.class);
        target.licenseStatusTextView = Utils.castView(Utils.findRequiredView(source, R.id.licenseStatusTextView, "field 'licenseStatusTextView'"), R.id.licenseStatusTextView, "field 'licenseStatusTextView'", TextView.class);
        target.licenseStatusLabelTextView = Utils.castView(Utils.findRequiredView(source, R.id.licenseStatusLabelTextView, "field 'licenseStatusLabelTextView'"), R.id.licenseStatusLabelTextView, "field 'licenseStatusLabelTextView'", TextView.class);
        target.deliveryTypeSpinner = Utils.castView(Utils.findRequiredView(source, R.id.deliveryTypeSpinner, "field 'deliveryTypeSpinner'"), R.id.deliveryTypeSpinner, "field 'deliveryTypeSpinner'", CustomSpinner.class);
        target.clientErrorTextView = Utils.castView(Utils.findRequiredView(source, R.id.clientErrorTextView, "field 'clientErrorTextView'"), R.id.clientErrorTextView, "field 'clientErrorTextView'", TextView.class);
        target.poErrorTextView = Utils.castView(Utils.findRequiredView(source, R.id.poErrorTextView, "field 'poErrorTextView'"), R.id.poErrorTextView, "field 'poErrorTextView'", TextView.class);
        target.customerErrorTextView = Utils.castView(Utils.findRequiredView(source, R.id.customerErrorTextView, "field 'customerErrorTextView'"), R.id.customerErrorTextView, "field 'customerErrorTextView'", TextView.class);
        target.deliveryTypeErrorTextView = Utils.castView(Utils.findRequiredView(source, R.id.deliveryTypeErrorTextView, "field 'deliveryTypeErrorTextView'"), R.id.deliveryTypeErrorTextView, "field 'deliveryTypeErrorTextView'", TextView.class);
        target.requestedDeliveryDateErrorTextView = Utils.castView(Utils.findRequiredView(source, R.id.requestedDeliveryDateErrorTextView, "field 'requestedDeliveryDateErrorTextView'"), R.id.requestedDeliveryDateErrorTextView, "field 'requestedDeliveryDateErrorTextView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.requestedDeliveryDateDropdownTextView, "field 'requestedDeliveryDateDropdownTextView' and method 'onClick'");
        target.requestedDeliveryDateDropdownTextView = Utils.castView(view, R.id.requestedDeliveryDateDropdownTextView, "field 'requestedDeliveryDateDropdownTextView'", TextView.class);
        // Kept apart from the fragment's field so unbind can still clear the listener after it has
        // nulled the fragment's reference.
        requestedDeliveryDateDropdownView = view;
        // The debouncing listener drops a repeat click that arrives before the previous one has
        // been let through on the main thread, so a quick double tap does not run onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.warningTextView = Utils.castView(Utils.findRequiredView(source, R.id.warningTextView, "field 'warningTextView'"), R.id.warningTextView, "field 'warningTextView'", TextView.class);
        target.poEditText = Utils.castView(Utils.findRequiredView(source, R.id.poEditText, "field 'poEditText'"), R.id.poEditText, "field 'poEditText'", EditText.class);
        view = Utils.findRequiredView(source, R.id.specialInstructionEditText, "field 'specialInstructionEditText' and method 'onTouch'");
        target.specialInstructionEditText = Utils.castView(view, R.id.specialInstructionEditText, "field 'specialInstructionEditText'", EditText.class);
        specialInstructionView = view;
        // A plain touch listener with no debouncing; the fragment's return value decides whether
        // the touch is consumed, so returning true there stops the EditText's own touch handling.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return target.onTouch(v, event);
            }
        });
        view = Utils.findRequiredView(source, R.id.addProductButton, "field 'addProductButton' and method 'onClick'");
        target.addProductButton = Utils.castView(view, R.id.addProductButton, "field 'addProductButton'", TextView.class);
        addProductButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.loader = Utils.castView(Utils.findRequiredView(source, R.id.progressLoad, "field 'loader'"), R.id.progressLoad, "field 'loader'", ViewGroup.class);
        target.stepView = Utils.castView(Utils.findRequiredView(source, R.id.stepView, "field 'stepView'"), R.id.stepView, "field 'stepView'", StepView.class);
        // The save button is looked up only for its click handler; no fragment field receives it,
        // so this binding field is the only reference used to release it.
        view = Utils.findRequiredView(source, R.id.saveButton, "method 'onClick'");
        this.saveButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * A second call throws IllegalStateException because target is already null; the reference is
     * dropped before anything else, so the binding counts as cleared even if a later step fails.
     */
    @Override
    public void unbind() {
        AddRetailOrderFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the fragment's view fields lets the fragment outlive its view without holding on
        // to the old hierarchy.
        target.clientSpinner = null;
        target.customerSpinner = null;
        target.customerStatusTextView = null;
        target.licenseStatusTextView = null;
        target.licenseStatusLabelTextView = null;
        target.deliveryTypeSpinner = null;
        target.clientErrorTextView = null;
        target.poErrorTextView = null;
        target.customerErrorTextView = null;
        target.deliveryTypeErrorTextView = null;
        target.requestedDeliveryDateErrorTextView = null;
        target.requestedDeliveryDateDropdownTextView = null;
        target.warningTextView = null;
        target.poEditText = null;
        target.specialInstructionEditText = null;
        target.addProductButton = null;
        target.recyclerView = null;
        target.loader = null;
        target.stepView = null;

        // Removing the listeners breaks the link from each view back to the fragment through the
        // anonymous listener classes, which capture target.
        this.requestedDeliveryDateDropdownView.setOnClickListener(null);
        this.requestedDeliveryDateDropdownView = null;
        this.specialInstructionView.setOnTouchListener(null);
        this.specialInstructionView = null;
        this.addProductButtonView.setOnClickListener(null);
        this.addProductButtonView = null;
        this.saveButtonView.setOnClickListener(null);
        this.saveButtonView = null;
    }
}
