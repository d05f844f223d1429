/*
 * Declares what the attachment presenter needs from its screen: ids for building requests,
 * attachment list and detail display, option lists and selected names, dialogs, and navigation
 * through a Navigator it is handed.
 */
package app.presenter2;

import com.talbelix.parkstreet.navigation.Navigator;

import java.util.List;

import app.feed.AddressRecord;
import app.feed.NamedOption;

import presentation.base.BaseView;

public interface AttachmentView extends BaseView {

    /**
     * Read by uploadPhoto and by both submit callbacks when building requests.
     */
    String getEntityId();

    String getClientId();

    void showAttachments(List<AddressRecord> data);

    void showAttachmentPicker();

    void showAttachmentDetail(AddressRecord attachment);

    void showDiscardDialog();

    void finishScreen();

    void openAddressBook(Navigator navigator);

    void openCart(Navigator navigator);

    void showShippingAddresses(List<NamedOption> addresses);

    void showNoAddressMessage();

    void showSelectedShippingAddress(String address);

    void showBillingAddresses(List<NamedOption> addresses);

    void showSelectedBillingAddress(String address);

}
