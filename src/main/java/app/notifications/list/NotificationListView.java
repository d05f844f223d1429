package app.notifications.list;

import com.talbelix.parkstreet.navigation.Navigator;

import java.util.List;

import app.feed.model.ParcelableEntry;
import presentation.base.BaseView;

/**
 * Contract the list presenter drives: counts, filtered or updated entry lists, and settings
 * navigation, with the Navigator passed through.
 */
public interface NotificationListView extends BaseView {
    void setPresenter(NotificationListPresenter presenter);

    void showTotalCount(int count);

    String getTitle();

    void showItemCount(int count);

    void showFilteredItems(Navigator navigator, List<ParcelableEntry> primaryItems, List<ParcelableEntry> secondaryItems);

    void showUpdatedItems(Navigator navigator, List<ParcelableEntry> primaryItems, List<ParcelableEntry> secondaryItems);

    void openSettings(Navigator navigator);
}
