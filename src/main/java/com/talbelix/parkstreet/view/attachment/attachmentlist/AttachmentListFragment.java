package com.talbelix.parkstreet.view.attachment.attachmentlist;

import com.talbelix.parkstreet.view.attachment.AttachmentFragment;

/**
 * The attachments list of AttachmentListActivity: the attachments tab's screen, hosted alone.
 */
public class AttachmentListFragment extends AttachmentFragment {
}
