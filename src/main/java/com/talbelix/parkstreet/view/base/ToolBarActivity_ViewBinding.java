/*
 * Extends the base binding with the back button: R.id.leftActionImageView is required here, and
 * its clicks call onBackButtonClicked, which goes through onBackPressed. This class keeps its own
 * target field, which hides the parent's. unbind checks and clears this one, detaches the back
 * listener, then lets the parent unbind check and clear its own.
 */
package com.talbelix.parkstreet.view.base;

import android.view.View;

import com.parkstreet.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ToolBarActivity_ViewBinding extends BaseViewActivity_ViewBinding {

    public ToolBarActivity target;

    public View backButtonView;

    public ToolBarActivity_ViewBinding(final ToolBarActivity activity, final View view) {
        super(activity, view);
        this.target = activity;

        backButtonView = Utils.findRequiredView(view, R.id.leftActionImageView, "method 'onBackButtonClicked'");
        backButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(final View clickedView) {
                activity.onBackButtonClicked();
            }
        });
    }

    @Override public void unbind() {
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        else
            target = null;

        backButtonView.setOnClickListener(null);
        backButtonView= null;

        super.unbind();
    }
}
