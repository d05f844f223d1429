/*
 * Builds styled SpannableStrings for TextViews. applyBoldSpans bolds given words in a plain string
 * in one call. SpanBuilder wraps one text, optionally parsed from HTML, and lets callers chain
 * bold, colored, typeface and clickable ranges by character offsets; each method adds a span to
 * the same SpannableString and returns the builder. Clickable ranges use ColorClickableSpan, so
 * they draw in the given color with no underline unless underlinedClickable turns it back on, and
 * they route taps to a SpanClickListener.
 */
package app.common;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;

import app.usecase.TextColorUtils;

/**
 * Small utility for composing bold / clickable / colored spans.
 */
public class TextStyler {

    /* ------------------------------------------------------------------
     *  PUBLIC API
     * ------------------------------------------------------------------ */

    /**
     * Helper to bold multiple keywords in one swoop.
     */
    public static SpannableString applyBoldSpans(
            String fullText,
            String... keywords
    ) {
        SpannableString spannable = new SpannableString(fullText);
        for (String keyword : keywords) {
            // Only the first occurrence of each keyword is bolded; for example, "Pay now, not now"
            // with "now" bolds offsets 4 to 7 only, and a keyword that is not found is skipped.
            int start = fullText.indexOf(keyword);
            if (start >= 0) {
                int end = start + keyword.length();
                spannable.setSpan(
                        new StyleSpan(Typeface.BOLD),
                        start,
                        end,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE
                );
            }
        }
        return spannable;
    }

    /* ------------------------------------------------------------------
     *  INNER BUILDER
     * ------------------------------------------------------------------ */

    public static class SpanBuilder {

        /**
         * This is the only field; every chained call mutates this same object, which callers read
         * when done.
         */
        public final SpannableString spannable;

        public SpanBuilder(
                String text,
                boolean isHtml
        ) {
            // Offsets in later calls index the parsed text, not the raw markup: a bold-tagged Hi
            // followed by " there" parses to "Hi there", so "there" starts at 3 rather than at its
            // raw offset.
            if (isHtml) {
                // FROM_HTML_MODE_LEGACY on API 24 and up gives the same result as the older
                // one-argument fromHtml used below it.
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    spannable = new SpannableString(Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY));
                } else {
                    spannable = new SpannableString(Html.fromHtml(text));
                }
            } else {
                spannable = new SpannableString(text);
            }
        }

        public SpanBuilder bold(int start, int end) {
            // setSpan throws IndexOutOfBoundsException when start or end lies outside the text or
            // end is before start; the same holds for every range method here.
            spannable.setSpan(
                    new StyleSpan(Typeface.BOLD),
                    start,
                    end,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
            );
            return this;
        }

        public SpanBuilder clickable(
                int start,
                int end,
                int color,
                SpanClickListener listener
        ) {
            // The color comes from the constructor, and no underline is drawn, because of
            // ColorClickableSpan's draw state.
            ClickableSpan clickableSpan = new ColorClickableSpan(color, TextColorUtils.darkenColor(color, 0.7f), Color.TRANSPARENT) {
                @Override
                public void onClick(View widget) {
                    // A null listener leaves the span drawn and tappable but doing nothing on
                    // click.
                    if (listener != null) {
                        listener.onClick(widget);
                    }
                }
            };
            spannable.setSpan(
                    clickableSpan,
                    start,
                    end,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
            );
            return this;
        }

        public SpanBuilder underlinedClickable(
                int start,
                int end,
                int color,
                SpanClickListener listener
        ) {
            ClickableSpan clickableSpan = new ColorClickableSpan(color, TextColorUtils.darkenColor(color, 0.7f), Color.TRANSPARENT) {
                @Override
                public void onClick(View widget) {
                    if (listener != null) {
                        listener.onClick(widget);
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    // super runs first because ColorClickableSpan turns the underline off; setting
                    // it afterwards restores it while keeping the color.
                    super.updateDrawState(ds);
                    ds.setUnderlineText(true);
                }
            };
            spannable.setSpan(
                    clickableSpan,
                    start,
                    end,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
            );
            return this;
        }

        public SpanBuilder foregroundColor(
                int start,
                int end,
                int color
        ) {
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
            spannable.setSpan(
                    colorSpan,
                    start,
                    end,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
            );
            return this;
        }

        public SpanBuilder typeface(int start, int end, Typeface typeface) {
            // Delegates to TypefaceSpanHelper with the same inclusive flags as the other range
            // methods.
            TypefaceSpanHelper.applyTypeface(typeface, spannable, start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            return this;
        }
    }

    /**
     * Receives the widget passed to the span's onClick.
     */
    public interface SpanClickListener {
        void onClick(View widget);
    }
}
