/*
 * Wires the OK button of an OrderSubmittedPopup to its onClick and later removes that wiring. The
 * constructor finds popupOkButton in the source view and forwards its clicks. unbind drops the
 * target and the listener.
 */
package com.talbelix.parkstreet.view.customer.detail.addorder;

import android.view.View;

import binding.ClickListener;
import binding.ViewBindingUtils;

import butterknife.Unbinder;

import com.parkstreet.R;

public final class OrderSubmittedPopup_ViewBinding implements Unbinder {
    public OrderSubmittedPopup target;
    public View popupOkButtonView;

    public OrderSubmittedPopup_ViewBinding(OrderSubmittedPopup target, View source) {
        this.target = target;
        View okButton = ViewBindingUtils.findRequiredView(source, R.id.popupOkButton, "method 'onClick'");
        this.popupOkButtonView = okButton;
        okButton.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        if (this.target == null) {
            // A second unbind finds target already null and throws.
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            this.popupOkButtonView.setOnClickListener(null);
            this.popupOkButtonView = null;
        }
    }
}
