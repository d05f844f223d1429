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

    void hideError();

    void showValidationError();

    void clearForm();

    void finishScreen();

    void showTitle(String title);

    void showProgress();

    void hideProgress();

    void showDatePicker();

    /**
     * The birth date arrives as epoch milliseconds.
     */
    void showBirthDate(long millis);

    void hideKeyboard();

    void showMessage(String message);

    void requestPermissions();

    void dismissDialog();

    void showPhotoOptions();

    void launchImagePicker(Context context);

    void showAvatar(File imageFile);

    void trackScreen(Activity activity, String url);

    void start();

    void stop();

    void showNetworkError();

}
