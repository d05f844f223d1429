/*
 * The presenter side of profile editing, which the screen drives: start and stop bracket its life,
 * and the other calls carry user actions such as picking a date or photo, deleting the picture or
 * saving. destroy() is a default that only runs stop().
 */
package app.profile.edit;

import android.app.Activity;
import android.content.Context;

import java.io.File;

import presentation.base.RetryableView;

public interface ProfileEditView extends RetryableView {

    void start();

    void hideAddPhone();

    void clearForm();

    void confirmDeletePicture();

    void setStateId(String stateId);

    void showProgress();

    void deletePicture();

    void showDatePicker();

    void onDateSelected(long millis);

    void openCamera();

    void onPhotoPicked(String photoPath);

    void openGallery();

    void dismissDialog();

    void showPhotoOptions();

    void saveProfile(Context context);

    void uploadPhoto(File imageFile);

    void trackScreen(Activity activity, String url);

    void stop();

    // The screen releases this presenter through stop().
    default void destroy() {
        stop();
    }

}
