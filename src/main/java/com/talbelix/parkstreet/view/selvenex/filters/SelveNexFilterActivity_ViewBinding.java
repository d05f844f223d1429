/*
 * Finds the header's left image and left text views in the activity's view and routes their clicks
 * to the activity's onClick and onResetClick. unbind detaches both listeners, drops the references
 * and then lets the base binding clean up.
 */
package com.talbelix.parkstreet.view.selvenex.filters;

import android.view.View;

import com.talbelix.parkstreet.view.base.BaseViewActivity_ViewBinding;
import com.parkstreet.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SelveNexFilterActivity_ViewBinding
        extends BaseViewActivity_ViewBinding {
    //region [Fields]

    public SelveNexFilterActivity target22;

    public View leftActionImageView;
    public View leftActionTextView;

    //endregion

    //region [Constructor]

    public SelveNexFilterActivity_ViewBinding(final SelveNexFilterActivity target, View view) {
        super(target, view);
        this.target22 = target;

        View view2;
        // findRequiredView throws if the layout lacks the id, naming in its message the method the
        // view was meant for.
        view2 = Utils.findRequiredView(view, R.id.leftActionImageView, "method 'onClick'");
        leftActionImageView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View parent) {
                target.onClick(parent);
            }
        });
        view2 = Utils.findRequiredView(view, R.id.leftActionTextView, "method 'onResetClick'");
        leftActionTextView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View parent) {
                target.onResetClick(parent);
            }
        });
    }

    //endregion

    //region [Lifecycle]

    @Override
    public void unbind() {
        // target22 doubles as the bound flag, so a second unbind fails fast instead of touching
        // views that are already nulled.
        if (target22 == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target22 = null;

        leftActionImageView.setOnClickListener(null);
        leftActionImageView = null;
        leftActionTextView.setOnClickListener(null);
        leftActionTextView = null;

        super.unbind();
    }

    //endregion
}
