/*
 * Operations the notification list presenter can call on its screen: showing status and
 * destination counts, opening status or destination pickers with two entry lists each, and closing
 * through the navigator.
 */
package app.notifications.list;

import com.talbelix.parkstreet.navigation.Navigator;

import java.util.List;

import app.feed.model.ParcelableEntry;
import presentation.base.BaseView;

public interface NotificationListView extends BaseView {
    void setPresenter(NotificationListPresenter presenter);

    void showDestinationCount(int count);

    String getTitle();

    void showStatusCount(int count);

    void openStatusOptions(Navigator navigator, List<ParcelableEntry> primaryItems, List<ParcelableEntry> secondaryItems);

    void openDestinationOptions(Navigator navigator, List<ParcelableEntry> primaryItems, List<ParcelableEntry> secondaryItems);

    void close(Navigator navigator);
}
