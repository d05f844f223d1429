/*
 * Fills the header row holder's seven text view fields with views found by id in a given root
 * view, and clears them again later. The constructor looks up each required view and casts it to
 * TextView. unbind nulls those same fields and drops its own reference to the holder, so each
 * binding can be released only once.
 */
package com.talbelix.parkstreet.view.arreports;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.parkstreet.R;

public class ArReportsDetailAdapter$HeaderHolder_ViewBinding implements Unbinder {
    public ArReportsDetailAdapter.HeaderHolder target;

    public ArReportsDetailAdapter$HeaderHolder_ViewBinding(ArReportsDetailAdapter.HeaderHolder target, View source) {
        this.target = target;

        // Each lookup fails if the id is absent from source or the view is not a TextView, and the
        // quoted field name appears in that failure message. The header layout must therefore
        // contain all seven ids.
        target.overDueTextView = Utils.castView(Utils.findRequiredView(source, R.id.overDueTextView, "field 'overDueTextView'"), R.id.overDueTextView, "field 'overDueTextView'", TextView.class);
        target.customerTextView = Utils.castView(Utils.findRequiredView(source, R.id.customerTextView, "field 'customerTextView'"), R.id.customerTextView, "field 'customerTextView'", TextView.class);
        target.totalValueTextView = Utils.castView(Utils.findRequiredView(source, R.id.totalValueTextView, "field 'totalValueTextView'"), R.id.totalValueTextView, "field 'totalValueTextView'", TextView.class);
        target.totalCaseTextView = Utils.castView(Utils.findRequiredView(source, R.id.totalCaseTextView, "field 'totalCaseTextView'"), R.id.totalCaseTextView, "field 'totalCaseTextView'", TextView.class);
        target.invoiceTextView = Utils.castView(Utils.findRequiredView(source, R.id.invoiceTextView, "field 'invoiceTextView'"), R.id.invoiceTextView, "field 'invoiceTextView'", TextView.class);
        target.dueDateTextView = Utils.castView(Utils.findRequiredView(source, R.id.dueDateTextView, "field 'dueDateTextView'"), R.id.dueDateTextView, "field 'dueDateTextView'", TextView.class);
        target.agingTextView = Utils.castView(Utils.findRequiredView(source, R.id.agingTextView, "field 'agingTextView'"), R.id.agingTextView, "field 'agingTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        ArReportsDetailAdapter.HeaderHolder target = this.target;
        // A second unbind finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first marks this binding as spent before the holder's fields are
        // released.
        this.target = null;

        target.overDueTextView = null;
        target.customerTextView = null;
        target.totalValueTextView = null;
        target.totalCaseTextView = null;
        target.invoiceTextView = null;
        target.dueDateTextView = null;
        target.agingTextView = null;
    }
}
