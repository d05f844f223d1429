/*
 * Connects the activity's header controls to its handlers: clicks on the left image view go to
 * onClick, and clicks on the left text view go to onResetClick. unbind removes both listeners and
 * drops the view references.
 */
package com.talbelix.parkstreet.view.fenberen.filters;

import android.view.View;

import com.talbelix.parkstreet.view.base.BaseViewActivity_ViewBinding;
import com.parkstreet.R;

import i1.b_2;
import i1.c_2;

public class FenbeRenFilterActivity_ViewBinding extends BaseViewActivity_ViewBinding {
    public FenbeRenFilterActivity target;
    public View leftActionImageView;
    public View leftActionTextView;

    public FenbeRenFilterActivity_ViewBinding(final FenbeRenFilterActivity target, View source) {
        super(target, source);
        this.target = target;
        this.leftActionImageView = c_2.c(source, R.id.leftActionImageView, "method 'onClick'");
        this.leftActionImageView.setOnClickListener(new b_2() {
            @Override
            public void a(View clicked) {
                target.onClick(clicked);
            }
        });

        this.leftActionTextView = c_2.c(source, R.id.leftActionTextView, "method 'onResetClick'");
        this.leftActionTextView.setOnClickListener(new b_2() {
            @Override
            public void a(View clicked) {
                target.onResetClick(clicked);
            }
        });

    }

    @Override
    public void unbind() {
        // target is cleared on the first call, so calling unbind again throws instead of running
        // silently.
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            // The listeners are removed through the binding's own view references, because the
            // activity has no fields for these views.
            this.leftActionImageView.setOnClickListener((View.OnClickListener) null);
            this.leftActionImageView = null;
            this.leftActionTextView.setOnClickListener((View.OnClickListener) null);
            this.leftActionTextView = null;
            super.unbind();
        }
    }
}
