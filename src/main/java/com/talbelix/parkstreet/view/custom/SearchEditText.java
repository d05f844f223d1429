/*
 * Turns a finger lift over the left or right compound drawable into a callback to each of two
 * optional listener types. Every other touch goes on to the normal EditText handling.
 */
package com.talbelix.parkstreet.view.custom;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The search field of the list screens: a tap on its left or right compound drawable (the
 * search icon, the clear icon) is reported to the listener set on it.
 */
public class SearchEditText extends AppCompatEditText {

    public interface DrawableClickListener {
        enum DrawablePosition { LEFT, RIGHT }

        void onDrawableClick(DrawablePosition target);
    }

    public interface OnSearchActionListener {
        enum DrawableSide { LEFT, RIGHT }

        void onDrawableClick(DrawableSide drawableSide);
    }

    public DrawableClickListener clickListener;
    public OnSearchActionListener actionListener;

    public SearchEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawableClickListener(DrawableClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * This overloads the method above, so the argument's static type picks which listener slot is
     * set. Both slots may be set at once, and both are told.
     */
    public void setDrawableClickListener(OnSearchActionListener listener) {
        this.actionListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the lift is tested, so down and move events still reach the text field.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            Drawable[] drawables = getCompoundDrawables();
            int x = (int) event.getX();
            Drawable right = drawables[2];
            Drawable left = drawables[0];
            // Example: width 600, right padding 24 and an icon 48 wide make any x from 528 to the
            // edge a hit. The right icon is tested first, so it wins where the two zones overlap.
            if (right != null && x >= getWidth() - getPaddingRight() - right.getBounds().width()) {
                if (clickListener != null) clickListener.onDrawableClick(DrawableClickListener.DrawablePosition.RIGHT);
                if (actionListener != null) actionListener.onDrawableClick(OnSearchActionListener.DrawableSide.RIGHT);
                // Consuming the lift keeps the field from handling it as a tap on the text.
                return true;
            }
            if (left != null && x <= getPaddingLeft() + left.getBounds().width()) {
                if (clickListener != null) clickListener.onDrawableClick(DrawableClickListener.DrawablePosition.LEFT);
                if (actionListener != null) actionListener.onDrawableClick(OnSearchActionListener.DrawableSide.LEFT);
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
