package com.talbelix.parkstreet.utils;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

/**
 * Utility class to handle RecyclerView scrolling behavior and notify a listener of
 * snap position changes.
 */
public final class ScrollPositionListener extends RecyclerView.OnScrollListener {

    /**
     * Defines when the position change is notified.
     */
    public static enum ScrollNotifyMode {

        /**
         * The position change will be notified when scroll in progress
         */
        NOTIFY_ON_SCROLL,

        /**
         * The position change will be notified when scroll is finished (idle state)
         */
        NOTIFY_ON_SCROLL_STATE_IDLE
    }

    /**
     * Interface to receive callbacks when the snap position is changed.
     */
    public static interface PositionChangeListener {

        void onPositionChanged(int position);
    }

    public PositionChangeListener listener;
    public final SnapHelper snapHelper;
    /**
     * Starts at NO_POSITION, so the first resolved position always differs and is reported.
     */
    public int lastPosition;
    public ScrollNotifyMode notifyMode;

    /**
     * Constructor.
     *
     * @param snapHelper the snap helper instance that is attached to the recyclerView
     * @param behavior   {@link ScrollNotifyMode}
     * @param listener   the listener to notify the position change
     */
    public ScrollPositionListener(SnapHelper snapHelper,
                                  ScrollNotifyMode behavior,
                                  PositionChangeListener listener) {
        this.snapHelper = snapHelper;
        this.notifyMode = behavior;
        this.listener = listener;
        lastPosition = RecyclerView.NO_POSITION;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // In idle mode the position is reported once, after the scroll settles.
        if ((notifyMode == ScrollNotifyMode.NOTIFY_ON_SCROLL_STATE_IDLE) &&
                (newState == RecyclerView.SCROLL_STATE_IDLE)) {
            dispatchPosition(recyclerView);
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Runs on every scroll step. dispatchPosition drops repeated positions.
        if (notifyMode == ScrollNotifyMode.NOTIFY_ON_SCROLL) {
            dispatchPosition(recyclerView);
        }
    }

    /**
     * Reports NO_POSITION when there is no layout manager or snapHelper.findSnapView() returns no view.
     */
    public final void dispatchPosition(RecyclerView recyclerView) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        int centerPosition = RecyclerView.NO_POSITION;
        if (layoutManager != null) {
            View snapView = snapHelper.findSnapView(layoutManager);
            if (snapView != null) {
                centerPosition = layoutManager.getPosition(snapView);
            }
        }

        // Only changes are reported. lastPosition is updated even when there is no listener.
        if (lastPosition != centerPosition) {
            if (null != listener) {
                listener.onPositionChanged(centerPosition);
            }

            lastPosition = centerPosition;
        }
    }
}
