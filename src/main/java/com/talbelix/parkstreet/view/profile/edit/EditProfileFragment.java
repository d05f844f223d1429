/*
 * Holds the profile form's views and answers ProfileEditDisplay calls from a presenter. The
 * presenter is made in onCreate, started in onViewCreated once ButterKnife has bound the layout,
 * and destroyed in onDestroyView before unbinding. Clicks go through onClick, either to the
 * presenter or to local row logic for the extra e-mail and phone rows, which the add buttons open
 * second row first, then third. A photo comes from the bottom sheet's camera or gallery item
 * through the presenter's openCamera or openGallery, returns here in onActivityResult, and is
 * passed to presenter.onPhotoPicked. cameraImagePath keeps the camera's target file across
 * recreation.
 */
package com.talbelix.parkstreet.view.profile.edit;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.kennyc.bottomsheet.BottomSheet;
import com.parkstreet.R;
import com.talbelix.parkstreet.navigation.Navigator;
import com.talbelix.parkstreet.utils.CustomSpinner;

import app.di.AppComponent;
import app.experience.ExperienceFactory;
import app.feed.NamedOption;
import app.listener.TextInputHelper;
import app.profile.edit.ProfileEditDisplay;
import app.usecase.FileUploadUseCase;
import app.usecase.StringApiRequest;
import app.usecase.UiHelper;
import app.view.presenter.DialogClickHandler;
import app.widget.DatePickerListener;
import imageoptions.GlideRequestOptions;
import com.bumptech.glide.Glide;
import presentation.base.BaseFragment;
import sheet.BottomSheetItemListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The profile editor's form: photo, names, birth date, biography, up to three e-mails and phones,
 * the address and two links. ProfileEditPresenter loads it from the profile screen's caches,
 * checks it and saves it; the photo is taken or picked here and uploaded or removed through it.
 */
public class EditProfileFragment extends BaseFragment implements ProfileEditDisplay {
    /**
     * Request codes that tell the camera's result from the gallery's in onActivityResult.
     */
    private static final int REQUEST_CAMERA = 1;
    private static final int REQUEST_GALLERY = 2;
    /**
     * Bundle key under which cameraImagePath outlives a recreation while the camera is open.
     */
    private static final String KEY_CAMERA_IMAGE_PATH = "cameraImagePath";

    public ImageView profilePictureImageView;
    public ImageButton editProfilePictureButton;
    public ImageButton deleteProfilePictureButton;
    public EditText firstNameEditText;
    public EditText lastNameEditText;
    public TextView birthDateDropdownTextView;
    public TextView emailErrorTextView;
    public TextView email2ErrorTextView;
    public TextView email3ErrorTextView;
    public TextView firstNameErrorTextView;
    public TextView lastNameErrorTextView;
    public TextView phoneErrorTextView;
    public EditText emailEditText1;
    public EditText emailEditText2;
    public EditText emailEditText3;
    public EditText biographyEditText;
    public ImageView deleteEmailEditText2;
    public ImageView deleteEmailEditText3;
    public ImageView deletePhoneEditText2;
    public ImageView deletePhoneEditText3;
    public Button addEmailButton;
    public Button addPhoneButton;
    public Button saveButton;
    public EditText phoneEditText1;
    public EditText phoneEditText2;
    public EditText phoneEditText3;
    public EditText streetEditText;
    public EditText cityEditText;
    public EditText zipCodeEditText;
    public EditText websiteEditText;
    public EditText importantLinkEditText;
    public CustomSpinner stateSpinner;
    public View loaderView;
    /**
     * Shown while a photo uploads, separate from the full-form loaderView.
     */
    public ProgressBar profilePictureProgressBar;

    public ProfileEditPresenter presenter;
    public Unbinder unbinder;
    /** The state options, shown after the spinner's prompt. */
    public List<NamedOption> states = new ArrayList<>();
    /** Where the camera writes the photo (Navigator.showCameraScreen). */
    public String cameraImagePath;
    public final DialogActions viewModel = new DialogActions();

    /** The delete-photo dialog's answer: confirming removes the picture. */
    public final class DialogActions {
        public void onDialogConfirmed() {
            presenter.deletePicture();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restored first, so a camera result that arrives after the fragment was rebuilt still
        // finds its file.
        if (savedInstanceState != null) {
            cameraImagePath = savedInstanceState.getString(KEY_CAMERA_IMAGE_PATH);
        }
        AppComponent component = getAppSettings();
        // The presenter lives as long as the fragment, while start and destroy follow each view,
        // so a rebuilt view starts the same presenter again.
        presenter = new ProfileEditPresenter(this, component.getNavigator(),
                new FileUploadUseCase(component.getTaskExecutor(), component.getResultProvider(), component.getExperienceApi()),
                new StringApiRequest(component.getExperienceApi(), component.getTaskExecutor(), component.getResultProvider(), 1),
                ExperienceFactory.createExperienceLoader(component.getExperienceApi(), "Cannot return null from a non-@Nullable component method",
                        component.getTaskExecutor(), component.getResultProvider(), component.getExperienceApi(), 3),
                component.getAnalyticsTracker());
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(KEY_CAMERA_IMAGE_PATH, cameraImagePath);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_edit_profile, container, false);
        // Binding here means every view field is set by the time onViewCreated starts the
        // presenter.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter.start();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, returning from the camera or gallery included, so the screen is
        // tracked each time.
        presenter.trackScreen(getActivity(), getClass().getSimpleName());
    }

    @Override
    public void onDestroyView() {
        // The presenter is stopped while the views are still bound; unbind comes after.
        presenter.destroy();
        unbinder.unbind();
        super.onDestroyView();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.editProfilePictureButton:
                presenter.showPhotoOptions();
                break;
            case R.id.deleteProfilePictureButton:
                presenter.confirmDeletePicture();
                break;
            case R.id.birthDateDropdownTextView:
                presenter.showDatePicker();
                break;
            case R.id.deleteEmailEditText2:
                // the third e-mail moves up into the second row
                emailEditText2.setText(emailEditText3.getText());
                // Say rows two and three hold b and c: row two takes c, and row three is hidden
                // and cleared. With row three already hidden, row two itself is hidden and cleared
                // instead. Either way the add button returns.
                hideRow(emailEditText3.getVisibility() == View.VISIBLE ? emailEditText3 : emailEditText2,
                        emailEditText3.getVisibility() == View.VISIBLE ? deleteEmailEditText3 : deleteEmailEditText2, addEmailButton);
                break;
            case R.id.deleteEmailEditText3:
                // Deleting row three only hides and clears it; the add button comes back.
                hideRow(emailEditText3, deleteEmailEditText3, addEmailButton);
                break;
            case R.id.deletePhoneEditText2:
                phoneEditText2.setText(phoneEditText3.getText());
                // Same shift as the e-mail rows: row three's number moves up and the last shown
                // row is hidden.
                hideRow(phoneEditText3.getVisibility() == View.VISIBLE ? phoneEditText3 : phoneEditText2,
                        phoneEditText3.getVisibility() == View.VISIBLE ? deletePhoneEditText3 : deletePhoneEditText2, addPhoneButton);
                break;
            case R.id.deletePhoneEditText3:
                hideRow(phoneEditText3, deletePhoneEditText3, addPhoneButton);
                break;
            case R.id.addEmailButton:
                // The first tap opens row two; the second opens row three and removes the add
                // button, so no more than three rows show.
                if (emailEditText2.getVisibility() != View.VISIBLE) {
                    showSecondEmail();
                } else {
                    showThirdEmail();
                    hideAddEmail();
                }
                break;
            case R.id.addPhoneButton:
                if (phoneEditText2.getVisibility() != View.VISIBLE) {
                    showSecondPhone();
                } else {
                    showThirdPhone();
                    // Unlike the e-mail branch, this goes through the presenter's hideAddPhone.
                    presenter.hideAddPhone();
                }
                break;
            case R.id.saveButton:
                presenter.saveProfile(getActivity());
                break;
        }
    }

    /** Lets the multi-line biography scroll inside the form. */
    public boolean onTouch(View view, MotionEvent event) {
        // While a finger is down the parent may not intercept, so the scroll goes to this view;
        // lifting it hands control back. Returning false leaves the event for the view's own
        // handling.
        view.getParent().requestDisallowInterceptTouchEvent(true);
        // ACTION_MASK strips the pointer index bits, so only the action itself is compared.
        if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
            view.getParent().requestDisallowInterceptTouchEvent(false);
        }
        return false;
    }

    public boolean onSpinnerTouch(View view, MotionEvent event) {
        // Hides the keyboard when the finger lifts, and returns false so the spinner still opens.
        if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
            UiHelper.hideKeyboard(getActivity());
        }
        return false;
    }

    /** position counts from the first state (CustomSpinner.getSelectedItemPosition): -1 is the prompt. */
    public void onItemSelected(int position) {
        // Any negative position clears the state id with null instead of reading states.
        presenter.setStateId(position >= 0 ? states.get(position).getId() : null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled camera or gallery changes nothing; the old cameraImagePath stays until the
        // next openCamera overwrites it.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_CAMERA) {
            // The camera writes to the file chosen in openCamera, so the result intent's data is
            // not read.
            presenter.onPhotoPicked(cameraImagePath);
        } else if (requestCode == REQUEST_GALLERY && data != null && data.getData() != null) {
            // The gallery returns a content URI; MediaStore's DATA column gives its file path.
            Cursor cursor = getActivity().getContentResolver().query(data.getData(),
                    new String[]{MediaStore.Images.Media.DATA}, null, null, null);
            if (cursor != null) {
                // An empty cursor yields a null path, which still goes to the presenter; a missing
                // DATA column throws IllegalArgumentException from getColumnIndexOrThrow.
                String path = cursor.moveToFirst() ? cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)) : null;
                cursor.close();
                presenter.onPhotoPicked(path);
            }
        }
    }

    private void hideRow(EditText field, View delete, Button add) {
        // Clearing the text means the getters, which read hidden fields as well, find this row
        // blank.
        field.setText(null);
        field.setVisibility(View.GONE);
        delete.setVisibility(View.GONE);
        add.setVisibility(View.VISIBLE);
    }

    private static void show(View... views) {
        for (View view : views) {
            view.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showLoading() {
        loaderView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        // Also ends the photo spinner that setAvatarFile shows.
        loaderView.setVisibility(View.GONE);
        profilePictureProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void showProgress() {
        // showProgress and hideError map the base display calls onto the form's loader.
        showLoading();
    }

    @Override
    public void hideError() {
        hideLoading();
    }

    // ---- the form's values ----

    @Override
    public String getFirstPhone() {
        // Every getter below reads its field through TextInputHelper.getTrimmedText, whether the
        // row is shown or not.
        return TextInputHelper.getTrimmedText(phoneEditText1);
    }

    @Override
    public String getFirstName() {
        return TextInputHelper.getTrimmedText(firstNameEditText);
    }

    @Override
    public String getCity() {
        return TextInputHelper.getTrimmedText(cityEditText);
    }

    @Override
    public String getSecondPhone() {
        return TextInputHelper.getTrimmedText(phoneEditText2);
    }

    @Override
    public String getSecondEmail() {
        return TextInputHelper.getTrimmedText(emailEditText2);
    }

    @Override
    public String getBiography() {
        return TextInputHelper.getTrimmedText(biographyEditText);
    }

    @Override
    public String getThirdEmail() {
        return TextInputHelper.getTrimmedText(emailEditText3);
    }

    @Override
    public String getLastName() {
        return TextInputHelper.getTrimmedText(lastNameEditText);
    }

    @Override
    public String getImportantLink() {
        return TextInputHelper.getTrimmedText(importantLinkEditText);
    }

    @Override
    public String getThirdPhone() {
        return TextInputHelper.getTrimmedText(phoneEditText3);
    }

    @Override
    public String getZipCode() {
        return TextInputHelper.getTrimmedText(zipCodeEditText);
    }

    @Override
    public String getWebsite() {
        return TextInputHelper.getTrimmedText(websiteEditText);
    }

    @Override
    public String getFirstEmail() {
        return TextInputHelper.getTrimmedText(emailEditText1);
    }

    @Override
    public String getStreet() {
        return TextInputHelper.getTrimmedText(streetEditText);
    }

    /** The chosen state's place in the option list, -1 while the spinner's prompt is shown. */
    @Override
    public int getSelectedIndex() {
        return stateSpinner.getSelectedItemPosition();
    }

    // ---- filled from the loaded profile ----

    /** The picture's address. */
    @Override
    public void setProfilePicture(String username) {
        // The request manager is tied to this fragment, so the load follows its lifecycle;
        // ic_default_user shows while loading and when the load fails.
        Glide.get(getActivity()).getRequestManagerRetriever().get(this)
                .load(username)
                .apply(new GlideRequestOptions().placeholder(R.drawable.ic_default_user).error(R.drawable.ic_default_user))
                .into(profilePictureImageView);
    }

    @Override
    public void setFirstName(String fullName) {
        firstNameEditText.setText(fullName);
    }

    @Override
    public void setLastName(String url) {
        lastNameEditText.setText(url);
    }

    @Override
    public void setBiography(String gender) {
        biographyEditText.setText(gender);
    }

    @Override
    public void setWebsite(String phone) {
        websiteEditText.setText(phone);
    }

    @Override
    public void setImportantLink(String email) {
        importantLinkEditText.setText(email);
    }

    @Override
    public void setBirthDateText(String date) {
        birthDateDropdownTextView.setText(date);
    }

    @Override
    public void setFirstEmail(String value) {
        emailEditText1.setText(value);
    }

    @Override
    public void setSecondEmail(String value) {
        emailEditText2.setText(value);
    }

    @Override
    public void setThirdEmail(String value) {
        emailEditText3.setText(value);
    }

    @Override
    public void showSecondEmail() {
        show(emailEditText2, deleteEmailEditText2);
    }

    @Override
    public void showThirdEmail() {
        show(emailEditText3, deleteEmailEditText3);
    }

    @Override
    public void hideAddEmail() {
        addEmailButton.setVisibility(View.GONE);
    }

    @Override
    public void setFirstPhone(String value) {
        phoneEditText1.setText(value);
    }

    @Override
    public void setSecondPhone(String value) {
        phoneEditText2.setText(value);
    }

    @Override
    public void setThirdPhone(String value) {
        phoneEditText3.setText(value);
    }

    @Override
    public void showSecondPhone() {
        show(phoneEditText2, deletePhoneEditText2);
    }

    @Override
    public void showThirdPhone() {
        show(phoneEditText3, deletePhoneEditText3);
    }

    @Override
    public void hideAddPhone() {
        addPhoneButton.setVisibility(View.GONE);
    }

    @Override
    public void setStreet(String value) {
        streetEditText.setText(value);
    }

    @Override
    public void setCity(String value) {
        cityEditText.setText(value);
    }

    @Override
    public void setZipCode(String value) {
        zipCodeEditText.setText(value);
    }

    @Override
    public void setStateOptions(List<NamedOption> languageOptions) {
        // Kept so onItemSelected can turn a spinner position into an option id; ArrayAdapter shows
        // each option by its toString.
        states = languageOptions;
        stateSpinner.setAdapter(new ArrayAdapter<>(getActivity(), R.layout.simple_spinner_item, languageOptions));
    }

    @Override
    public void setSelectedIndex(int selectedIndex) {
        stateSpinner.setSelection(selectedIndex);
    }

    /** No picture: nothing to delete. */
    @Override
    public void hideRow() {
        deleteProfilePictureButton.setVisibility(View.GONE);
    }

    /** The picture was removed. */
    @Override
    public void showLanguageList() {
        deleteProfilePictureButton.setVisibility(View.GONE);
    }

    /** A picture was uploaded. */
    @Override
    public void showDeletePicture() {
        deleteProfilePictureButton.setVisibility(View.VISIBLE);
    }

    // ---- checks before saving ----

    @Override
    public void showLocations() {
        UiHelper.hideKeyboard(getActivity());
    }

    @Override
    public void hideErrors() {
        // All six error texts are hidden at once; showPrivacy reuses this.
        for (View error : new View[]{emailErrorTextView, email2ErrorTextView, email3ErrorTextView,
                firstNameErrorTextView, lastNameErrorTextView, phoneErrorTextView}) {
            error.setVisibility(View.GONE);
        }
    }

    /** The first e-mail's error text. */
    @Override
    public void setFirstEmailError(String error) {
        // Sets only the text; showFirstEmailError makes it visible.
        emailErrorTextView.setText(error);
    }

    @Override
    public void showFirstEmailError() {
        emailErrorTextView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showSecondEmailError() {
        email2ErrorTextView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showThirdEmailError() {
        email3ErrorTextView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showPhoneError() {
        phoneErrorTextView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showFirstNameError() {
        firstNameErrorTextView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLastNameError() {
        lastNameErrorTextView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hidePhoneError() {
        phoneErrorTextView.setVisibility(View.GONE);
    }

    @Override
    public void finishEditing() {
        // Expects an attached fragment: getActivity() is used directly for the result and the
        // finish.
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
    }

    // ---- birth date and photo ----

    @Override
    public void showBirthDatePicker(Calendar calendar) {
        // Calendar's months start at 0, the same as DatePickerDialog's, so the value passes as it
        // is.
        DatePickerDialog dialog = new DatePickerDialog(getActivity(), R.style.DialogTheme, new DatePickerListener(this),
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        // Dates after now cannot be picked.
        dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        dialog.show();
    }

    /** Camera or gallery. */
    @Override
    public void showPhotoSourcePicker() {
        BottomSheet.Builder sheet = new BottomSheet.Builder(getActivity(), R.style.BottomSheetStyle);
        sheet.a(R.menu.upload_menu);
        sheet.b(R.string.choose_from);
        // Only the camera and gallery items act; other items and the shown and dismissed callbacks
        // do nothing, so closing the sheet picks no source.
        sheet.f = new BottomSheetItemListener() {
            @Override
            public void onSheetItemSelected(BottomSheet bottomSheet, MenuItem item, Object object) {
                if (item.getItemId() == R.id.camera_menu_item) {
                    presenter.openCamera();
                } else if (item.getItemId() == R.id.gallery_menu_item) {
                    presenter.openGallery();
                }
            }

            @Override
            public void onSheetShown(BottomSheet bottomSheet, Object object) {
            }

            @Override
            public void onSheetDismissed(BottomSheet bottomSheet, Object object, int which) {
            }
        };
        sheet.c();
    }

    @Override
    public void openCamera(Navigator navigator) {
        // The path is stored before the camera returns; onActivityResult hands it on, and
        // onSaveInstanceState keeps it.
        cameraImagePath = navigator.showCameraScreen(this, REQUEST_CAMERA);
    }

    @Override
    public void openGallery(Navigator navigator) {
        // The gallery's answer arrives in onActivityResult as a URI in the result intent.
        navigator.showGalleryScreen(this, REQUEST_GALLERY);
    }

    /** The taken or picked photo: shown while it uploads. */
    @Override
    public void setAvatarFile(File file) {
        // The bar stays until hidePictureProgress or hideLoading hides it.
        profilePictureProgressBar.setVisibility(View.VISIBLE);
        presenter.uploadPhoto(file);
    }

    /** Asks before the picture is removed. */
    @Override
    public void confirmDeletePicture() {
        // The No button has no listener, so it only closes the dialog.
        new AlertDialog.Builder(getActivity())
                .setMessage(R.string.delete_file_confirm_msg)
                .setPositiveButton(R.string.yes, new DialogClickHandler(this))
                .setNegativeButton(R.string.no, null)
                .show();
    }

    @Override
    public void hidePictureProgress() {
        profilePictureProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void showTerms() {
        UiHelper.hideKeyboard(getActivity());
    }

    @Override
    public void showPrivacy() {
        hideErrors();
    }
}
