/*
 * Connects the filter fragment's topic row and apply button to the fragment's single click
 * handler, and also runs the base fragment binding. Both views are required lookups, so the layout
 * must contain them. unbind detaches and nulls each view, then unbinds the base class, and rejects
 * a second call.
 */
package com.talbelix.parkstreet.view.university.filters;

import android.view.View;

import com.talbelix.parkstreet.view.base.BaseViewFragment_ViewBinding;
import com.parkstreet.R;

import binding.ClickListener;
import binding.ViewBindingUtils;

public final class PSUniversityFilterFragment_ViewBinding extends BaseViewFragment_ViewBinding {
    public PSUniversityFilterFragment target;

    public View topicTextView;

    public View applyButton;

    public PSUniversityFilterFragment_ViewBinding(final PSUniversityFilterFragment target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // The string names the target method. The handler then tells the two views apart by id.
        view = ViewBindingUtils.findRequiredView(source, R.id.topicTextView, "method 'onClick$presentation_prodRelease'");
        topicTextView = view;
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick$presentation_prodRelease(view);
            }
        });
        view = ViewBindingUtils.findRequiredView(source, R.id.applyButton, "method 'onClick$presentation_prodRelease'");
        applyButton = view;
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick$presentation_prodRelease(view);
            }
        });
    }

    @Override
    public void unbind() {
        // A repeated unbind throws here, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        topicTextView.setOnClickListener(null);
        topicTextView = null;
        applyButton.setOnClickListener(null);
        applyButton = null;

        // The base binding is released only after this class's own views are cleared.
        super.unbind();
    }
}
