/*
 * Connects the detail row holder to its layout. Nine fields are filled from views found by id, and
 * two container views get click listeners that forward to the holder's single onClick, which tells
 * them apart by view id. The two containers are kept in fields of this binding because unbind must
 * detach their listeners. unbind nulls the holder's fields, removes both listeners and forgets the
 * containers; a second call throws.
 */
package com.talbelix.parkstreet.view.arreports;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.parkstreet.R;

public class ArReportsDetailAdapter$ItemHolder_ViewBinding implements Unbinder {
    public ArReportsDetailAdapter.ItemHolder target;

    /**
     * Clickable container for the delinquency toggle, kept here so unbind can remove its listener,
     * since the holder has no field for it.
     */
    public View llDelinquencyView;
    /**
     * Clickable container for the payment confirmation toggle, kept for the same reason.
     */
    public View llConfirmPaymentView;

    public ArReportsDetailAdapter$ItemHolder_ViewBinding(final ArReportsDetailAdapter.ItemHolder target, View source) {
        this.target = target;

        target.stateTextView = Utils.castView(Utils.findRequiredView(source, R.id.stateTextView, "field 'stateTextView'"), R.id.stateTextView, "field 'stateTextView'", TextView.class);
        target.licenTextView = Utils.castView(Utils.findRequiredView(source, R.id.licenTextView, "field 'licenTextView'"), R.id.licenTextView, "field 'licenTextView'", TextView.class);
        target.customerTypeTextView = Utils.castView(Utils.findRequiredView(source, R.id.customerTypeTextView, "field 'customerTypeTextView'"), R.id.customerTypeTextView, "field 'customerTypeTextView'", TextView.class);
        target.poNumberTextView = Utils.castView(Utils.findRequiredView(source, R.id.poNumberTextView, "field 'poNumberTextView'"), R.id.poNumberTextView, "field 'poNumberTextView'", TextView.class);
        target.reportingDateTextView = Utils.castView(Utils.findRequiredView(source, R.id.reportingDateTextView, "field 'reportingDateTextView'"), R.id.reportingDateTextView, "field 'reportingDateTextView'", TextView.class);
        target.onDelinquencyTextView = Utils.castView(Utils.findRequiredView(source, R.id.onDelinquencyTextView, "field 'onDelinquencyTextView'"), R.id.onDelinquencyTextView, "field 'onDelinquencyTextView'", TextView.class);
        // The two checkboxes are cast to CheckBox rather than TextView, so a layout where these
        // ids name another widget type fails here.
        target.onDelinquencyCheckbox = Utils.castView(Utils.findRequiredView(source, R.id.onDelinquencyCheckbox, "field 'onDelinquencyCheckbox'"), R.id.onDelinquencyCheckbox, "field 'onDelinquencyCheckbox'", CheckBox.class);
        target.confirmCheckbox = Utils.castView(Utils.findRequiredView(source, R.id.confirmCheckbox, "field 'confirmCheckbox'"), R.id.confirmCheckbox, "field 'confirmCheckbox'", CheckBox.class);
        target.termTextView = Utils.castView(Utils.findRequiredView(source, R.id.termTextView, "field 'termTextView'"), R.id.termTextView, "field 'termTextView'", TextView.class);
        // One local is reused for both containers. Each value is stored in its field before its
        // listener is attached.
        View view;
        view = Utils.findRequiredView(source, R.id.llDelinquency, "method 'onClick'");
        llDelinquencyView = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap reaches
        // onClick once instead of toggling the checkbox twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Passes the tapped container, not the checkbox; onClick looks up the checkbox
                // inside it.
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.llConfirmPayment, "method 'onClick'");
        llConfirmPaymentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        ArReportsDetailAdapter.ItemHolder target = this.target;
        // A repeat unbind throws here, before any listener is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.stateTextView = null;
        target.licenTextView = null;
        target.customerTypeTextView = null;
        target.poNumberTextView = null;
        target.reportingDateTextView = null;
        target.onDelinquencyTextView = null;
        target.onDelinquencyCheckbox = null;
        target.confirmCheckbox = null;
        target.termTextView = null;

        // Listeners are removed before the fields are nulled. Nulling first would lose the only
        // reference to each container and leave attached a listener that still captures target.
        llDelinquencyView.setOnClickListener(null);
        llDelinquencyView = null;
        llConfirmPaymentView.setOnClickListener(null);
        llConfirmPaymentView = null;
    }
}
