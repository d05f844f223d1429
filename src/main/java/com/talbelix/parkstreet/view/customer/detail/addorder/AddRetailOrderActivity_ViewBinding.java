/*
 * Wires both left toolbar views to AddRetailOrderActivity.onNavigationItemClicked, keeping
 * references so that unbind can detach them. The superclass binding is set up first and torn down
 * last.
 */
package com.talbelix.parkstreet.view.customer.detail.addorder;

import android.view.View;

import androidx.annotation.CallSuper;

import com.talbelix.parkstreet.view.base.BaseViewActivity_ViewBinding;
import com.parkstreet.R;

import binding.ClickListener;
import binding.ViewBindingUtils;

public class AddRetailOrderActivity_ViewBinding extends BaseViewActivity_ViewBinding {
    public AddRetailOrderActivity target;

    public View leftActionImageView;
    public View leftActionTextView;

    public AddRetailOrderActivity_ViewBinding(final AddRetailOrderActivity target, View source) {
        super(target, source);

        this.target = target;

        View leftActionImageView = ViewBindingUtils.findRequiredView(source, R.id.leftActionImageView, "method 'onNavigationItemClicked'");
        this.leftActionImageView = leftActionImageView;
        leftActionImageView.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onNavigationItemClicked(clickView);
            }
        });
        View leftActionTextView = ViewBindingUtils.findRequiredView(source, R.id.leftActionTextView, "method 'onNavigationItemClicked'");
        this.leftActionTextView = leftActionTextView;
        leftActionTextView.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onNavigationItemClicked(clickView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A null target marks bindings that are already cleared, so a second unbind throws instead
        // of touching the nulled views.
        if (this.target != null) {
            this.target = null;
            // Listeners are removed before the references are dropped, so the views no longer call
            // into the released activity.
            this.leftActionImageView.setOnClickListener(null);
            this.leftActionImageView = null;
            this.leftActionTextView.setOnClickListener(null);
            this.leftActionTextView = null;
            super.unbind();
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
