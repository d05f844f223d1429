/*
 * Connects the screen's previous and next arrow images to the fragment's shared click handler, and
 * also runs the base fragment binding. Both images must exist in the layout, because they are
 * looked up as required views. unbind detaches them, nulls them, and then unbinds the base
 * binding, and it may be called only once.
 */
package com.talbelix.parkstreet.view.university.detail;

import android.view.View;

import com.talbelix.parkstreet.view.base.BaseViewFragment_ViewBinding;
import com.parkstreet.R;

import binding.ClickListener;
import binding.ViewBindingUtils;

public final class GaldaTixFragment_ViewBinding extends BaseViewFragment_ViewBinding {
    public GaldaTixFragment target;

    public View prevImageView;

    public View nextImageView;

    public GaldaTixFragment_ViewBinding(final GaldaTixFragment fragment, View source) {
        super(fragment, source);

        this.target = fragment;

        // A required lookup, so the layout must contain prevImageView. The string names the method
        // the click will reach.
        prevImageView = ViewBindingUtils.findRequiredView(source, R.id.prevImageView, "method 'onClick$presentation_prodRelease'");
        prevImageView.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View view) {
                // Both arrows call the same method, which must tell them apart by view id.
                fragment.onClick$presentation_prodRelease(view);
            }
        });

        nextImageView = ViewBindingUtils.findRequiredView(source, R.id.nextImageView, "method 'onClick$presentation_prodRelease'");
        nextImageView.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View view) {
                fragment.onClick$presentation_prodRelease(view);
            }
        });
    }

    @Override
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes a repeated unbind throw instead of clearing already-null
        // views.
        target = null;

        prevImageView.setOnClickListener(null);
        prevImageView = null;

        nextImageView.setOnClickListener(null);
        nextImageView = null;

        // The base binding is cleared last, after this class has released its own views.
        super.unbind();
    }
}
