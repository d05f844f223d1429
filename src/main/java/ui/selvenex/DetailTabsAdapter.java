/*
 * Supplies three pager tabs for a detail screen: notes, attachments and audit trail. The
 * constructor copies the menu item, tool and entity ids and an EntityKindInfo out of the given
 * Bundle. getItem and getPageTitle switch on the same positions 0 to 2, so adding a tab means
 * changing getCount, getItem and getPageTitle together.
 */
package ui.selvenex;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.talbelix.parkstreet.view.attachment.AttachmentFragment;
import com.talbelix.parkstreet.view.notes.NotesFragment;
import com.parkstreet.R;

import app.audit.SelveNexAuditTrailFragment;
import app.feed.EntityKindInfo;

public class DetailTabsAdapter extends FragmentStatePagerAdapter {

    public final Context context;

    public Bundle arguments;
    public String menuItemId;
    public String toolId;
    public String entityId;
    public EntityKindInfo uploadDropdown;

    public DetailTabsAdapter(FragmentManager fm, Context context, Bundle arguments) {
        super(fm, 0);

        this.context = context;
        this.arguments = arguments;
        // Missing keys default to empty strings, but arguments itself must be non-null.
        menuItemId = arguments.getString("menu_item_id", "");
        toolId = arguments.getString("tool_id", "");
        entityId = arguments.getString("entity_id", "");
        // Null when the bundle lacks upload_dropdown; the attachments tab needs it because
        // getItem(1) calls setKindId on it.
        uploadDropdown = (EntityKindInfo) arguments.getSerializable("upload_dropdown");
    }

    @Override
    public int getCount() {
        return 3;
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            return NotesFragment.newInstance(arguments);
        } else if (position == 1) {
            // Sets the shared EntityKindInfo's kind from entity_kind, or an empty string, each
            // time the attachments tab is built and before it is handed on.
            uploadDropdown.setKindId(arguments.getString("entity_kind", ""));
            return AttachmentFragment.newInstance(toolId, entityId, uploadDropdown);
        } else if (position == 2) {
            // The audit trail fragment gets a new bundle holding only the three ids, while notes
            // receives the full arguments.
            Fragment fragment = new SelveNexAuditTrailFragment();
            Bundle bundle = new Bundle();
            bundle.putString("menu_item_id", menuItemId);
            bundle.putString("tool_id", toolId);
            bundle.putString("entity_id", entityId);
            fragment.setArguments(bundle);
            return fragment;
        }

        // Positions outside 0 to 2 throw; getCount returns 3, so the pager asks only for 0, 1 and
        // 2.
        throw new IllegalArgumentException("Can't recognize item for position " + position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (position == 0) {
            return context.getString(R.string.notes);
        } else if (position == 1) {
            return context.getString(R.string.attachments);
        } else if (position == 2) {
            return context.getString(R.string.audit_trails);
        }

        // Any other position has no title.
        return null;
    }
}
