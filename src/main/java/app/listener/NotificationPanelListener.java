/*
 * Follows a sliding notification panel. During a slide it scales the drag handle image
 * horizontally by the slide offset. When the panel settles collapsed or expanded, it updates the
 * panel and its dashboard listener. States other than collapsed and expanded change nothing.
 */
package app.listener;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.talbelix.parkstreet.view.custom.NotificationSwitcherPanel;
import com.talbelix.parkstreet.view.dashboard.DashboardActivity;
import com.parkstreet.R;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import app.usecase.UiHelper;

public final class NotificationPanelListener implements SlidingUpPanelLayout.PanelSlideListener {
    public final NotificationSwitcherPanel panel;

    public NotificationPanelListener(NotificationSwitcherPanel notificationSwitcherPanel) {
        this.panel = notificationSwitcherPanel;
    }

    /**
     * SlidingUpPanelLayout reports slideOffset from 0 when collapsed to 1 when expanded, so the
     * handle narrows to zero width as the panel closes.
     */
    @Override
    public void onPanelSlide(View view, float slideOffset) {
        ((ImageView) this.panel.findViewById(R.id.dragImageView)).setScaleX(slideOffset);
    }

    @Override
    public void onPanelStateChanged(View view, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
        NotificationSwitcherPanel.OnPanelChangeListener listener;
        // On collapse, hide the keyboard and the panel, hide the footer, and set the background to
        // opaque white.
        if (newState == SlidingUpPanelLayout.PanelState.COLLAPSED) {
            Context context = this.panel.getContext();
            UiHelper.hideKeyboard(context);
            // GONE removes the panel from layout as well as from view.
            this.panel.setVisibility(View.GONE);
            listener = this.panel.onPanelChangeListener;
            // The listener is cast to DashboardActivity, so a listener of any other type would
            // throw ClassCastException; with no listener, only the keyboard and the visibility
            // change.
            if (listener != null) {
                ((DashboardActivity) listener).setFooterVisible(false);
                ((DashboardActivity) listener).notificationSlidingPanel.setBackgroundColor(Color.WHITE);
                return;
            }
        } else if (newState == SlidingUpPanelLayout.PanelState.EXPANDED) {
            // On expand, the background is fully transparent.
            listener = this.panel.onPanelChangeListener;
            if (listener != null) {
                ((DashboardActivity) listener).notificationSlidingPanel.setBackgroundColor(Color.TRANSPARENT);
            }
        }
    }
}
