/*
 * Connects an AuditAdapter.Holder to the views of one row. The constructor looks up each required
 * view by id in the source view, casts it to the field's type and stores it on the holder. It also
 * routes clicks on the toggle button to onToggleButtonClicked. unbind later nulls those fields and
 * detaches the click listener; it can run only once, because the first call clears target and a
 * second call throws.
 */
package com.talbelix.parkstreet.view.audittrail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.parkstreet.R;

import binding.ClickListener;
import binding.ViewBindingUtils;

public class AuditAdapter$Holder_ViewBinding implements Unbinder {
	public AuditAdapter.Holder target;
	/**
	 * The toggle button view, held so that unbind can remove its click listener after the holder's
	 * fields are cleared.
	 */
	public View clickView;

	public AuditAdapter$Holder_ViewBinding(final AuditAdapter.Holder target, final View source) {
		this.target = target;

		target.dateTextView = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source,
				R.id.dateTextView,
				"field 'dateTextView'"),
			R.id.dateTextView, "field 'dateTextView'",
			TextView.class);
		View view;
		view = ViewBindingUtils.findRequiredView(source, R.id.toggleCollapseButton, "field 'toggleCollapseButton' and method 'onToggleButtonClicked'");
		target.toggleCollapseButton = ViewBindingUtils.castView(view,
			R.id.toggleCollapseButton, "field 'toggleCollapseButton'",
			ImageView.class);
		clickView = view;
		view.setOnClickListener(new ClickListener()
		{
			@Override
			public void doClick(final View v) {
				target.onToggleButtonClicked();
			}
		});
		target.itemContainer = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source,
				R.id.itemContainer,
				"field 'itemContainer'"),
			R.id.itemContainer, "field 'itemContainer'",
			LinearLayout.class);
	}

	@Override
	public void unbind() {
		final AuditAdapter.Holder target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.dateTextView = null;
		target.toggleCollapseButton = null;
		target.itemContainer = null;

		clickView.setOnClickListener(null);
		clickView = null;
	}
}
