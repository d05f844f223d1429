/*
 * Binds the intro fragment's two clickable views, the set-up-now button and the not-now text, to
 * the fragment's single onClick handler, and later undoes that binding. The constructor looks up
 * each view, keeps a reference to it and installs a debouncing click listener that forwards the
 * clicked view. unbind must then be called once: it clears the listeners and references and then
 * delegates to the base binding.
 */
package com.talbelix.parkstreet.view.faAuth;

import android.view.View;

import com.talbelix.parkstreet.view.base.BaseViewFragment_ViewBinding;
import com.parkstreet.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public final class FaAuthIntroFragment_ViewBinding extends BaseViewFragment_ViewBinding {
    public FaAuthIntroFragment target;

    public View setupNowButton;

    public View notNowTextView;

    public FaAuthIntroFragment_ViewBinding(final FaAuthIntroFragment target,
                                    final View view) {
        super(target, view);
        this.target = target;
        // findRequiredView throws if the layout lacks this id, and the text naming the bound
        // method goes into that error message.
        View setupNowButton = Utils.findRequiredView(view, R.id.setupNowButton,
                "method 'onClick'");
        this.setupNowButton = setupNowButton;
        setupNowButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final View view) {
                target.onClick(view);
            }
        });
        View notNowTextView = Utils.findRequiredView(view, R.id.notNowTextView, "method 'onClick'");
        this.notNowTextView = notNowTextView;
        notNowTextView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        FaAuthIntroFragment target = this.target;
        if (target != null) {
            this.target = null;
            this.setupNowButton.setOnClickListener(null);
            this.setupNowButton = null;
            this.notNowTextView.setOnClickListener(null);
            this.notNowTextView = null;
            super.unbind();
            return;
        }
        // Reached on a second unbind, when target is already null.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
