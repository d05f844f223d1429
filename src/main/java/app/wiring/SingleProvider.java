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
            case 7:
                return new app.provider.CatalogServiceProvider((app.remote.CatalogService) provider.get());
            case 12:
                return new app.util2.NetworkChecker((android.content.Context) provider.get());
            default:
                throw new AssertionError(id);
        }
    }
}
