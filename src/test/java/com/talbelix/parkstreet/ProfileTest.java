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
import com.talbelix.parkstreet.view.profile.ProfileActivity;
import com.talbelix.parkstreet.view.profile.ProfileFragment;
import com.talbelix.parkstreet.view.profile.edit.EditProfileFragment;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;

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
