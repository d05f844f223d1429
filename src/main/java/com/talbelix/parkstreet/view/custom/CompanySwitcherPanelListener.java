/*
 * Reacts to the sliding panel of a CompanySwitcherPanel. While the panel slides, the drag handle
 * is stretched sideways by the slide offset. When the panel settles, the toolbar is updated.
 * Collapsing hides the keyboard, hides the whole panel and turns the toolbar white unless its
 * progress indicator is showing. Expanding makes the toolbar transparent.
 */
package com.talbelix.parkstreet.view.custom;

import android.graphics.Color;
import android.view.View;

import com.talbelix.parkstreet.view.custom.header.CustomToolbar;
import com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelSlideListener;
import com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelState;

import app.usecase.UiHelper;

/**
 * A simple {@link PanelSlideListener} implementation that handles {@link CustomToolbar} changes.
 */
public class CompanySwitcherPanelListener implements PanelSlideListener {

    public final CompanySwitcherPanel panel;

    public CompanySwitcherPanelListener(CompanySwitcherPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onPanelSlide(View view, float value) {
        // The slide offset is used directly as the horizontal scale, e.g. 0.5 halfway open draws
        // the handle at half its width.
        panel.dragImageView.setScaleX(value);
    }

    @Override
    public void onPanelStateChanged(View panelView, PanelState prevState, PanelState newState) {
        if (newState.equals(PanelState.COLLAPSED)) {
            UiHelper.hideKeyboard(panel.getContext());
            panel.setVisibility(View.GONE);
            if (panel.panelChangeListener != null) {
                // The panel's listener is cast to CustomToolbar, so any other listener type throws
                // ClassCastException here.
                CustomToolbar currentToolbar = (CustomToolbar) panel.panelChangeListener;
                // While a load is in progress the toolbar keeps its current background instead of
                // turning white.
                if (currentToolbar.progressLoad.getVisibility() != View.VISIBLE) {
                    currentToolbar.setBackgroundColor(Color.WHITE);
                }
            }
        } else if (newState.equals(PanelState.EXPANDED)) {
            if (panel.panelChangeListener != null) {
                CustomToolbar currentToolbar = (CustomToolbar) panel.panelChangeListener;
                currentToolbar.setBackgroundColor(Color.TRANSPARENT);
            }
        }
    }
}
