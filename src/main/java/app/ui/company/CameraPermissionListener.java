/*
 * Handles the result of the runtime camera permission request for the company creation form. When
 * the permission is granted, it asks the form's view model navigator to open the camera with
 * request code 3 and stores the returned path on the fragment. When the permission is permanently
 * denied, it opens the app's system details settings page so the user can grant it there. When a
 * rationale is due, it just continues the request.
 */
package app.ui.company;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.talbelix.parkstreet.navigation.Navigator;
import com.talbelix.parkstreet.view.mycompany.add.CreateCompanyFragment;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import kotlin.jvm.internal.Intrinsics;

public final class CameraPermissionListener implements PermissionListener {
        public final CreateCompanyFragment fragment;

        @Override
        public void onPermissionDenied(final PermissionDeniedResponse response) {
            Intrinsics.checkNotNullParameter(response, "response");
            // Only permanent denials go to settings, because the system no longer shows the
            // permission prompt in that case.
            if (response.isPermanentlyDenied()) {
                Activity activity = this.fragment.getActivity();
                // The activity is null when the fragment is detached, and the settings screen is
                // then skipped.
                if (activity != null) {
                    Intent intent = new Intent();
                    intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                    intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                    this.fragment.startActivity(intent);
                }

            }
        }

        @Override
        public void onPermissionGranted(final PermissionGrantedResponse response) {


            Intrinsics.checkNotNullParameter(response, "response");
            CreateCompanyFragment fragment = this.fragment;
            CompanyAddViewModel viewModel = fragment.viewModel;
            // Starts as null, so a missing view model or navigator clears any earlier photo path
            // on the fragment instead of keeping it.
            String photoPath = null;
            if (viewModel != null) {
                Navigator navigator = viewModel.navigator;
                if (navigator != null) {
                    photoPath = navigator.showCameraScreen(fragment, 3);
                }
            }

            fragment.photoPath = photoPath;

        }

        @Override
        public void onPermissionRationaleShouldBeShown(final PermissionRequest permission, final PermissionToken token) {
            Intrinsics.checkNotNullParameter(permission, "permission");
            Intrinsics.checkNotNullParameter(token, "token");
            token.continuePermissionRequest();
        }

        public CameraPermissionListener(CreateCompanyFragment fragment) {
            this.fragment = fragment;
        }
    }
