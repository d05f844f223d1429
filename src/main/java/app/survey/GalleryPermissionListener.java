/*
 * Answers the Dexter storage permission request made when the gallery option is chosen on the
 * image upload bottom sheet. Once the permission is granted, the view model's Navigator opens the
 * gallery with request code 2. A permanent denial sends the user to this app's system settings
 * page, and a plain denial is ignored. A rationale request is continued at once, with no
 * explanation shown.
 */
package app.survey;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.talbelix.parkstreet.navigation.Navigator;
import com.talbelix.parkstreet.view.salesvisitsurvey.SurveyQuestionImageUploadFragment;
import com.talbelix.parkstreet.view.salesvisitsurvey.SurveyViewModel;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import kotlin.jvm.internal.Intrinsics;

public final class GalleryPermissionListener implements PermissionListener {
    public final SurveyQuestionImageUploadFragment uploadFragment;

    public GalleryPermissionListener(SurveyQuestionImageUploadFragment surveyQuestionImageUploadFragment) {
        this.uploadFragment = surveyQuestionImageUploadFragment;
    }

    @Override
    public void onPermissionRationaleShouldBeShown(PermissionRequest permissionRequest, PermissionToken permissionToken) {
        Intrinsics.checkNotNullParameter(permissionRequest, "permission");
        Intrinsics.checkNotNullParameter(permissionToken, "token");
        // Continuing at once moves the request on to the system dialog without an explanation
        // step.
        permissionToken.continuePermissionRequest();
    }

    @Override
    public void onPermissionGranted(PermissionGrantedResponse permissionGrantedResponse) {
        Intrinsics.checkNotNullParameter(permissionGrantedResponse, "response");
        SurveyQuestionImageUploadFragment surveyQuestionImageUploadFragment = this.uploadFragment;
        SurveyViewModel viewModel = surveyQuestionImageUploadFragment.viewModel;
        // A missing view model or navigator quietly skips opening the gallery. Unlike the camera
        // listener, nothing is stored on the fragment here.
        if (viewModel != null) {
            Navigator navigator = viewModel.navigator;
            if (navigator != null) {
                // Request code 2 sets the gallery result apart from the camera's code 1.
                navigator.showGalleryScreen(surveyQuestionImageUploadFragment, 2);
            }
        }
    }

    @Override
    public void onPermissionDenied(PermissionDeniedResponse permissionDeniedResponse) {
        Intrinsics.checkNotNullParameter(permissionDeniedResponse, "response");
        // A non-permanent denial changes nothing, so the user can be asked again the next time the
        // gallery item is picked.
        if (permissionDeniedResponse.isPermanentlyDenied()) {
            Intent intent = new Intent();
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            SurveyQuestionImageUploadFragment surveyQuestionImageUploadFragment = this.uploadFragment;
            Activity activity = surveyQuestionImageUploadFragment.getActivity();
            // When the fragment has no attached activity, the package part of the URI is null.
            intent.setData(Uri.fromParts("package", activity == null ? null : activity.getPackageName(), null));
            surveyQuestionImageUploadFragment.startActivity(intent);
        }
    }
}
