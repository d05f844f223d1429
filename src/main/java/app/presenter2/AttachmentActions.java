/*
 * Declares the actions a screen forwards to its presenter: attachment add, open and delete, photo
 * upload, choosing a default option in each of two lists, navigation, save and back.
 * AttachmentPresenter implements it.
 */
package app.presenter2;

import app.feed.EntityKindInfo;
import app.feed.NamedOption;
import app.feed.AddressRecord;

import presentation.base.RetryableView;

public interface AttachmentActions extends RetryableView {
    void addAttachment();

    void deleteAttachment(AddressRecord action);

    void openAttachment(AddressRecord attachment);

    void onSaveClick();

    void onBackPressed();

    void loadFormData(String entityId, String entityName, EntityKindInfo formData);

    void uploadPhoto(String imagePath);

    void refreshBillingAddresses();

    void refreshShippingAddresses();

    void onAddressBookClick();

    void onCartClick();

    /**
     * Marks the chosen option as the default in the loaded form data.
     */
    void selectBillingAddress(NamedOption action);

    void selectShippingAddress(NamedOption action);



}
