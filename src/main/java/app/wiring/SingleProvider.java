package app.wiring;

import inject.ErrorHandler;

/**
 * Builds a binding from one other binding (id 12: the network checker from the context); id
 * selects the binding.
 */
public final class SingleProvider implements ErrorHandler {
    public final ErrorHandler provider;
    public final int id;

    public SingleProvider(ErrorHandler provider, int id) {
        this.provider = provider;
        this.id = id;
    }

    @Override
    public Object get() {
        switch (id) {
            case 1:
                return new app.mapper.SettingsAdapter((app.cache.PreferencesCleaner) provider.get());
            case 6:
                return new app.provider.CountryListProvider((app.remote.DashboardApi) provider.get());
            case 7:
                return new app.provider.CatalogServiceProvider((app.remote.CatalogService) provider.get());
            case 9:
                return new app.provider.NotificationProvider((app.remote.NotificationService) provider.get());
            case 11:
                return new app.provider.ShipmentProvider((app.remote.SurveyRepository) provider.get());
            case 12:
                return new app.util2.NetworkChecker((android.content.Context) provider.get());
            default:
                throw new AssertionError(id);
        }
    }
}
