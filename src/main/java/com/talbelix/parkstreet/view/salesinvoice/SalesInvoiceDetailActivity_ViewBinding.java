/*
 * Adds one click handler to the base activity binding: the left action image forwards its clicks
 * to the activity's onClick. unbind reverses this by detaching the listener and dropping the
 * target and view references before the base binding clears its own.
 */
package com.talbelix.parkstreet.view.salesinvoice;

import android.view.View;

import com.talbelix.parkstreet.view.base.BaseViewActivity_ViewBinding;
import com.parkstreet.R;

import i1.b_2;
import i1.c_2;

public class SalesInvoiceDetailActivity_ViewBinding extends BaseViewActivity_ViewBinding {
    public SalesInvoiceDetailActivity target;

    public View leftActionImageView;

    public SalesInvoiceDetailActivity_ViewBinding(SalesInvoiceDetailActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        view = c_2.c(source, R.ViewId.leftActionImageView, "method 'onClick'");
        leftActionImageView = view;
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // The first unbind nulls target, so a second call throws instead of clearing twice.
        if(target==null)
            throw new IllegalStateException("Bindings already cleared.");
        target = null;
        leftActionImageView.setOnClickListener(null);
        leftActionImageView = null;
        super.unbind();
    }
}
