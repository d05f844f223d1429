/*
 * Connects the activity's left action image to onNavigationItemClicked, on top of the base
 * activity's bindings, and removes that connection again on unbind.
 */
package com.talbelix.parkstreet.view.customer.detail;

import android.view.View;

import com.talbelix.parkstreet.view.base.BaseViewActivity_ViewBinding;
import com.parkstreet.R;

import binding.ClickListener;
import binding.ViewBindingUtils;

public class CustomerDetailActivity_ViewBinding extends BaseViewActivity_ViewBinding {

    public CustomerDetailActivity target;
    /**
     * Kept so that unbind can remove the click listener it set.
     */
    public View leftActionView;

    public CustomerDetailActivity_ViewBinding(final CustomerDetailActivity target, View source) {
        super(target, source);
        this.target = target;

        View view;
        view = ViewBindingUtils.findRequiredView(source, R.id.leftActionImageView, "method 'onNavigationItemClicked'");
        leftActionView = view;
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onNavigationItemClicked();
            }
        });
    }

    @Override
    public void unbind() {
        // A null target marks bindings that were already released, so a second unbind fails
        // instead of clearing twice.
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            this.leftActionView.setOnClickListener(null);
            this.leftActionView = null;
            super.unbind();
        }
    }
}
