/*
 * Binds the detail fragment's views. The constructor looks up each view by id in the inflated
 * layout, casts it to the field's type and assigns it to the fragment. It also routes clicks on
 * the show-more view to the fragment's onClick. unbind undoes all of this and may run only once
 * per binding.
 */
package com.talbelix.parkstreet.view.internationalshipping.InternationalShippingDetail;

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

public class InternationalShippingDetailFragment_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind. A null value marks the binding as already released.
     */
    public InternationalShippingDetailFragment target;

    /**
     * Kept so that unbind can remove the click listener after the fragment's field has been
     * nulled.
     */
    public View showMoreView;

    public InternationalShippingDetailFragment_ViewBinding(final InternationalShippingDetailFragment fragment, View source) {
        target = fragment;

        fragment.orderNumberTextView = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.orderNumberTextView, "field 'orderNumberTextView'"), R.id.orderNumberTextView, "field 'orderNumberTextView'", TextView.class);
        fragment.tabLayout = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'"), R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        fragment.viewPager = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.viewPager, "field 'viewPager'"), R.id.viewPager, "field 'viewPager'", ViewPager.class);
        fragment.headerCardView = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.headerCardView, "field 'headerCardView'"), R.id.headerCardView, "field 'headerCardView'", ViewGroup.class);
        fragment.tabsCardView = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.tabsCardView, "field 'tabsCardView'"), R.id.tabsCardView, "field 'tabsCardView'", ViewGroup.class);
        // The loading view is declared as a plain View, so it is assigned without a cast.
        fragment.loadingView = ViewBindingUtils.findRequiredView(source, R.id.progressLoad, "field 'loadingView'");
        fragment.headerItemContainer = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.headerItemContainer, "field 'headerItemContainer'"), R.id.headerItemContainer, "field 'headerItemContainer'", LinearLayout.class);
        fragment.headerItemContainerSmall = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.headerItemContainerSmall, "field 'headerItemContainerSmall'"), R.id.headerItemContainerSmall, "field 'headerItemContainerSmall'", LinearLayout.class);
        View view;
        // A single lookup serves both the field and the click listener.
        view = ViewBindingUtils.findRequiredView(source, R.id.showMoreTextView, "field 'showmoreTextView' and method 'onClick'");
        fragment.showmoreTextView = ViewBindingUtils.castView(view, R.id.showMoreTextView, "field 'showmoreTextView'", TextView.class);
        showMoreView = view;
        // Forwards the click to the fragment's onClick, which checks the view id itself.
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View view) {
                fragment.onClick(view);
            }
        });
        fragment.appBarLayout = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.appBarLayout, "field 'appBarLayout'"), R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
        fragment.coordinateLayout = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.coordinateLayout, "field 'coordinateLayout'"), R.id.coordinateLayout, "field 'coordinateLayout'", CoordinatorLayout.class);
    }

    /**
     * A second call throws IllegalStateException because target is already null. Every bound field
     * is set back to null so the fragment holds no views once unbound.
     */
    @Override
    public void unbind() {
        InternationalShippingDetailFragment target = this.target;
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

        // Detaching the listener drops its reference to the fragment, so the view no longer
        // forwards clicks.
        showMoreView.setOnClickListener(null);
        showMoreView = null;
    }
}
