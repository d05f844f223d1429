/*
 * Extends the base fragment binding with the review screen's two row containers, its step
 * indicator and its submit button, whose debounced clicks go to the fragment's onClick. unbind
 * clears these bindings and then hands off to the base binding's unbind.
 */
package com.talbelix.parkstreet.view.customer.detail.addorder;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talbelix.parkstreet.view.base.BaseViewFragment_ViewBinding;
import com.talbelix.parkstreet.view.custom.stepview.StepView;
import com.parkstreet.R;

public class AddRetailOrderReviewFragment_ViewBinding extends BaseViewFragment_ViewBinding {
    public AddRetailOrderReviewFragment target;

    public View submitButtonView;

    /**
     * The base constructor runs first, binding its own views for the same target before this class
     * looks up its views.
     */
    public AddRetailOrderReviewFragment_ViewBinding(final AddRetailOrderReviewFragment target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.headerItemContainerSmall = Utils.castView(Utils.findRequiredView(source, R.id.headerItemContainerSmall, "field 'headerItemContainerSmall'"), R.id.headerItemContainerSmall, "field 'headerItemContainerSmall'", LinearLayout.class);
        target.productContainerLinear = Utils.castView(Utils.findRequiredView(source, R.id.productContainerLinear, "field 'productContainerLinear'"), R.id.productContainerLinear, "field 'productContainerLinear'", LinearLayout.class);
        target.stepView = Utils.castView(Utils.findRequiredView(source, R.id.stepView, "field 'stepView'"), R.id.stepView, "field 'stepView'", StepView.class);
        // The submit button has no field on the fragment; this field is kept only so unbind can
        // remove its listener.
        view = Utils.findRequiredView(source, R.id.submitButton, "method 'onClick'");
        this.submitButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * A second call throws because target is already null. The fields are nulled and the listener
     * removed before control passes to super.unbind.
     */
    @Override
    public void unbind() {
        AddRetailOrderReviewFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.headerItemContainerSmall = null;
        target.productContainerLinear = null;
        target.stepView = null;

        this.submitButtonView.setOnClickListener(null);
        this.submitButtonView = null;

        super.unbind();
    }
}
