/*
 * Binds FullImageFragment's image, play icon and main layout views by id, and routes clicks on the
 * image and the play icon to the fragment's onClick through ButterKnife's debouncing listener. The
 * two clickable views are kept in fields so that unbind can remove their listeners. unbind does
 * this after nulling the fragment's view fields, and then lets the base binding clean up its own
 * state.
 */
package com.talbelix.parkstreet.view.comman;

import android.view.View;
import android.widget.ImageView;

import com.talbelix.parkstreet.view.base.BaseViewFragment_ViewBinding;
import com.parkstreet.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FullImageFragment_ViewBinding extends BaseViewFragment_ViewBinding {
    public FullImageFragment target;

    public View mediaView;
    public View playView;


    public FullImageFragment_ViewBinding(FullImageFragment target, View source) {
        super(target, source);

        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.mediaImageView, "field 'mediaImageView' and method 'onClick'");
        target.mediaImageView = Utils.castView(view, R.id.mediaImageView, "field 'mediaImageView'", ImageView.class);
        mediaView = view;
        // The debouncing listener ignores repeat clicks that arrive before it re-enables itself,
        // so a quick double tap triggers a single action.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mailLayout = Utils.findRequiredView(source, R.id.mainLayout, "field 'mailLayout'");
        view = Utils.findRequiredView(source, R.id.playImageView, "field 'playImageView' and method 'onClick'");
        target.playImageView = Utils.castView(view, R.id.playImageView, "field 'playImageView'", ImageView.class);
        playView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        FullImageFragment target = this.target;
        // A second unbind throws, since the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mediaImageView = null;
        target.mailLayout = null;
        target.playImageView = null;

        mediaView.setOnClickListener(null);
        mediaView = null;
        playView.setOnClickListener(null);
        playView = null;

        // The base binding is cleared last, after this class's own fields and listeners.
        super.unbind();
    }
}
