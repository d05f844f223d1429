/*
 * Connects an AuditTrailFragment to the views of its layout. The constructor finds the list, retry
 * group, retry button and error text by id, casts each to its field type and stores it on the
 * fragment. It also routes retry button clicks to onretryButtonClicked. unbind nulls those fields
 * and detaches the click listener.
 */
package com.talbelix.parkstreet.view.audittrail;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.parkstreet.R;

import binding.ClickListener;
import binding.ViewBindingUtils;

public class AuditTrailFragment_ViewBinding implements Unbinder {
	public AuditTrailFragment target;
	/**
	 * The retry button view, held only so that unbind can clear its click listener.
	 */
	public View clickView;

	public AuditTrailFragment_ViewBinding(final AuditTrailFragment target, final View source) {
		this.target = target;

		target.recyclerView = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source,
				R.id.recyclerView,
				"field 'recyclerView'"),
			R.id.recyclerView, "field 'recyclerView'",
			RecyclerView.class);
		target.retryGroup = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source,
				R.id.retryGroup,
				"field 'retryGroup'"),
			R.id.retryGroup, "field 'retryGroup'",
			Group.class);
		View view;
		view = ViewBindingUtils.findRequiredView(source, R.id.retryButton, "field 'retryButton' and method 'onretryButtonClicked'");
		target.retryButton = ViewBindingUtils.castView(view,
			R.id.retryButton, "field 'retryButton'",
			Button.class);
		clickView = view;
		view.setOnClickListener(new ClickListener()
		{
			@Override
			public void doClick(final View v) {
				target.onretryButtonClicked();
			}
		});
		target.errorMessageTextView = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source,
				R.id.errorMessageTextView,
				"field 'errorMessageTextView'"),
			R.id.errorMessageTextView, "field 'errorMessageTextView'",
			TextView.class);
	}

	@Override
	public void unbind() {
		final AuditTrailFragment target = this.target;
		// A second unbind finds target already null and fails here instead of touching cleared
		// fields.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.recyclerView = null;
		target.retryGroup = null;
		target.retryButton = null;
		target.errorMessageTextView = null;

		clickView.setOnClickListener(null);
		clickView = null;
	}
}
