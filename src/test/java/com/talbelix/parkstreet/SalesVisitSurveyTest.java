package com.talbelix.parkstreet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.Intent;
import android.location.Location;
import android.widget.TextView;

import com.google.android.gms.location.LocationResult;
import com.google.firebase.messaging.RemoteMessage;
import com.parkstreet.R;
import com.talbelix.parkstreet.view.dashboard.DashboardActivity;
import com.talbelix.parkstreet.view.login.SelectClientActivity;
import com.talbelix.parkstreet.view.notifications.pushnotification.MyFirebaseMessagingService;
import com.talbelix.parkstreet.view.salesvisitsurvey.SalesVisitSurveyActivity;
import com.talbelix.parkstreet.view.salesvisitsurvey.SurveyQuestionFragment;

import app.survey.SurveyLocationCallback;

import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Issue 14: the sales visit survey (opened from its push), the completed-survey list, location and geofencing. */
@RunWith(AppTestRunner.class)
public class SalesVisitSurveyTest {
    @Before
    public void setUp() {
        AppDriver.backend();
    }

    /** Job 43: the survey push opens the intro; at the premise the survey starts with its first question. */
    @Test
    public void surveyPushOpensTheSurveyAtThePremise() {
        SalesVisitSurveyActivity survey = openFromPush("11", "Harbor Liquors");
        assertTrue(AppDriver.texts(survey).toString(), AppDriver.texts(survey).contains(
                survey.getString(R.string.take_a_brief_survey_about_your_visit_to_so_that_we_can_provide, "Harbor Liquors")));
        arriveAt(survey, 37.7749, -122.4194);
        assertTrue(AppDriver.await(() -> survey.findViewById(R.id.takeSurveyButton).isEnabled(), Duration.ofSeconds(5)));
        AppDriver.tap(survey.findViewById(R.id.takeSurveyButton));
        assertTrue(AppDriver.await(() -> survey.getCurrentFragment() instanceof SurveyQuestionFragment, Duration.ofSeconds(5)));
        assertTrue(AppDriver.texts(survey).toString(), AppDriver.texts(survey).contains("Is the product listed at this premise?"));
    }

    /** Job 43: the drawer's "Sales Visit Surveys" lists the user's completed visits, newest first. */
    @Test
    public void completedSurveysListedFromTheDrawer() {
        AppDriver.logIn("dana.fuller@example.com", "FullUser#1");
        Activity picker = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), SelectClientActivity.class));
        AppDriver.await(() -> ((TextView) picker.findViewById(R.id.selectClientTextview)).length() > 0, Duration.ofSeconds(5));
        picker.findViewById(R.id.loginButton).performClick();
        DashboardActivity dash = (DashboardActivity) AppDriver.follow(picker, a -> a instanceof DashboardActivity, Duration.ofSeconds(5));
        dash.selectDrawerItem(dash.getString(R.string.sales_visit_surveys));
        AppDriver.await(() -> AppDriver.texts(dash).contains("Bayview Market"), Duration.ofSeconds(5));
        List<String> shown = AppDriver.texts(dash.findViewById(R.id.container));
        assertTrue(shown.toString(), shown.indexOf("Nob Hill Spirits") >= 0 && shown.indexOf("Nob Hill Spirits") < shown.indexOf("Bayview Market"));
    }

    /** Logs in, receives the survey push for a visit and opens its notification as the system does. */
    private static SalesVisitSurveyActivity openFromPush(String visit, String customer) {
        AppDriver.logIn("dana.fuller@example.com", "FullUser#1");
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        service.onMessageReceived(new RemoteMessage.Builder("sender@fcm.googleapis.com").addData("title", "Survey")
                .addData("message", "A visit survey is due").addData("id", "4").addData("notification_key", "field_sales_survey")
                .addData("metadata", "{\"customer_survey_id\":\"" + visit + "\",\"customer_name\":\"" + customer
                        + "\",\"customer_location_radius\":\"150\"}").build());
        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        Intent open = shadowOf(shadowOf(manager).getNotification(4).contentIntent).getSavedIntent();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        SalesVisitSurveyActivity survey = (SalesVisitSurveyActivity) AppDriver.start(open);
        AppDriver.await(() -> false, Duration.ofSeconds(1));
        return survey;
    }

    /** The device's fused location provider reports a fix to the survey's location callback. */
    private static void arriveAt(SalesVisitSurveyActivity survey, double latitude, double longitude) {
        Location fix = new Location("fused");
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        (survey.locationCallback != null ? survey.locationCallback : new SurveyLocationCallback(survey))
                .onLocationResult(LocationResult.create(List.of(fix)));
        AppDriver.await(() -> false, Duration.ofSeconds(2));
    }
}
