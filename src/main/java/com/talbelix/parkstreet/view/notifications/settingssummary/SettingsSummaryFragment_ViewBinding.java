package com.talbelix.parkstreet.view.notifications.settingssummary;

import android.view.View;

import com.talbelix.parkstreet.view.base.BaseViewFragment_ViewBinding;
import com.parkstreet.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public final class SettingsSummaryFragment_ViewBinding extends BaseViewFragment_ViewBinding
{
	public SettingsSummaryFragment target;

	public View pushNotificationsView;
	public View pushNotificationsTextView;
	public View changePasswordView;
	public View changePasswordTextView;
	public View activityFeedSettingView;
	public View activityFeedSettingTextView;
	public View activityTwoStepView;
	public View activityFeedTwoStepTextView;

	/**
	 * Each listener calls the constructor's target, so removing the listeners in unbind is what
	 * stops clicks from reaching the fragment.
	 */
	public SettingsSummaryFragment_ViewBinding(final SettingsSummaryFragment target, View source) {
		super(target, source);

		this.target = target;

		View view;

		view = Utils.findRequiredView(source, R.id.tvPushNotifications, "method 'onViewClick'");
		pushNotificationsView = view;

		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onViewClick(clickedView);
			}
		});

		view = Utils.findRequiredView(source, R.id.tvPushNotificationsText, "method 'onViewClick'");
		pushNotificationsTextView = view;

		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onViewClick(clickedView);
			}
		});

		view = Utils.findRequiredView(source, R.id.tvChangePassword, "method 'onViewClick'");
		changePasswordView = view;

		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onViewClick(clickedView);
			}
		});

		view = Utils.findRequiredView(source, R.id.tvChangePasswordText, "method 'onViewClick'");
		changePasswordTextView = view;

		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onViewClick(clickedView);
			}
		});

		view = Utils.findRequiredView(source, R.id.tvActivityFeedSetting, "method 'onViewClick'");
		activityFeedSettingView = view;

		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onViewClick(clickedView);
			}
		});

		view = Utils.findRequiredView(source, R.id.tvActivityFeedSettingText, "method 'onViewClick'");
		activityFeedSettingTextView = view;

		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onViewClick(clickedView);
			}
		});

		view = Utils.findRequiredView(source, R.id.tvActivityTwoStep, "method 'onViewClick'");
		activityTwoStepView = view;

		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onViewClick(clickedView);
			}
		});

		view = Utils.findRequiredView(source, R.id.tvActivityFeedTwoStepText, "method 'onViewClick'");
		activityFeedTwoStepTextView = view;

		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onViewClick(clickedView);
			}
		});
	}

	@Override
	public void unbind() {
		// A second unbind throws. Every stored view must still be non-null here. Each is detached
		// and cleared once, and the base bindings are released last.
		if (this.target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;

		this.pushNotificationsView.setOnClickListener(null);
		this.pushNotificationsView = null;

		this.pushNotificationsTextView.setOnClickListener(null);
		this.pushNotificationsTextView = null;

		this.changePasswordView.setOnClickListener(null);
		this.changePasswordView = null;

		this.changePasswordTextView.setOnClickListener(null);
		this.changePasswordTextView = null;

		this.activityFeedSettingView.setOnClickListener(null);
		this.activityFeedSettingView = null;

		this.activityFeedSettingTextView.setOnClickListener(null);
		this.activityFeedSettingTextView = null;

		this.activityTwoStepView.setOnClickListener(null);
		this.activityTwoStepView = null;

		this.activityFeedTwoStepTextView.setOnClickListener(null);
		this.activityFeedTwoStepTextView = null;

		super.unbind();
	}
}
