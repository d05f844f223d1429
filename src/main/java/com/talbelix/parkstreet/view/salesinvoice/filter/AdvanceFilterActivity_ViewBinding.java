/*
 * Extends the base activity binding with two header click handlers for the filter activity: the
 * left image forwards to onClick and the left text forwards to onResetClick. unbind detaches both
 * listeners, drops the view references and target, and then lets the base binding clear its own.
 */
package com.talbelix.parkstreet.view.salesinvoice.filter;

import android.view.View;

import com.talbelix.parkstreet.view.base.BaseViewActivity_ViewBinding;
import com.parkstreet.R;

import i1.b_2;
import i1.c_2;

public class AdvanceFilterActivity_ViewBinding extends BaseViewActivity_ViewBinding {
    public AdvanceFilterActivity target;

    public View leftActionImageView;
    public View leftActionTextView;

    public AdvanceFilterActivity_ViewBinding(AdvanceFilterActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        view = c_2.c(source, R.ViewId.leftActionImageView, "method \'onClick\'");
        leftActionImageView = view;
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View v) {
                target.onClick(v);
            }
        });
        // The view local is reused for the second lookup. The leftActionTextView field keeps the
        // reference that unbind needs to detach the listener.
        view = c_2.c(source, R.ViewId.leftActionTextView, "method \'onResetClick\'");
        leftActionTextView = view;
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View v) {
                target.onResetClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // The first unbind nulls target, so a second call throws.
        if(target==null)
            throw new IllegalStateException("Bindings already cleared.");
        target = null;
        leftActionImageView.setOnClickListener(null);
        leftActionImageView = null;
        leftActionTextView.setOnClickListener(null);
        leftActionTextView = null;
        super.unbind();
    }
}
