/*
 * Presenter contract for the photo-attachment screen: camera, gallery, attach, upload, delete and
 * select events, plus onDropdownLoaded, which delivers the dropdown data for the screen.
 */
package app.attachment;

import app.feed.AddressRecord;
import app.feed.EntityKindInfo;

import presentation.base.RetryableView;

public interface PhotoUploadPresenter extends RetryableView {

    void onCameraClicked();

    void onPhotoDeleted(AddressRecord addressRecord);

    void onDropdownLoaded(String featureId, String menuId, EntityKindInfo dropdownData);

    void onOpenCameraClicked();

    void onOpenGalleryClicked();

    void onAttachClicked();

    void onUploadClicked();

    /**
     * Receives the file path of a photo that was just saved; the path may be null.
     */
    void onPhotoSaved(String path);

    void onAttachmentSelected(AddressRecord record);
}
