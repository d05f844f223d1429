package com.talbelix.parkstreet.view.attachment.attachmentlist;

import android.widget.Spinner;

import com.talbelix.parkstreet.view.attachment.AttachmentFragment;

/**
 * The attachments list of AttachmentListActivity: the attachments tab's screen, hosted alone.
 */
public class AttachmentListFragment extends AttachmentFragment {
    /**
     * The permission picker that cylanex.SelectionRunnable positions. This screen picks the access
     * permission through dropDownPopup instead, so nothing sets it and no runnable is posted for it.
     */
    public Spinner permissionDropDown;
}
