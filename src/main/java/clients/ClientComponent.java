/*
 * Lists what a component hands to the client screens: a view, a presenter, use cases, a navigator,
 * a mapper, preferences and analytics.
 */
package clients;

import app.cache.PreferencesCleaner;
import app.clients.ClientListView;
import app.clients.ClientPresenter;
import app.common.AnalyticsTracker;
import app.usecase.ItemRemovalUseCase;
import app.usecase.ProfileDataUseCase;

import com.talbelix.parkstreet.navigation.Navigator;

import mapper.BaseMapper;

/**
 * What the client selection and client search screens take from the login component.
 */
public interface ClientComponent {
    ClientListView loginView();

    ClientPresenter clientPresenter();

    /**
     * This method and getSessionLoader share a return type, so callers must choose by method name.
     */
    ProfileDataUseCase getClientLoader();

    ItemRemovalUseCase getClientSubmitter();

    ProfileDataUseCase getSessionLoader();

    Navigator navigator();

    BaseMapper modelMapper();

    PreferencesCleaner preferenceManager();

    AnalyticsTracker analyticsTracker();
}
