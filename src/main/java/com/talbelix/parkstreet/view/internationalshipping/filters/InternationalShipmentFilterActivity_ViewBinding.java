/*
 * Attaches the activity's two left toolbar views to its handlers: the image view to onClick and
 * the text view to onResetClick. It keeps both views so unbind can remove their listeners.
 */
package com.talbelix.parkstreet.view.internationalshipping.filters;

import android.view.View;

import com.talbelix.parkstreet.view.base.BaseViewActivity_ViewBinding;
import com.parkstreet.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class InternationalShipmentFilterActivity_ViewBinding extends BaseViewActivity_ViewBinding {

    public InternationalShipmentFilterActivity target;

    public View leftActionImageView;
    public View leftActionTextView;

    public InternationalShipmentFilterActivity_ViewBinding(
            final InternationalShipmentFilterActivity target, View view) {
        super(target, view);
        this.target = target;

        // findRequiredView throws if the id is missing from the layout, and the description string
        // names the bound method in that error.
        View view1 = Utils.findRequiredView(view, R.id.leftActionImageView, "method 'onClick'");
        this.leftActionImageView = view1;
        // ButterKnife's debouncing listener drops a second tap that arrives before the first has
        // been handled, so a double tap does not run the handler twice.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        View view2 = Utils.findRequiredView(view, R.id.leftActionTextView, "method 'onResetClick'");
        this.leftActionTextView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onResetClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind throws. Otherwise the target is cleared first, then both listeners are
        // removed so the views no longer call into the activity, and the base binding is unbound
        // last.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        leftActionImageView.setOnClickListener(null);
        leftActionImageView = null;

        leftActionTextView.setOnClickListener(null);
        leftActionTextView = null;

        super.unbind();
    }

}
