/*
 * Shows a text bubble: a FrameLayout holding one TextView, painted by onDraw as a rounded
 * rectangle in the paint's colour. The setters store style and placement, and setPosition also
 * pads the text away from the anchor side. setup(Rect) reads the bubble's own width and height, so
 * it has to run after layout; it translates the bubble beside the rectangle, fades it in, and when
 * enabled registers a click handler and posts a delayed runnable. remove() fades the bubble out
 * and then calls dismiss(), which detaches it from its parent.
 */
package com.talbelix.parkstreet.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A tooltip bubble shown beside an anchor view in the activity's decor view: TooltipPositioner adds
 * it and places it, setup(Rect) moves it next to the anchor's rectangle and fades it in, a click or
 * the auto-hide time fades it out and removes it.
 */
public class Tooltip {
    public final View anchorView;
    public final TooltipView tooltipView;
    /** The bubble that the screens configure (the same view as tooltipView). */
    public final TooltipView tooltip;

    public Tooltip(Host host, View anchorView) {
        this.anchorView = anchorView;
        this.tooltipView = new TooltipView(host.activity != null ? host.activity : anchorView.getContext());
        this.tooltip = tooltipView;
    }

    /** Where the bubble's arrow sits along its side. */
    public enum Align {
        START, CENTER, END
    }

    /** The side of the anchor the bubble is shown on. */
    public enum Position {
        LEFT, RIGHT, TOP, BOTTOM
    }

    /** The activity whose window shows the tooltip. */
    public static class Host {
        public final Activity activity;

        public Host(Activity activity) {
            this.activity = activity;
        }
    }

    public interface ListenerShow {
        void onShow(View view);
    }

    public interface ListenerHide {
        void onHide(View view);
    }

    public static class TooltipView extends FrameLayout {
        /**
         * Depth in pixels of the strip on the anchor side that both the padding and the painted
         * rectangle leave out.
         */
        private static final int ARROW = 15;
        private static final int PADDING = 20;
        private static final long FADE = 300L;

        public final TextView textView;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        public Position position = Position.BOTTOM;
        public Align align = Align.CENTER;
        public Rect viewRect;
        /**
         * Gap in pixels between the anchor's rectangle and the near edge of the bubble.
         */
        public int distance;
        /**
         * Radius for both corner axes in onDraw. setCorner asks for no redraw, so a new radius
         * shows at the next draw.
         */
        public int corner = 30;
        public boolean clickToHide;
        public boolean autoHide = true;
        /**
         * Milliseconds from setup until the delayed runnable runs; used only while autoHide is
         * true.
         */
        public long duration = 4000L;
        public ListenerShow onShowListener;
        public ListenerHide onHideListener;

        public TooltipView(Context context) {
            super(context);
            // FrameLayout skips onDraw by default, and without this the rounded background would
            // never be painted.
            setWillNotDraw(false);
            textView = new TextView(context);
            textView.setTextColor(0xFFFFFFFF);
            addView(textView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            paint.setColor(0xFF1457E6);
            // Applies the default padding: with BOTTOM it is left 20, top 35, right 20, bottom 20.
            setPosition(Position.BOTTOM);
        }

        public void setPosition(Position position) {
            this.position = position;
            // The extra strip goes on the side facing the anchor: a bubble placed to the RIGHT of
            // the anchor gets 15 more pixels on its left.
            int left = PADDING + (position == Position.RIGHT ? ARROW : 0);
            int top = PADDING + (position == Position.BOTTOM ? ARROW : 0);
            int right = PADDING + (position == Position.LEFT ? ARROW : 0);
            int bottom = PADDING + (position == Position.TOP ? ARROW : 0);
            setPadding(left, top, right, bottom);
            postInvalidate();
        }

        public void setAlign(Align align) {
            this.align = align;
            postInvalidate();
        }

        public void setText(String text) {
            textView.setText(text);
        }

        public void setTextColor(int color) {
            textView.setTextColor(color);
        }

        public void setTextTypeFace(Typeface typeface) {
            textView.setTypeface(typeface);
        }

        public void setColor(int color) {
            paint.setColor(color);
            postInvalidate();
        }

        public void setCorner(int corner) {
            this.corner = corner;
        }

        public void setDistanceWithView(int distance) {
            this.distance = distance;
        }

        public void setClickToHide(boolean clickToHide) {
            this.clickToHide = clickToHide;
        }

        public void setAutoHide(boolean autoHide) {
            this.autoHide = autoHide;
        }

        public void setDuration(long duration) {
            this.duration = duration;
        }

        /** Places the bubble beside the anchor's rectangle (in its parent's coordinates) and fades it in. */
        public void setup(Rect rect) {
            float x;
            float y;
            // Side positions centre the bubble vertically on the anchor, and align is read only
            // for TOP and BOTTOM.
            if (position == Position.LEFT || position == Position.RIGHT) {
                x = position == Position.LEFT ? rect.left - getWidth() - distance : rect.right + distance;
                // Example: anchor top 300 and height 60 with a bubble height of 100 gives y = 300
                // + (60 - 100) / 2 = 280, so a taller bubble overhangs both ends of the anchor.
                y = rect.top + (rect.height() - getHeight()) / 2f;
            } else {
                // TOP example: anchor top 500, bubble height 80 and distance 10 give y = 410.
                y = position == Position.TOP ? rect.top - getHeight() - distance : rect.bottom + distance;
                // CENTER example: anchor left 100 and width 200 with a bubble width of 120 give x
                // = 100 + 40 = 140.
                x = align == Align.START ? rect.left
                        : align == Align.END ? rect.right - getWidth() : rect.left + (rect.width() - getWidth()) / 2f;
            }
            // The bubble is placed by translation, not by layout position, so rect must use the
            // same coordinates as the bubble's parent.
            setTranslationX(x);
            setTranslationY(y);
            setAlpha(0f);
            animate().alpha(1f).setDuration(FADE).setListener(new ViewAnimatorEndListener(this));
            if (clickToHide) {
                setOnClickListener(new DismissOnClickListener(this));
            }
            if (autoHide) {
                postDelayed(new DismissRunnable(this), duration);
            }
        }

        /** Fades the bubble out and takes it off the screen. */
        public void remove() {
            // The bubble fades to transparent and is detached only when the fade ends, so it stays
            // in its parent for those 300 ms.
            animate().alpha(0f).setDuration(FADE).setListener(new ChainedAnimatorListener(this, new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    dismiss();
                }
            }));
        }

        /** Takes the bubble off the screen at once. */
        public void dismiss() {
            if (getParent() != null) {
                ((ViewGroup) getParent()).removeView(this);
            }
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // The rectangle leaves out the same strip that setPosition padded, so the text stays
            // inside the painted area.
            RectF bubble = new RectF(position == Position.RIGHT ? ARROW : 0, position == Position.BOTTOM ? ARROW : 0,
                    getWidth() - (position == Position.LEFT ? ARROW : 0), getHeight() - (position == Position.TOP ? ARROW : 0));
            canvas.drawRoundRect(bubble, corner, corner, paint);
            super.onDraw(canvas);
        }
    }
}
