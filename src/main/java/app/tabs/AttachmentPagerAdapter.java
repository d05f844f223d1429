/*
 * Pager adapter for an entity's tabs: notes, attachments and, when the audit permission is
 * present, an audit trail. The constructor reads every value from the arguments bundle. getCount
 * decides whether the third page exists, and getItem builds a new fragment for each position. The
 * variant picks the audit fragment and decides whether the entity kind is stamped onto the
 * dropdown data.
 */
package app.tabs;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.talbelix.parkstreet.view.attachment.AttachmentFragment;
import com.talbelix.parkstreet.view.notes.NotesFragment;
import com.parkstreet.R;

import audit.FenbeRenAuditFragment;

import app.feed.AuditSettings;
import app.feed.EntityKindInfo;

public class AttachmentPagerAdapter extends FragmentStatePagerAdapter {

    public String menuItemId;
    public String toolId;
    public String entityId;
    public EntityKindInfo uploadDropdown;
    public Bundle arguments;
    public final Context context;
    public AuditSettings permission;
    /**
     * Selects the fragments: for the third page, 0 gives AuditTrailTab(0), 1 gives
     * FenbeRenAuditFragment and any other value gives AuditTrailTab(1); variants 0 and 1 also copy
     * entity_kind into the dropdown.
     */
    public final int variant;

    public AttachmentPagerAdapter(FragmentManager fm, Context context,
                                  Bundle arguments, int flag, int var) {
        super(fm, flag);
        variant = var;
        this.context = context;
        // Null when the bundle has no permission entry; getCount then reports two pages.
        this.permission = (AuditSettings) arguments.getSerializable("permission");
        this.arguments = arguments;
        this.menuItemId = arguments.getString
                ("menu_item_id", "");
        this.toolId = arguments.getString("tool_id", "");
        this.entityId = arguments.getString("entity_id", "");
        // Passed to the attachments page. Variants 0 and 1 call setKindId on it, so for them the
        // bundle must hold upload_dropdown or position 1 throws NullPointerException.
        this.uploadDropdown = (EntityKindInfo) arguments.getSerializable("upload_dropdown");
    }

    public AttachmentPagerAdapter(FragmentManager fm, Context context, Bundle arguments) {
        // Flag 0 is FragmentStatePagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT; variant 2 takes the
        // default branch in getItem.
        this(fm, context, arguments, 0, 2);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return context.getString(R.string.notes);
            case 1:
                return context.getString(R.string.attachments);
            case 2:
                return context.getString(R.string.audit_trails);
            default:
                // The titles follow the page order built in getItem; other positions have no
                // title.
                return null;
        }
    }

    @Override
    public Fragment getItem(int position) {

        switch (variant){
            case 0:
                if (position == 0) {
                    return NotesFragment.newInstance(arguments);
                } else if (position == 1) {
                    // Changes the shared uploadDropdown object, so the kind id stays set for any
                    // later use of it; a missing entity_kind sets an empty string.
                    uploadDropdown.setKindId( arguments.getString("entity_kind", ""));
                    return AttachmentFragment.newInstance(toolId, entityId, uploadDropdown);

                } else if( position == 2 ){
                    // Each audit page gets a new bundle holding only the three ids, while the
                    // notes page receives the full arguments.
                    Fragment fragment = new AuditTrailTab(0);
                    Bundle bundle = new Bundle();
                    bundle.putString("menu_item_id", menuItemId);
                    bundle.putString("tool_id", toolId);
                    bundle.putString("entity_id", entityId);
                    fragment.setArguments(bundle);
                    return fragment;
                }else {
                    throw new IllegalArgumentException("Can't" + " recognize item for position "+ position);
                }
            case 1:
                if (position == 0) {
                    return NotesFragment.newInstance(arguments);
                } else if (position == 1) {
                    uploadDropdown.setKindId( arguments.getString("entity_kind", ""));
                    return AttachmentFragment.newInstance(toolId, entityId, uploadDropdown);

                } else if( position == 2 ){
                    Fragment fragment = new FenbeRenAuditFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("menu_item_id", menuItemId);
                    bundle.putString("tool_id", toolId);
                    bundle.putString("entity_id", entityId);
                    fragment.setArguments(bundle);
                    return fragment;
                }else {
                    throw new IllegalArgumentException("Can't" +
                            " recognize item for position "+ position);
                }
            default:
                if (position == 0) {
                    return NotesFragment.newInstance(arguments);
                } else if (position == 1) {
                    // No kind id is set here, so the dropdown keeps the kind id it arrived with.
                    return AttachmentFragment.newInstance(toolId, entityId, uploadDropdown);

                } else if( position == 2 ){
                    Fragment fragment = new AuditTrailTab(1);
                    Bundle bundle = new Bundle();
                    bundle.putString("menu_item_id", menuItemId);
                    bundle.putString("tool_id", toolId);
                    bundle.putString("entity_id", entityId);
                    fragment.setArguments(bundle);
                    return fragment;
                }else {
                    throw new IllegalArgumentException("Can't " +
                            "recognize item for position "+ position);
                }
        }
    }

    @Override
    public int getCount() {

        switch (variant){
            default:
            case 0:
                // Every variant gives the same count, 3 with audit permission and 2 without, so
                // position 2 is requested only when the permission allows it.
                if( permission != null &&
                        permission.isAuditPermission()){
                    return 3;
                }
                return 2;
            case 1:
                if( permission != null &&
                        permission.isAuditPermission()){
                    return 3;
                }
                return 2;
            case 2:
                if( permission != null &&
                        permission.isAuditPermission()){
                    return 3;
                }
                return 2;
        }
    }
}
