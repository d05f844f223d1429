/*
 * Connects the activity's header actions to its click handlers. The constructor looks up the right
 * text action and the left image action by id, failing if either is absent, and attaches debounced
 * listeners that call onAddButtonClicked and onBackButtonClicked. unbind releases those listeners
 * and references, then lets the base binding clear its own.
 */
package com.talbelix.parkstreet.view.internationalshipping.add.content;

import android.view.View;

import com.talbelix.parkstreet.view.base.BaseViewActivity_ViewBinding;
import com.parkstreet.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AddProductContentActivity_ViewBinding extends BaseViewActivity_ViewBinding {
    public AddProductContentActivity target;
    public View rightActionView;
    public View leftActionView;

    public AddProductContentActivity_ViewBinding(AddProductContentActivity target, View source) {
        super(target, source);
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.rightActionTextView, "method 'onAddButtonClicked'");
        rightActionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAddButtonClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.leftActionImageView, "method 'onBackButtonClicked'");
        leftActionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackButtonClicked();
            }
        });
    }

    @Override
    public void unbind() {
        // A null target marks an instance that is already unbound, so a second unbind throws
        // instead of clearing twice. The base unbind runs only after this class's views are
        // released.
        if (this.target != null) {
            this.target = null;
            this.rightActionView.setOnClickListener(null);
            this.rightActionView = null;
            this.leftActionView.setOnClickListener(null);
            this.leftActionView = null;
            super.unbind();
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
