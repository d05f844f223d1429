/*
 * Binds every @BindView field of the fragment to its view in the inflated layout and connects the
 * add-order button's clicks to onAddOrderButtonClicked. Each lookup requires the view to be
 * present, with a description that names the field. unbind reverses all of this: it clears the
 * view fields and the listener and allows only one release.
 */
package com.talbelix.parkstreet.view.customer.detail;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.parkstreet.R;

import binding.ClickListener;
import binding.ViewBindingUtils;

public class CustomerDetailFragment_ViewBinding implements Unbinder {

    public CustomerDetailFragment target;
    /**
     * Holds the add-order view apart from the fragment's field, because unbind clears that field
     * before it removes the listener.
     */
    public View addOrderView;
    /**
     * Binding happens in one pass, and each field is set as soon as its view is found, so the
     * fragment's view fields can be used once this constructor returns.
     */
    public CustomerDetailFragment_ViewBinding(final CustomerDetailFragment target, View source) {
        this.target = target;

        View view;
        target.orderNumberTextView = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.orderNumberTextView, "field \'orderNumberTextView\'"), R.id.orderNumberTextView, "field \'orderNumberTextView\'", TextView.class);
        target.tabLayout = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.tabLayout, "field \'tabLayout\'"), R.id.tabLayout, "field \'tabLayout\'", TabLayout.class);
        target.viewPager = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.viewPager, "field \'viewPager\'"), R.id.viewPager, "field \'viewPager\'", ViewPager.class);
        target.headerCardView = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.headerCardView, "field \'headerCardView\'"), R.id.headerCardView, "field \'headerCardView\'", ViewGroup.class);
        target.tabsCardView = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.tabsCardView, "field \'tabsCardView\'"), R.id.tabsCardView, "field \'tabsCardView\'", ViewGroup.class);
        // Assigned without castView, because the field is declared as a plain View.
        target.loadingView = ViewBindingUtils.findRequiredView(source, R.id.progressLoad, "field \'loadingView\'");
        target.headerItemContainer = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.headerItemContainer, "field \'headerItemContainer\'"), R.id.headerItemContainer, "field \'headerItemContainer\'", LinearLayout.class);
        target.headerItemContainerSmall = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.headerItemContainerSmall, "field \'headerItemContainerSmall\'"), R.id.headerItemContainerSmall, "field \'headerItemContainerSmall\'", LinearLayout.class);
        target.showmoreTextView = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.showMoreTextView, "field \'showmoreTextView\'"), R.id.showMoreTextView, "field \'showmoreTextView\'", TextView.class);
        target.appBarLayout = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.appBarLayout, "field \'appBarLayout\'"), R.id.appBarLayout, "field \'appBarLayout\'", AppBarLayout.class);
        target.coordinateLayout = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.coordinateLayout, "field \'coordinateLayout\'"), R.id.coordinateLayout, "field \'coordinateLayout\'", CoordinatorLayout.class);
        // This one lookup serves both the addOrderButton field and the click handler, so the same
        // view object receives the listener.
        view = ViewBindingUtils.findRequiredView(source, R.id.addOrderButton, "field \'addOrderButton\' and method \'onAddOrderButtonClicked\'");
        target.addOrderButton = ViewBindingUtils.castView(view, R.id.addOrderButton, "field \'addOrderButton\'", FloatingActionButton.class);
        addOrderView = view;
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Clicks reach the fragment through the target captured at construction, and the
                // listener stays in place until unbind removes it.
                target.onAddOrderButtonClicked();
            }
        });
        target.collapsingToolbar = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.collapsingToolbar, "field \'collapsingToolbar\'"), R.id.collapsingToolbar, "field \'collapsingToolbar\'", CollapsingToolbarLayout.class);
    }

    @Override
    public void unbind() {
        // A local copy lets the fields be cleared after this.target is set to null.
        CustomerDetailFragment target = this.target;
        if (target == null) {
            // A second unbind fails because the target was cleared on the first call.
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Cleared first, so any later unbind takes the failing branch.
            this.target = null;
            // Nulling every view field keeps the fragment from holding views of a layout it no
            // longer shows.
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
            target.addOrderButton = null;
            target.collapsingToolbar = null;
            // The listener is removed through addOrderView, because target.addOrderButton was
            // already set to null above.
            this.addOrderView.setOnClickListener(null);
            this.addOrderView = null;
        }
    }
}
