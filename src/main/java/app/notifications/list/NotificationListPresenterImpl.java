/*
 * Holds the state of the notification list screen: lookupData and the current ShipmentSelection.
 * ListObserver and SummaryObserver write this state back and read the selection to update the
 * view's status and destination counts. toDisplayItems turns the default options of a list into
 * entries. destroy unsubscribes the refresh use case and disposes the stored selection
 * subscription if one exists.
 */
package app.notifications.list;

import com.talbelix.parkstreet.navigation.Navigator;

import java.util.ArrayList;
import java.util.List;

import app.common.AnalyticsTracker;
import app.feed.LookupData;
import app.feed.NamedOption;
import app.feed.model.ParcelableEntry;
import app.cache2.InternationalShipmentCache;
import app.feed.listeners.TypeFilterMapper;
import app.rx.disposable.Disposables;
import app.shipping.ShipmentSelection;
import app.usecase.EmptySubscriber;
import app.usecase.ModeDispatchUseCase;
import app.feed.listeners.PlaceholderMapper;

public class NotificationListPresenterImpl implements NotificationListPresenter {
    public final InternationalShipmentCache selectionCache;
    public final AnalyticsTracker tracker;
    public final Navigator navigator;
    public LookupData lookupData;
    /**
     * Created up front, so observers can read it before SummaryObserver replaces it.
     */
    public ShipmentSelection selection = new ShipmentSelection();
    public final ModeDispatchUseCase refreshUseCase;
    public final TypeFilterMapper repository;
    /**
     * This may stay null; destroy checks it before disposing.
     */
    public EmptySubscriber<ShipmentSelection> subscription;
    public final NotificationListView view;

    public NotificationListPresenterImpl(NotificationListView notificationListView, Navigator navigator, TypeFilterMapper repository, ModeDispatchUseCase refreshUseCase, InternationalShipmentCache selectionCache, AnalyticsTracker tracker) {
        this.view = notificationListView;
        this.navigator = navigator;
        this.repository = repository;
        this.refreshUseCase = refreshUseCase;
        this.selectionCache = selectionCache;
        this.tracker = tracker;
    }

    public final List<ParcelableEntry> toDisplayItems(List<NamedOption> list) {
        ArrayList<ParcelableEntry> displayItems = new ArrayList<>();
        for (NamedOption namedOption : list) {
            // Only options flagged as default are kept, in input order; an empty input gives an
            // empty list.
            if (namedOption.isDefault()) {
                displayItems.add(new PlaceholderMapper().toEntry(namedOption));
            }
        }
        return displayItems;
    }

    @Override
    public void destroy() {
        this.refreshUseCase.unsubscribe();
        EmptySubscriber<ShipmentSelection> subscription = this.subscription;
        if (subscription != null) {
            Disposables.dispose(subscription.disposable);
        }
    }
}
