package app.provider;

import android.content.Context;

import app.remote.AccountApi;

/**
 * Hands the auth repository the account service (the remote source of the login and session calls)
 * together with the application context.
 */
public class AuthApiProvider {
    public final Context context;
    public final AccountApi service;

    public AuthApiProvider(Context context, AccountApi service) {
        this.context = context;
        this.service = service;
    }

    public AuthApiProvider getClient() {
        return this;
    }
}
