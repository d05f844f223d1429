package com.talbelix.parkstreet.view.notifications.settingssummary;

import android.view.View;

import com.talbelix.parkstreet.view.base.BaseViewActivity_ViewBinding;
import com.parkstreet.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public final class SettingsSummaryActivity_ViewBinding extends BaseViewActivity_ViewBinding
{
	public SettingsSummaryActivity target;

	public View leftActionImageView;

	/**
	 * The listener calls the constructor's target, not the field, so nulling the field alone would
	 * not stop clicks. The listener itself must be removed.
	 */
	public SettingsSummaryActivity_ViewBinding(final SettingsSummaryActivity target, View source) {
		super(target, source);

		this.target = target;

		View view;

		view = Utils.findRequiredView(source, R.id.leftActionImageView, "method 'onClick'");
		leftActionImageView = view;

		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onClick(clickedView);
			}
		});
	}

	@Override
	public void unbind() {
		// A second unbind throws. The listener is detached before the view reference is dropped.
		if (this.target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;

		this.leftActionImageView.setOnClickListener(null);
		this.leftActionImageView = null;

		super.unbind();
	}
}
