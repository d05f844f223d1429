// Stand-in for the HtmlSpanner library (com.sysdata.htmlspanner, served by no registry here):
// turns a comment's HTML into styled text in the given text colour and size, handing the parsing
// on to Android's Html.
package com.sysdata.htmlspanner;

import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;

public class HtmlSpanner {
    private final int textColor;
    private final float textSize;
    private int backgroundColor;

    public HtmlSpanner(int textColor, float textSize) {
        this.textColor = textColor;
        this.textSize = textSize;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public Spannable fromHtml(String html) {
        SpannableStringBuilder text = new SpannableStringBuilder(Html.fromHtml(html == null ? "" : html, Html.FROM_HTML_MODE_LEGACY));
        int end = text.length();
        text.setSpan(new ForegroundColorSpan(textColor), 0, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        text.setSpan(new AbsoluteSizeSpan(Math.round(textSize)), 0, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        if (backgroundColor != 0) {
            text.setSpan(new BackgroundColorSpan(backgroundColor), 0, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }
        return text;
    }
}
