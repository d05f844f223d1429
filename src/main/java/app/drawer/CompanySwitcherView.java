/*
 * Contract for binding one company summary at a list index, together with its click listener.
 */
package app.drawer;

import com.talbelix.parkstreet.view.custom.NotificationSwitcherPanel;

import app.feed.PagedList;

public interface CompanySwitcherView {
    void bindCompany(int index, PagedList.ItemSummary company, NotificationSwitcherPanel.ItemClickListener clickListener);
}
