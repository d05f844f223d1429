/*
 * Connects SelveNexDetailFragment's bound fields to views in its inflated layout and routes clicks
 * on the show-more text to the fragment's onClick. The constructor looks up each view by id
 * through ViewBindingUtils and casts it to the field's type. It also keeps the show-more view so
 * unbind can detach that view's listener. unbind nulls every bound field and the listener, and may
 * run only once.
 */
package com.talbelix.parkstreet.view.selvenex.detail;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.parkstreet.R;

import binding.ClickListener;
import binding.ViewBindingUtils;

public class SelveNexDetailFragment_ViewBinding implements Unbinder {
  public SelveNexDetailFragment target;

  /**
   * Kept only so unbind can remove the click listener after the fragment's own field is nulled.
   */
  public View showMoreView;

  @UiThread
  public SelveNexDetailFragment_ViewBinding(final SelveNexDetailFragment target, View source) {
    this.target = target;

    View view;
    target.orderNumberTextView = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.orderNumberTextView, "field 'orderNumberTextView'"), R.id.orderNumberTextView, "field 'orderNumberTextView'", TextView.class);
    target.tabLayout = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'"), R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.viewPager, "field 'viewPager'"), R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.headerCardView = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.headerCardView, "field 'headerCardView'"), R.id.headerCardView, "field 'headerCardView'", ViewGroup.class);
    target.tabsCardView = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.tabsCardView, "field 'tabsCardView'"), R.id.tabsCardView, "field 'tabsCardView'", ViewGroup.class);
    // loadingView is declared as a plain View, so the found view is stored without a cast.
    target.loadingView = ViewBindingUtils.findRequiredView(source, R.id.progressLoad, "field 'loadingView'");
    target.headerItemContainer = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.headerItemContainer, "field 'headerItemContainer'"), R.id.headerItemContainer, "field 'headerItemContainer'", LinearLayout.class);
    target.headerItemContainerSmall = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.headerItemContainerSmall, "field 'headerItemContainerSmall'"), R.id.headerItemContainerSmall, "field 'headerItemContainerSmall'", LinearLayout.class);

    // The show-more view is looked up once and serves both the field and the click listener.
    view = ViewBindingUtils.findRequiredView(source, R.id.showMoreTextView, "field 'showmoreTextView' and method 'onClick'");
    target.showmoreTextView = ViewBindingUtils.castView(view, R.id.showMoreTextView, "field 'showmoreTextView'", TextView.class);
    showMoreView = view;
    // The listener captures the final constructor parameter, not the target field, so it keeps
    // calling the fragment until unbind removes it.
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View source) {
        target.onClick(source);
      }
    });
    target.appBarLayout = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.appBarLayout, "field 'appBarLayout'"), R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.coordinateLayout = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.coordinateLayout, "field 'coordinateLayout'"), R.id.coordinateLayout, "field 'coordinateLayout'", CoordinatorLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelveNexDetailFragment target = this.target;
    // target is nulled before anything else, so a second unbind throws rather than running on a
    // cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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

    // Removing the listener drops the fragment reference that the show-more view still holds
    // through it.
    showMoreView.setOnClickListener(null);
    showMoreView = null;
  }
}
