/*
 * Binds the fragment's salesInVoiceRecycleView field to the RecyclerView found in the source view,
 * on top of the base fragment binding. unbind clears that field and its own target reference, then
 * delegates to the base.
 */
package com.talbelix.parkstreet.view.salesinvoice;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talbelix.parkstreet.view.base.BaseViewFragment_ViewBinding;
import com.parkstreet.R;

import i1.c_2;

public class SalesInvoiceDetailFragment_ViewBinding extends BaseViewFragment_ViewBinding {
    public SalesInvoiceDetailFragment target;

    public SalesInvoiceDetailFragment_ViewBinding(SalesInvoiceDetailFragment target, View source) {
        super(target, source);

        this.target = target;
        target.salesInVoiceRecycleView = c_2.b(c_2.c(source, R.ViewId.salesInVoiceRecycleView, "field \'salesInVoiceRecycleView\'"), R.ViewId.salesInVoiceRecycleView, "field \'salesInVoiceRecycleView\'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SalesInvoiceDetailFragment target = this.target;
        // The first unbind nulls target, so calling unbind twice throws.
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;
        target.salesInVoiceRecycleView = null;
        super.unbind();
    }
}
