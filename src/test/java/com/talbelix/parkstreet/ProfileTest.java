/*
 * Tests the profile, contact reminders, company screens and password change of a full user against
 * the in-process backend store, checking both the text on screen and the rows the store then
 * holds. Tests log in through AppDriver, start a screen from an explicit intent, and reach the
 * screens it opens by taking its next started intent from Robolectric. Results go back to the
 * calling screen through AppDriver.returnResult, as the system would return them. The helpers at
 * the end build the shared flows: creating a company of a given type, opening the change-password
 * form, and reaching the reminders through a fresh app start with the PIN.
 */
package com.talbelix.parkstreet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.parkstreet.R;
import com.talbelix.parkstreet.view.authentication.AuthenticationActivity;
import com.talbelix.parkstreet.view.base.ToolBarActivity;
import com.talbelix.parkstreet.view.comman.SearchFieldActivity;
import com.talbelix.parkstreet.view.custom.BubbleEditText;
import com.talbelix.parkstreet.view.custom.BubbleSpinner;
import com.talbelix.parkstreet.view.dashboard.DashboardActivity;
import com.talbelix.parkstreet.view.mycompany.MyCompanyActivity;
import com.talbelix.parkstreet.view.mycompany.MyCompanyFragment;
import com.talbelix.parkstreet.view.mycompany.MyCompanySearchFragment;
import com.talbelix.parkstreet.view.mycompany.add.CreateCompanyActivity;
import com.talbelix.parkstreet.view.notifications.settingssummary.SettingsSummaryActivity;
import com.talbelix.parkstreet.view.profile.ProfileActivity;
import com.talbelix.parkstreet.view.profile.ProfileFragment;
import com.talbelix.parkstreet.view.profile.edit.EditProfileFragment;
import com.talbelix.parkstreet.view.profile.reminders.ProfileRemindersActivity;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** Jobs 19 to 23: profile, contact reminders, my companies, create a company, settings and change password. */
@RunWith(AppTestRunner.class)
public class ProfileTest {

    @Before
    public void setUp() {
        // Each test logs in on its own, so setUp only brings the backend up.
        AppDriver.backend();
    }

    @Test
    public void profileIsEditedAndSaved() {
        AppDriver.logIn("dana.fuller@example.com", "FullUser#1");
        Activity profile = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), ProfileActivity.class));
        // The profile loads over the backend, so the test waits for the user's full name before it
        // touches the screen.
        assertTrue(AppDriver.await(() -> AppDriver.texts(profile).contains("Dana Fuller"), Duration.ofSeconds(8)));
        profile.findViewById(R.id.rightActionTextView).performClick();
        // The edit action only starts an intent; starting it by hand is what brings the editor up.
        Activity editor = AppDriver.start(shadowOf(profile).getNextStartedActivity());
        EditText city = editor.findViewById(R.id.cityEditText);
        // The city field is filled asynchronously; the later setText would be overwritten if it
        // ran before the load.
        assertTrue(AppDriver.await(() -> "Newark".equals(city.getText().toString()), Duration.ofSeconds(8)));
        // The form fragment is taken from the activity so the camera's result can be fed straight
        // in.
        EditProfileFragment form = (EditProfileFragment) ((ToolBarActivity) editor).contentFragment;
        form.cameraImagePath = photo();
        // Sets the path a camera capture would leave and delivers a successful result for request
        // code 1 with no data, so the fragment uploads the file at cameraImagePath.
        form.onActivityResult(1, Activity.RESULT_OK, null);
        assertTrue(AppDriver.await(() -> form.deleteProfilePictureButton.getVisibility() == View.VISIBLE, Duration.ofSeconds(8)));
        // The stored picture name ends in the file name that photo() wrote, which shows the upload
        // reached the backend.
        assertTrue(danaPicture().endsWith("face.png"));
        form.deleteProfilePictureButton.performClick();
        AppDriver.press(AppDriver.dialog(), DialogInterface.BUTTON_POSITIVE);
        // Both conditions are polled together: the stored picture is cleared and the delete button
        // is hidden again.
        assertTrue(AppDriver.await(() -> danaPicture().isEmpty() && form.deleteProfilePictureButton.getVisibility() == View.GONE, Duration.ofSeconds(8)));
        ((EditText) editor.findViewById(R.id.biographyEditText)).setText("Runs the west coast now.");
        city.setText("Trenton");
        editor.findViewById(R.id.saveButton).performClick();
        // Save closes the editor only after the backend accepts the change; returnResult then
        // makes the profile screen reload.
        assertTrue(AppDriver.await(editor::isFinishing, Duration.ofSeconds(8)));
        AppDriver.returnResult(profile, editor);
        assertTrue(AppDriver.await(() -> AppDriver.texts(profile).contains("Runs the west coast now."), Duration.ofSeconds(8)));
    }

    @Test
    public void profileWithoutEmailOrNameIsNotSaved() {
        AppDriver.logIn("dana.fuller@example.com", "FullUser#1");
        Activity profile = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), ProfileActivity.class));
        assertTrue(AppDriver.await(() -> AppDriver.texts(profile).contains("Dana Fuller"), Duration.ofSeconds(8)));
        profile.findViewById(R.id.rightActionTextView).performClick();
        Activity editor = AppDriver.start(shadowOf(profile).getNextStartedActivity());
        EditText email = editor.findViewById(R.id.emailEditText1);
        assertTrue(AppDriver.await(() -> email.getText().length() > 0, Duration.ofSeconds(8)));
        // An address with no domain part, along with an empty last name, has to fail both checks
        // at once.
        email.setText("dana.fuller");
        ((EditText) editor.findViewById(R.id.lastNameEditText)).setText("");
        editor.findViewById(R.id.saveButton).performClick();
        // Gives the save attempt a fixed second; the asserts below check that nothing happened in
        // that time.
        AppDriver.await(() -> false, Duration.ofSeconds(1));
        assertFalse(editor.isFinishing());
        assertEquals(View.VISIBLE, editor.findViewById(R.id.lastNameErrorTextView).getVisibility());
        // The first name was not touched, so its error stays hidden while the last name's shows.
        assertEquals(View.GONE, editor.findViewById(R.id.firstNameErrorTextView).getVisibility());
        assertTrue(AppDriver.texts(editor).contains(editor.getString(R.string.invalid_email_)));
        // The stored last name is unchanged, so the invalid form never reached the backend.
        assertEquals("Fuller", dana().get("last_name").getAsString());
    }

    @Test
    public void experienceIsEditedAndDeleted() {
        AppDriver.logIn("dana.fuller@example.com", "FullUser#1");
        Activity profile = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), ProfileActivity.class));
        // The list reference is taken once and used after the reload, which works as long as the
        // fragment keeps the same recycler view.
        RecyclerView list = ((ProfileFragment) ((ToolBarActivity) profile).contentFragment).recyclerView;
        assertTrue(AppDriver.await(() -> AppDriver.texts(profile).contains("Account Executive"), Duration.ofSeconds(8)));
        // Child 1 is the row that is edited here; getChildAt counts the views now attached, so
        // this holds only while the list is unscrolled.
        list.getChildAt(1).findViewById(R.id.editImageView).performClick();
        Activity editor = AppDriver.start(shadowOf(profile).getNextStartedActivity());
        EditText title = editor.findViewById(R.id.titleEditText);
        assertTrue(AppDriver.await(() -> "Account Executive".equals(title.getText().toString()), Duration.ofSeconds(8)));
        title.setText("Key Account Executive");
        editor.findViewById(R.id.saveButton).performClick();
        assertTrue(AppDriver.await(editor::isFinishing, Duration.ofSeconds(8)));
        AppDriver.returnResult(profile, editor);
        assertTrue(AppDriver.await(() -> AppDriver.texts(profile).contains("Key Account Executive"), Duration.ofSeconds(8)));

        // Deletes the row at child 0; the check below expects its title to vanish while the edited
        // entry and the location text stay.
        list.getChildAt(0).findViewById(R.id.deleteImageView).performClick();
        AppDriver.press(AppDriver.dialog(), DialogInterface.BUTTON_POSITIVE);
        assertTrue(AppDriver.await(() -> AppDriver.texts(profile).contains("Key Account Executive")
                && AppDriver.texts(profile).contains("Chicago, Illinois")
                && !AppDriver.texts(profile).contains("Sales Manager"), Duration.ofSeconds(8)));
    }

    @Test
    public void remindersAreUpdatedAndConfirmedAtStart() {
        // remindersAtStart has set the reminder due, so the app's start opens the reminders screen
        // by itself.
        Activity reminders = remindersAtStart();
        RecyclerView rows = reminders.findViewById(R.id.recyclerView);
        assertTrue(AppDriver.texts(reminders).contains("+15550100101"));
        ((BubbleEditText) rows.getChildAt(1).findViewById(R.id.editTextPhone)).getTextInput().setText("+15550100999");
        AppDriver.tap(reminders.findViewById(R.id.confirmButton));
        assertTrue(AppDriver.await(reminders::isFinishing, Duration.ofSeconds(8)));
        // Confirming moves the next reminder 180 days past the store's own today, so the date does
        // not depend on the machine's clock.
        assertEquals(backend.Store.today().plusDays(180).toString(), dana().get("next_reminder").getAsString());
        assertEquals("+15550100999", dana().getAsJsonArray("phones").get(0).getAsJsonObject().get("phone_number").getAsString());
    }

    @Test
    public void remindersWithAnEmptyEmailAreNotSaved() {
        Activity reminders = remindersAtStart();
        ((BubbleEditText) reminders.findViewById(R.id.editTextEmail)).getTextInput().setText("");
        AppDriver.tap(reminders.findViewById(R.id.confirmButton));
        // A fixed one-second wait; the screen must still be open and the stored date untouched
        // afterwards.
        AppDriver.await(() -> false, Duration.ofSeconds(1));
        assertFalse(reminders.isFinishing());
        // The due date remindersAtStart set is unchanged, so the empty email stopped the save.
        assertEquals("2020-01-01", dana().get("next_reminder").getAsString());
    }

    @Test
    public void remindMeLaterPutsTheRemindersOff() {
        Activity reminders = remindersAtStart();
        AppDriver.tap(reminders.findViewById(R.id.remindMeButton));
        assertTrue(AppDriver.await(reminders::isFinishing, Duration.ofSeconds(8)));
        // Remind me later moves the reminder only seven days ahead, not the 180 a confirm gives.
        assertEquals(backend.Store.today().plusDays(7).toString(), dana().get("next_reminder").getAsString());
    }

    @Test
    public void makerCompanyIsCreatedAndListed() {
        Activity create = createCompany("Maker");
        // Category and sub type are chosen in a separate picker screen; pickFirst takes the first
        // entry of each list.
        pickFirst(create, R.id.beverageCategorySpinner);
        pickFirst(create, R.id.companySubTypeSpinner);
        ((BubbleEditText) create.findViewById(R.id.companyNameEditText)).setText("Ridge Cellars");
        ((BubbleEditText) create.findViewById(R.id.streetAddressEditText)).setText("12 Vine Road");
        ((BubbleEditText) create.findViewById(R.id.cityEditText)).setText("Napa");
        ((BubbleSpinner) create.findViewById(R.id.stateDropdown)).setSelection(statePosition("5"));
        ((BubbleSpinner) create.findViewById(R.id.countryDropdown)).setSelection(1);
        ((BubbleEditText) create.findViewById(R.id.zipCodeEditText)).setText("94558");
        AppDriver.tap(create.findViewById(R.id.termsConditionCheckBox));
        AppDriver.tap(create.findViewById(R.id.createButton));
        // next waits for the dashboard intent; the new company's name comes with it as an extra.
        assertEquals("Ridge Cellars", next(DashboardActivity.class).getStringExtra("extraCompanyName"));
        // The company type is read from the store row for the new name, so it checks what the form
        // sent, not what the screen shows.
        assertEquals("1", backend.BackendServer.store().find("companies", "company_name", "Ridge Cellars").get("company_type").getAsString());
        Activity companies = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), MyCompanyActivity.class));
        assertTrue(AppDriver.await(() -> AppDriver.texts(companies).contains("Ridge Cellars"), Duration.ofSeconds(8)));
    }

    @Test
    public void makerWithoutBeverageCategoryOrStateIsNotCreated() {
        Activity create = createCompany("Maker");
        pickFirst(create, R.id.companySubTypeSpinner);
        ((BubbleEditText) create.findViewById(R.id.companyNameEditText)).setText("Ridge Cellars");
        AppDriver.tap(create.findViewById(R.id.termsConditionCheckBox));
        AppDriver.tap(create.findViewById(R.id.createButton));
        // A fixed wait, after which the store must still have no such company.
        AppDriver.await(() -> false, Duration.ofSeconds(1));
        // The category field shows its error, and the state drop-down's own error view is made
        // visible.
        assertTrue(((BubbleEditText) create.findViewById(R.id.beverageCategorySpinner)).isErrorEnabled());
        assertEquals(View.VISIBLE, ((BubbleSpinner) create.findViewById(R.id.stateDropdown)).errorView.getVisibility());
        assertEquals(null, backend.BackendServer.store().find("companies", "company_name", "Ridge Cellars"));
    }

    @Test
    public void retailerFindsItsLicenceAndConfirmsTheCompany() {
        Activity create = searchLicence("NJ-RL-4471");
        assertTrue(AppDriver.await(() -> AppDriver.texts(create).contains("Elm Street Liquors"), Duration.ofSeconds(8)));
        // shown finds the confirm button by its text, since the licence result is not looked up by
        // id.
        AppDriver.tap(shown(create, create.getString(R.string.confirm)));
        BubbleEditText name = create.findViewById(R.id.companyNameEditText);
        // The name is captured once before polling, so the await waits for its text, not for the
        // field to appear.
        assertTrue(AppDriver.await(() -> name != null && "Elm Street Liquors".equals(name.getText().toString()), Duration.ofSeconds(8)));
        AppDriver.tap(create.findViewById(R.id.termsConditionCheckBox));
        AppDriver.tap(create.findViewById(R.id.createButton));
        next(DashboardActivity.class);
        // The store row is found by licence number, which shows the company came from the licence
        // found.
        assertTrue(backend.BackendServer.store().find("companies", "license_number", "NJ-RL-4471") != null);
    }

    @Test
    public void retailerWhoseLicenceIsNotFoundIsToldSoAndGoesOnToTheForm() {
        Activity create = searchLicence("NJ-RL-0000");
        assertTrue(AppDriver.await(() -> AppDriver.texts(create).contains(create.getString(R.string.no_licence_found)), Duration.ofSeconds(8)));
        AppDriver.tap(shown(create, create.getString(R.string.confirm_company)));
        // The form fields exist only once the form is shown, so a non-null name field means the
        // app moved on to the form.
        assertTrue(AppDriver.await(() -> create.findViewById(R.id.companyNameEditText) != null, Duration.ofSeconds(8)));
    }

    /** A retailer company started, and a licence number of New Jersey searched. */
    private static Activity searchLicence(String number) {
        // searchLicence fills the licence number and state after the retailer type is chosen, then
        // taps search; callers wait for the result.
        Activity create = createCompany("Retailer");
        ((BubbleEditText) create.findViewById(R.id.licenceNumberEditText)).setText(number);
        ((BubbleSpinner) create.findViewById(R.id.stateDropdown)).setSelection(statePosition("31"));
        AppDriver.tap(create.findViewById(R.id.searchButton));
        return create;
    }

    @Test
    public void myCompaniesAreListedMadeDefaultAndOpened() {
        AppDriver.logIn("dana.fuller@example.com", "FullUser#1");
        Activity companies = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), MyCompanyActivity.class));
        assertTrue(AppDriver.await(() -> AppDriver.texts(companies).containsAll(List.of("Lakeside Imports", "North Ridge Spirits")), Duration.ofSeconds(8)));
        RecyclerView list = ((MyCompanyFragment) ((ToolBarActivity) companies).contentFragment).recyclerView;
        list.getChildAt(0).findViewById(R.id.setDefaultTextView).performClick();
        // The list rebinds after the change, so the row is checked for null before its default
        // label is read.
        assertTrue(AppDriver.await(() -> "200".equals(backend.BackendServer.store().defaultCompany(dana()))
                && list.getChildAt(0) != null && list.getChildAt(0).findViewById(R.id.defaultTextView).getVisibility() == View.VISIBLE,
                Duration.ofSeconds(8)));
        list.getChildAt(0).findViewById(R.id.companyNameTextView).performClick();
        // Tapping the company name opens its detail; the test waits for the company's name, a
        // product and an admin to appear.
        Activity company = AppDriver.start(shadowOf(companies).getNextStartedActivity());
        assertTrue(AppDriver.await(() -> AppDriver.texts(company).containsAll(List.of("Lakeside Imports", "Lakeside Pinot Grigio", "Marco Admin")), Duration.ofSeconds(8)));
        companies.findViewById(R.id.searchButton).performClick();
        Activity search = AppDriver.start(shadowOf(companies).getNextStartedActivity());
        RecyclerView all = ((MyCompanySearchFragment) ((ToolBarActivity) search).contentFragment).recyclerView;
        assertTrue(AppDriver.await(() -> AppDriver.texts(search).contains("Corner Market Shop"), Duration.ofSeconds(8)));
        // Tapping the first search result selects it; the right action then sends the request.
        all.getChildAt(0).performClick();
        search.findViewById(R.id.rightActionTextView).performClick();
        // The request is checked in the store's affiliation_requests table by matching the
        // serialised rows against the user id text.
        assertTrue(AppDriver.await(() -> backend.BackendServer.store().table("affiliation_requests").toString().contains("\"user_id\":\"101\""),
                Duration.ofSeconds(8)));
    }

    @Test
    public void passwordIsChangedFromSettings() {
        Activity change = changePassword("NewPass#2024", "NewPass#2024");
        assertTrue(AppDriver.await(() -> "NewPass#2024".equals(dana().get("password").getAsString()), Duration.ofSeconds(8)));
        // A successful change keeps the screen open and shows the server's message in a dialog.
        assertFalse(change.isFinishing());
        // the server's word that it was changed is shown
        assertTrue(AppDriver.await(() -> AppDriver.dialog() != null && AppDriver.texts(AppDriver.dialog().getWindow().getDecorView())
                .contains("Your password has been changed."), Duration.ofSeconds(4)));
    }

    @Test
    public void passwordsThatDoNotMatchAreNotSent() {
        Activity change = changePassword("NewPass#2024", "NewPass#2025");
        AppDriver.await(() -> false, Duration.ofSeconds(1));
        assertTrue(AppDriver.texts(change).contains(change.getString(R.string.passwords_do_not_match)));
        // The stored password is unchanged, so the mismatched pair was stopped on the device.
        assertEquals("FullUser#1", dana().get("password").getAsString());
    }

    @Test
    public void anEmptyNewPasswordShowsItsError() {
        Activity change = changePassword("", "NewPass#2024");
        AppDriver.await(() -> false, Duration.ofSeconds(1));
        // An empty new password shows the required message and leaves the stored password as it
        // was.
        assertTrue(AppDriver.texts(change).contains(change.getString(R.string.required)));
        assertEquals("FullUser#1", dana().get("password").getAsString());
    }

    /** Settings hub, Change password, the two fields typed and Update pressed. */
    private static Activity changePassword(String password, String confirmation) {
        AppDriver.logIn("dana.fuller@example.com", "FullUser#1");
        Activity settings = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), SettingsSummaryActivity.class));
        settings.findViewById(R.id.tvChangePasswordText).performClick();
        Activity change = AppDriver.start(shadowOf(settings).getNextStartedActivity());
        // Waits until the form shows the user's login name before typing, so the fields are typed
        // after the screen's data has loaded.
        assertTrue(AppDriver.await(() -> AppDriver.texts(change).contains("dana.fuller"), Duration.ofSeconds(8)));
        ((EditText) change.findViewById(R.id.newPasswordEditText)).setText(password);
        ((EditText) change.findViewById(R.id.confirmPasswordEditText)).setText(confirmation);
        change.findViewById(R.id.updatePasswordButton).performClick();
        return change;
    }

    /** My companies, Add, and the button of the company type once the sign-up lists are loaded. */
    private static Activity createCompany(String type) {
        AppDriver.logIn("dana.fuller@example.com", "FullUser#1");
        Activity companies = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), MyCompanyActivity.class));
        // The right action on the companies screen opens company creation; started then waits for
        // that intent.
        AppDriver.tap(companies.findViewById(R.id.rightActionTextView));
        Activity create = started(CreateCompanyActivity.class);
        // The type buttons exist only after the sign-up lists load, so the test waits for the
        // type's text first.
        assertTrue(AppDriver.await(() -> AppDriver.texts(create).contains(type), Duration.ofSeconds(8)));
        AppDriver.tap(shown(create, type));
        return create;
    }

    /** Opens the form field's list, ticks its first entry and hands the list's result back. */
    private static void pickFirst(Activity form, int field) {
        // The field opens its picker when its inner text input is tapped, not the field itself.
        AppDriver.tap(((BubbleEditText) form.findViewById(field)).getTextInput());
        Activity picker = started(SearchFieldActivity.class);
        RecyclerView list = picker.findViewById(R.id.clientListRecycleView);
        // A RecyclerView adds child views only while it is laid out, so a 480 by 1600 layout is
        // forced before getChildAt(0) can return a row.
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);
        AppDriver.tap(list.getChildAt(0).findViewById(R.id.tvName));
        AppDriver.tap(picker.findViewById(R.id.doneTextView));
        // The picker's result is handed to the form as the system would on return, which fills the
        // field.
        AppDriver.returnResult(form, picker);
    }

    /** The view that shows this text. */
    private static View shown(Activity activity, String text) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        // findViewsWithText matches views whose text contains the given one, ignoring case; get(0)
        // takes the first match and throws when there is none.
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.get(0);
    }

    /** The state's row in the state drop-down (under its prompt row). */
    private static int statePosition(String id) {
        // Rows of the drop-down follow the order of the store's us_states table.
        com.google.gson.JsonArray states = backend.BackendServer.store().table("us_states");
        for (int i = 0; i < states.size(); i++) {
            if (id.equals(states.get(i).getAsJsonObject().get("id").getAsString())) {
                // Row 0 of the drop-down is the prompt, so a state at table index i sits at row i
                // + 1; a state at index 0 is row 1.
                return i + 1;
            }
        }
        // A state id missing from the table fails the test with that id as the message.
        throw new AssertionError(id);
    }

    /** Dana's contact reminder is due: the app's next start (splash, PIN) opens the reminders. */
    private static Activity remindersAtStart() {
        AppDriver.logInWithNewPin("dana.fuller@example.com", "FullUser#1", "2468");
        // The due date is set on the store record after login, so the next start finds the
        // reminder due.
        dana().addProperty("next_reminder", "2020-01-01");
        // The package's launch intent starts the app as the home screen would, beginning with the
        // splash screen.
        Activity splash = AppDriver.start(RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName()));
        Activity lock = started(AuthenticationActivity.class);
        AppDriver.enterPin(lock, "2468");
        // The PIN screen's result goes back to the splash screen, which then goes on to the
        // reminders.
        AppDriver.returnResult(splash, lock);
        return started(ProfileRemindersActivity.class);
    }

    /** The next screen of this kind that the app opens (what the first run still opens is passed by). */
    private static Activity started(Class<? extends Activity> type) {
        // next waits for the intent of the given class and this starts it.
        return AppDriver.start(next(type));
    }

    private static Intent next(Class<? extends Activity> type) {
        // A one-element array lets the polling lambda store the intent it finds, as lambdas cannot
        // assign local variables.
        Intent[] found = new Intent[1];
        assertTrue(type.getSimpleName(), AppDriver.await(() -> {
            // Each poll takes one intent off the application's started list, so intents for other
            // screens opened on the way are dropped.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null && next.getComponent().getClassName().equals(type.getName())) {
                found[0] = next;
            }
            // The loop ends once a match is stored; on timeout the assert fails with the screen
            // class's simple name.
            return found[0] != null;
        }, Duration.ofSeconds(8)));
        return found[0];
    }

    private static com.google.gson.JsonObject dana() {
        // find looks the user up in the store's users table by email; the tests read and change
        // fields on the object it returns.
        return backend.BackendServer.store().find("users", "email", "dana.fuller@example.com");
    }

    private static String danaPicture() {
        // Reads the stored profile picture field as a string, so the record must have that field.
        return dana().get("profile_picture").getAsString();
    }

    /** A small picture file, as the camera leaves one. */
    private static String photo() {
        try {
            File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "face.png");
            // Only a few bytes are written; the upload needs a file at that path, not a full
            // picture.
            Files.write(file.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
            return file.getAbsolutePath();
        } catch (IOException e) {
            // A failed write fails the test at once instead of handing back a path with no file.
            throw new AssertionError(e);
        }
    }
}
