/*
 * Base activity for screens that have the toolbar, a side drawer and a bottom footer.
 * BaseViewActivity_ViewBinding fills the view fields, and any of them except the container may be
 * null, so every helper checks before touching a view. onPostCreate sets the drawer to collapse
 * the toolbar's company panel, subscribes the footer profile image to SharedState.store, restores
 * the footer tab saved under the "selectedTab" preference and refreshes the notification badge.
 * Every footer click starts DashboardActivity with the chosen tab index, and onBackPressed closes
 * open overlays one at a time before leaving.
 */
package com.talbelix.parkstreet.view.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.talbelix.parkstreet.AndroidApplication;
import com.talbelix.parkstreet.view.custom.header.CustomToolbar;
import com.talbelix.parkstreet.view.dashboard.DashboardActivity;
import com.parkstreet.R;

import app.feed.ProductDataResponse;
import app.cache.IntPreferenceWriter;
import app.ui.SharedState;
import helpers.ActivityHelper;
import app.feed.model.LabeledValue;
import presentation.base.BaseActivity;
import presentation.base.FooterController;
import presentation.base.ProfileImageSubscriber;
import reactive.core.Observable;
import disposable.DisposableSet;
import schedulers.RxSchedulers;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public abstract class BaseViewActivity extends BaseActivity {

    /**
     * Index of the activity feed tab in the footer scheme used by the "selectedTab" preference and
     * the click intents: 0 feed, 1 dashboard, 2 notifications, 3 profile.
     */
    public static final int defaultTab = 0;

    /**
     * Binding looks these views up with findViewById, so any view the layout leaves out stays
     * null; only the container is required, which is why each method below checks for null first.
     */
    @BindView(R.id.toolbar) public CustomToolbar toolbar;
    @BindView(R.id.leftActionImageView) public ImageView ivLeftButton;
    @BindView(R.id.rightActionTextView) public TextView tvRightButton;
    @BindView(R.id.leftActionTextView) public TextView tvLeftButton;
    @BindView(R.id.title) public TextView toolbarTitle;
    @BindView(R.id.drawerLayout) public DrawerLayout drawerLayout;
    @BindView(R.id.logoImageView) public ImageView logoImageView;
    @BindView(R.id.topSpace) public View topSpace;
    @BindView(R.id.titleBarLayout) public View titleBarLayout;
    @BindView(R.id.activityFeedImageView) public ImageView activityFeedImageView;
    @BindView(R.id.dashboardImageView) public ImageView dashboardImageView;
    @BindView(R.id.notificationImageView) public ImageView notificationImageView;
    @BindView(R.id.notificationCountTextView) public TextView notificationCountTextView;
    @BindView(R.id.userProfileImageView1) public CircleImageView userProfileFooterImageView;
    @BindView(R.id.redCircleImageView) public CircleImageView redCircleImageView;
    @BindView(R.id.container) public FrameLayout frameLayout;
    @BindView(R.id.footerView) public View footerView;

    /**
     * Holds the profile image subscription made in onPostCreate until onDestroy disposes it.
     */
    public final DisposableSet disposables = new DisposableSet();

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Handles one layer per press: an open drawer first, then a visible company sliding panel, and
     * only then the default behaviour.
     */
    @Override
    public void onBackPressed() {
        //close drawer
        if (drawerLayout != null &&  (drawerLayout.isDrawerOpen(GravityCompat.END) || drawerLayout.isDrawerOpen(GravityCompat.START))) {
            // reloadAccount acts on the start drawer only, and this branch never calls super, so
            // the press is consumed here whichever drawer is open.
            reloadAccount();
        }
        //close sliding panel
        else if (toolbar != null && toolbar.companySlidingPanel.getVisibility() == View.VISIBLE ){
            toolbar.companySlidingPanel.collapsePanel();
        }
        else{
            super.onBackPressed();
        }
    }

    /**
     * Passing true hides the footer with GONE, so it takes no layout space; false shows it.
     */
    public void setFooterVisible(boolean hidden){
        if (footerView != null){
            footerView.setVisibility(hidden ? View.GONE : View.VISIBLE);
        }
    }
    
    /**
     * Disposes the held subscriptions before the superclass tears the activity down.
     */
    @Override public void onDestroy() {
        disposables.dispose();
        super.onDestroy();
    }

    /**
     * LOCK_MODE_LOCKED_CLOSED keeps the drawer shut against swipe gestures until unlockDrawer sets
     * it back to unlocked.
     */
    public void lockDrawer(){
        if (drawerLayout != null){
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        }
    }

    public void unlockDrawer(){
        if (drawerLayout != null){
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        }
    }

    @Override
    public void onPostCreate(final Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        if (drawerLayout != null){
            // closes the company sliding panel on this drawer event
            DrawerLayout.DrawerListener drawerListener = new DrawerLayout.SimpleDrawerListener() {
                @Override public void onDrawerOpened(final View drawerView) {
                    if(toolbar != null)
                        toolbar.companySlidingPanel.collapsePanel();
                }
            };
            drawerLayout.addDrawerListener(drawerListener);
        }

        if (userProfileFooterImageView != null) {
            // Profile updates are moved to the main thread before ProfileImageSubscriber touches
            // the footer image, and the subscriber is added to disposables so onDestroy ends it.
            Observable<LabeledValue> profileUpdates = SharedState.store.observeOn(RxSchedulers.main());
            ProfileImageSubscriber subscriber = new ProfileImageSubscriber(this);
            profileUpdates.subscribe(subscriber);
            disposables.add(subscriber);
        }

        // Every icon is first set to its deselected drawable and the profile marker is hidden,
        // then the saved tab is highlighted. For example, a stored 1 turns only the dashboard icon
        // to its selected drawable, while -1 (nothing saved) leaves all icons deselected and any
        // value outside 0 to 3 matches no case.
        resetFooterIcons();
        int selectedTab = ((AndroidApplication) getApplicationContext()).prefs.preferences.getInt("selectedTab", -1);
        if (selectedTab != -1) {
            switch (selectedTab) {
                case 0:
                    selectTab(activityFeedImageView, selectedTab);
                    break;
                case 1:
                    selectTab(dashboardImageView, selectedTab);
                    break;
                case 2:
                    selectTab(notificationImageView, selectedTab);
                    break;
                case 3:
                    selectProfileTab();
                    break;
            }
        }

        // hideProgress here refreshes the notification count badge from the "notificationCount"
        // preference.
        hideProgress();

        // Two FooterController instances are attached, one registered through ActivityHelper and
        // one observing app.statusMessage with this activity as owner; the second receives what
        // showMessage publishes.
        ActivityHelper.register(this, new FooterController(this, 1));

        final AndroidApplication app = (AndroidApplication)getApplicationContext();
        app.statusMessage.observe(this, new FooterController(this, 0));
    }

    /**
     * Closes the start drawer if it is open.
     */
    public void reloadAccount() {
        if (drawerLayout != null && drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        }
    }

    /**
     * Acts only when all five footer views are bound. The profile image itself is not changed; the
     * profile tab shows as deselected by hiding redCircleImageView.
     */
    public void resetFooterIcons() {
        if (activityFeedImageView != null && dashboardImageView != null && notificationImageView != null && userProfileFooterImageView!= null && redCircleImageView != null) {
            activityFeedImageView.setImageResource(R.drawable.ic_footer_feed_deselected);
            dashboardImageView.setImageResource(R.drawable.ic_footer_dashboard_deselected);
            notificationImageView.setImageResource(R.drawable.ic_footer_bell_deselected);
            redCircleImageView.setVisibility(View.GONE);
        }
    }

    /**
     * Sets visibility on every call, so it also reveals a button that was hidden before.
     */
    public void setLeftButtonImage(int resourceId) {
        if (ivLeftButton != null) {
            ivLeftButton.setVisibility(View.VISIBLE);
            ivLeftButton.setImageResource(resourceId);
        }
    }

    /**
     * Reads "notificationCount" (default 0) from the app preferences. A positive count such as 3
     * shows the badge with the text "3"; zero or a negative value hides it.
     */
    public void hideProgress(){
        if (notificationCountTextView != null) {
            int notApproveTransaction = ((AndroidApplication)getApplicationContext()).prefs.preferences.getInt("notificationCount", 0);
            if(notApproveTransaction > 0){
                notificationCountTextView .setVisibility(View.VISIBLE);
                notificationCountTextView .setText(String.valueOf(notApproveTransaction));
            }else {
                notificationCountTextView .setVisibility(View.GONE);
            }
        }
    }

    /**
     * The profile tab shows as selected only through the red circle marker and is saved as tab 3;
     * both profile views must be bound.
     */
    public void selectProfileTab(){
        if (userProfileFooterImageView != null && redCircleImageView != null) {
            redCircleImageView .setVisibility(View.VISIBLE);
            IntPreferenceWriter.writeInt(((AndroidApplication)getApplicationContext()).prefs.preferences, "selectedTab", 3);
        }
    }
    /**
     * Saves position as "selectedTab" and picks the selected drawable by position, not by the
     * view, so the caller must pass the view that matches the index. Position 3 or any other value
     * is saved but changes no image.
     */
    public void selectTab(ImageView imageTab, int position){
        if (imageTab != null) {
            IntPreferenceWriter.writeInt(((AndroidApplication)getApplicationContext()).prefs.preferences, "selectedTab", position);
            switch (position) {
                case 0:
                    imageTab.setImageResource(R.drawable.ic_footer_feed_selected);
                    break;
                case 1:
                    imageTab.setImageResource(R.drawable.ic_footer_dashboard_selected);
                    break;
                case 2:
                    imageTab.setImageResource(R.drawable.ic_footer_bell_selected);
                    break;
            }
        }
    }

    public void setToolbarTitle(String title) {
        if (toolbarTitle != null) {
            toolbarTitle.setText(title);
            toolbarTitle.setVisibility(View.VISIBLE);
        }
    }

    public void initToolbar(){
        if (toolbar != null){
            toolbar.observeNotifications(this);
        }
    }

    /**
     * Lowers order by one on every item in app.foregroundStatusList whose code equals text and
     * whose order is above zero, so order never drops below 0. It then publishes the empty JSON
     * object string "{}" on statusMessage for the observing FooterController. Nothing is published
     * when the list is null or empty.
     */
    public void showMessage(String text){
        AndroidApplication app = (AndroidApplication)getApplicationContext();

        List<ProductDataResponse.ProductDetails> items = app.foregroundStatusList.d();
        if (items != null && !items.isEmpty()){
            for(ProductDataResponse.ProductDetails cartItem : items){
                if (cartItem.code.equals(text) && cartItem.order > 0){
                    cartItem.order--;
                }
            }

            JSONObject emptyJson = new JSONObject();
            app.statusMessage.publish(emptyJson.toString());
        }
    }

    @OnClick @Optional
    public void onActivityFeedClick(final View view){
        switch (view.getId()) {
            case R.id.activityFeedImageView:
                Intent activityFeedIntent = new Intent(this, DashboardActivity.class);
                activityFeedIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP
                        | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activityFeedIntent.putExtra("selectedTab", 0);
                startActivity(activityFeedIntent);
                overridePendingTransition(0, 0);
                break;
            case R.id.dashboardImageView:
                Intent dashboardImageViewIntent = new Intent(this, DashboardActivity.class);
                dashboardImageViewIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP
                        | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                dashboardImageViewIntent.putExtra("selectedTab", 1);
                startActivity(dashboardImageViewIntent);
                overridePendingTransition(0, 0);
                break;
            case R.id.notificationImageView:
            case R.id.notificationCountTextView:
                Intent settingsIntent = new Intent(this, DashboardActivity.class);
                settingsIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP
                        | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                settingsIntent.putExtra("selectedTab", 2);
                startActivity(settingsIntent);
                overridePendingTransition(0, 0);
                break;
            case R.id.userProfileImageView1:
                Intent userProfileIntent = new Intent(this, DashboardActivity.class);
                userProfileIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP
                        | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                userProfileIntent.putExtra("selectedTab", 3);
                startActivity(userProfileIntent);
                overridePendingTransition(0, 0);
                break;
        }
    }
}
