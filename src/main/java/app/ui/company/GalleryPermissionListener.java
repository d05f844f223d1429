/*
 * Handles the result of the storage permission request used to pick a company photo from the
 * gallery. When the permission is granted, it opens the gallery through the form's view model
 * navigator with request code 4; the camera path uses 3. When the permission is permanently
 * denied, it opens the app's system details settings, and a rationale request just continues.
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

public final class GalleryPermissionListener implements PermissionListener {
        public final CreateCompanyFragment fragment;

        @Override
        public void onPermissionDenied(final PermissionDeniedResponse response) {
          Intrinsics.checkNotNullParameter(response, "response");
          // As with the camera listener, only a permanent denial leads to the settings screen,
          // which is addressed by a package URI built from the activity's package name.
          if (response.isPermanentlyDenied()) {
            Activity activity = this.fragment.getActivity();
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
          CompanyAddViewModel viewModel = this.fragment.viewModel;
          // Unlike the camera path, nothing is stored on the fragment here; if the view model or
          // navigator is missing, the grant has no effect.
          if (viewModel != null) {
               Navigator navigator = viewModel.navigator;
            if (navigator != null)
              navigator.showGalleryScreen(this.fragment, 4);
          }
          }

        @Override
        public void onPermissionRationaleShouldBeShown(final PermissionRequest permission, final PermissionToken token) {
          Intrinsics.checkNotNullParameter(permission, "permission");
          Intrinsics.checkNotNullParameter(token, "token");
          token.continuePermissionRequest();
        }

        public GalleryPermissionListener(CreateCompanyFragment fragment) {
          this.fragment = fragment;
        }
}
