/*
 * Binds BaseViewActivity's view fields and footer click handling to a view hierarchy, and undoes
 * both on unbind. The constructor looks each id up with findViewById, so an absent view leaves its
 * field null; only R.id.container goes through findRequiredView and must exist. Utils.castView
 * checks the view type and names the quoted field in its error. The five footer views get a
 * DebouncingOnClickListener that forwards to onActivityFeedClick, and each is kept in a field so
 * unbind can detach it.
 */
package com.talbelix.parkstreet.view.base;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;

import com.talbelix.parkstreet.view.custom.header.CustomToolbar;
import com.parkstreet.R;

import de.hdodenhof.circleimageview.CircleImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BaseViewActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. unbind sets it to null, which marks the bindings as cleared.
     */
    public BaseViewActivity target;

    /**
     * Views that were given a click listener. Each stays null unless its id was found, and unbind
     * removes its listener.
     */
    public View activityFeedView;
    public View dashboardView;
    public View notificationView;
    public View notificationCountView;
    public View userProfileView;

    public BaseViewActivity_ViewBinding(
        final BaseViewActivity activity, final View view) {
        target = activity;

        activity.toolbarTitle = Utils.castView(view.findViewById(R.id.title), R.id.title, "field 'toolbarTitle'", TextView.class);
        activity.drawerLayout = Utils.castView(view.findViewById(R.id.drawerLayout), R.id.drawerLayout, "field 'drawerLayout'", DrawerLayout.class);
        activity.ivLeftButton = Utils.castView(view.findViewById(R.id.leftActionImageView), R.id.leftActionImageView, "field 'ivLeftButton'", ImageView.class);
        activity.tvRightButton = Utils.castView(view.findViewById(R.id.rightActionTextView), R.id.rightActionTextView, "field 'tvRightButton'", TextView.class);
        activity.tvLeftButton = Utils.castView(view.findViewById(R.id.leftActionTextView), R.id.leftActionTextView, "field 'tvLeftButton'", TextView.class);
        activity.logoImageView = Utils.castView(view.findViewById(R.id.logoImageView), R.id.logoImageView, "field 'logoImageView'", ImageView.class);
        activity.toolbar = Utils.castView(view.findViewById(R.id.toolbar), R.id.toolbar, "field 'toolbar'", CustomToolbar.class);
        // topSpace and titleBarLayout are plain View fields, so they need no cast.
        activity.topSpace = view.findViewById(R.id.topSpace);
        activity.titleBarLayout = view.findViewById(R.id.titleBarLayout);
        // The raw view is kept in a local so the listener is attached only when this layout
        // contains the id.
        View activityFeedImageView = view.findViewById(R.id.activityFeedImageView);
        activity.activityFeedImageView = Utils.castView(activityFeedImageView, R.id.activityFeedImageView, "field 'activityFeedImageView'", ImageView.class);
        if (activityFeedImageView != null) {
            activityFeedView = activityFeedImageView;
            // DebouncingOnClickListener drops rapid repeated clicks, so a double tap starts
            // DashboardActivity once.
            activityFeedImageView.setOnClickListener(new DebouncingOnClickListener() {
                @Override public void doClick(View clickedView) {
                    activity.onActivityFeedClick(clickedView);
                }
            });
        }
        View dashboardImageView = view.findViewById(R.id.dashboardImageView);
        activity.dashboardImageView = Utils.castView(dashboardImageView, R.id.dashboardImageView, "field 'dashboardImageView'", ImageView.class);
        if (dashboardImageView != null) {
            dashboardView = dashboardImageView;
            dashboardImageView.setOnClickListener(new DebouncingOnClickListener() {
                @Override public void doClick(View clickedView) {
                    activity.onActivityFeedClick(clickedView);
                }
            });
        }
        View notificationImageView = view.findViewById(R.id.notificationImageView);
        activity.notificationImageView = Utils.castView(notificationImageView, R.id.notificationImageView, "field 'notificationImageView'", ImageView.class);
        if (notificationImageView != null) {
            notificationView = notificationImageView;
            notificationImageView.setOnClickListener(new DebouncingOnClickListener() {
                @Override public void doClick(View clickedView) {
                    activity.onActivityFeedClick(clickedView);
                }
            });
        }
        // The count badge shares the same handler, and onActivityFeedClick maps its id to the same
        // notifications tab as the bell.
        View notificationCountTextView = view.findViewById(R.id.notificationCountTextView);
        activity.notificationCountTextView = Utils.castView(notificationCountTextView, R.id.notificationCountTextView, "field 'notificationCountTextView'", TextView.class);
        if (notificationCountTextView != null) {
            notificationCountView = notificationCountTextView;
            notificationCountTextView.setOnClickListener(new DebouncingOnClickListener() {
                @Override public void doClick(View clickedView) {
                    activity.onActivityFeedClick(clickedView);
                }
            });
        }
        View userProfileImageView = view.findViewById(R.id.userProfileImageView1);
        activity.userProfileFooterImageView = Utils.castView(userProfileImageView, R.id.userProfileImageView1, "field 'userProfileFooterImageView'", CircleImageView.class);
        if (userProfileImageView != null) {
            userProfileView = userProfileImageView;
            userProfileImageView.setOnClickListener(new DebouncingOnClickListener() {
                @Override public void doClick(View clickedView) {
                    activity.onActivityFeedClick(clickedView);
                }
            });
        }
        activity.redCircleImageView = Utils.castView(view.findViewById(R.id.redCircleImageView), R.id.redCircleImageView, "field 'redCircleImageView'", CircleImageView.class);
        activity.footerView = view.findViewById(R.id.footerView);
        // The container is the only required view; findRequiredView throws if the layout lacks it.
        activity.frameLayout = Utils.castView(Utils.findRequiredView(view, R.id.container, "field 'frameLayout'"), R.id.container, "field 'frameLayout'", FrameLayout.class);
    }

    /**
     * A second call throws IllegalStateException because the first call already cleared target.
     * Nulling the activity's fields and the listeners drops the references between the activity
     * and its views.
     */
    @Override public void unbind() {
        final BaseViewActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
        }

        target.toolbarTitle = null;
        target.drawerLayout = null;
        target.ivLeftButton = null;
        target.tvRightButton = null;
        target.tvLeftButton = null;
        target.logoImageView = null;
        target.toolbar = null;
        target.topSpace = null;
        target.titleBarLayout = null;
        target.activityFeedImageView = null;
        target.dashboardImageView = null;
        target.notificationImageView = null;
        target.notificationCountTextView = null;
        target.userProfileFooterImageView = null;
        target.redCircleImageView = null;
        target.footerView = null;
        target.frameLayout = null;

        // Removing the listeners matters because the anonymous listeners hold a reference to the
        // activity.
        if (activityFeedView != null) {
            activityFeedView.setOnClickListener(null);
            activityFeedView= null;
        }
        if (dashboardView != null) {
            dashboardView.setOnClickListener(null);
            dashboardView= null;
        }
        if (notificationView != null) {
            notificationView.setOnClickListener(null);
            notificationView = null;
        }
        if (notificationCountView != null) {
            notificationCountView.setOnClickListener(null);
            notificationCountView = null;
        }
        if (userProfileView != null) {
            userProfileView.setOnClickListener(null);
            userProfileView = null;
        }
    }
}
