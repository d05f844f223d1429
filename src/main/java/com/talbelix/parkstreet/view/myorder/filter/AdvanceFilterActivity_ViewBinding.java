/*
 * Connects the activity's two toolbar controls to its handlers. The left image view goes to
 * onClick (back) and the left text view to onResetClick, each through a debouncing listener that
 * drops repeat taps arriving in quick succession. The base binding runs first in the constructor
 * and last in unbind.
 */
package com.talbelix.parkstreet.view.myorder.filter;

import android.view.View;

import com.talbelix.parkstreet.view.base.BaseViewActivity_ViewBinding;
import com.parkstreet.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AdvanceFilterActivity_ViewBinding extends BaseViewActivity_ViewBinding {
    public AdvanceFilterActivity target;

    public View leftActionImageView;

    public View leftActionTextView;

    public AdvanceFilterActivity_ViewBinding(final AdvanceFilterActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView throws if the layout lacks this id. The description names the handler
        // for that error message.
        view = Utils.findRequiredView(source, R.id.leftActionImageView, "method 'onClick'");
        leftActionImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.leftActionTextView, "method 'onResetClick'");
        leftActionTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onResetClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // unbind may run only once; target is the marker, and a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        leftActionImageView.setOnClickListener(null);
        leftActionImageView = null;
        leftActionTextView.setOnClickListener(null);
        leftActionTextView = null;

        // The base bindings are released only after this class has detached its own listeners.
        super.unbind();
    }
}
