/*
 * Connects the dropdownAnswer view of a ProductAdapter.Holder row to that holder's onClick through
 * a ButterKnife debouncing listener, and removes that link again on unbind.
 */
package com.talbelix.parkstreet.view.salesvisitsurvey;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.parkstreet.R;

/**
 * Unbinder for ProductAdapter.Holder
 */
public final class ProductAdapter$Holder_ViewBinding implements Unbinder {
    public ProductAdapter.Holder target;

    public View dropdownAnswerView;

    public ProductAdapter$Holder_ViewBinding(final ProductAdapter.Holder target, View source) {
        this.target = target;

        View view;
        // Throws an exception naming the onClick method if the row layout has no dropdownAnswer
        // view.
        view = Utils.findRequiredView(source, R.id.dropdownAnswer, "method 'onClick'");
        dropdownAnswerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind is rejected instead of being silently repeated.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        dropdownAnswerView.setOnClickListener(null);
        dropdownAnswerView = null;
    }
}
