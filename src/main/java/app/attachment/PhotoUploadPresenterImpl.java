/*
 * Drives the photo-attachment screen. onDropdownLoaded keeps the dropdown data, preselects a
 * default option and loads the attachment list through repository, and DropdownListCallback stores
 * the list's size in uploadCount. onPhotoSaved checks the file size, the count and the extension,
 * then uploads through uploader with UploadCallback. onAttachmentSelected sends a request through
 * fileStore with RetryUploadCallback. Both callbacks reload the list on success, reaching back
 * into the public view and the package methods, so dropdownData and uploadCount are the state
 * these steps share.
 */
package app.attachment;

import android.text.TextUtils;

import com.talbelix.parkstreet.navigation.Navigator;
import com.parkstreet.R;

import java.io.File;
import java.util.List;

import app.feed.AddressRecord;
import app.feed.EntityKindInfo;
import app.feed.NamedOption;

import app.usecase.AddressRequest;
import app.usecase.ModeDispatchUseCase;
import app.usecase.PairQueryUseCase;
import app.usecase.UploadUseCase;

import app.util2.Logger;

public class PhotoUploadPresenterImpl implements PhotoUploadPresenter {
    public final PhotoUploadView view;
    /**
     * Null until onDropdownLoaded runs, and null again if that call receives null; onPhotoSaved
     * then substitutes an empty EntityKindInfo.
     */
    public EntityKindInfo dropdownData;
    /**
     * Size of the attachment list from the last load; onPhotoSaved refuses new photos once it
     * reaches 50.
     */
    public int uploadCount = 0;

    public final ModeDispatchUseCase cacheStore;
    public final PairQueryUseCase repository;
    public final AddressRequest fileStore;
    public final UploadUseCase uploader;
    public final Navigator navigator;

    public PhotoUploadPresenterImpl(PhotoUploadView view,
                                    ModeDispatchUseCase cacheStore,
                                    PairQueryUseCase repository,
                                    AddressRequest fileStore,
                                    UploadUseCase uploader, Navigator navigator) {
        this.view = view;
        this.cacheStore = cacheStore;
        this.repository = repository;
        this.fileStore = fileStore;
        this.uploader = uploader;
        this.navigator = navigator;
    }

    @Override
    public void onCameraClicked() {
        view.showCamera();
    }

    /**
     * Returns the first option flagged default. If none is flagged, it flags the first option and
     * returns it, so the list itself changes and later calls see that choice. An empty list gives
     * null, and a null list throws NullPointerException from the loop.
     */
    public final NamedOption findDefaultOption(List<NamedOption> options) {
        for (NamedOption option : options) {
            if (option.isDefault()) {
                return option;
            }
        }
        if( options.size() > 0 ){
            options.get(0).setDefault(true);
            return options.get(0);
        }
        return null;
    }

    @Override
    public void onPhotoDeleted(AddressRecord addressRecord) {
        view.removeAttachment(addressRecord);
    }

    @Override
    public void onDropdownLoaded(String featureId, String menuId, EntityKindInfo dropdownData) {

        // Stored before the null check, so a null argument also clears earlier data.
        this.dropdownData = dropdownData;
        if (dropdownData != null) {
            NamedOption userOption = findDefaultOption(dropdownData.getEntityPermissions());
            if( userOption!= null){
                // The dropdown is shown only when a default option exists. For [A, B*] the index
                // passed is 1; for [A, B] with no option flagged, A becomes the default and index
                // 0 is passed.
                view.showDropdown(dropdownData.getEntityPermissions(),
                        dropdownData.getEntityPermissions().indexOf(userOption));
            }
        }
        // Runs even when the data is null, so the list always loads.
        loadAttachments( featureId, menuId);
    }

    @Override
    public void onOpenCameraClicked() {
        view.openCamera(navigator);
    }

    @Override
    public void onOpenGalleryClicked() {
        view.openGallery(navigator);
    }

    @Override
    public void onAttachClicked() {
        view.showAttachOptions();
    }

    @Override
    public void onUploadClicked() {
        view.showGallery();
    }

    @Override
    public void onPhotoSaved(String path) {
        // A null path stops here with a toast, before any file access.
        if (path == null) {
            Logger.error(PhotoUploadPresenterImpl.class.getSimpleName(), "Received " + "null path");
            view.showToast(view.getContext().getString(R.string.msg_photo_not_exist));
            return;
        }

        Logger.debug(PhotoUploadPresenterImpl.class.getSimpleName(), "Photo saved at " + path);

        File file = new File(path);
        if( file.exists()){
            // The size is in whole KiB because integer division drops the remainder. 15,000,000
            // bytes gives 14648, which reaches the 10240 limit and is refused; 10,485,759 bytes
            // gives 10239 and continues. A file that does not exist skips this check.
            int size = Integer.parseInt(String.valueOf(file.length() / 1024));
            if( size >= 10240)
            {
                Logger.info(PhotoUploadPresenterImpl.class.getSimpleName(),
                        "File exist at " +
                        file
                        .getAbsolutePath ());
                view.showToast
                        (view
                                .getContext()
                                .getString(R
                                        .string
                                        .msg_can_not_upload_large_file));
                return;
            }
        }

        // The count comes from the last list load, so uploads still in flight are not included.
        if( uploadCount >= 50){
            view.showToast(view.getContext().getString(R.string.msg_max_50_file));
        }else {

            // The extension is taken from the last dot in the whole path, without the dot.
            // '/x/photo.JPG' gives 'JPG', which matches case-insensitively. A path with no dot
            // gives an empty string, which matches nothing and leads to the unsupported-format
            // toast.
            String ext = path.lastIndexOf(".") >= 0 ? path.substring(path.lastIndexOf(".")) : ".";
            if (!TextUtils.isEmpty(ext)) {
                ext = ext.substring(1);
                if (ext.equalsIgnoreCase("jpeg") ||
                        ext.equalsIgnoreCase("gif") ||
                        ext.equalsIgnoreCase("tiff") ||
                        ext.equalsIgnoreCase("tif") ||
                        ext.equalsIgnoreCase("zip") ||
                        ext.equalsIgnoreCase("pdf") ||
                        ext.equalsIgnoreCase("msi") ||
                        ext.equalsIgnoreCase("jpg") ) {

                    view.showProgress();
                    String type = "";
                    // Before the dropdown data loads, or when it came as null, the upload reads
                    // empty dropdown lists and no kind id.
                    EntityKindInfo dropdownData = this.dropdownData != null ? this.dropdownData : new EntityKindInfo();

                    // The upload type is the id of the default classification type; when there is
                    // none or its id is empty, the kind id is sent instead.
                    NamedOption selectedOption = findDefaultOption
                            (dropdownData.getClassificationTypes());

                    if( selectedOption!= null ){
                        type = selectedOption.getId();
                    }
                    // A new callback is made for each upload; on success it reloads the list,
                    // which refreshes uploadCount.
                    UploadCallback callback = new UploadCallback(this);
                    uploader.executeWith(callback, new UploadUseCase.UploadParams(null, view.getEntityId(), TextUtils.isEmpty(type) ? dropdownData.getKindId() : type,
                            view.getToolId(), null, view.getUploadType(dropdownData.getEntityPermissions()),
                            new File(path), null)
                                    );

                } else {
                    view.showToast(view.getContext().getString(R.string.msg_file_format_not_supported));
                }
            }
        }
    }

    @Override
    public void onAttachmentSelected(AddressRecord addressRecord) {
        // addressRecord.uploadId is the only value passed to the request.
        view.showProgress();
        RetryUploadCallback callback = new RetryUploadCallback(this);
        fileStore.executeWith(callback, new AddressRequest.AddressParams( addressRecord.uploadId));
    }

    /**
     * Shows progress and builds the query with menuId before featureId; DropdownListCallback
     * handles the result.
     */
    void loadAttachments(String featureId, String menuId){
        view.showProgress();
        DropdownListCallback callback = new DropdownListCallback(this);
        repository.executeWith(callback, new PairQueryUseCase.PairQueryParams(menuId, featureId));
    }

    void setUploadCount(
            List<AddressRecord> addressRecordList) {
        // A null list leaves the previous count in place.
        if( addressRecordList != null ){
            this.uploadCount = addressRecordList.size();
        }
    }

    @Override
    public void destroy() {
        // Disposes all four use cases; any request made after this goes to a disposed use case.
        cacheStore.dispose();
        repository.dispose();
        fileStore.dispose();
        uploader.dispose();
    }
}
