package inject;

import javax.inject.Provider;

/**
 * The graph's provider type: get() hands out one instance of the binding. The other names the
 * files give it (app.provider, app.inject, app.di, di, errors) point here.
 */
public interface ErrorHandler<T> extends Provider<T> {
}
