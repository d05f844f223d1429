/*
 * Binds the dashboard activity's views and click handlers on top of what the base binding sets up,
 * and undoes both in unbind. The constructor looks up each view by id in the source view, casts it
 * to its field's type and stores it on the activity. Three views send their clicks to the
 * activity's single onClick, and the binding keeps those three so unbind can detach their
 * listeners. unbind nulls the activity's fields before calling the base unbind, and a second call
 * throws IllegalStateException.
 */
package com.talbelix.parkstreet.view.dashboard;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.talbelix.parkstreet.view.base.BaseViewActivity_ViewBinding;
import com.talbelix.parkstreet.view.custom.NotificationSwitcherPanel;
import com.parkstreet.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DashboardActivity_ViewBinding extends BaseViewActivity_ViewBinding {
    public com.talbelix.parkstreet.view.dashboard.DashboardActivity target;

    public View view2131296966;

    public View view2131296969;

    public View view2131296968;

    public DashboardActivity_ViewBinding(final com.talbelix.parkstreet.view.dashboard.DashboardActivity target, View source) {
        // The base binding runs first, so its views are in place before these are bound.
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView throws when the id is absent from the source view, and the description
        // string goes into the error message.
        view = Utils.findRequiredView(source, R.id.rightActionImageView, "field 'rightActionImageView' and method 'onClick'");
        target.rightActionImageView = Utils.castView(view, R.id.rightActionImageView, "field 'rightActionImageView'", ImageView.class);
        view2131296966 = view;
        // The debouncing listener ignores further clicks until it resets, so a quick double tap
        // reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.drawerViewFrame = Utils.castView(Utils.findRequiredView(source, R.id.drawerViewFrame, "field 'drawerViewFrame'"), R.id.drawerViewFrame, "field 'drawerViewFrame'", ViewGroup.class);
        // progressLoad alone uses plain findViewById, so a layout without this id leaves the field
        // null instead of throwing.
        target.progressLoad = Utils.castView(source.findViewById(R.id.progressLoad), R.id.progressLoad, "field 'progressLoad'", LinearLayout.class);
        target.transparentLayout = Utils.castView(Utils.findRequiredView(source, R.id.transparentLayout, "field 'transparentLayout'"), R.id.transparentLayout, "field 'transparentLayout'", android.widget.FrameLayout.class);
        target.fullScreenLayout = Utils.castView(Utils.findRequiredView(source, R.id.fullScreenLayout, "field 'fullScreenLayout'"), R.id.fullScreenLayout, "field 'fullScreenLayout'", android.widget.FrameLayout.class);
        target.notificationSlidingPanel = Utils.castView(Utils.findRequiredView(source, R.id.notificationSlidingPanel, "field 'notificationSlidingPanel'"), R.id.notificationSlidingPanel, "field 'notificationSlidingPanel'", NotificationSwitcherPanel.class);
        // This view and the next are held only by the binding, not by the activity, so their
        // listeners can still be removed in unbind.
        view = Utils.findRequiredView(source, R.id.leftActionImageView, "method 'onClick'");
        view2131296969 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view  = Utils.findRequiredView(source, R.id.userProfileImageView, "method 'onClick'");
        view2131296968 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        com.talbelix.parkstreet.view.dashboard.DashboardActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rightActionImageView = null;
        target.drawerViewFrame = null;
        target.progressLoad = null;
        target.transparentLayout = null;
        target.fullScreenLayout = null;
        target.notificationSlidingPanel = null;

        view2131296966.setOnClickListener(null);
        view2131296966 = null;
        view2131296969.setOnClickListener(null);
        view2131296969 = null;
        view2131296968.setOnClickListener(null);
        view2131296968 = null;

        super.unbind();
    }
}
