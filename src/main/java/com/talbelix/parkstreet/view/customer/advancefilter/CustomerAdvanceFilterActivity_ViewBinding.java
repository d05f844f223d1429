/*
 * Binds the toolbar's left image to CustomerAdvanceFilterActivity.onClick and its left text to
 * onResetClick, on top of the base activity bindings. Both listeners are removed again on unbind.
 */
package com.talbelix.parkstreet.view.customer.advancefilter;

import android.view.View;

import com.talbelix.parkstreet.view.base.BaseViewActivity_ViewBinding;
import com.parkstreet.R;

import binding.ClickListener;
import binding.ViewBindingUtils;

public class CustomerAdvanceFilterActivity_ViewBinding extends BaseViewActivity_ViewBinding {
    public CustomerAdvanceFilterActivity target;
    public View leftImageView;
    public View leftTextView;

    public CustomerAdvanceFilterActivity_ViewBinding(final CustomerAdvanceFilterActivity target, View source) {
        super(target, source);
        this.target = target;

        View view;
        view = ViewBindingUtils.findView(source, R.id.leftActionImageView, "method 'onClick'");
        leftImageView = view;
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = ViewBindingUtils.findView(source, R.id.leftActionTextView, "method 'onResetClick'");
        leftTextView = view;
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View p0) {
                target.onResetClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind throws. This class removes its own listeners before delegating, so the
        // base binding's cleanup runs last.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;


        leftImageView.setOnClickListener(null);
        leftImageView = null;
        leftTextView.setOnClickListener(null);
        leftTextView = null;

        super.unbind();
    }
}
