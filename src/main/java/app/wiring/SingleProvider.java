/*
 * Builds one object on each get() call from a single upstream provider, with the kind set by the
 * id fixed at construction. Each call asks the upstream once. Most ids wrap that result in a new
 * provider, adapter, data source or checker, so every call gives a new object. Ids 0 and above 12
 * throw AssertionError carrying the id, and only when get() is called.
 */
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
            case 2:
                return new app.data.AuditDataSource((app.provider.AuditApiProvider) provider.get());
            case 3:
                return new app.provider.AttachmentProvider((app.remote.AttachmentRepository) provider.get());
            case 4:
                return new app.provider.BillingSourceProvider((app.remote.BillingApi) provider.get());
            case 5:
                return new app.provider.ChargebackProvider((app.remote.ChargebackService) provider.get());
            case 6:
                // Id 6 wraps nothing: it returns the upstream object itself, cast to DashboardApi,
                // so callers share whatever instance the upstream gives.
                return (app.remote.DashboardApi) provider.get();
            case 7:
                return new app.provider.CatalogServiceProvider((app.remote.CatalogService) provider.get());
            case 8:
                return new app.provider.NoteSourceProvider((app.remote.InternationalNoteApi) provider.get());
            case 9:
                return new app.provider.NotificationProvider((app.remote.NotificationService) provider.get());
            case 10:
                return new app.provider.ProfileProvider((app.remote.AccountSettingsService) provider.get());
            case 11:
                return new app.provider.ShipmentProvider((app.remote.SurveyRepository) provider.get());
            case 12:
                // The upstream must yield an android Context, or the cast throws
                // ClassCastException.
                return new app.util2.NetworkChecker((android.content.Context) provider.get());
            default:
                throw new AssertionError(id);
        }
    }
}
