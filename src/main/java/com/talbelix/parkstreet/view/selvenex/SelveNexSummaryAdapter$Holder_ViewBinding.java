/*
 * Binds one waiver row's text views by id into a SelveNexSummaryAdapter.Holder and routes clicks
 * on the show-more view to the holder's onShowMoreButtonClicked, undoing both in unbind. Every
 * lookup is required, so a row layout missing any of these ids fails as soon as the holder is
 * created. unbind may run only once per binding.
 */
package com.talbelix.parkstreet.view.selvenex;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.parkstreet.R;

import binding.ClickListener;
import binding.ViewBindingUtils;

public class SelveNexSummaryAdapter$Holder_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind; a null target marks the binding as released.
     */
    public SelveNexSummaryAdapter.Holder target;

    /**
     * Second reference to the show-more view, kept so unbind can detach the listener after the
     * holder's field is nulled.
     */
    public View showmoreView;

    public SelveNexSummaryAdapter$Holder_ViewBinding(final SelveNexSummaryAdapter.Holder target, View source) {
        this.target = target;
        target.customerTextView = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.customerTextView, "field 'customerTextView'"), R.id.customerTextView, "field 'customerTextView'", TextView.class);
        target.statusTextView = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.statusTextView, "field 'statusTextView'"), R.id.statusTextView, "field 'statusTextView'", TextView.class);
        target.cwReferenceTextView = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.cwReferenceTextView, "field 'cwReferenceTextView'"), R.id.cwReferenceTextView, "field 'cwReferenceTextView'", TextView.class);
        target.dateReqTextView = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.dateReqTextView, "field 'dateReqTextView'"), R.id.dateReqTextView, "field 'dateReqTextView'", TextView.class);
        target.dateSubmittedTextView = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.dateSubmittedTextView, "field 'dateSubmittedTextView'"), R.id.dateSubmittedTextView, "field 'dateSubmittedTextView'", TextView.class);
        // The show-more view both fills a field and carries the click, so one lookup serves both.
        View view = ViewBindingUtils.findRequiredView(source, R.id.showmoreTextView, "field 'showmoreTextView' and method 'onShowMoreButtonClicked'");
        target.showmoreTextView = view;
        showmoreView = view;
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View view) {
                // The click goes through the holder, which finds its record by adapter position.
                target.onShowMoreButtonClicked();
            }
        });
    }

    @Override
    public void unbind() {
        SelveNexSummaryAdapter.Holder target = this.target;
        if (target == null) {
            // A second unbind fails here.
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.customerTextView = null;
        target.statusTextView = null;
        target.cwReferenceTextView = null;
        target.dateReqTextView = null;
        target.dateSubmittedTextView = null;
        target.showmoreTextView = null;

        // Removing the listener drops the anonymous ClickListener's reference to the holder.
        showmoreView.setOnClickListener(null);
        showmoreView = null;
    }
}
