/*
 * View contract driven by PhotoUploadPresenterImpl. It shows the camera, gallery and attach
 * options, the attachment list and the dropdown, and supplies the entity id, tool id, upload type
 * and a Context for toast strings.
 */
package app.attachment;

import android.content.Context;

import com.talbelix.parkstreet.navigation.Navigator;

import java.util.List;

import app.feed.AddressRecord;
import app.feed.NamedOption;

import presentation.base.BaseView;

public interface PhotoUploadView extends BaseView {
    void showCamera();

    void openCamera(Navigator navigator);

    void openGallery(Navigator navigator);

    String getEntityId();

    void showAttachments(List<AddressRecord> attachments);

    Context getContext();

    String getToolId();

    String getUploadType(List<NamedOption> entityPermissions);

    void showDropdown(List<NamedOption> entityPermissions, int index);

    void removeAttachment(AddressRecord addressRecord);

    void showAttachOptions();

    void showGallery();

}
