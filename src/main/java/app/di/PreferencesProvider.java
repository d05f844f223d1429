/*
 * Hands out a preferences object picked by id: get asks the wrapped delegate for a value, casts it
 * to the type that id needs, null-checks the module, and then either wraps the value or opens
 * preferences from it. The module is never used beyond that check.
 */
package app.di;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Objects;

import app.cache.PreferencesCleaner;
import inject.ErrorHandler;
import app.prefs.PreferencesModule;

/**
 * Id 0 wraps preferences in a PreferencesCleaner. Every other id opens the "AppPreference" file from
 * a Context.
 */
public final class PreferencesProvider implements ErrorHandler {
    public final int id;
    public final PreferencesModule module;
    public final ErrorHandler<?> provider;

    public PreferencesProvider(PreferencesModule module, ErrorHandler provider, int id) {
        this.id = id;
        this.module = module;
        this.provider = provider;
    }

    @Override
    public Object get() {
        switch (id) {
            case 0: {
                SharedPreferences prefs = (SharedPreferences) provider.get();
                // This runs after the delegate has been called, so the delegate still runs when
                // module is null; get then throws NullPointerException.
                Objects.requireNonNull(module);
                return new PreferencesCleaner(prefs);
            }
            default: {
                Context context = (Context) provider.get();
                Objects.requireNonNull(module);
                // A null context throws NullPointerException at this call.
                SharedPreferences instance = context.getSharedPreferences("AppPreference", Context.MODE_PRIVATE);
                // If getSharedPreferences gave back null, this would throw with the given message
                // before the value reaches callers.
                Objects.requireNonNull(instance, "Cannot return null from a non-@Nullable @Provides method");
                return instance;
            }
        }
    }
}
