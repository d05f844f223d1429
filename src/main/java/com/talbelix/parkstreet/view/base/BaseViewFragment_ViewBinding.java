/*
 * Binds BaseViewFragment's optional progressLoad layout, leaving the field null when the view
 * lacks that id, and clears it on unbind. target also acts as a guard: unbind nulls it first, so a
 * second unbind throws IllegalStateException.
 */
package com.talbelix.parkstreet.view.base;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.parkstreet.R;

import butterknife.internal.Utils;

public class BaseViewFragment_ViewBinding implements Unbinder {
    public BaseViewFragment target;

    public BaseViewFragment_ViewBinding(final BaseViewFragment target, final View source) {
        this.target = target;

        target.progressLoad = Utils.castView(source.findViewById(R.id.progressLoad), R.id.progressLoad, "field 'progressLoad'", LinearLayout.class);
    }

    @Override public void unbind() {
        final BaseViewFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
        }

        target.progressLoad = null;
    }
}
