package app.repository;

import inject.ErrorHandler;

/**
 * Joins a feature's remote source with its local cache (id 2: the context with the auth service,
 * id 14: the analytics tracker from the preferences and the context); id selects the feature.
 */
public final class ProviderPair implements ErrorHandler {
    public final ErrorHandler first;
    public final ErrorHandler second;
    public final int id;

    public ProviderPair(ErrorHandler first, ErrorHandler second, int id) {
        this.first = first;
        this.second = second;
        this.id = id;
    }

    @Override
    public Object get() {
        switch (id) {
            case 2:
                return new app.provider.AuthApiProvider((android.content.Context) first.get(), (app.remote.AccountApi) second.get());
            case 6:
                return new app.provider.CreateWaiverProvider((app.remote.VendorApi) first.get(), (app.cache.FenbeRenCache) second.get());
            case 8:
                return new app.provider.SummaryDataSource((app.remote.SummaryService) first.get(), (app.cache.InventoryByLocationGroupCache) second.get());
            case 9:
                return new app.data.NotificationSettingsRepository((app.provider.NotificationSettingsProvider) first.get(), (app.mapper.SettingsAdapter) second.get());
            case 13:
                return new app.provider.ItemDetailProvider((app.remote.UniversityRepository) first.get(), (app.cache.UniversityCache) second.get());
            case 14:
                return new app.common.AnalyticsTracker((app.cache.PreferencesCleaner) first.get(), (android.content.Context) second.get());
            default:
                throw new AssertionError(id);
        }
    }
}
