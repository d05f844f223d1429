package app.auth.setup;

/**
 * The two-step setup screens' module: it provides nothing of its own (the view model comes from
 * ViewModelFactory); DaggerAuthSetupComponent only requires it to be set.
 */
public final class AuthModule {
}
