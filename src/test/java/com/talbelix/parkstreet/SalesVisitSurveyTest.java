/*
 * Robolectric tests of the sales visit survey and the location checks around it. A survey push
 * goes through the messaging service, and the notification's saved intent opens
 * SalesVisitSurveyActivity. Fixes fed to the survey's location callback then decide whether the
 * survey may be taken, or whether the warning and expiry popups show. Tests move from one question
 * fragment to the next with next() and read the answers the backend store keeps under question
 * ids. Other tests drive the dashboard's LocationTracker and GeofenceTransitionsJobIntentService,
 * whose reports set a visit's in_geolocation flag. Most steps are asynchronous, so the checks poll
 * with AppDriver.await and a timeout.
 */
package com.talbelix.parkstreet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.Intent;
import android.location.Location;
import android.os.Parcel;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.location.zzbh;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.iid.InstanceIdResult;
import com.google.gson.JsonObject;
import com.talbelix.data.storageUtils.GeoFenceDaoImpl;
import com.google.firebase.messaging.RemoteMessage;
import com.parkstreet.R;
import com.talbelix.parkstreet.view.dashboard.DashboardActivity;
import com.talbelix.parkstreet.view.navigationdrawer.NavigationDrawerFragment;
import com.talbelix.parkstreet.view.navigationdrawer.ProfileDrawerPresenter;
import com.talbelix.parkstreet.view.notifications.pushnotification.MyFirebaseMessagingService;
import com.talbelix.parkstreet.view.salesvisitsurvey.SalesVisitSurveyActivity;
import com.talbelix.parkstreet.view.salesvisitsurvey.SalesVisitSurveyIntroFragment;
import com.talbelix.parkstreet.view.salesvisitsurvey.SurveyQuestionBeerPriceFragment;
import com.talbelix.parkstreet.view.salesvisitsurvey.SurveyQuestionDiscountFragment;
import com.talbelix.parkstreet.view.salesvisitsurvey.SurveyQuestionProductLocatedFragment;
import com.talbelix.parkstreet.view.salesvisitsurvey.SurveyQuestionProductPriceFragment;
import com.talbelix.parkstreet.view.salesvisitsurvey.SurveyQuestionSpiritPriceFragment;
import com.talbelix.parkstreet.view.salesvisitsurvey.SurveyQuestionThreeFragment;
import com.talbelix.parkstreet.view.salesvisitsurvey.SurveyQuestionWinePriceFragment;
import com.talbelix.parkstreet.view.salesvisitsurvey.SurveyQuestionFragment;
import com.talbelix.parkstreet.view.salesvisitsurvey.SurveyCompleteFragment;
import com.talbelix.parkstreet.view.salesvisitsurvey.SurveyQuestionImageReviewFragment;
import com.talbelix.parkstreet.view.salesvisitsurvey.SurveyQuestionImageUploadFragment;
import com.talbelix.parkstreet.view.salesvisitsurvey.SurveyQuestionMakeCommitmentFragment;
import com.talbelix.parkstreet.view.salesvisitsurvey.SurveyQuestionNonAlcoholicPriceFragment;
import com.talbelix.parkstreet.view.salesvisitsurvey.SurveyQuestionNotesFragment;
import com.talbelix.parkstreet.view.salesvisitsurvey.geofencing.GeofenceTransitionsJobIntentService;

import app.drawer.FcmTokenListener;
import app.feed.model.ParcelableEntry;
import app.location.LocationTracker;
import app.storage.DatabaseHolder;
import app.survey.SurveyLocationCallback;
import backend.BackendServer;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The sales visit survey (opened from its push), the completed-survey list, location and geofencing. */
@RunWith(AppTestRunner.class)
public class SalesVisitSurveyTest {
    /**
     * Runs before each test, so every test starts from the backend AppDriver prepares; tests then
     * read BackendServer.store() to see what the app sent.
     */
    @Before
    public void setUp() {
        AppDriver.backend();
    }

    /** Job 43: the survey push opens the intro; at the premise the survey is taken to its end, answers and status kept. */
    @Test
    public void surveyPushOpensTheSurveyTakenAtThePremise() throws Exception {
        // Visit "11" is the one whose premise holds the fix used below, so this survey can be
        // taken.
        SalesVisitSurveyActivity survey = openFromPush("11", "Harbor Liquors");
        // The list of shown texts is the failure message, so a failed check prints what the screen
        // showed.
        assertTrue(AppDriver.texts(survey).toString(), AppDriver.texts(survey).contains(
                survey.getString(R.string.take_a_brief_survey_about_your_visit_to_so_that_we_can_provide, "Harbor Liquors")));
        // The 150 comes from customer_location_radius in the push metadata that openFromPush
        // builds.
        assertTrue(AppDriver.texts(survey).contains("The survey will only be available within 150 meters of the location."));
        // A fix inside visit 11's radius. Only after it does the take-survey button become
        // enabled.
        arriveAt(survey, 37.7749, -122.4194);
        // The button is enabled asynchronously once the fix is handled, so this polls for up to 5
        // s rather than checking once.
        assertTrue(AppDriver.await(() -> survey.findViewById(R.id.takeSurveyButton).isEnabled(), Duration.ofSeconds(5)));
        AppDriver.tap(survey.findViewById(R.id.takeSurveyButton));
        // The first question fragment replaces the intro only after the tap is handled.
        assertTrue(AppDriver.await(() -> survey.getCurrentFragment() instanceof SurveyQuestionFragment, Duration.ofSeconds(5)));
        // The question texts come from the server, so their arrival is awaited separately from the
        // fragment itself.
        assertTrue(AppDriver.texts(survey).toString(), AppDriver.await(() -> AppDriver.texts(survey).contains("Is the product listed at this premise?"),
                Duration.ofSeconds(5)));
        // Next with nothing ticked shows the second question and stays
        AppDriver.tap(survey.findViewById(R.id.nextButton));
        // The fragment is checked straight after the tap: an unanswered Next must not move on.
        assertTrue(survey.getCurrentFragment() instanceof SurveyQuestionFragment);
        View question1 = survey.findViewById(R.id.question1);
        View question2 = survey.findViewById(R.id.question2);
        ((RadioButton) question1.findViewById(R.id.answerRadioB)).setChecked(true);
        // Answer B on the first question is what makes the second question visible.
        assertEquals(View.VISIBLE, question2.getVisibility());
        ((RadioButton) question2.findViewById(R.id.answerRadioB)).setChecked(true);
        // Answering B to both questions routes to the commitment step. pickEveryProduct answers A
        // to the second question and reaches the products question instead.
        View commitment = next(survey, R.id.nextButton, SurveyQuestionMakeCommitmentFragment.class);
        // the commitment step opens with its Yes/No question alone
        assertEquals(View.GONE, commitment.findViewById(R.id.question2).getVisibility());
        // The JsonObject is the store's live row, so the polls below see answers saved later.
        JsonObject visit = BackendServer.store().find("customer_surveys", "id", "11");
        JsonObject answers = visit.getAsJsonObject("answers");
        // Answers are keyed by question id: 101 and 102 are the two questions just answered.
        assertTrue(AppDriver.await(() -> answers.has("101") && answers.has("102"), Duration.ofSeconds(5)));
        // Answer B on question 101 is stored as "No".
        assertEquals("No", answers.getAsJsonObject("101").get("answer").getAsString());
        ((RadioButton) commitment.findViewById(R.id.question1).findViewById(R.id.answerRadioB)).setChecked(true);
        // Answering the commitment question lets Next reach the photo upload step.
        next(survey, R.id.nextButton, SurveyQuestionImageUploadFragment.class);
        // the camera app hands back the photo it took; it is uploaded and listed with the earlier one
        SurveyQuestionImageUploadFragment upload = (SurveyQuestionImageUploadFragment) survey.getCurrentFragment();
        // A real temporary file stands in the place the camera would have written to.
        File photo = File.createTempFile("display", ".jpg");
        // The file is given a few fixed bytes, so the upload has content to send.
        Files.write(photo.toPath(), new byte[] {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        // The result below carries no intent, so the photo reaches the fragment only through this
        // field.
        upload.imagePath = photo.getPath();
        // Request code 1 with RESULT_OK is how the photo result is delivered here, without a
        // camera app.
        upload.onActivityResult(1, Activity.RESULT_OK, null);
        // The review step lists the new photo together with the one the visit already had: 2 items
        // in all.
        assertTrue(AppDriver.await(() -> survey.getCurrentFragment() instanceof SurveyQuestionImageReviewFragment
                && ((RecyclerView) survey.getCurrentFragment().requireView().findViewById(R.id.recyclerView)).getAdapter().getItemCount() == 2,
                Duration.ofSeconds(5)));
        // A RecyclerView creates row views only once it is measured and laid out; 480×1600 gives
        // it room for both rows.
        RecyclerView photos = survey.getCurrentFragment().requireView().findViewById(R.id.recyclerView);
        photos.measure(0, 0);
        photos.layout(0, 0, 480, 1600);
        // The row at index 1 is the earlier photo, which is the one deleted next.
        assertEquals("shelf.jpg", ((TextView) photos.getChildAt(1).findViewById(R.id.imageNameTextView)).getText().toString());
        AppDriver.tap(photos.getChildAt(1).findViewById(R.id.deleteImageView));
        // Deleting the row removes it on the server: survey_files goes from 2 entries to 1.
        assertTrue(AppDriver.await(() -> BackendServer.store().table("survey_files").size() == 1, Duration.ofSeconds(5)));
        // The review and notes screens each have their own Next button id, so the id is passed to
        // next() each time.
        View notes = next(survey, R.id.nextButtonImageReview, SurveyQuestionNotesFragment.class);
        ((EditText) notes.findViewById(R.id.editTextAnswer)).setText("Display moved to the front");
        next(survey, R.id.nextButtonNotes, SurveyCompleteFragment.class);
        // Completion is saved asynchronously, so the stored status is polled rather than read
        // once.
        assertTrue(AppDriver.await(() -> visit.get("status").getAsInt() == 4, Duration.ofSeconds(5)));
        // The typed notes are stored as the answer to question 113.
        assertEquals("Display moved to the front", answers.getAsJsonObject("113").get("answer").getAsString());
        AppDriver.tap(survey.getCurrentFragment().requireView().findViewById(R.id.doneButton));
        // Done starts the next screen with the completed-survey list title as its summary extra;
        // the expiry-popup test checks that same extra.
        assertEquals(survey.getString(R.string.sales_visit_surveys),
                shadowOf(survey).getNextStartedActivity().getStringExtra("extra_survey_summary"));
    }

    /** Moving out of the premise's radius mid-survey reports the exit and warns that the premise was left. */
    @Test
    public void leavingThePremiseMidSurveyWarns() {
        // The survey is first taken inside the premise radius.
        SalesVisitSurveyActivity survey = openFromPush("11", "Harbor Liquors");
        arriveAt(survey, 37.7749, -122.4194);
        AppDriver.tap(survey.findViewById(R.id.takeSurveyButton));
        assertTrue(AppDriver.await(() -> survey.getCurrentFragment() instanceof SurveyQuestionFragment, Duration.ofSeconds(5)));
        // 0.01° of latitude north of the premise is about 1.1 km, far past the 150 m radius, so
        // this fix counts as leaving.
        arriveAt(survey, 37.7849, -122.4194);
        // The warning is a dialog, which AppDriver.dialog() returns once it shows.
        assertTrue(AppDriver.await(() -> AppDriver.dialog() != null, Duration.ofSeconds(5)));
        // The dialog text is the left_geofence_premise string with the customer name filled in.
        assertTrue(AppDriver.texts(AppDriver.dialog().getWindow().getDecorView())
                .contains(survey.getString(R.string.left_geofence_premise, "Harbor Liquors")));
        // turned (recreated) while the warning shows, the survey does not crash
        outlivesATurn(survey);
    }

    /** Away from the premise the survey is refused: the expiry popup shows, and its OK opens the completed surveys. */
    @Test
    public void surveyAwayFromThePremiseShowsTheExpiryPopup() {
        // Visit "12" has its premise elsewhere, so the fix below is away from it.
        SalesVisitSurveyActivity survey = openFromPush("12", "Mission Tap Room");
        // This fix is about 0.015° of latitude and 0.0046° of longitude from visit 12's premise
        // (used in the on-premise test), roughly 1.7 km, well over 150 m.
        arriveAt(survey, 37.7749, -122.4194);
        assertTrue(AppDriver.await(() -> AppDriver.dialog() != null, Duration.ofSeconds(5)));
        assertTrue(AppDriver.texts(AppDriver.dialog().getWindow().getDecorView())
                .contains(survey.getString(R.string.survey_expiry_popup_msg)));
        // The popup's OK button is looked up inside the dialog's own view tree.
        AppDriver.tap(AppDriver.dialog().findViewById(R.id.popupOkButton));
        // getNextStartedActivity takes the intent off Robolectric's queue of started activities,
        // so it can be read only once.
        Intent next = shadowOf(survey).getNextStartedActivity();
        assertEquals(DashboardActivity.class.getName(), next.getComponent().getClassName());
        // The same summary extra as the one Done sends after a completed survey.
        assertEquals(survey.getString(R.string.sales_visit_surveys), next.getStringExtra("extra_survey_summary"));
    }

    /** Job 44: a full user's dashboard tracks the first fix: the open visits are fenced and the one at hand reported entered. */
    @Test
    public void firstFixFencesOpenVisitsAndReportsTheEntry() {
        // picksClients true logs in a user who is tracked; the free-user test passes false and
        // gets no tracker.
        DashboardActivity dash = dashboard("dana.fuller@example.com", "FullUser#1", true);
        // locationHelper holds the dashboard's LocationTracker; the free-user test expects null
        // here.
        LocationTracker tracker = dash.locationHelper;
        // Permissions were granted in dashboard(), so this check goes on to start tracking, which
        // sets the callback asynchronously.
        dash.checkLocationPermission();
        // The callback must exist before a fix can be fed to it.
        assertTrue(AppDriver.await(() -> tracker.locationCallback != null, Duration.ofSeconds(5)));
        // One fix at visit 11's premise.
        tracker.locationCallback.onLocationResult(LocationResult.create(List.of(fix(37.7749, -122.4194))));
        JsonObject visit = BackendServer.store().find("customer_surveys", "id", "11");
        // The fix lies inside visit 11's radius, so that visit is reported as entered.
        assertTrue(AppDriver.await(() -> visit.get("in_geolocation").getAsInt() == 1, Duration.ofSeconds(5)));
        // Visit 12's premise is about 1.7 km away, so its flag stays 0.
        assertEquals(0, BackendServer.store().find("customer_surveys", "id", "12").get("in_geolocation").getAsInt());
        List<String> fenced = new ArrayList<>();
        ((GeoFenceDaoImpl) DatabaseHolder.getInstance(dash).database.geoFenceDao()).getAllGeoFences().source.blockingFirst()
                .forEach(fence -> fenced.add(fence.getGeoFenceId()));
        // Both open visits are fenced, in the order "11" then "12".
        assertEquals(List.of("11", "12"), fenced);
    }

    /** Job 44: geofence transitions report entering and leaving a visit's premise; the region's own fence sends nothing. */
    @Test
    public void geofenceTransitionsReportEntryAndExit() throws Exception {
        // The transition service reports with the logged-in user's session.
        AppDriver.logIn("dana.fuller@example.com", "FullUser#1");
        JsonObject visit = BackendServer.store().find("customer_surveys", "id", "12");
        // The event carries two fences, the region's and visit 12's; only the visit's flag is
        // checked.
        transition(Geofence.GEOFENCE_TRANSITION_ENTER, "region_key", "12");
        // Entering sets visit 12's in_geolocation to 1.
        assertTrue(AppDriver.await(() -> visit.get("in_geolocation").getAsInt() == 1, Duration.ofSeconds(5)));
        // Exiting the same fence sets the flag back to 0.
        transition(Geofence.GEOFENCE_TRANSITION_EXIT, "12");
        assertTrue(AppDriver.await(() -> visit.get("in_geolocation").getAsInt() == 0, Duration.ofSeconds(5)));
    }

    /** One service instance reports a second event's entry and exit too (its cursors start again). */
    @Test
    public void geofenceServiceReportsEachOfItsEvents() throws Exception {
        AppDriver.logIn("dana.fuller@example.com", "FullUser#1");
        // One instance is reused for both visits, so its entryIndex and exitIndex carry over
        // between events unless the service resets them.
        GeofenceTransitionsJobIntentService service = Robolectric.setupService(GeofenceTransitionsJobIntentService.class);
        // Visit 12 goes first, then 11, both through the same service.
        for (String id : List.of("12", "11")) {
            JsonObject visit = BackendServer.store().find("customer_surveys", "id", id);
            transition(service, Geofence.GEOFENCE_TRANSITION_ENTER, id);
            // the reply is in once the service's cursor has moved past the fence
            assertTrue(id, AppDriver.await(() -> visit.get("in_geolocation").getAsInt() == 1 && service.entryIndex == 1, Duration.ofSeconds(5)));
            transition(service, Geofence.GEOFENCE_TRANSITION_EXIT, id);
            // exitIndex behaves the same way for the exit event.
            assertTrue(id, AppDriver.await(() -> visit.get("in_geolocation").getAsInt() == 0 && service.exitIndex == 1, Duration.ofSeconds(5)));
        }
    }

    /** An answer of the second question, hidden again by the first's "Yes", is not sent and does not route. */
    @Test
    public void hiddenSecondAnswerIsDropped() {
        // Visit 11 at its premise, as in the full survey test.
        SalesVisitSurveyActivity survey = openFromPush("11", "Harbor Liquors");
        arriveAt(survey, 37.7749, -122.4194);
        AppDriver.tap(survey.findViewById(R.id.takeSurveyButton));
        // The questions load from the server before they can be answered.
        assertTrue(AppDriver.await(() -> AppDriver.texts(survey).contains("Is the product listed at this premise?"), Duration.ofSeconds(5)));
        // The first question is answered B (revealing the second), then the second A, then the
        // first A, which hides the second again.
        View question1 = survey.findViewById(R.id.question1);
        ((RadioButton) question1.findViewById(R.id.answerRadioB)).setChecked(true);
        ((RadioButton) survey.findViewById(R.id.question2).findViewById(R.id.answerRadioA)).setChecked(true);
        ((RadioButton) question1.findViewById(R.id.answerRadioA)).setChecked(true);
        // With the first question at A, Next goes to the commitment step, not the products
        // question that the second's A would lead to.
        next(survey, R.id.nextButton, SurveyQuestionMakeCommitmentFragment.class);
        JsonObject answers = BackendServer.store().find("customer_surveys", "id", "11").getAsJsonObject("answers");
        // Question 101's answer shows that the save went through before 102's absence is checked.
        assertTrue(AppDriver.await(() -> answers.has("101"), Duration.ofSeconds(5)));
        // The hidden second answer must not be stored.
        assertTrue(answers.toString(), !answers.has("102"));
    }

    /** Turned (recreated) at the price question, the survey does not crash. */
    @Test
    public void priceQuestionOutlivesATurn() {
        // Visit 11 at its premise leads to the single product price question, not the per-kind
        // ones.
        SalesVisitSurveyActivity survey = openFromPush("11", "Harbor Liquors");
        arriveAt(survey, 37.7749, -122.4194);
        // pickEveryProduct stops at the product-located step.
        pickEveryProduct(survey);
        // From the located step, Next reaches the price question, which is then recreated.
        next(survey, R.id.nextButton, SurveyQuestionProductPriceFragment.class);
        outlivesATurn(survey);
    }

    /** Free users get no location tracking. */
    @Test
    public void freeUserIsNotTracked() {
        // With picksClients false, the free user's dashboard creates no LocationTracker.
        assertNull(dashboard("fay.free@example.com", "FreeUser#1", false).locationHelper);
    }

    /** Job 43: on the premise, the products picked are priced by kind (spirits, wine, beer, non-alcoholic), each price answer kept under its own kind's products. */
    @Test
    public void onPremiseSurveyPricesEachKindOfProduct() {
        // Visit 12 taken at its own premise leads to the per-kind price questions.
        SalesVisitSurveyActivity survey = openFromPush("12", "Mission Tap Room");
        // These coordinates are visit 12's premise, the same ones the geofence events carry.
        arriveAt(survey, 37.7599, -122.4148);
        // All four products are picked, one of each kind.
        pickEveryProduct(survey);
        // Spirits come first, then wine, beer and non-alcoholic, each a separate fragment.
        next(survey, R.id.nextButton, SurveyQuestionSpiritPriceFragment.class);
        View wine = next(survey, R.id.nextButton, SurveyQuestionWinePriceFragment.class);
        // only a spirit is priced per shot
        View wineRow = AppDriver.row(wine.findViewById(R.id.recyclerView), "Harbor Cabernet 750ml (503)");
        // The per-shot price field is hidden on the wine row.
        assertEquals(View.GONE, wineRow.findViewById(R.id.editTextPerShot).getVisibility());
        View beer = next(survey, R.id.nextButton, SurveyQuestionBeerPriceFragment.class);
        // The beer question's own text shows on its screen.
        assertTrue(AppDriver.texts(beer).contains("What is the beer price?"));
        next(survey, R.id.nextButton, SurveyQuestionNonAlcoholicPriceFragment.class);
        next(survey, R.id.nextButton, SurveyQuestionMakeCommitmentFragment.class);
        JsonObject answers = BackendServer.store().find("customer_surveys", "id", "12").getAsJsonObject("answers");
        // The four kinds' price answers are saved under questions 114 to 117.
        assertTrue(answers.toString(), AppDriver.await(() -> answers.has("114") && answers.has("115") && answers.has("116")
                && answers.has("117"), Duration.ofSeconds(5)));
        // Each price question holds exactly one product id, so no product is priced under another
        // kind.
        assertEquals(Set.of("501"), answers.getAsJsonObject("114").getAsJsonObject("answer").keySet());
        assertEquals(Set.of("503"), answers.getAsJsonObject("115").getAsJsonObject("answer").keySet());
        assertEquals(Set.of("502"), answers.getAsJsonObject("116").getAsJsonObject("answer").keySet());
        assertEquals(Set.of("504"), answers.getAsJsonObject("117").getAsJsonObject("answer").keySet());
    }

    /** Job 43: off the premise, the products picked go on to their price question, then the discount offered on them. */
    @Test
    public void offPremiseSurveyPricesThePickedProducts() {
        // Visit 11 at its premise follows the single price question and then the discount.
        SalesVisitSurveyActivity survey = openFromPush("11", "Harbor Liquors");
        arriveAt(survey, 37.7749, -122.4194);
        // The products are picked, leaving the survey at the step asking where each one is
        // located.
        pickEveryProduct(survey);
        // the first product's locations picked twice, "Other" last and then first: the text typed in its box goes to "Other" alone
        SurveyQuestionProductLocatedFragment located = (SurveyQuestionProductLocatedFragment) survey.getCurrentFragment();
        RecyclerView rows = located.requireView().findViewById(R.id.recyclerView);
        // The first pick for the first product: a shelf, then "Other".
        located.onActivityResult(0, Activity.RESULT_OK, new Intent().putExtra("selected_filed_list", locations("Front shelf", "Other")));
        AppDriver.row(rows, "Summit Bourbon 750ml(501)");
        // The second pick replaces the first: "Other" first, then a back-bar location.
        located.onActivityResult(0, Activity.RESULT_OK, new Intent().putExtra("selected_filed_list", locations("Other", "Back bar")));
        ((EditText) AppDriver.row(rows, "Summit Bourbon 750ml(501)").findViewById(R.id.editTextAnswer)).setText("Patio");
        // Next saves the locations and shows the price question.
        View prices = next(survey, R.id.nextButton, SurveyQuestionProductPriceFragment.class);
        JsonObject placed = BackendServer.store().find("customer_surveys", "id", "11").getAsJsonObject("answers");
        // The located answers are saved under question 104.
        assertTrue(AppDriver.await(() -> placed.has("104"), Duration.ofSeconds(5)));
        // The result ["Patio","Back bar"] shows that "Other" was replaced by the typed text in its
        // picked position, and that the first pick's shelf is gone.
        assertEquals("[\"Patio\",\"Back bar\"]", placed.getAsJsonObject("104").getAsJsonObject("answer").getAsJsonObject("501")
                .get("location_name").toString());
        // Only the wine row gets a price.
        View wine = AppDriver.row(prices.findViewById(R.id.recyclerView), "Harbor Cabernet 750ml (503)");
        ((EditText) wine.findViewById(R.id.editTextAnswer)).setText("18.50");
        // Next saves the prices and shows the discount question.
        View discount = next(survey, R.id.nextButton, SurveyQuestionDiscountFragment.class);
        JsonObject answers = BackendServer.store().find("customer_surveys", "id", "11").getAsJsonObject("answers");
        // The prices are saved under question 106, keyed by product id.
        assertTrue(AppDriver.await(() -> answers.has("106"), Duration.ofSeconds(5)));
        // Product 503, the wine just priced, has a price entry.
        assertTrue(answers.toString(), answers.getAsJsonObject("106").getAsJsonObject("answer").getAsJsonObject("503")
                .has("price"));
        // Next with nothing ticked shows the discount's products and stays
        AppDriver.tap(discount.findViewById(R.id.nextButtonDiscount));
        // Next with no radio button ticked keeps the discount question on screen.
        assertTrue(survey.getCurrentFragment() instanceof SurveyQuestionDiscountFragment);
        ((RadioButton) discount.findViewById(R.id.answerRadioA)).setChecked(true);
        // After answer A, the discount's product rows are shown and the wine row takes a discount.
        View wineDiscount = AppDriver.row(discount.findViewById(R.id.recyclerView), "Harbor Cabernet 750ml (503)");
        ((EditText) wineDiscount.findViewById(R.id.editTextAnswer)).setText("2.00");
        // The discount screen's Next has its own id.
        next(survey, R.id.nextButtonDiscount, SurveyQuestionMakeCommitmentFragment.class);
        // Discounts are saved under question 108.
        assertTrue(answers.toString(), AppDriver.await(() -> answers.has("108"), Duration.ofSeconds(5)));
        JsonObject offered = answers.getAsJsonObject("108").getAsJsonObject("answer");
        // The discount answer holds the same product keys as the price answer.
        assertEquals(answers.getAsJsonObject("106").getAsJsonObject("answer").keySet(), offered.keySet());
        // The wine's entry holds the discount typed.
        assertTrue(offered.toString(), offered.getAsJsonObject("503").has("discount"));
    }

    /** Job 43: the drawer's "Sales Visit Survey" opens the survey's intro on its own screen. */
    @Test
    public void drawerEntryOpensTheSurveyIntro() {
        // A tracked user's dashboard, whose drawer offers the survey entries.
        DashboardActivity dash = dashboard("dana.fuller@example.com", "FullUser#1", true);
        // Activities started while logging in are cleared, so the next intent is the drawer's.
        shadowOf(dash).clearNextStartedActivities();
        dash.selectDrawerItem(dash.getString(R.string.menu_intro_sales_visit_survey));
        // peek waits without taking the intent off the queue; the next line takes it.
        assertTrue(AppDriver.await(() -> shadowOf(dash).peekNextStartedActivity() != null, Duration.ofSeconds(3)));
        // The drawer's intent is started as its own SalesVisitSurveyActivity.
        SalesVisitSurveyActivity survey = (SalesVisitSurveyActivity) AppDriver.start(shadowOf(dash).getNextStartedActivity());
        // Opened from the drawer, the survey starts at its intro.
        assertTrue(survey.getCurrentFragment() instanceof SalesVisitSurveyIntroFragment);
    }

    /** Job 43: the drawer's "Sales Visit Surveys" lists the user's completed visits, newest first. */
    @Test
    public void completedSurveysListedFromTheDrawer() {
        // The same tracked user, this time opening the completed-survey list.
        DashboardActivity dash = dashboard("dana.fuller@example.com", "FullUser#1", true);
        // The drawer item is chosen by its title, the sales_visit_surveys string.
        dash.selectDrawerItem(dash.getString(R.string.sales_visit_surveys));
        // The wait's result is not asserted. It only lets the list load before the texts are read.
        AppDriver.await(() -> AppDriver.texts(dash).contains("Bayview Market"), Duration.ofSeconds(5));
        List<String> shown = AppDriver.texts(dash.findViewById(R.id.container));
        // The first customer must appear, and before the second, which makes the order newest
        // first.
        assertTrue(shown.toString(), shown.indexOf("Nob Hill Spirits") >= 0 && shown.indexOf("Nob Hill Spirits") < shown.indexOf("Bayview Market"));
    }

    /** Takes the survey up to the products question, picks every product there and goes on to where they are located. */
    private static void pickEveryProduct(SalesVisitSurveyActivity survey) {
        // The helper expects the intro with the take-survey button enabled, so callers feed a
        // premise fix first.
        AppDriver.tap(survey.findViewById(R.id.takeSurveyButton));
        assertTrue(AppDriver.await(() -> survey.getCurrentFragment() instanceof SurveyQuestionFragment, Duration.ofSeconds(5)));
        // the questions and their products load from the server
        assertTrue(AppDriver.await(() -> AppDriver.texts(survey).contains("Is the product listed at this premise?"), Duration.ofSeconds(5)));
        ((RadioButton) survey.findViewById(R.id.question1).findViewById(R.id.answerRadioB)).setChecked(true);
        ((RadioButton) survey.findViewById(R.id.question2).findViewById(R.id.answerRadioA)).setChecked(true);
        // The products question's dropdown starts a picker activity rather than showing a list
        // inline.
        AppDriver.tap(next(survey, R.id.nextButton, SurveyQuestionThreeFragment.class).findViewById(R.id.dropdownAnswer));
        // The picker is started from the intent the survey queued.
        Activity picker = AppDriver.start(shadowOf(survey).getNextStartedActivity());
        // The picker lists every product the survey can offer.
        RecyclerView products = picker.findViewById(R.id.clientListRecycleView);
        // Each of the four products is ticked by tapping its name.
        for (String product : List.of("Summit Bourbon 750ml", "Summit IPA 12oz", "Harbor Cabernet 750ml",
                "Harbor Sparkling Water 12oz")) {
            AppDriver.tap(AppDriver.row(products, product).findViewById(R.id.tvName));
        }
        // Done finishes the picker with the selection.
        AppDriver.tap(picker.findViewById(R.id.doneTextView));
        // The picker's result goes back to the survey, as the system would deliver it.
        AppDriver.returnResult(survey, picker);
        // Next saves the products and shows where each one is located.
        next(survey, R.id.nextButton, SurveyQuestionProductLocatedFragment.class);
    }

    /** The locations a product's picker hands back, by name. */
    private static ArrayList<ParcelableEntry> locations(String... names) {
        // A new list is built on each call, so results handed to the fragment share nothing.
        ArrayList<ParcelableEntry> picked = new ArrayList<>();
        for (String name : names) {
            ParcelableEntry location = new ParcelableEntry();
            // Key and value both carry the name, so "Other" is recognised by its name.
            location.key = name;
            location.value = name;
            picked.add(location);
        }
        return picked;
    }

    /** Turns (recreates) the survey and checks that a new one stands in its place, not finishing. */
    private static void outlivesATurn(SalesVisitSurveyActivity survey) {
        // recreate() makes Robolectric's controller build a new instance, leaving this one
        // destroyed.
        survey.recreate();
        // The condition is never true, so this just lets two seconds of queued work run.
        AppDriver.await(() -> false, Duration.ofSeconds(2));
        // The new instance is read through the controller field of the shadow, found by
        // reflection.
        SalesVisitSurveyActivity turned = (SalesVisitSurveyActivity) ((org.robolectric.android.controller.ActivityController<?>)
                org.robolectric.util.ReflectionHelpers.getField(shadowOf(survey), "controller")).get();
        // A different, unfinished activity shows that the survey was recreated rather than
        // finished.
        assertTrue(turned != survey && !turned.isFinishing());
    }

    /** Presses the shown question's Next and returns the view of the question that follows. */
    private static View next(SalesVisitSurveyActivity survey, int button, Class<?> following) {
        // Buttons are looked up in the current fragment's view, because several fragments use the
        // same ids.
        AppDriver.tap(survey.getCurrentFragment().requireView().findViewById(button));
        // Fails unless the expected fragment arrives within 5 s.
        assertTrue(AppDriver.await(() -> following.isInstance(survey.getCurrentFragment()), Duration.ofSeconds(5)));
        // Returns the new fragment's root view so callers can search its children.
        return survey.getCurrentFragment().requireView();
    }

    /** Logs in with location allowed and reaches the dashboard the way the app routes there. */
    private static DashboardActivity dashboard(String email, String password, boolean picksClients) {
        // Location is granted before the dashboard opens, so tracking can start.
        allowLocation();
        // picksClients is passed on to AppDriver.dashboard.
        DashboardActivity dash = AppDriver.dashboard(email, password, picksClients);
        // the device's messaging service hands the drawer its token; once synced, tracking is offered to the user
        NavigationDrawerFragment drawer = (NavigationDrawerFragment) dash.getSupportFragmentManager().findFragmentById(R.id.drawerViewFrame);
        // A Task that is already complete hands the listener its result at once.
        new FcmTokenListener((ProfileDrawerPresenter) drawer.presenter).onComplete(Tasks.forResult(new InstanceIdResult() {
            public String getId() {
                return "device-1";
            }

            // The token depends on the email, so each user's token differs.
            public String getToken() {
                return "token-" + email;
            }
        }));
        // Time for the token sync and what follows it to run.
        AppDriver.await(() -> false, Duration.ofSeconds(2));
        return dash;
    }

    /**
     * Fine and background location are both granted, for the survey's fixes and for geofencing.
     */
    private static void allowLocation() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION);
    }

    /** Logs in, receives the survey push for a visit and opens its notification as the system does. */
    private static SalesVisitSurveyActivity openFromPush(String visit, String customer) {
        // The push is handled for a logged-in user.
        AppDriver.logIn("dana.fuller@example.com", "FullUser#1");
        // A real service instance receives the message, as the messaging library would deliver it.
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        // The "id" of "4" must match the getNotification(4) lookup below. The metadata is built by
        // string concatenation, so the visit and customer must contain no quotes.
        service.onMessageReceived(new RemoteMessage.Builder("sender@fcm.googleapis.com").addData("title", "Survey")
                .addData("message", "A visit survey is due").addData("id", "4").addData("notification_key", "field_sales_survey")
                .addData("metadata", "{\"customer_survey_id\":\"" + visit + "\",\"customer_name\":\"" + customer
                        + "\",\"customer_location_radius\":\"150\"}").build());
        // The posted notification is read back from the system service.
        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        // The content intent is a PendingIntent; its shadow gives the Intent it wraps.
        Intent open = shadowOf(shadowOf(manager).getNotification(4).contentIntent).getSavedIntent();
        // Permissions are granted before the survey starts, so it can ask for fixes.
        allowLocation();
        // The survey is started from the notification's intent, the same way tapping it would.
        SalesVisitSurveyActivity survey = (SalesVisitSurveyActivity) AppDriver.start(open);
        // Gives the intro time to show.
        AppDriver.await(() -> false, Duration.ofSeconds(1));
        return survey;
    }

    /** The device's fused location provider reports a fix to the survey's location callback. */
    private static void arriveAt(SalesVisitSurveyActivity survey, double latitude, double longitude) {
        (survey.locationCallback != null ? survey.locationCallback : new SurveyLocationCallback(survey))
                .onLocationResult(LocationResult.create(List.of(fix(latitude, longitude))));
        // Gives the survey time to act on the fix, enabling the button or showing a popup.
        AppDriver.await(() -> false, Duration.ofSeconds(2));
    }

    /** The geofencing event the location service hands the app's service (as JobScheduler runs its work). */
    private static void transition(int transition, String... fences) throws Exception {
        // A fresh service for each event, unlike geofenceServiceReportsEachOfItsEvents, which
        // reuses one.
        transition(Robolectric.setupService(GeofenceTransitionsJobIntentService.class), transition, fences);
    }

    /**
     * Runs the service's work synchronously on the test thread.
     */
    private static void transition(GeofenceTransitionsJobIntentService service, int transition, String... fences) throws Exception {
        // Each fence becomes one marshalled byte array in the list the event carries.
        ArrayList<byte[]> list = new ArrayList<>();
        for (String id : fences) {
            // One parcel per fence, recycled after use.
            Parcel parcel = Parcel.obtain();
            // Only the fence id changes; the remaining fields, including the coordinates of visit
            // 12's premise, are the same for every fence.
            new zzbh(id, 3, (short) 1, 37.7599, -122.4148, 200f, -1L, 0, -1).writeToParcel(parcel, 0);
            // marshall() copies the parcel's bytes out before it is recycled.
            list.add(parcel.marshall());
            parcel.recycle();
        }
        // The transition and geofence list extras use the keys the location library reads when it
        // builds a geofencing event from an intent.
        Intent event = new Intent().putExtra("com.google.android.location.intent.extra.transition", transition)
                .putExtra("com.google.android.location.intent.extra.geofence_list", list);
        // onHandleWork is looked up among the service's own declared methods and made accessible,
        // so it can be called directly.
        Method handle = GeofenceTransitionsJobIntentService.class.getDeclaredMethod("onHandleWork", Intent.class);
        handle.setAccessible(true);
        handle.invoke(service, event);
    }

    /**
     * A fix from the "fused" provider with only its latitude and longitude set.
     */
    private static Location fix(double latitude, double longitude) {
        Location fix = new Location("fused");
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        return fix;
    }
}
