/*
 * Connects FenbeRenDetailFragment to its inflated layout. The constructor finds each view by id in
 * source, casts it to its field's type and assigns it to the fragment. It also routes clicks on
 * showMoreTextView to the fragment's onClick. unbind reverses all of this: it nulls every field,
 * removes the click listener and marks itself cleared, so a second call throws.
 */
package com.talbelix.parkstreet.view.fenberen.detail;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.parkstreet.R;

import binding.ClickListener;
import binding.ViewBindingUtils;

public class FenbeRenDetailFragment_ViewBinding implements Unbinder {

	/**
	 * Becomes null in unbind and serves as the "already cleared" marker.
	 */
	public FenbeRenDetailFragment target;

	/**
	 * Kept so that unbind can remove the listener it set.
	 */
	public View showMoreView;

	public FenbeRenDetailFragment_ViewBinding(final FenbeRenDetailFragment target, View source) {

		this.target = target;

		target.orderNumberTextView = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.orderNumberTextView, "field 'orderNumberTextView'"), R.id.orderNumberTextView, "field 'orderNumberTextView'", TextView.class);
		target.tabLayout = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'"), R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
		target.viewPager = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.viewPager, "field 'viewPager'"), R.id.viewPager, "field 'viewPager'", ViewPager.class);
		target.headerCardView = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.headerCardView, "field 'headerCardView'"), R.id.headerCardView, "field 'headerCardView'", ViewGroup.class);
		target.tabsCardView = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.tabsCardView, "field 'tabsCardView'"), R.id.tabsCardView, "field 'tabsCardView'", ViewGroup.class);
		// Assigned without a cast because the field is typed as a plain View.
		target.loadingView = ViewBindingUtils.findRequiredView(source, R.id.progressLoad, "field 'loadingView'");
		target.headerItemContainer = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.headerItemContainer, "field 'headerItemContainer'"), R.id.headerItemContainer, "field 'headerItemContainer'", LinearLayout.class);
		target.headerItemContainerSmall = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.headerItemContainerSmall, "field 'headerItemContainerSmall'"), R.id.headerItemContainerSmall, "field 'headerItemContainerSmall'", LinearLayout.class);
		// One lookup serves both the field and the click binding, so the message names both.
		View view = ViewBindingUtils.findRequiredView(source, R.id.showMoreTextView, "field 'showmoreTextView' and method 'onClick'");
		target.showmoreTextView = ViewBindingUtils.castView(view, R.id.showMoreTextView, "field 'showmoreTextView'", TextView.class);
		showMoreView = view;
		// The listener captures the constructor's final target parameter, so the fragment stays
		// referenced until the listener is removed in unbind.
		view.setOnClickListener(new ClickListener() {

			@Override
			public void doClick(View clickedView) {

				target.onClick(clickedView);
			}
		});
		target.appBarLayout = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.appBarLayout, "field 'appBarLayout'"), R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
		target.coordinateLayout = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.coordinateLayout, "field 'coordinateLayout'"), R.id.coordinateLayout, "field 'coordinateLayout'", CoordinatorLayout.class);
	}

	@Override
	public void unbind() {

		FenbeRenDetailFragment target = this.target;
		// A second unbind throws because target was already nulled by the first call.
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}

		this.target = null;

		target.orderNumberTextView = null;
		target.tabLayout = null;
		target.viewPager = null;
		target.headerCardView = null;
		target.tabsCardView = null;
		target.loadingView = null;
		target.headerItemContainer = null;
		target.headerItemContainerSmall = null;
		target.showmoreTextView = null;
		target.appBarLayout = null;
		target.coordinateLayout = null;

		// Removing the listener drops the view's reference to the fragment, which is held through
		// the captured target.
		showMoreView.setOnClickListener(null);
		showMoreView = null;
	}
}
