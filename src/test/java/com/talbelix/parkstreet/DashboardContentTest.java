package com.talbelix.parkstreet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.parkstreet.R;
import com.talbelix.parkstreet.view.activityfeed.ActivityFeedFragment;
import com.talbelix.parkstreet.view.activityfeed.settings.ActivityFeedSettingFragment;
import com.talbelix.parkstreet.view.base.ToolBarActivity;
import com.talbelix.parkstreet.view.cash.CashActivity;
import com.talbelix.parkstreet.view.dashboard.DashboardActivity;
import com.talbelix.parkstreet.view.dashboard.freeuserdashboard.FreeUserDashboardFragment;
import com.talbelix.parkstreet.view.login.SelectClientActivity;
import com.talbelix.parkstreet.view.notificationsettings.NotificationSettingsActivity;
import com.talbelix.parkstreet.view.notifications.pushnotification.MyFirebaseMessagingService;
import com.talbelix.parkstreet.view.notifications.settingssummary.SettingsSummaryActivity;
import com.talbelix.parkstreet.view.salesvisitsurvey.SalesVisitSurveyActivity;
import com.google.android.gms.measurement.AppMeasurementService;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.RemoteMessage;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import app.config.AppConfig;
import app.lorbetro.LorbeTroPopupFragment;
import app.ui.CartUpdateSubscriber;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLog;

/** The dashboard's content (account overview, free-user dashboard, feed, notifications, push, update check, analytics). */
@RunWith(AppTestRunner.class)
public class DashboardContentTest {
    @Before
    public void setUp() {
        AppDriver.backend();
    }

    /**
     * Each run of the app is a new process: Firebase's default app (and the Remote Config it holds) starts afresh;
     * the backend stand-in stops, as a test in a sandbox of its own (@Config below) holds its own copy of it.
     */
    @After
    public void tearDown() {
        FirebaseApp.clearInstancesForTest();
        backend.BackendServer.stop();
    }

    /** Job 13: the account overview's tiles sum the chosen client's rows (and no Retry beside them); a tile's value drills down. */
    @Test
    public void accountOverviewShowsTilesAndDrillsDown() {
        DashboardActivity dash = AppDriver.dashboard("dana.fuller@example.com", "FullUser#1", true);
        open(dash, R.string.menu_dashboard);
        List<String> tiles = shown(dash);
        assertEquals("$18,250.75", tiles.get(tiles.indexOf("Cash Balance") + 1));
        assertEquals("120", tiles.get(tiles.indexOf("Bonded") + 1));
        assertTrue(!tiles.contains("Retry"));
        assertTrue(click(dash.findViewById(R.id.container), "$18,250.75"));
        assertEquals(CashActivity.class.getName(), shadowOf(dash).getNextStartedActivity().getComponent().getClassName());
    }

    /** Job 13's access rule: without chosen clients the server refuses the overview, and a full user is sent to pick them. */
    @Test
    public void overviewWithoutChosenClientsLeadsToTheClientPicker() {
        DashboardActivity dash = AppDriver.dashboard("dana.fuller@example.com", "FullUser#1", false);
        open(dash, R.string.menu_dashboard);
        Activity next = AppDriver.follow(dash, a -> a instanceof SelectClientActivity, Duration.ofSeconds(5));
        assertEquals(SelectClientActivity.class, next.getClass());
    }

    /** Job 14 and its access rule: a free user's Dashboard is the free-user one (University teaser, its links), with the open feed. */
    @Test
    public void freeUserGetsTheFreeDashboardAndTheOpenFeed() {
        DashboardActivity dash = AppDriver.dashboard("fay.free@example.com", "FreeUser#1", false);
        open(dash, R.string.menu_dashboard);
        assertTrue(dash.getSupportFragmentManager().findFragmentById(R.id.container) instanceof FreeUserDashboardFragment);
        assertTrue(shown(dash).containsAll(List.of("Filing a COLA step by step", "Shipping samples under a waiver")));
        assertTrue(shown(dash).containsAll(List.of("Browse All Companies", "Compliance Requirements", "Consumption Data",
                "Create Company", "My Companies", "Interactive Pricing Tool")));
        open(dash, R.string.menu_activity_feed);
        assertEquals(2, count(shown(dash), "Park Street Published park street university article"));
        // the settings hub's feed settings, while the server lists no open event class: the empty state
        backend.BackendServer.store().table("event_classes").remove(2);
        feedSettingsShowTheEmptyState(dash);
    }

    /** Job 16: the feed lists the events of the user's companies, newest first. */
    @Test
    public void activityFeedListsTheCompanysEvents() {
        DashboardActivity dash = AppDriver.dashboard("dana.fuller@example.com", "FullUser#1", true);
        open(dash, R.string.menu_activity_feed);
        List<String> feed = shown(dash);
        int created = feed.indexOf("Dana Fuller Created a COLA Application:");
        assertTrue(created >= 0);
        assertTrue(feed.indexOf("Marco Admin Updated the status of a COLA Application: From: Pending to: Approved") > created);
    }

    /** Job 17: the inbox lists the current company's notifications, newest first. */
    @Test
    public void notificationsListTheCompanysNotifications() {
        DashboardActivity dash = AppDriver.dashboard("dana.fuller@example.com", "FullUser#1", true);
        open(dash, R.string.menu_notifications);
        List<String> inbox = shown(dash);
        assertTrue(inbox.indexOf("Your cash balance is below $0") >= 0);
        assertTrue(inbox.indexOf("Order SO-1001 requires your approval") > inbox.indexOf("Your cash balance is below $0"));
    }

    /**
     * Job 18: a push opens the dashboard with its payload (a survey push the survey screen) and
     * counts as unread when it belongs to the selected company.
     */
    @Test
    public void pushMessagesRouteAndCountForTheSelectedCompany() {
        DashboardActivity dash = AppDriver.dashboard("dana.fuller@example.com", "FullUser#1", true);
        android.content.SharedPreferences prefs = dash.getSharedPreferences("AppPreference", 0);
        // the start zeroes the count; the header's and the inbox's loads store the server's count
        AppDriver.await(() -> prefs.getInt("selectedCompanyId", 0) != 0 && prefs.getInt("notificationCount", 0) > 0, Duration.ofSeconds(5));
        AppDriver.await(() -> false, Duration.ofSeconds(2));
        String company = String.valueOf(prefs.getInt("selectedCompanyId", 0));
        int unread = prefs.getInt("notificationCount", 0);
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        service.onMessageReceived(new RemoteMessage.Builder("sender@fcm.googleapis.com").addData("title", "Order")
                .addData("message", "Order SO-1002 requires your approval").addData("id", "7")
                .addData("company_id", company).addData("notification_key", "order_approval").build());
        service.onMessageReceived(new RemoteMessage.Builder("sender@fcm.googleapis.com").addData("title", "Survey")
                .addData("message", "A visit survey is due").addData("id", "8").addData("company_id", "999")
                .addData("notification_key", "field_sales_survey").addData("metadata", "{}").build());
        assertEquals(unread + 1, prefs.getInt("notificationCount", 0));
        android.app.NotificationManager manager = dash.getSystemService(android.app.NotificationManager.class);
        Intent order = shadowOf(shadowOf(manager).getNotification(7).contentIntent).getSavedIntent();
        assertEquals(DashboardActivity.class.getName(), order.getComponent().getClassName());
        assertTrue(order.getStringExtra("notificationPayload").contains("\"notification_key\":\"order_approval\""));
        Intent survey = shadowOf(shadowOf(manager).getNotification(8).contentIntent).getSavedIntent();
        assertEquals(SalesVisitSurveyActivity.class.getName(), survey.getComponent().getClassName());
        assertEquals(8, survey.getIntExtra("notification_id", 0));
        // a message that names no notification_key is shown too and opens the dashboard
        service.onMessageReceived(new RemoteMessage.Builder("sender@fcm.googleapis.com").addData("title", "News")
                .addData("message", "Our office is closed on Friday").addData("id", "9").build());
        Intent news = shadowOf(shadowOf(manager).getNotification(9).contentIntent).getSavedIntent();
        assertEquals(DashboardActivity.class.getName(), news.getComponent().getClassName());
    }

    /** Job 17: opening a notification follows its type; "turn off" is kept per type; delete removes it on the server. */
    @Test
    public void notificationActionsOpenTurnOffAndDelete() {
        DashboardActivity dash = AppDriver.dashboard("dana.fuller@example.com", "FullUser#1", true);
        open(dash, R.string.menu_notifications);
        androidx.recyclerview.widget.RecyclerView list = dash.findViewById(R.id.container).findViewById(R.id.recyclerView);
        list.getChildAt(0).findViewById(R.id.notificationTitleTextView).performClick();
        AppDriver.await(() -> false, Duration.ofSeconds(2));
        assertEquals(CashActivity.class.getName(), shadowOf(dash).getNextStartedActivity().getComponent().getClassName());
        View panel = dash.findViewById(R.id.notificationSlidingPanel);
        list.getChildAt(1).findViewById(R.id.moreImageView).performClick();
        AppDriver.await(() -> false, Duration.ofSeconds(1));
        assertTrue(AppDriver.texts(panel).contains("Stop receiving notifications like this"));
        dash.findViewById(R.id.tvTurnOff).performClick();
        AppDriver.await(() -> false, Duration.ofSeconds(2));
        list.getChildAt(1).findViewById(R.id.moreImageView).performClick();
        AppDriver.await(() -> false, Duration.ofSeconds(1));
        assertTrue(AppDriver.texts(panel).contains("Begin receiving notifications like this"));
        dash.findViewById(R.id.tvDelete).performClick();
        AppDriver.await(() -> false, Duration.ofSeconds(2));
        open(dash, R.string.menu_activity_feed);
        open(dash, R.string.menu_notifications);
        List<String> inbox = shown(dash);
        assertTrue(inbox.contains("Your cash balance is below $0"));
        assertTrue(!inbox.contains("Order SO-1001 requires your approval"));
    }

    /** Job 15: a newly approved company shows the approval popup once; OK leads to the activity feed. */
    @Test
    public void approvalPopupShowsOnceAndLeadsToTheFeed() {
        DashboardActivity dash = AppDriver.dashboard("mia.market@example.com", "Market#1", false);
        AndroidApplication app = (AndroidApplication) dash.getApplication();
        // the drawer asks once its menu has loaded (NavigationLoadObserver), and its first screen may come after the
        // popup; once that screen is up, the company is approved again and the app asks as the drawer does
        AppDriver.await(() -> container(dash) instanceof ActivityFeedFragment, Duration.ofSeconds(5));
        backend.BackendServer.store().find("users", "email", "mia.market@example.com").getAsJsonArray("companies")
                .get(0).getAsJsonObject().addProperty("newly_approved", 1);
        app.surveyRepository.execute(new CartUpdateSubscriber(app));
        AppDriver.await(() -> container(dash) instanceof LorbeTroPopupFragment, Duration.ofSeconds(5));
        assertTrue(shown(dash).contains("Corner Market Shop has been approved"));
        assertTrue(click(dash.findViewById(R.id.container), "OK"));
        AppDriver.await(() -> container(dash) instanceof ActivityFeedFragment, Duration.ofSeconds(3));
        app.surveyRepository.execute(new CartUpdateSubscriber(app));
        AppDriver.await(() -> false, Duration.ofSeconds(2));
        assertTrue(container(dash) instanceof ActivityFeedFragment);
    }

    /**
     * Job 16 settings: the feed's settings list the followed event classes, another company's (fewer) once it is
     * picked in the dropdown; a row's CheckBox tapped and a section unchecked are saved, which closes them with OK.
     */
    @Test
    @Config(qualifiers = "w400dp-h2400dp") // a screen that shows a company's whole list
    public void activityFeedSettingsListAndSave() {
        DashboardActivity dash = AppDriver.dashboard("dana.fuller@example.com", "FullUser#1", true);
        open(dash, R.string.menu_activity_feed);
        dash.findViewById(R.id.rightActionImageView).performClick();
        Activity settings = AppDriver.start(shadowOf(dash).getNextStartedActivity());
        AppDriver.await(() -> AppDriver.texts(settings).contains("North Ridge Spirits"), Duration.ofSeconds(5));
        ((android.widget.Spinner) settings.findViewById(R.id.clientSpinner)).setSelection(1);
        AppDriver.await(() -> AppDriver.texts(settings).contains("New COLA applications"), Duration.ofSeconds(3));
        assertTrue(!AppDriver.texts(settings).contains("Sales orders"));
        androidx.recyclerview.widget.RecyclerView list =
                ((ActivityFeedSettingFragment) ((ToolBarActivity) settings).contentFragment).recyclerView;
        View section = AppDriver.row(list, "New COLA applications");
        View row = list.getChildAt(list.indexOfChild(section) + 1); // the section's one event
        touch(row, row.findViewById(R.id.checkBox));
        settings.findViewById(R.id.unCheckAllButton).performClick();
        AppDriver.await(() -> false, Duration.ofMillis(300));
        settings.findViewById(R.id.saveButton).performClick();
        AppDriver.await(settings::isFinishing, Duration.ofSeconds(5));
        assertEquals(Activity.RESULT_OK, shadowOf(settings).getResultCode());
        assertEquals("[11,12]", backend.BackendServer.store().find("event_subscriptions", "user_id", "101")
                .get("event_categories").toString());
        // the settings hub's feed settings, while the server lists no event class: the empty state
        com.google.gson.JsonArray classes = backend.BackendServer.store().table("event_classes");
        while (classes.size() > 0) classes.remove(0);
        feedSettingsShowTheEmptyState(dash);
    }

    /** Job 17 settings: the push settings list the notification types from the server. */
    @Test
    public void notificationSettingsListTheTypes() {
        DashboardActivity dash = AppDriver.dashboard("dana.fuller@example.com", "FullUser#1", true);
        open(dash, R.string.menu_notifications);
        androidx.recyclerview.widget.RecyclerView list = dash.findViewById(R.id.container).findViewById(R.id.recyclerView);
        list.getChildAt(0).findViewById(R.id.moreImageView).performClick();
        AppDriver.await(() -> false, Duration.ofSeconds(1));
        dash.findViewById(R.id.tvViewSettings).performClick();
        AppDriver.await(() -> false, Duration.ofSeconds(1));
        Activity settings = AppDriver.start(shadowOf(dash).getNextStartedActivity());
        assertEquals(NotificationSettingsActivity.class, settings.getClass());
        AppDriver.await(() -> AppDriver.texts(settings).contains("Negative cash balance"), Duration.ofSeconds(5));
        assertTrue(AppDriver.texts(settings).containsAll(List.of("Sales orders waiting for approval", "Chargebacks waiting for approval")));
    }

    /** Jobs 16 and 13, a server error: while the server can't be reached the feed says so and the overview offers Retry. */
    @Test
    public void unreachableServerIsShownOnTheFeedAndTheOverview() {
        DashboardActivity dash = AppDriver.dashboard("dana.fuller@example.com", "FullUser#1", true);
        backend.BackendServer.stop();
        open(dash, R.string.menu_activity_feed);
        assertTrue(AppDriver.texts(AppDriver.dialog().getWindow().getDecorView()).contains("Could not connect to the server."));
        AppDriver.press(AppDriver.dialog(), android.content.DialogInterface.BUTTON_POSITIVE);
        open(dash, R.string.menu_dashboard);
        assertTrue(shown(dash).contains("Retry"));
    }

    /**
     * Job 50: below the remote config's minimum supported version (3.10 > 3.2.2) the update is forced: Play's immediate
     * flow, shown again when the user cancels it.
     */
    @Test
    @Config(shadows = PlayStore.class)
    public void updateIsForcedBelowTheMinimumSupportedVersion() throws IOException {
        DashboardActivity dash = updateOffered("{\"min_supported_android_version\": \"3.10\"}");
        assertTrue(PlayStore.store.isImmediateFlowVisible());
        PlayStore.store.userRejectsUpdate();
        dash.onActivityResult(995, Activity.RESULT_CANCELED, null);
        assertTrue(AppDriver.await(PlayStore.store::isImmediateFlowVisible, Duration.ofSeconds(3)));
    }

    /** Job 50: from the minimum on (3.2.2 > 3.2) the update is only offered and the app goes on; the pre-production switch is read. */
    @Test
    @Config(shadows = PlayStore.class)
    public void updateIsOnlyOfferedFromTheMinimumSupportedVersionOn() throws IOException {
        updateOffered("{\"min_supported_android_version\": \"3.2\", \"pre_production\": \"true\"}");
        FakeAppUpdateManager store = PlayStore.store;
        boolean preProduction = AppConfig.preprod;
        AppConfig.preprod = false;
        assertTrue(store.isConfirmationDialogVisible() && !store.isImmediateFlowVisible());
        assertTrue(preProduction);
    }

    /** Job 51: the app's start turns crash reporting on, and a screen the app shows is logged to Analytics. */
    @Test
    @Config(instrumentedPackages = "app.common") // a sandbox of its own: Analytics' process-wide state starts afresh
    public void startSetsUpCrashReportingAndScreensReachAnalytics() {
        Application app = RuntimeEnvironment.getApplication();
        // a device grants the manifest's normal permissions and runs the app's own bound services; the host does neither
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE);
        ComponentName measurement = new ComponentName(app, AppMeasurementService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(measurement, Robolectric.setupService(AppMeasurementService.class)
                .onBind(new Intent("com.google.android.gms.measurement.START").setComponent(measurement)));
        ShadowLog.setLoggable("FA", Log.VERBOSE);
        assertTrue(app.getSharedPreferences("com.google.firebase.crashlytics", 0).getBoolean("firebase_crashlytics_collection_enabled", false));
        DashboardActivity dash = AppDriver.dashboard("dana.fuller@example.com", "FullUser#1", true);
        open(dash, R.string.menu_dashboard);
        assertTrue(AppDriver.await(() -> ShadowLog.getLogsForTag("FA").stream().anyMatch(log -> log.msg.startsWith(
                "Logging event: origin=app,name=screens") && log.msg.contains("screenName=Brightwater | Account Overview")), Duration.ofSeconds(5)));
    }

    /** Starts the app with the given Remote Config values and reaches the dashboard, which checks for an update. */
    private static DashboardActivity updateOffered(String remoteConfig) throws IOException {
        try (FileOutputStream out = RuntimeEnvironment.getApplication().openFileOutput(FirebaseRemoteConfig.SETTINGS_FILE, 0)) {
            out.write(remoteConfig.getBytes(StandardCharsets.UTF_8));
        }
        DashboardActivity dash = AppDriver.dashboard("dana.fuller@example.com", "FullUser#1", true);
        AppDriver.await(() -> PlayStore.store.isImmediateFlowVisible() || PlayStore.store.isConfirmationDialogVisible(), Duration.ofSeconds(3));
        return dash;
    }

    /** The Play Store's update service, which the host lacks: Play Core's own test double, with an update available. */
    @Implements(AppUpdateManagerFactory.class)
    public static class PlayStore {
        static FakeAppUpdateManager store;

        @Implementation
        public static AppUpdateManager create(Context context) {
            store = new FakeAppUpdateManager(context);
            store.setUpdateAvailable(2);
            return store;
        }
    }

    /** Opens the settings hub's activity feed settings and checks that they show the empty state. */
    private static void feedSettingsShowTheEmptyState(Activity dash) {
        Activity hub = AppDriver.start(new Intent(dash, SettingsSummaryActivity.class));
        hub.findViewById(R.id.tvActivityFeedSettingText).performClick();
        Activity empty = AppDriver.start(shadowOf(hub).getNextStartedActivity());
        assertTrue(AppDriver.await(() -> empty.findViewById(R.id.noDataTextView).getVisibility() == View.VISIBLE, Duration.ofSeconds(5)));
    }

    /** Picks an entry of the drawer menu by its title. */
    private static void open(DashboardActivity dash, int title) {
        dash.selectDrawerItem(dash.getString(title));
        AppDriver.await(() -> false, Duration.ofSeconds(3));
    }

    private static androidx.fragment.app.Fragment container(DashboardActivity dash) {
        return dash.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private static int count(List<String> texts, String text) {
        return (int) texts.stream().filter(text::equals).count();
    }

    private static List<String> shown(DashboardActivity dash) {
        return AppDriver.texts(dash.findViewById(R.id.container));
    }

    /** Touches a view of a row where it lies, as a finger does: the view takes the touch or leaves it to its row. */
    private static void touch(View row, View view) {
        float x = view.getLeft() + view.getWidth() / 2f;
        float y = view.getTop() + view.getHeight() / 2f;
        long now = android.os.SystemClock.uptimeMillis();
        row.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        row.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        AppDriver.await(() -> false, Duration.ofMillis(300));
    }

    /** Clicks the shown view whose text is the given one. */
    private static boolean click(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            view.performClick();
            AppDriver.await(() -> true, Duration.ofMillis(300));
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (click(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
