/*
 * Wires an ActivityFeedAdapter.Holder to the views of one feed row. The constructor fills the
 * holder's five view fields from source. For the profile image, the name text and the content
 * layout, it also installs a click listener whose a method passes the clicked view to the holder's
 * onClick. unbind undoes both steps and can run only once, because it nulls target before clearing
 * anything and throws on a second call.
 */
package com.talbelix.parkstreet.view.activityfeed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.parkstreet.R;

import de.hdodenhof.circleimageview.CircleImageView;

import i1.b_2;
import i1.c_2;

public class ActivityFeedAdapter$Holder_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null value is what marks the bindings as
     * already cleared.
     */
    public ActivityFeedAdapter.Holder target;
    public View profileImageView;
    public View userNameView;
    public View contentLayoutView;

    public ActivityFeedAdapter$Holder_ViewBinding(final ActivityFeedAdapter.Holder target, View source) {
        this.target = target;

        View view;
        view = c_2.c(source, R.ViewId.userProfileImageView, "field 'userProfileImageView' and method 'onClick'");
        target.userProfileImageView = c_2.b(view, R.ViewId.userProfileImageView, "field 'userProfileImageView'", CircleImageView.class);
        // Kept as a plain View so unbind can still detach this listener after the holder's typed
        // field has been nulled.
        profileImageView = view;
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = c_2.c(source, R.ViewId.userNameTextView, "field 'userNameTextView' and method 'onClick'");
        target.userNameTextView = c_2.b(view, R.ViewId.userNameTextView, "field 'userNameTextView'", TextView.class);
        userNameView = view;
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // These two views get no listener, so no View reference is kept for them, and unbind only
        // nulls the holder fields.
        target.smallParkStreetLogo = c_2.b(c_2.c(source, R.ViewId.smallParkStreetLogo, "field 'smallParkStreetLogo'"), R.ViewId.smallParkStreetLogo, "field 'smallParkStreetLogo'", ImageView.class);
        target.dayAgoTextView = c_2.b(c_2.c(source, R.ViewId.dayAgoTextView, "field 'dayAgoTextView'"), R.ViewId.dayAgoTextView, "field 'dayAgoTextView'", TextView.class);
        view = c_2.c(source, R.ViewId.linearLayout, "field 'linearLayout' and method 'onClick'");
        target.linearLayout = c_2.b(view, R.ViewId.linearLayout, "field 'linearLayout'", LinearLayout.class);
        contentLayoutView = view;
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        ActivityFeedAdapter.Holder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.userProfileImageView = null;
        target.userNameTextView = null;
        target.smallParkStreetLogo = null;
        target.dayAgoTextView = null;
        target.linearLayout = null;

        // Removing each listener drops the anonymous class's reference to the holder, which it
        // captured through the final constructor parameter.
        profileImageView.setOnClickListener(null);
        profileImageView = null;
        userNameView.setOnClickListener(null);
        userNameView = null;
        contentLayoutView.setOnClickListener(null);
        contentLayoutView = null;
    }
}
