/*
 * A frame that inflates a sliding-up sheet of notification actions (delete, turn off, view
 * settings) and forwards the chosen action to an ItemClickListener. selectedItem and
 * selectedPosition are public fields filled from outside, and the delete and turn-off actions
 * report them. Every bound action view first collapses the sheet and hides the keyboard, then
 * dispatches. During construction ButterKnife binds onClick, and a NotificationPanelListener and a
 * ClickHandler are attached to the sliding layout for slide events and for clicks on the faded
 * area.
 */
package com.talbelix.parkstreet.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.parkstreet.R;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import app.feed.PagedList.ItemSummary;
import app.listener.NotificationPanelListener;
import app.presenter.ClickHandler;
import kotlin.jvm.internal.Intrinsics;
import app.usecase.UiHelper;

public final class NotificationSwitcherPanel extends FrameLayout {

    public static final int DEFAULT_INDEX = 0;

    public OnPanelChangeListener onPanelChangeListener;
    public ItemClickListener itemClickListener;
    public ItemSummary selectedItem;
    /**
     * Stays -1 until something assigns it; onClick passes it through unchanged, so a listener can
     * receive -1 when only selectedItem was set.
     */
    public int selectedPosition = -1;

    public NotificationSwitcherPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        // Inflating with this panel as root makes the layout's views its children, so bind must
        // run after inflation for the action ids and the slidingPanel lookups below to resolve.
        ButterKnife.bind(NotificationSwitcherPanel.this, View.inflate(context, R.layout.dialog_notification_switcher, NotificationSwitcherPanel.this));
        SlidingUpPanelLayout slidingPanel = (SlidingUpPanelLayout) findViewById(R.id.slidingPanel);
        // The listener gets this panel so slide and state events can act on it.
        NotificationPanelListener panelListener = new NotificationPanelListener(this);
        // Register the slide listener on the panel's listener list.
        slidingPanel.addPanelSlideListener(panelListener);
        ((SlidingUpPanelLayout) findViewById(R.id.slidingPanel)).setFadeOnClickListener(new ClickHandler(this));
    }

    public final void collapsePanel() {
        Context context = getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        UiHelper.hideKeyboard(context);
        ((SlidingUpPanelLayout) findViewById(R.id.slidingPanel)).setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
    }

    @OnClick({R.id.ivDelete, R.id.tvDelete, R.id.tvDeleteSubText, R.id.ivTurnOff, R.id.tvTurnOff, R.id.tvTurnOffSubText, R.id.ivSettings, R.id.tvViewSettings})
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Collapse runs before the id is checked, so every click closes the sheet, even one that
        // ends up reporting nothing.
        collapsePanel();
        switch (view.getId()) {
            case R.id.ivDelete:
            case R.id.tvDelete:
            case R.id.tvDeleteSubText:
                ItemSummary selectedItem = NotificationSwitcherPanel.this.selectedItem;
                // Delete and turn-off need a selected item; without one, or without a listener,
                // the click only closes the sheet.
                if (selectedItem == null) {
                    return;
                }
                ItemClickListener itemClickListener = NotificationSwitcherPanel.this.itemClickListener;
                if (itemClickListener == null) {
                    return;
                }
                itemClickListener.onDeleteClick(NotificationSwitcherPanel.this.selectedPosition, selectedItem);
                return;
            case R.id.ivSettings:
            case R.id.tvViewSettings:
                // Settings is not tied to an item, so it fires even when nothing is selected.
                ItemClickListener itemClickListener2 = NotificationSwitcherPanel.this.itemClickListener;
                if (itemClickListener2 == null) {
                    return;
                }
                itemClickListener2.onSettingsClick();
                return;
            case R.id.ivTurnOff:
            case R.id.tvTurnOff:
            case R.id.tvTurnOffSubText:
                ItemSummary selectedItem2 = NotificationSwitcherPanel.this.selectedItem;
                if (selectedItem2 == null) {
                    return;
                }
                ItemClickListener itemClickListener3 = NotificationSwitcherPanel.this.itemClickListener;
                if (itemClickListener3 == null) {
                    return;
                }
                itemClickListener3.onTurnOffClick(NotificationSwitcherPanel.this.selectedPosition, selectedItem2);
                return;
            default:
                return;
        }
    }

    public final void setOnPanelChangeListener(OnPanelChangeListener onPanelChangeListener) {
        // Null is rejected at once by the Kotlin intrinsic check, so the field holds a non-null
        // listener after this call.
        Intrinsics.checkNotNullParameter(onPanelChangeListener, "onPanelChangeListener");
        this.onPanelChangeListener = onPanelChangeListener;
    }

    public final void setPanelItemClickListener(ItemClickListener onItemClickListener) {
        Intrinsics.checkNotNullParameter(onItemClickListener, "onItemClickListener");
        this.itemClickListener = onItemClickListener;
    }

    /**
     * Declares no methods; setOnPanelChangeListener stores an implementation of it.
     */
    public interface OnPanelChangeListener {

    }

    /**
     * Receives the action picked in the sheet; delete and turn-off also get the stored position
     * and item.
     */
    public interface ItemClickListener {
        void onDeleteClick(int position, ItemSummary itemSummary);

        void onTurnOffClick(int position, ItemSummary itemSummary);

        void onSettingsClick();
    }

}
