/*
 * Reacts to a choice in the image-source bottom sheet of the company form. The camera item starts
 * a camera permission check handled by a camera permission listener. The gallery item starts a
 * storage write permission check handled by a gallery permission listener. Any other item is
 * ignored, and showing or dismissing the sheet does nothing.
 */
package app.ui.company;

import android.view.MenuItem;

import com.talbelix.parkstreet.view.mycompany.add.CreateCompanyFragment;
import com.karumi.dexter.Dexter;
import com.kennyc.bottomsheet.a_2;
import com.parkstreet.R;

import ae.BottomSheetListener;
import kotlin.jvm.internal.Intrinsics;

public final class ImageSourceMenuListener implements BottomSheetListener {

            public final CreateCompanyFragment fragment;

        public ImageSourceMenuListener(CreateCompanyFragment fragment) {
          this.fragment = fragment;
        }

        /**
         * Asks for the camera or storage permission, depending on the chosen menu item.
         */
        @Override
        public void onSheetItemSelected(final a_2 dialog, final MenuItem item, final Object data) {
            int defaultCode = CreateCompanyFragment.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(item, "menuItem");
                CreateCompanyFragment fragment = this.fragment;
                int itemId = item.getItemId();
                // The camera branch is the else of this test, so an id that matches neither item
                // passes through both tests untouched.
                if (itemId != R.id.camera_menu_item) {
                  if (itemId == R.id.gallery_menu_item) {
                    Dexter.withActivity(fragment.getActivity()).withPermission("android.permission.WRITE_EXTERNAL_STORAGE").withListener(new GalleryPermissionListener(fragment)).check();
                  }
                } else {
                    // Each check builds a fresh listener bound to this same fragment, so the
                    // permission result acts on that fragment and its view model.
                    Dexter.withActivity(fragment.getActivity()).withPermission("android.permission.CAMERA").withListener(new CameraPermissionListener(fragment)).check();
                }



        }

        @Override
        public void onSheetDismissed(final a_2 dialog, final Object data, final int index) {}

        @Override
        public void onSheetShown(final a_2 dialog, final Object data) {
        }
    }
