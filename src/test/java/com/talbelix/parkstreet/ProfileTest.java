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
import com.talbelix.parkstreet.view.base.ToolBarActivity;
import com.talbelix.parkstreet.view.custom.BubbleEditText;
import com.talbelix.parkstreet.view.mycompany.MyCompanyActivity;
import com.talbelix.parkstreet.view.mycompany.MyCompanyFragment;
import com.talbelix.parkstreet.view.mycompany.MyCompanySearchFragment;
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

/** Jobs 19 to 23: profile, reminders, my companies, create company, settings and change password. */
@RunWith(AppTestRunner.class)
public class ProfileTest {

    @Before
    public void setUp() {
        AppDriver.backend();
    }

    @Test
    public void profileIsEditedAndSaved() {
        AppDriver.logIn("dana.fuller@example.com", "FullUser#1");
        Activity profile = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), ProfileActivity.class));
        assertTrue(AppDriver.await(() -> AppDriver.texts(profile).contains("Dana Fuller"), Duration.ofSeconds(8)));
        profile.findViewById(R.id.rightActionTextView).performClick();
        Activity editor = AppDriver.start(shadowOf(profile).getNextStartedActivity());
        EditText city = editor.findViewById(R.id.cityEditText);
        assertTrue(AppDriver.await(() -> "Newark".equals(city.getText().toString()), Duration.ofSeconds(8)));
        EditProfileFragment form = (EditProfileFragment) ((ToolBarActivity) editor).contentFragment;
        form.cameraImagePath = photo();
        form.onActivityResult(1, Activity.RESULT_OK, null);
        assertTrue(AppDriver.await(() -> form.deleteProfilePictureButton.getVisibility() == View.VISIBLE, Duration.ofSeconds(8)));
        assertTrue(danaPicture().endsWith("face.png"));
        form.deleteProfilePictureButton.performClick();
        AppDriver.press(AppDriver.dialog(), DialogInterface.BUTTON_POSITIVE);
        assertTrue(AppDriver.await(() -> danaPicture().isEmpty() && form.deleteProfilePictureButton.getVisibility() == View.GONE, Duration.ofSeconds(8)));
        ((EditText) editor.findViewById(R.id.biographyEditText)).setText("Runs the west coast now.");
        city.setText("Trenton");
        editor.findViewById(R.id.saveButton).performClick();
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
        email.setText("dana.fuller");
        ((EditText) editor.findViewById(R.id.lastNameEditText)).setText("");
        editor.findViewById(R.id.saveButton).performClick();
        AppDriver.await(() -> false, Duration.ofSeconds(1));
        assertFalse(editor.isFinishing());
        assertEquals(View.VISIBLE, editor.findViewById(R.id.lastNameErrorTextView).getVisibility());
        assertEquals(View.GONE, editor.findViewById(R.id.firstNameErrorTextView).getVisibility());
        assertTrue(AppDriver.texts(editor).contains(editor.getString(R.string.invalid_email_)));
        assertEquals("Fuller", dana().get("last_name").getAsString());
    }

    @Test
    public void experienceIsEditedAndDeleted() {
        AppDriver.logIn("dana.fuller@example.com", "FullUser#1");
        Activity profile = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), ProfileActivity.class));
        RecyclerView list = ((ProfileFragment) ((ToolBarActivity) profile).contentFragment).recyclerView;
        assertTrue(AppDriver.await(() -> AppDriver.texts(profile).contains("Account Executive"), Duration.ofSeconds(8)));
        list.getChildAt(1).findViewById(R.id.editImageView).performClick();
        Activity editor = AppDriver.start(shadowOf(profile).getNextStartedActivity());
        EditText title = editor.findViewById(R.id.titleEditText);
        assertTrue(AppDriver.await(() -> "Account Executive".equals(title.getText().toString()), Duration.ofSeconds(8)));
        title.setText("Key Account Executive");
        editor.findViewById(R.id.saveButton).performClick();
        assertTrue(AppDriver.await(editor::isFinishing, Duration.ofSeconds(8)));
        AppDriver.returnResult(profile, editor);
        assertTrue(AppDriver.await(() -> AppDriver.texts(profile).contains("Key Account Executive"), Duration.ofSeconds(8)));

        list.getChildAt(0).findViewById(R.id.deleteImageView).performClick();
        AppDriver.press(AppDriver.dialog(), DialogInterface.BUTTON_POSITIVE);
        assertTrue(AppDriver.await(() -> AppDriver.texts(profile).contains("Key Account Executive")
                && AppDriver.texts(profile).contains("Chicago, Illinois")
                && !AppDriver.texts(profile).contains("Sales Manager"), Duration.ofSeconds(8)));
    }

    @Test
    public void remindersAreConfirmedAtStart() {
        Activity reminders = remindersAtStart();
        assertTrue(AppDriver.texts(reminders).contains("+15550100101"));
        reminders.findViewById(R.id.confirmButton).performClick();
        assertTrue(AppDriver.await(reminders::isFinishing, Duration.ofSeconds(8)));
        assertEquals(backend.Store.today().plusDays(180).toString(), dana().get("next_reminder").getAsString());
    }

    @Test
    public void remindersWithAnEmptyEmailAreNotSaved() {
        Activity reminders = remindersAtStart();
        ((BubbleEditText) reminders.findViewById(R.id.editTextEmail)).getTextInput().setText("");
        reminders.findViewById(R.id.confirmButton).performClick();
        AppDriver.await(() -> false, Duration.ofSeconds(1));
        assertFalse(reminders.isFinishing());
        assertEquals("2020-01-01", dana().get("next_reminder").getAsString());
    }

    @Test
    public void remindMeLaterPutsTheRemindersOff() {
        Activity reminders = remindersAtStart();
        reminders.findViewById(R.id.remindMeButton).performClick();
        assertTrue(AppDriver.await(reminders::isFinishing, Duration.ofSeconds(8)));
        assertEquals(backend.Store.today().plusDays(7).toString(), dana().get("next_reminder").getAsString());
    }

    @Test
    public void myCompaniesAreListedMadeDefaultAndOpened() {
        AppDriver.logIn("dana.fuller@example.com", "FullUser#1");
        Activity companies = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), MyCompanyActivity.class));
        assertTrue(AppDriver.await(() -> AppDriver.texts(companies).containsAll(List.of("Lakeside Imports", "North Ridge Spirits")), Duration.ofSeconds(8)));
        RecyclerView list = ((MyCompanyFragment) ((ToolBarActivity) companies).contentFragment).recyclerView;
        list.getChildAt(0).findViewById(R.id.setDefaultTextView).performClick();
        assertTrue(AppDriver.await(() -> "C200".equals(backend.BackendServer.store().defaultCompany(dana()))
                && list.getChildAt(0) != null && list.getChildAt(0).findViewById(R.id.defaultTextView).getVisibility() == View.VISIBLE,
                Duration.ofSeconds(8)));
        list.getChildAt(0).findViewById(R.id.companyNameTextView).performClick();
        Activity company = AppDriver.start(shadowOf(companies).getNextStartedActivity());
        assertTrue(AppDriver.await(() -> AppDriver.texts(company).containsAll(List.of("Lakeside Imports", "Lakeside Pinot Grigio", "Marco Admin")), Duration.ofSeconds(8)));
        companies.findViewById(R.id.searchButton).performClick();
        Activity search = AppDriver.start(shadowOf(companies).getNextStartedActivity());
        RecyclerView all = ((MyCompanySearchFragment) ((ToolBarActivity) search).contentFragment).recyclerView;
        assertTrue(AppDriver.await(() -> AppDriver.texts(search).contains("Corner Market Shop"), Duration.ofSeconds(8)));
        all.getChildAt(0).performClick();
        search.findViewById(R.id.rightActionTextView).performClick();
        assertTrue(AppDriver.await(() -> backend.BackendServer.store().table("affiliation_requests").toString().contains("\"user_id\":\"101\""),
                Duration.ofSeconds(8)));
    }

    @Test
    public void passwordIsChangedFromSettings() {
        Activity change = changePassword("NewPass#2024", "NewPass#2024");
        assertTrue(AppDriver.await(() -> "NewPass#2024".equals(dana().get("password").getAsString()), Duration.ofSeconds(8)));
        assertFalse(change.isFinishing());
    }

    @Test
    public void passwordsThatDoNotMatchAreNotSent() {
        Activity change = changePassword("NewPass#2024", "NewPass#2025");
        AppDriver.await(() -> false, Duration.ofSeconds(1));
        assertTrue(AppDriver.texts(change).contains(change.getString(R.string.passwords_do_not_match)));
        assertEquals("FullUser#1", dana().get("password").getAsString());
    }

    /** Settings hub, Change password, the two fields typed and Update pressed. */
    private static Activity changePassword(String password, String confirmation) {
        AppDriver.logIn("dana.fuller@example.com", "FullUser#1");
        Activity settings = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), SettingsSummaryActivity.class));
        settings.findViewById(R.id.tvChangePasswordText).performClick();
        Activity change = AppDriver.start(shadowOf(settings).getNextStartedActivity());
        assertTrue(AppDriver.await(() -> AppDriver.texts(change).contains("dana.fuller"), Duration.ofSeconds(8)));
        ((EditText) change.findViewById(R.id.newPasswordEditText)).setText(password);
        ((EditText) change.findViewById(R.id.confirmPasswordEditText)).setText(confirmation);
        change.findViewById(R.id.updatePasswordButton).performClick();
        return change;
    }

    /** Dana's contact reminder is due: the app's next start (splash, PIN) opens the reminders. */
    private static Activity remindersAtStart() {
        AppDriver.logInWithNewPin("dana.fuller@example.com", "FullUser#1", "2468");
        dana().addProperty("next_reminder", "2020-01-01");
        Activity splash = AppDriver.start(RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName()));
        AppDriver.await(() -> shadowOf(splash).peekNextStartedActivity() != null, Duration.ofSeconds(8));
        Activity lock = AppDriver.start(shadowOf(splash).getNextStartedActivity());
        AppDriver.enterPin(lock, "2468");
        AppDriver.returnResult(splash, lock);
        Activity reminders = AppDriver.follow(splash, a -> a instanceof ProfileRemindersActivity, Duration.ofSeconds(8));
        assertEquals(ProfileRemindersActivity.class, reminders.getClass());
        return reminders;
    }

    private static com.google.gson.JsonObject dana() {
        return backend.BackendServer.store().find("users", "email", "dana.fuller@example.com");
    }

    private static String danaPicture() {
        return dana().get("profile_picture").getAsString();
    }

    /** A small picture file, as the camera leaves one. */
    private static String photo() {
        try {
            File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "face.png");
            Files.write(file.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
            return file.getAbsolutePath();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
