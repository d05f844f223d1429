package com.talbelix.parkstreet.view.attachment.attachmentlist;

import androidx.fragment.app.Fragment;

import com.talbelix.parkstreet.view.base.ToolBarActivity;

/**
 * Attachments of one entity on a screen of their own. The extras (order_id, tool_id,
 * upload_dropdown) become the arguments AttachmentListFragment reads.
 */
public class AttachmentListActivity extends ToolBarActivity {

    @Override
    public Fragment createContentFragment() {
        AttachmentListFragment fragment = new AttachmentListFragment();
        fragment.setArguments(getIntent().getExtras());
        return fragment;
    }
}
