/*
 * Reacts to the image-source bottom sheet shown by SurveyQuestionImageUploadFragment. Picking the
 * camera item asks Dexter for the CAMERA permission, and picking the gallery item asks for
 * WRITE_EXTERNAL_STORAGE. Each request is answered by a permission listener that holds the same
 * fragment. Option-change and dismiss events are ignored.
 */
package app.survey;

import android.view.MenuItem;

import com.talbelix.parkstreet.view.salesvisitsurvey.SurveyQuestionImageUploadFragment;
import com.karumi.dexter.Dexter;
import com.parkstreet.R;

import bottomsheet.BottomSheetItemListener;
import kotlin.jvm.internal.Intrinsics;

public final class BottomSheetMenuCallback implements BottomSheetItemListener {
    public final SurveyQuestionImageUploadFragment uploadFragment;

    public BottomSheetMenuCallback(SurveyQuestionImageUploadFragment surveyQuestionImageUploadFragment) {
        this.uploadFragment = surveyQuestionImageUploadFragment;
    }

    @Override
    public void onSheetOptionChanged(com.kennyc.bottomsheet.a_2 bottomSheet, Object obj, int i) {}

    @Override
    public void onSheetDismissed(com.kennyc.bottomsheet.a_2 bottomSheet, Object obj) {}

    @Override
    public void onMenuItemSelected(com.kennyc.bottomsheet.a_2 bottomSheet, MenuItem menuItem, Object obj) {
        Intrinsics.checkNotNullParameter(menuItem, "menuItem");
        SurveyQuestionImageUploadFragment surveyQuestionImageUploadFragment = this.uploadFragment;
        int itemId = menuItem.getItemId();
        // Any item other than camera_menu_item and gallery_menu_item is ignored.
        if (itemId != R.id.camera_menu_item) {
            if (itemId == R.id.gallery_menu_item) {
                // check() only starts the request; the outcome arrives later in
                // GalleryPermissionListener, which then opens the gallery or the settings screen.
                Dexter.withActivity(surveyQuestionImageUploadFragment.getActivity()).withPermission("android.permission.WRITE_EXTERNAL_STORAGE").withListener(new GalleryPermissionListener(surveyQuestionImageUploadFragment)).check();
            }
        } else {
            Dexter.withActivity(surveyQuestionImageUploadFragment.getActivity()).withPermission("android.permission.CAMERA").withListener(new CameraPermissionListener(surveyQuestionImageUploadFragment)).check();
        }
    }
}
