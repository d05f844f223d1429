/*
 * Connects a DisclaimerPopup to its inflated layout by finding each required view by id, casting
 * it to the field's type and assigning it, and later nulls those fields. findRequiredView and
 * castView fail with the given field description when an id is missing or the view has the wrong
 * type.
 */
package com.talbelix.parkstreet.view.comman;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import com.parkstreet.R;

import butterknife.internal.Utils;

public class DisclaimerPopup_ViewBinding implements Unbinder {
    public DisclaimerPopup target;

    public DisclaimerPopup_ViewBinding(DisclaimerPopup target, View source) {
        this.target = target;

        target.titleTextView = Utils.castView(Utils.findRequiredView(source, R.id.titleTextView, "field 'titleTextView'"), R.id.titleTextView, "field 'titleTextView'", TextView.class);
        target.webview = Utils.castView(Utils.findRequiredView(source, R.id.webview, "field 'webview'"), R.id.webview, "field 'webview'", WebView.class);
        target.iunderStandButton = Utils.castView(Utils.findRequiredView(source, R.id.iunderStandButton, "field 'iunderStandButton'"), R.id.iunderStandButton, "field 'iunderStandButton'", Button.class);
    }

    @Override
    public void unbind() {
        DisclaimerPopup target = this.target;
        // A second unbind is rejected, since the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTextView = null;
        target.webview = null;
        target.iunderStandButton = null;
    }
}
