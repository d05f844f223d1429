/*
 * Runs the main signed-in screen: a navigation drawer fragment in a side frame, a content
 * container whose fragment each drawer action swaps in along with a toolbar title, and a row of
 * footer tabs. onCreate sizes the drawer, adds the drawer fragment on first launch only, and
 * starts an in-app update check whose listeners run on the main thread. After
 * showNotificationCount, prompts follow in a fixed order, each step moving on only when its own
 * popup is not shown: a pending FaAuthCompletedPopup, then the email-confirmed popup, then the
 * notification intro, then the location permission check, which the footer tooltip tour also
 * reaches when it ends. locationHelper arrives later through showNotice, so every location step
 * checks it for null first.
 */
package com.talbelix.parkstreet.view.dashboard;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.talbelix.parkstreet.AndroidApplication;
import com.talbelix.parkstreet.utils.UpdateChecker;
import com.talbelix.parkstreet.view.accountoverview.facts.FactsFigureFragment;
import com.talbelix.parkstreet.view.accountspayable.AccountsPayableFragment;
import com.talbelix.parkstreet.view.activityfeed.ActivityFeedFragment;
import com.talbelix.parkstreet.view.arreports.GalsaNexFragment;
import com.talbelix.parkstreet.view.base.BaseViewActivity;
import com.talbelix.parkstreet.view.cash.CashFragment;
import com.talbelix.parkstreet.view.chargeback.ChargebacksFragment;
import com.talbelix.parkstreet.view.colas.ColaFragment;
import com.talbelix.parkstreet.view.selvenex.SelveNexFragment;
import com.talbelix.parkstreet.view.custom.NotificationSwitcherPanel;
import com.talbelix.parkstreet.view.custom.header.CustomToolbar;
import com.talbelix.parkstreet.view.customer.CustomerFragment;
import com.talbelix.parkstreet.view.dashboard.freeuserdashboard.FaAuthCompletedPopup;
import com.talbelix.parkstreet.view.dashboard.freeuserdashboard.FreeUserDashboardFragment;
import com.talbelix.parkstreet.view.fenberen.FenbeRenFragment;
import com.talbelix.parkstreet.view.internationalshipping.InternationalShippingFragment;
import com.talbelix.parkstreet.view.inventory.InventoryByLocationFragment;
import com.talbelix.parkstreet.view.marketPlace.CatalogFragment;
import com.talbelix.parkstreet.view.marketPlace.orderstatus.OrderListFragment;
import com.talbelix.parkstreet.view.mycompany.add.CreateCompanyPopupFragment;
import com.talbelix.parkstreet.view.myorder.MyOrderFragment;
import com.talbelix.parkstreet.view.navigationdrawer.NavigationDrawerFragment;
import com.talbelix.parkstreet.view.navigationdrawer.ProfileDrawerFragment;
import com.talbelix.parkstreet.view.purchaseorder.PurchaseOrderListFragment;
import com.talbelix.parkstreet.view.salesinvoice.SalesInVoiceFragment;
import com.talbelix.parkstreet.view.salesvisitsurvey.SalesVisitSurveyActivity;
import com.talbelix.parkstreet.view.university.UniversityFragment;
import com.parkstreet.R;
import com.skydoves.balloon.Balloon;
import com.skydoves.balloon.BalloonAnimation;

import app.drawer.CompanySwitcherView;
import app.drawer.DrawerStateListener;
import drawer.DrawerView;
import app.drawer.NavigationDrawerActions;

import app.balloon.AppExtensionsKt;
import app.balloon.BalloonText;

import app.quavetro.QuaveTroFragment;
import app.notifications.NotificationIntroDialogFragment;
import app.notifications.NotificationsFragment;
import app.config.AppConfig;
import app.presenter.ClickHandler;
import app.remote.ApiTask;
import app.util2.Logger;
import app.feed.PagedList;
import app.feed.ProductDataResponse;
import app.feed.model.EmptyPlaceholder;
import app.cache.PreferencesCleaner;
import app.location.LocationTracker;
import app.usecase.UiHelper;
import app.provider.UpdateCheckCallback;
import billing.BillingFragment;
import survey.summary.SurveySummaryFragment;
import app.dashboard.ApprovalStatusObserver;
import app.dashboard.EmailConfirmedListener;
import app.common.ViewActionRunner;
import com.google.android.play.core.tasks.TaskExecutors;
import tasks.PendingResult;
import compat.ColorResolver;
import androidx.core.content.res.ResourcesCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the drawer action, drawer view, company switcher, update callback, drawer state,
 * panel change and location permission host interfaces, so the helpers and fragments it creates
 * with "this" (UpdateChecker, LocationPermissionFragment) can call back into it.
 */
public class DashboardActivity extends BaseViewActivity implements NavigationDrawerActions, DrawerView, CompanySwitcherView, UpdateChecker.UpdateCallback, DrawerStateListener, NotificationSwitcherPanel.OnPanelChangeListener, LocationPermissionFragment.DashboardHost {

    /**
     * Created in onCreate; onActivityResult hands it every result except request 1 with RESULT_OK,
     * so it must exist before any result can arrive.
     */
    public UpdateChecker updateChecker = null;
    public static final int defaultValue = 0;
    /**
     * Last title passed to setScreenTitle; onSaveInstanceState stores it under "title" and
     * onCreate feeds it back to setScreenTitle when the activity is recreated.
     */
    public String currentTitle;
    /**
     * onDestroy null-checks this and then removes all of its pending callbacks and messages.
     */
    public Handler handler;
    /**
     * Stays null until showNotice supplies it; until then checkLocationPermission and
     * onActivityResult skip their location work, and onDestroy disposes its two requests.
     */
    public LocationTracker locationHelper;
    public Typeface typeface;
    /**
     * Step of the footer tour: values 0 to 3 each show one tooltip and anything higher ends the
     * tour; only the tour's runnable increments it, and startTooltipTour does not reset it.
     */
    public int tooltipIndex = 0;
    /**
     * Milliseconds, used both as each balloon's auto-dismiss time and as the delay before the next
     * tour step, so each tooltip stays up for 10 seconds.
     */
    public int tooltipDuration = 10000;
    /**
     * Balloon shown by the latest tour step; a restarted tour (count != 0) dismisses it at once,
     * so it must already have been built by then.
     */
    public Balloon tooltipBalloon;
    /**
     * Arrow drawable for the current step: left for step 0, centre for steps 1 and 2, right for
     * step 3.
     */
    public Integer arrowResId;

    /**
     * Shown by showProgress and hidden by hideError; both check it for null first.
     */
    @BindView(R.id.progressDialog)
    public LinearLayout progressLoad;
    @BindView(R.id.notificationSlidingPanel)
    public NotificationSwitcherPanel notificationSlidingPanel;
    @BindView(R.id.drawerViewFrame)
    public ViewGroup drawerViewFrame;
    @BindView(R.id.fullScreenLayout)
    public FrameLayout fullScreenLayout;
    @BindView(R.id.transparentLayout)
    public FrameLayout transparentLayout;
    @BindView(R.id.rightActionImageView)
    public ImageView rightActionImageView;

    /**
     * The left icon toggles the drawer unless a QuaveTroFragment in the container takes the tap as
     * a back step; the right icon acts only while an ActivityFeedFragment is in the container,
     * calling its navigator's openSettings.
     */
    @OnClick({R.id.leftActionImageView, R.id.rightActionImageView})
    public void onClick(View view) {
        if (view.getId() == R.id.leftActionImageView) {
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
            // handleBackPressed returning true means the fragment used the tap itself, so the
            // drawer is left as it is; this mirrors onBackPressed.
            if (fragment != null && fragment instanceof QuaveTroFragment) {
                if (!((QuaveTroFragment) fragment).handleBackPressed()) {
                    toggleDrawer();
                }
            } else {
                toggleDrawer();
            }
        } else if (view.getId() == R.id.rightActionImageView) {
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
            // instanceof is false for null, so an empty container falls through with no separate
            // null check.
            if (fragment instanceof ActivityFeedFragment) {
                ((ActivityFeedFragment) fragment).navigator.openSettings((ActivityFeedFragment) fragment, 1);
            }
        } else {
            view.getId();
        }
    }

    public final void toggleDrawer() {
        ((CustomToolbar) findViewById(R.id.toolbar)).companySlidingPanel.collapsePanel();
        // drawerLayout comes from the base class; when it is null the call only collapses the
        // company panel.
        DrawerLayout drawerLayout = this.drawerLayout;
        if (drawerLayout != null) {
            // This toggles the drawer attached to the layout's start edge.
            if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
                drawerLayout.closeDrawer(GravityCompat.START);
            } else {
                // A missing start drawer is treated as a layout error: openDrawer throws
                // IllegalArgumentException rather than ignoring it.
                drawerLayout.openDrawer(GravityCompat.START, true);
                CustomToolbar toolbar = this.toolbar;
                if (toolbar != null) {
                    // Opening collapses the company panel a second time, through the toolbar
                    // field, which can be null, unlike the lookup above.
                    toolbar.companySlidingPanel.collapsePanel();
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // Runs before super.onCreate, so the AppConfig flag is already enabled when the base class
        // sets itself up for a launch that carries "notificationPayload".
        if (intent.hasExtra("notificationPayload")) {
            AppConfig.getInstance().setEnabled(true);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);
        // Binding must follow setContentView, because the @BindView fields are looked up in the
        // inflated decor view; the steps below use those fields.
        ButterKnife.bind(this, getWindow().getDecorView());

        // The drawer takes 85% of the screen width, e.g. 1080 px wide gives a 162 px margin and a
        // 918 px drawer; the int cast drops any fraction.
        float drawerSize = getResources().getDisplayMetrics().widthPixels * 0.15f;
        float drawerWidth = getResources().getDisplayMetrics().widthPixels - drawerSize;
        DrawerLayout.LayoutParams lp = (DrawerLayout.LayoutParams) drawerViewFrame.getLayoutParams();
        lp.width = (int) drawerWidth;
        drawerViewFrame.setLayoutParams(lp);

        // Only a fresh launch adds the drawer fragment; after recreation the fragment manager
        // restores it, so adding it again would give two, and only the saved title is reapplied.
        if (savedInstanceState == null) {
            replaceFragment(R.id.drawerViewFrame, new NavigationDrawerFragment());
        } else {
            if (savedInstanceState.containsKey("title")) {
                setScreenTitle(savedInstanceState.getString("title"));
            }
        }

        // Font loaded once here and used later for the tooltip text in startTooltipTour.
        typeface = ResourcesCompat.getFont(this, R.font.helvetica_neue);
        UiHelper.hideKeyboard(this);
        notificationSlidingPanel.setOnPanelChangeListener(this);

        initToolbar();

        updateChecker = new UpdateChecker(this, this, this);
        // Two separate fetchUpdateInfo tasks: the first gets a success listener wrapping this and
        // the checker in an ApiTask, the second a failure listener; both run on the main-thread
        // executor.
        PendingResult appUpdateInfoTask = updateChecker.appUpdateManager.fetchUpdateInfo();
        appUpdateInfoTask.addSuccessListener(TaskExecutors.MAIN_THREAD, new ApiTask(this, updateChecker));
        PendingResult appUpdateFailureTask = updateChecker.appUpdateManager.fetchUpdateInfo();
        appUpdateFailureTask.addFailureListener(TaskExecutors.MAIN_THREAD, UpdateCheckCallback.INSTANCE);
        // Observes the application's eventHub with this activity as owner, through an
        // ApprovalStatusObserver built with mode 0.
        AndroidApplication.eventHub.observe(this, new ApprovalStatusObserver(this, 0));
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent.hasExtra("selectedTab")) {
            int selectedTab = intent.getIntExtra("selectedTab", -1);
            if (selectedTab == 0) {
                selectDrawerItem(getString(R.string.menu_activity_feed));
            } else if (selectedTab == 1) {
                selectDrawerItem(getString(R.string.menu_dashboard));
            } else if (selectedTab == 2) {
                selectDrawerItem(getString(R.string.menu_notifications));
            } else if (selectedTab == 3) {
                selectDrawerItem(getString(R.string.drawer_profile));
            }
        } else if (intent.hasExtra("extra_survey_summary")) {
            selectDrawerItem(getString(R.string.sales_visit_surveys));
        } else if (intent.hasExtra("menuName")) {
            selectDrawerItem(intent.getStringExtra("menuName"));
        }
    }

    @Override
    public void onDestroy() {
        if (handler != null) {
            // Drops every queued runnable and message so nothing posted earlier runs against a
            // destroyed activity.
            handler.removeCallbacksAndMessages(null);
        }
        if (locationHelper != null) {
            // Both location requests are disposed before super.onDestroy tears down the activity.
            locationHelper.regionRequest.dispose();
            locationHelper.entryRequest.dispose();
        }

        super.onDestroy();
    }

    @Override
    public void bindCompany(int count, PagedList.ItemSummary notificationSetting, NotificationSwitcherPanel.ItemClickListener itemClickListener) {
        if (notificationSlidingPanel.getVisibility() == View.VISIBLE) {
            notificationSlidingPanel.collapsePanel();
        } else {
            notificationSlidingPanel.setPanelItemClickListener(itemClickListener);
            setFooterVisible(true);
            notificationSlidingPanel.setBackgroundColor(Color.TRANSPARENT);
            NotificationSwitcherPanel panel = notificationSlidingPanel;
            // The position and item are stored on the panel so its click listener can tell which
            // notification setting the chosen action applies to.
            panel.selectedPosition = count;
            panel.selectedItem = notificationSetting;
            // Rank 1 offers "turn off" text and icon; every other rank, including 0, offers "turn
            // on".
            if (notificationSetting.rank == 1) {
                ((TextView) panel.findViewById(R.id.tvTurnOff))
                        .setText(panel.getContext().getResources().getString(R.string.turn_off));
                ((TextView) panel.findViewById(R.id.tvTurnOffSubText))
                        .setText(panel.getContext().getResources()
                        .getString(R.string.stop_receiving_notifications_like_this));
                ImageView turnOffImageView = (ImageView) panel.findViewById(R.id.ivTurnOff);
                turnOffImageView.setImageDrawable(panel.getContext().getDrawable(R.drawable.ic_turn_off_notification));
            } else {
                ((TextView) panel.findViewById(R.id.tvTurnOff))
                        .setText(panel.getContext().getResources().getString(R.string.turn_on));
                ((TextView) panel.findViewById(R.id.tvTurnOffSubText))
                        .setText(panel.getContext().getResources()
                        .getString(R.string.begin_receiving_notifications_like_this));
                ImageView turnOffImageView = (ImageView) panel.findViewById(R.id.ivTurnOff);
                turnOffImageView.setImageDrawable(panel.getContext().getDrawable(R.drawable.ic_notification_turn_on));
            }
            NotificationSwitcherPanel visiblePanel = notificationSlidingPanel;
            visiblePanel.setVisibility(View.VISIBLE);
            // The posted ViewActionRunner runs on the UI thread after the current message, so the
            // visibility change above is applied first.
            visiblePanel.post(new ViewActionRunner(visiblePanel));
        }
    }

    @Override
    public void showProgress() {
        if (this.progressLoad != null) {
            this.progressLoad.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideError() {
        if (this.progressLoad != null) {
            // Hides the same progress view that showProgress shows.
            this.progressLoad.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Nothing is saved before a first setScreenTitle call, so onCreate then skips the title
        // restore.
        if (currentTitle != null) {
            outState.putString("title", currentTitle);
        }
    }

    public void showUpdateDownloadedSnackbar() {
        // Called once an update has been downloaded; the indefinite snackbar stays until the user
        // acts on it, and its action goes to a ClickHandler wrapping this activity.
        Logger.info("DashboardActivity", "[onUpdateDownloaded]");
        Snackbar snackbar = Snackbar.make(drawerViewFrame, drawerViewFrame.getResources().getText(R.string.update_downloaded_msg), Snackbar.LENGTH_INDEFINITE);
        // The action label is upper-cased with the device's default locale.
        snackbar.setAction(getString(R.string.install).toUpperCase(Locale.getDefault()), new ClickHandler(this));
        int primaryColor = ColorResolver.resolveColor(this, R.color.colorPrimary);
        ((SnackbarContentLayout) ((android.view.ViewGroup) snackbar.getView()).getChildAt(0)).getActionView().setTextColor(primaryColor);
        snackbar.show();
    }

    @Override
    public void showNotice(LocationTracker locationHelper) {
        // Stores the helper so later permission checks, activity results and onDestroy can reach
        // it.
        this.locationHelper = locationHelper;
    }

    @Override
    public void showAccountSelector(ProductDataResponse.ProductDetails productDetails) {
        CustomToolbar toolbar = this.toolbar;
        if (toolbar != null) {
            // Passes the chosen company's code and order to the toolbar switcher; does nothing
            // while the toolbar is null.
            toolbar.switchCompany(productDetails.code, productDetails.order);
        }
    }

    public void selectDrawerItem(String title) {
        // Does nothing unless the drawer frame holds a NavigationDrawerFragment, for example
        // before onCreate has added it.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.drawerViewFrame);
        if (fragment instanceof NavigationDrawerFragment) {
            NavigationDrawerFragment navigationDrawerFragment = (NavigationDrawerFragment) fragment;
            // The title is set before updateSelection, which is then called on the same fragment.
            navigationDrawerFragment.titleData.setValue(title);
            navigationDrawerFragment.updateSelection();
        }
    }

    @Override
    public void openDashboard() {
        // setScreenTitle resets the footer icons and stores selectedTab -1, so selectTab must come
        // after it or the tab highlight would be cleared again; tab 1 is shared with
        // openDashboardWithCompany.
        setScreenTitle(getString(R.string.txt_dashboard_title));
        int SUMMARY = 1;
        selectTab(dashboardImageView, SUMMARY);
        replaceFragment(R.id.container, new FactsFigureFragment());
    }

    @Override
    public void openMenuHome() {
        CustomToolbar toolbar = this.toolbar;
        View view = this.titleBarLayout;
        // Hides the title bar without calling setScreenTitle, so currentTitle keeps the previous
        // screen's title.
        if (toolbar != null && view != null) {
            view.setVisibility(View.GONE);
        }
        replaceFragment(R.id.container, new CreateCompanyPopupFragment());
    }

    @Override
    public void openMyOrders(String orderId) {
        setScreenTitle(getString(R.string.menu_my_orders));
        MyOrderFragment myOrderFragment = new MyOrderFragment();
        Bundle myOrderBundle = new Bundle();
        // The fragment receives "open" as null and "id" as the given order id, which may itself be
        // null.
        myOrderBundle.putString("open", null);
        myOrderBundle.putString("id", orderId);
        myOrderFragment.setArguments(myOrderBundle);
        replaceFragment(R.id.container, myOrderFragment);
    }

    @Override
    public void openOrderStatus() {
        setScreenTitle(getString(R.string.order_status_title));
        replaceFragment(R.id.container, new OrderListFragment());
    }

    @Override
    public void openMyPurchaseOrders() {
        setScreenTitle(getString(R.string.menu_my_purchase_orders));
        replaceFragment(R.id.container, new PurchaseOrderListFragment());
    }

    @Override
    public void openAccountsReceivable() {
        setScreenTitle(getString(R.string.galsanex_title));
        replaceFragment(R.id.container, new GalsaNexFragment());
    }

    @Override
    public void openDomesticShipping() {
        setScreenTitle(getString(R.string.menu_domestic_shipping));
        replaceFragment(R.id.container, new FenbeRenFragment());
    }

    @Override
    public void openInternationalShipping() {
        setScreenTitle(getString(R.string.international_shipment_title));
        replaceFragment(R.id.container, new InternationalShippingFragment());
    }

    @Override
    public void openBilling() {
        setScreenTitle(getString(R.string.menu_billing));
        replaceFragment(R.id.container, new BillingFragment());
    }

    @Override
    public void openPricingTool() {
        setScreenTitle(getString(R.string.menu_interactive_pricing_tool));
        replaceFragment(R.id.container, new QuaveTroFragment());
    }

    @Override
    public void openSalesInvoices() {
        setScreenTitle(getString(R.string.sales_invoice_title));
        replaceFragment(R.id.container, new SalesInVoiceFragment());
    }

    @Override
    public void openChargeBacks() {
        setScreenTitle(getString(R.string.menu_charge_backs));
        replaceFragment(R.id.container, new ChargebacksFragment());
    }

    @Override
    public void openActivityFeed() {
        setScreenTitle(getString(R.string.menu_activity_feed));
        int ACTIVITY_FEED = 0;
        selectTab(activityFeedImageView, ACTIVITY_FEED);
        replaceFragment(R.id.container, new ActivityFeedFragment());
    }

    @Override
    public void openSalesVisitSurveys() {
        setScreenTitle(getString(R.string.sales_visit_surveys));
        replaceFragment(R.id.container, new SurveySummaryFragment());
    }

    @Override
    public void openPlaceRetailOrder() {
        setScreenTitle(getString(R.string.menu_place_retail_order));
        CustomerFragment customerFragment = new CustomerFragment();
        replaceFragment(R.id.container, customerFragment);
    }

    @Override
    public void openUniversity() {
        setScreenTitle(getString(R.string.menu_park_street_university));
        replaceFragment(R.id.container, new UniversityFragment());
    }

    @Override
    public void openIntroSurvey() {
        // The intro runs in its own activity, which holds the survey's view model.
        startActivity(new Intent(this, SalesVisitSurveyActivity.class));
    }

    @Override
    public void openAccountsPayable() {
        setScreenTitle(getString(R.string.menu_accounts_payable));
        replaceFragment(R.id.container, new AccountsPayableFragment());
    }

    @Override
    public void openProfile() {
        // The profile screen hides the toolbar and top space and locks the drawer; the next
        // setScreenTitle call shows them again and unlocks it.
        CustomToolbar toolbar = this.toolbar;
        View topSpace = this.topSpace;

        if (toolbar != null && topSpace != null) {
            toolbar.setVisibility(View.GONE);
            topSpace.setVisibility(View.GONE);
        }

        lockDrawer();
        // Footer icons are reset before the profile tab is selected, so only that tab ends up
        // highlighted.
        resetFooterIcons();
        selectProfileTab();

        replaceFragment(R.id.container, new ProfileDrawerFragment());
    }

    @Override
    public void openInventory() {
        setScreenTitle(getString(R.string.menu_inventory_by_location));
        replaceFragment(R.id.container, new InventoryByLocationFragment());
    }

    @Override
    public void openCash() {
        setScreenTitle(getString(R.string.menu_cash));
        replaceFragment(R.id.container, new CashFragment());
    }

    @Override
    public void openCatalog() {
        setScreenTitle(getString(R.string.menu_catalog));
        replaceFragment(R.id.container, new CatalogFragment());
    }

    @Override
    public void openSelveNex() {
        setScreenTitle(getString(R.string.menu_cola_waiver));
        replaceFragment(R.id.container, new SelveNexFragment());
    }

    @Override
    public void openColas() {
        setScreenTitle(getString(R.string.colas_title));
        replaceFragment(R.id.container, new ColaFragment());
    }

    @Override
    public void openNotifications() {
        // Opening notifications clears the stored unread count to 0 before anything else.
        SharedPreferences.Editor editor = ((AndroidApplication) getApplicationContext()).prefs.preferences.edit();
        editor.putInt("notificationCount", 0);
        editor.apply();
        hideProgress();
        AndroidApplication application = (AndroidApplication) getApplicationContext();
        PreferencesCleaner preference = application.prefs;
        // The stored company id becomes the comparison code, e.g. 42 becomes "42"; with no stored
        // id the default 0 gives "0".
        String code = String.valueOf(preference.preferences.getInt("selectedCompanyId", 0));
        List<ProductDataResponse.ProductDetails> productDetailList = application.foregroundStatusList.getValue();
        if (productDetailList != null && !productDetailList.isEmpty()) {
            for (ProductDataResponse.ProductDetails productDetail : productDetailList) {
                // With "isForAllClient" set, every company's order is cleared; otherwise only
                // those whose code equals the selected id, e.g. code "42" when selectedCompanyId
                // is 42.
                if (preference.preferences.getBoolean("isForAllClient", false) || (!TextUtils.isEmpty(productDetail.code) && !TextUtils.isEmpty(code) && productDetail.code.equals(code))) {
                    productDetail.order = 0;
                }
            }
            JSONObject statusMessage = new JSONObject();
            // An empty JSONObject turns into "{}", which is posted to statusMessage only when the
            // list is non-empty.
            application.statusMessage.postValue(statusMessage.toString());
        }
        setScreenTitle(getString(R.string.menu_notifications));
        int NOTIFICATIONS = 2;
        // Tab 2 is selected after setScreenTitle for the same reason as in openDashboard.
        selectTab(notificationImageView, NOTIFICATIONS);
        replaceFragment(R.id.container, new NotificationsFragment());
    }

    @Override
    public void openDashboardWithCompany() {
        setScreenTitle(getString(R.string.menu_dashboard));
        int DASHBOARD = 1;
        selectTab(dashboardImageView, DASHBOARD);
        // Uses the same footer tab 1 as openDashboard but a FreeUserDashboardFragment and the
        // menu_dashboard title.
        replaceFragment(R.id.container, new FreeUserDashboardFragment());
    }

    @Override
    public void onDrawerOpened() {
        // Opening restores the toolbar through initToolbar, shows the menu icon and unlocks the
        // drawer, undoing onDrawerClosed.
        initToolbar();
        setLeftButtonImage(R.drawable.ic_menu);
        unlockDrawer();
    }

    @Override
    public void onDrawerClosed() {
        CustomToolbar toolbar = this.toolbar;
        if (toolbar != null) {
            // Closing hides the profile, company and switcher-arrow images, shows the back icon
            // and locks the drawer.
            toolbar.userProfileImageView.setVisibility(View.GONE);
            toolbar.companyImageView.setVisibility(View.GONE);
            toolbar.companySwitcherArrowImageView.setVisibility(View.GONE);
        }
        setLeftButtonImage(R.drawable.ic_back);
        lockDrawer();
    }

    @Override
    public void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
        // A QuaveTroFragment gets the first chance at the back press; the normal back handling
        // runs only when it returns false.
        if (fragment != null && fragment instanceof QuaveTroFragment) {
            if (!((QuaveTroFragment) fragment).handleBackPressed()) {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1 with RESULT_OK asks again for location permissions, and only when
        // locationHelper exists; every other result, including request 1 with any other code, goes
        // to updateChecker.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            if (locationHelper != null) {
                locationHelper.requestLocationPermissions(this, null);
            }
        } else {
            updateChecker.onActivityResult(requestCode, resultCode);
        }
    }

    /**
     * Each content screen calls this before swapping its fragment: it restores the toolbar, title
     * bar and top space, unlocks the drawer and clears the tab state.
     */
    public void setScreenTitle(String screenTitle) {
        CustomToolbar toolbar = this.toolbar;
        View titlebarLayout = this.titleBarLayout;
        if (toolbar != null && titlebarLayout != null) {
            toolbar.setElevation(getResources().getDimension(R.dimen.title_elevation));
            titlebarLayout.setVisibility(View.VISIBLE);
        }
        // The right icon is not null-checked and is hidden on every title change, so a screen that
        // needs it must show it again; this depends on ButterKnife binding having run.
        rightActionImageView.setVisibility(View.GONE);

        this.currentTitle = screenTitle;
        if (toolbarTitle != null) {
            toolbarTitle.setText(screenTitle);
            toolbarTitle.setVisibility(View.VISIBLE);
        }

        setLeftButtonImage(R.drawable.ic_menu);

        if (toolbar != null && topSpace != null) {
            toolbar.setVisibility(View.VISIBLE);
            topSpace.setVisibility(View.VISIBLE);
        }

        unlockDrawer();

        SharedPreferences.Editor editor = ((AndroidApplication) getApplicationContext()).prefs.preferences.edit();
        // Stores selectedTab -1 and resets the footer icons, so callers that highlight a tab do so
        // afterwards.
        editor.putInt("selectedTab", -1);
        editor.apply();
        resetFooterIcons();
    }

    @Override
    public void showNotificationCount(int notificationCount) {
        try {
            // A non-null hint on EmptyPlaceholder.EMPTY holds a pending JSON popup; its "type" and
            // "phone" values, or empty strings when missing, go to a FaAuthCompletedPopup.
            if (EmptyPlaceholder.EMPTY.hint != null) {
                JSONObject emailVerificationPopup = new JSONObject(EmptyPlaceholder.EMPTY.hint);
                FaAuthCompletedPopup faAuthCompletedPopup = new FaAuthCompletedPopup(emailVerificationPopup.optString("type"), emailVerificationPopup.optString("phone"));
                faAuthCompletedPopup.listener = new EmailConfirmedListener(this, notificationCount, 0);
                faAuthCompletedPopup.show(getSupportFragmentManager(), "FaAuthCompletedPopup");
                // The hint is cleared only after the popup is shown, so it appears once; if the
                // JSON fails to parse, the hint stays set, the error is logged, and the email
                // check is skipped for this call.
                EmptyPlaceholder.EMPTY.hint = null;
            } else {
                checkEmailVerified(notificationCount);
            }
        } catch (JSONException e) {
            Logger.error("Exception", e.toString());
        }
    }

    public final void checkEmailVerified(int notificationCount) {
        PreferencesCleaner preferences = ((AndroidApplication) getApplicationContext()).prefs;
        // A stored flag of 1 shows the email-confirmed popup with an EmailConfirmedListener in
        // mode 1; any other value moves straight on to the notification step.
        if (preferences.preferences.getInt("is_email_verified", 0) == 1) {
            EmailConfirmedPopup emailConfirmedPopup = new EmailConfirmedPopup();
            emailConfirmedPopup.listener = new EmailConfirmedListener(this, notificationCount, 1);
            emailConfirmedPopup.show(getSupportFragmentManager(), "EmailConfirmedPopup");
        } else {
            showNotificationPopupOrCheckLocation(notificationCount);
        }
        // The flag is removed in both branches, so the confirmed popup appears at most once for
        // each time the flag is stored.
        preferences.remove("is_email_verified");
    }

    public final void showNotificationPopupOrCheckLocation(int notificationCount) {
        // A count of exactly 1 shows the intro dialog, which cannot be cancelled and gets an
        // ApprovalStatusObserver in mode 1 as its listener; any other count moves on to the
        // location check.
        if (notificationCount == 1) {
            NotificationIntroDialogFragment introFragment = new NotificationIntroDialogFragment();
            introFragment.setCancelable(false);
            introFragment.show(getSupportFragmentManager(), "notificationpopup");
            introFragment.listener = new ApprovalStatusObserver(this, 1);
        } else {
            checkLocationPermission();
        }
    }

    public final void checkLocationPermission() {

        PreferencesCleaner prefs = ((AndroidApplication) getApplicationContext()).prefs;
        // Only users whose "pUSer" value is 0 or 1, who are not free users and whose "marketPlace"
        // value is not 1, get any location step; e.g. pUSer 2 gets none.
        int user = prefs.preferences.getInt("pUSer", 0);
        boolean isFreeUser = prefs.preferences.getBoolean("isFreeUser", false);
        boolean isMarketPlaceUser = prefs.preferences.getInt("marketPlace", 0) == 1;

        // Without permission and before the check has been recorded, a full-screen
        // LocationPermissionFragment is added with this activity as host.
        if (locationHelper != null && !prefs.preferences.getBoolean("isLocationPermissionChecked", false) && !locationHelper.hasLocationPermission(this)) {
            if ((user == 1 || user == 0) && !isFreeUser && !isMarketPlaceUser) {
                fullScreenLayout.setVisibility(View.VISIBLE);
                LocationPermissionFragment locationPermission = new LocationPermissionFragment();
                locationPermission.host = this;
                addFragmentAnimated(R.id.fullScreenLayout, locationPermission, true, true);
            }
        } else {
            // Permission is requested only when it is already granted; a user who has been checked
            // but has no permission falls through both branches, and nothing happens.
            if (locationHelper != null && locationHelper.hasLocationPermission(this) && (user == 1 || user == 0) && !isFreeUser && !isMarketPlaceUser) {
                locationHelper.requestLocationPermissions(this, null);
            }
        }
    }

    // Shows one footer tooltip per tooltipDuration, then continues with the location permission check
    public final void startTooltipTour(int count, final Handler handler) {
        // Anchors and labels match by index: activity feed, dashboard, notifications, profile.
        final List<View> tourDismiss = new ArrayList<>();
        tourDismiss.add(activityFeedImageView);
        tourDismiss.add(dashboardImageView);
        tourDismiss.add(notificationImageView);
        tourDismiss.add(userProfileFooterImageView);
        final String[] tooltipValues = {getString(R.string.menu_activity_feed), getString(R.string.menu_dashboard), getString(R.string.notifications), getString(R.string.profile)};
        // A non-zero count means an earlier tour may still be running: its pending step is
        // cancelled and its balloon dismissed at once, which needs tooltipBalloon to be set.
        if (count != 0) {
            handler.removeCallbacksAndMessages(null);
            tooltipBalloon.dismissWithDelay(0L);
        }

        Runnable r = new Runnable() {
            @Override
            public void run() {
                // Step timing with the 10000 ms default: steps 0 to 3 appear at 0, 10, 20 and 30
                // seconds, and at 40 seconds the tour ends.
                if (tooltipIndex <= 3) {
                    if (tooltipIndex == 0) {
                        arrowResId = R.drawable.ic_triangle_left;
                    } else if (tooltipIndex == 1 || tooltipIndex == 2) {
                        arrowResId = R.drawable.ic_triangle_center;
                    } else {
                        arrowResId = R.drawable.ic_triangle_right;
                    }
                    BalloonText.Builder tooltipBuilder = new BalloonText.Builder(DashboardActivity.this);
                    tooltipBuilder.text = tooltipValues[tooltipIndex];
                    tooltipBuilder.textSize = 12.0F;
                    tooltipBuilder.textColor = ColorResolver.resolveColor(DashboardActivity.this, R.color.blackShade2);
                    tooltipBuilder.typeface = typeface;
                    BalloonText text = new BalloonText(tooltipBuilder);

                    Balloon.Builder builder = new Balloon.Builder(DashboardActivity.this);
                    builder.autoDismissDuration = tooltipDuration;
                    // The arrow drawable is still attached, but the arrow is set not to show.
                    builder.isVisibleArrow = false;
                    builder.arrowElevation = AppExtensionsKt.dp2Px(DashboardActivity.this, 0.0F);
                    Drawable arrowDrawable = DashboardActivity.this.getDrawable(arrowResId);
                    builder.arrowDrawable = arrowDrawable != null ? arrowDrawable.mutate() : null;
                    builder.setText(text.text).setTextSize(text.textSize).setTextColor(text.textColor).setTextTypeface(text.typeface);
                    // All four paddings are set to the same 8 dp, converted to whole pixels.
                    builder.paddingLeft = builder.paddingTop = builder.paddingRight = builder.paddingBottom = AppExtensionsKt.dp2PxInt(DashboardActivity.this, 8);
                    BalloonAnimation balloonAnimate = BalloonAnimation.FADE;
                    builder.balloonAnimation = balloonAnimate;
                    // The animation is always FADE here, so the focusable change for CIRCULAR is
                    // not applied.
                    if (balloonAnimate == BalloonAnimation.CIRCULAR) {
                        builder.isFocusable = false;
                    }
                    builder.dismissWhenTouchOutside = true;
                    tooltipBalloon = builder.build();

                    // The first balloon is shifted right by tooltip_left_margin and the last
                    // shifted left by tooltip_right_margin; the middle two get no shift, and all
                    // sit 20 px below their anchor.
                    if (tooltipIndex == 0) {
                        Balloon balloon = tooltipBalloon;
                        View anchor = tourDismiss.get(tooltipIndex);
                        int xOffset = (int) (getResources().getDimension(R.dimen.tooltip_left_margin));
                        // Shows only when the balloon is neither showing nor destroyed, and
                        // schedules the automatic dismissal unless its delay is -1.
                        balloon.showAsDropDown(anchor, xOffset, 20);
                    } else if (tooltipIndex == 3) {
                        tooltipBalloon.showAsDropDown(tourDismiss.get(tooltipIndex), -(int) (getResources().getDimension(R.dimen.tooltip_right_margin)), 20);
                    } else {
                        tooltipBalloon.showAsDropDown(tourDismiss.get(tooltipIndex), 0, 20);
                    }

                    // The dismiss listener gets an ApiTask built from this runnable and the
                    // handler.
                    tooltipBalloon.setOnBalloonDismissListener(new ApiTask(this, handler));
                    tooltipIndex++;
                    // The runnable reposts itself, so each step schedules the next after
                    // tooltipDuration.
                    handler.postDelayed(this, tooltipDuration);
                } else {
                    // After the last step the transparent overlay is hidden, all queued work is
                    // cleared, and the location check runs.
                    transparentLayout.setVisibility(View.GONE);
                    handler.removeCallbacksAndMessages(null);
                    checkLocationPermission();
                }
            }
        };

        // Posted rather than run directly, so the first tooltip appears on a later pass of the
        // handler's queue.
        handler.post(r);
    }
}
