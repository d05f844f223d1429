package app.profile.edit;

import android.app.Activity;
import android.content.Context;

import java.io.File;

import presentation.base.RetryableView;

/**
 * Screen contract for editing a profile. It covers progress, errors, the date picker, photo
 * options, the avatar and external links.
 */
public interface ProfileEditView extends RetryableView {

    void start();

    void showValidationError();

    void clearForm();

    void showNetworkError();

    void showTitle(String title);

    void showProgress();

    void hideProgress();

    void showDatePicker();

    /**
     * The birth date arrives as epoch milliseconds.
     */
    void onDateSelected(long millis);

    void hideKeyboard();

    void showMessage(String message);

    void requestPermissions();

    void dismissDialog();

    void showPhotoOptions();

    void launchImagePicker(Context context);

    void showAvatar(File imageFile);

    void trackScreen(Activity activity, String url);

    void stop();

    // The screen releases this presenter through stop().
    default void destroy() {
        stop();
    }

}
