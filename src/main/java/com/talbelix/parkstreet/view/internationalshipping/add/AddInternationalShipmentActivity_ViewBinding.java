/*
 * Connects the activity's two left toolbar controls to its click handler and later undoes that
 * connection. The constructor finds both views in the source, keeps references and gives each a
 * listener that passes the tapped view to onNavigationItemClicked, which tells them apart by id.
 */
package com.talbelix.parkstreet.view.internationalshipping.add;

import android.view.View;

import com.talbelix.parkstreet.view.base.BaseViewActivity_ViewBinding;
import com.parkstreet.R;

import binding.ClickListener;
import binding.ViewBindingUtils;

public class AddInternationalShipmentActivity_ViewBinding extends BaseViewActivity_ViewBinding {
    public AddInternationalShipmentActivity target;

    public View leftActionImageView;

    public View leftActionTextView;

    public AddInternationalShipmentActivity_ViewBinding(AddInternationalShipmentActivity target, View source) {
        super(target, source);
        this.target = target;
        View view;
        view = ViewBindingUtils.findRequiredView(source, R.id.leftActionImageView, "method 'onNavigationItemClicked'");
        leftActionImageView = view;
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onNavigationItemClicked(clicked);
            }
        });
        view = ViewBindingUtils.findRequiredView(source, R.id.leftActionTextView, "method 'onNavigationItemClicked'");
        leftActionTextView = view;
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onNavigationItemClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        // Unbinding is allowed once: the first call clears target, so a second call throws.
        if(target == null)
            throw new IllegalStateException("Bindings already cleared.");
        target = null;
        // Both listeners are detached before the references are dropped, so the views stop calling
        // back into the activity; base bindings are released last.
        leftActionImageView.setOnClickListener(null);
        leftActionImageView = null;
        leftActionTextView.setOnClickListener(null);
        leftActionTextView = null;

        super.unbind();
    }

}
