/*
 * Click listener shared by four screens; each constructor fixes kind, and onClick dispatches on
 * it. A facts item click opens the item through the fragment's presenter. A section header click
 * forwards its anchor view to the header's tooltip listener. A popup click pages forward through
 * companies or opens the dashboard, and a drawer menu click moves the adapter's selection to the
 * tapped entry.
 */
package accountoverview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.lorbetro.LorbeTroAdapter;
import app.lorbetro.LorbeTroPopupFragment;
import app.drawer.NavigationMenuItem;
import app.feed.AccountOverviewItem;
import app.menu.Position;
import app.util2.Logger;

import com.talbelix.parkstreet.view.accountoverview.facts.FactsFigureFragment;
import com.talbelix.parkstreet.view.quavetro.SectionHeader;
import com.talbelix.parkstreet.view.navigationdrawer.NavigationAdapter;
import com.talbelix.parkstreet.view.navigationdrawer.NavigationDrawerFragment;
import com.talbelix.parkstreet.view.navigationdrawer.ProfileDrawerComponent;
import com.parkstreet.R;

public final class RouterClickListener implements View.OnClickListener {
    /**
     * The constructors assign 0 to facts items, 1 to section headers, 2 to the popup and 3 to the
     * drawer; the default branch serves 3.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    public RouterClickListener(FactsFigureFragment target, AccountOverviewItem argument) {
        this.kind = 0;
        this.target = target;
        this.argument = argument;
    }

    public RouterClickListener(SectionHeader target, View argument) {
        this.kind = 1;
        this.target = target;
        this.argument = argument;
    }

    public RouterClickListener(NavigationAdapter.MenuHolder target,
                               ProfileDrawerComponent argument) {
        this.kind = 3;
        this.target = target;
        this.argument = argument;
    }

    public RouterClickListener(LorbeTroPopupFragment target, LorbeTroAdapter argument) {
        this.kind = 2;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onClick(View clicked) {
        switch (this.kind) {
            case 0: {
                FactsFigureFragment fragment = (FactsFigureFragment) this.target;
                AccountOverviewItem item = (AccountOverviewItem) this.argument;
                fragment.presenter.openItem(item);
                return;
            }
            case 1: {
                SectionHeader header = (SectionHeader) this.target;
                View anchor = (View) this.argument;
                // The tooltip text is logged even when no tooltip listener is set.
                Logger.debug("SectionHeader", "Tooltip: " + header.tooltipText);
                if (header.onToolTipClickListener != null) {
                    header.onToolTipClickListener.onToolTipClick(anchor);
                }
                return;
            }
            case 2: {
                LorbeTroPopupFragment fragment = (LorbeTroPopupFragment) this.target;
                LorbeTroAdapter adapter = (LorbeTroAdapter) this.argument;
                if (fragment.getApprovalStatus().getHasMultipleCompanies()) {
                    // With itemCount 3, a click at currentPosition 1 scrolls to page 2, and a
                    // click at 2 opens the dashboard. Single-company accounts always open the
                    // dashboard.
                    if (fragment.currentPosition < adapter.itemCount - 1) {
                        View root = fragment.getView();
                        ((RecyclerView) (root == null ? null : root.findViewById(R.id.recyclerView)))
                                .smoothScrollToPosition(fragment.currentPosition + 1);
                    } else {
                        fragment.openDashboard();
                    }
                } else {
                    fragment.openDashboard();
                }
                return;
            }
            default: {
                NavigationAdapter.MenuHolder holder = (NavigationAdapter.MenuHolder) this.target;
                ProfileDrawerComponent component = (ProfileDrawerComponent) this.argument;
                // A null component makes the click do nothing; otherwise it must be a
                // NavigationAdapter for the cast below.
                if (component != null) {
                    NavigationAdapter adapter = (NavigationAdapter) component;
                    // The flat adapter position is mapped to a group and child pair, which index
                    // groups and then items.
                    Position position = adapter.positionResolver.resolvePosition(holder.getAdapterPosition());
                    NavigationMenuItem menuItem = adapter
                            .groups
                            .get(position.group)
                            .items
                            .get(position.child);
                    // Without a listener, the title and the selection stay unchanged.
                    if (adapter.listener != null) {
                        String title = menuItem.getTitle();
                        // the adapter's listener is the drawer fragment itself
                        ((NavigationDrawerFragment) adapter.listener).titleData.i(title);
                        // The old selection's row is refreshed before selectedGroup and
                        // selectedChild are overwritten, so it redraws using the old index. The
                        // second refresh redraws the newly selected row.
                        adapter.refreshItem(adapter.positionResolver.resolveIndex(adapter.selectedGroup, adapter.selectedChild));
                        adapter.selectedGroup = position.group;
                        adapter.selectedChild = position.child;
                        adapter.refreshItem(adapter.positionResolver.resolveIndex(adapter.selectedGroup, adapter.selectedChild));
                    }
                }
                return;
            }
        }
    }
}
