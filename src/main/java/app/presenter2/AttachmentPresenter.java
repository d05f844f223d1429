/*
 * Coordinates the attachment screen through four use cases and a view. loadFormData keeps an
 * EntityKindInfo and picks a default option in each of its two NamedOption lists. The select and
 * upload methods expect loadFormData to have stored a non-null formData first. Delete and upload
 * show progress and hand the result to RetrySubmitCallback or SubmitCallback. On success, those
 * callbacks re-query the attachment list through loader. destroy releases all four use cases.
 */
package app.presenter2;

import android.text.TextUtils;

import com.talbelix.parkstreet.navigation.Navigator;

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

public class AttachmentPresenter implements AttachmentActions {

    public final ModeDispatchUseCase dataSource;
    public final PairQueryUseCase loader;

    public final AddressRequest deleteUseCase;

    public final UploadUseCase photoUseCase;

    public final Navigator navigator;

    /**
     * Stored as given by loadFormData and may be null. findDefault and the select methods change
     * its option lists in place, so the chosen default persists between calls.
     */
    public EntityKindInfo formData;
    public final AttachmentView view;

    public AttachmentPresenter(AttachmentView view,
                               ModeDispatchUseCase dataSource,
                               PairQueryUseCase loadUseCase,
                               AddressRequest deleteUseCase,
                               UploadUseCase photoUseCase,
                               Navigator navigator) {
        this.view = view;
        this.dataSource = dataSource;
        this.loader = loadUseCase;
        this.deleteUseCase = deleteUseCase;
        this.photoUseCase = photoUseCase;
        this.navigator = navigator;
    }

    @Override
    public void addAttachment() {
        view.showAttachmentPicker();
    }

    @Override
    public void refreshBillingAddresses() {
        // formData is null until loadFormData receives a non-null value, so a refresh before that
        // shows nothing.
        if (formData != null)
            view.showBillingAddresses(formData.getEntityPermissions());
    }

    @Override
    public void refreshShippingAddresses() {
        if (formData != null)
            view.showShippingAddresses(formData.getClassificationTypes());
    }

    @Override
    public void destroy() {
        // Each use case is released once, in field order; no further calls should run afterwards.
        dataSource.release();
        loader.release();
        deleteUseCase.release();
        photoUseCase.release();
    }

    @Override
    public void deleteAttachment(AddressRecord action) {
        // RetrySubmitCallback reloads the list on success, or shows an error with the flag true.
        view.showProgress();
        // Only action.uploadId is sent to the delete use case.
        deleteUseCase.executeWith(new RetrySubmitCallback(this), new AddressRequest.AddressParams(action.uploadId));
    }

    @Override
    public void selectShippingAddress(NamedOption selected) {
        // Rewrites every option's default flag. Example: ids a, b, c with b selected gives a
        // false, b true, c false, and shows b's name. If no id matches, all flags become false and
        // nothing is shown.
        List<NamedOption> data = formData.getClassificationTypes();
        for (NamedOption row : data) {
            if (row.getId().equals(selected.getId())) {
                row.setDefault(true);
                view.showSelectedShippingAddress(row.getName());
            } else
                row.setDefault(false);
        }
    }

    @Override
    public void openAttachment(AddressRecord attachment) {
        view.showAttachmentDetail(attachment);
    }

    @Override
    public void loadFormData(String entityName, String entityId, EntityKindInfo formData) {
        // Stored even when null, so the refresh methods then do nothing.
        this.formData = formData;
        if (formData != null) {
            // Populate defaults
            NamedOption billingAddressOption = findDefault(formData.getEntityPermissions());
            if (billingAddressOption != null) {
                view.showSelectedBillingAddress(billingAddressOption.getName());
            }

            // An empty or missing list shows the no-address message instead of choosing a default.
            if (formData.getClassificationTypes() == null
                    || formData.getClassificationTypes().size() == 0) {
                view.showNoAddressMessage();
            } else {
                NamedOption shippingAddressOption = findDefault(formData.getClassificationTypes());
                if (shippingAddressOption != null) {
                    view.showSelectedShippingAddress(shippingAddressOption.getName());
                }
            }
        }

        // The list request runs whether or not formData is null, with entityId before entityName.
        loader.executeWith(new LoadListCallback(this),
                new PairQueryUseCase.PairQueryParams(entityId, entityName));
    }

    @Override
    public void onAddressBookClick() {
        view.openAddressBook(navigator);
    }

    @Override
    public void onCartClick() {
        view.openCart(navigator);
    }

    @Override
    public void selectBillingAddress(NamedOption selected) {
        List<NamedOption> data = formData.getEntityPermissions();
        for (NamedOption row : data) {
            if (row.getId().equals(selected.getId())) {
                row.setDefault(true);
                view.showSelectedBillingAddress(row.getName());
            } else
                row.setDefault(false);
        }
    }

    @Override
    public void onSaveClick() {
        view.finishScreen();
    }

    @Override
    public void onBackPressed() {
        view.showDiscardDialog();
    }

    @Override
    public void uploadPhoto(String imagePath) {
        if (imagePath != null) {
            Logger.debug(AttachmentPresenter.class.getSimpleName(), "Photo saved at " + imagePath);
            // The file is only checked for logging; the upload goes ahead even when it does not
            // exist.
            File cameraPhoto = new File(imagePath);
            if (cameraPhoto.exists())
                Logger.info(AttachmentPresenter.class.getSimpleName(),
                        "File exist at " + cameraPhoto.getAbsolutePath());
            view.showProgress();

                // Stays empty when the list has no options, which sends the request the kind id
                // instead.
                String shippingAddress = "";
                NamedOption shippingAddressOption = findDefault(formData.getClassificationTypes());
                if (shippingAddressOption != null) {
                    shippingAddress = shippingAddressOption.getId();
                }
                // The target id is the default classification option's id, or formData.getKindId()
                // when that id is empty. The permission id comes from two findDefault calls, which
                // return the same option because the first call flags it. If the list is empty,
                // the id is an empty string.
                photoUseCase.executeWith(new SubmitCallback(this),
                        new UploadUseCase.UploadParams(null, view.getEntityId(), TextUtils.isEmpty(shippingAddress) ?
                                formData.getKindId()
                                : shippingAddress,
                                view.getClientId(), null,
                                findDefault(formData.getEntityPermissions()) != null ? findDefault(formData.getEntityPermissions()).getId() : "",
                                new File(imagePath),
                                null)

                );

        } else {
            // A null path reaches neither the view's progress display nor the use case.
            Logger.error(AttachmentPresenter.class.getSimpleName(), "Received null path");
            view.showToast("Photo does not exist");
        }
    }

    // Returns the option marked as default, or marks and returns the first one
    public final NamedOption findDefault(List<NamedOption> options) {
        // The first pass returns the earliest option already flagged; flags false, true, true
        // return index 1. Otherwise the first option is flagged and returned, so later calls
        // return it too. An empty list returns null.
        for (NamedOption opt : options) {
            if (opt.isDefault()) {
                return opt;
            }
        }
        if (options.size() > 0) {
            options.get(0).setDefault(true);
            return options.get(0);
        }
        return null;
    }
}
