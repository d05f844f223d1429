package app.prefs;

/**
 * Module of the preferences bindings (PreferencesProvider): the "AppPreference" file and its cache.
 */
public final class PreferencesModule {
}
