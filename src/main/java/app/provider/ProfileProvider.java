package app.provider;

import app.remote.AccountSettingsService;

/**
 * Hands the remote profile calls (AccountSettingsService, served by UserRepository2) to
 * ExperienceServiceAdapter.
 */
public class ProfileProvider {
    public final AccountSettingsService service;

    public ProfileProvider(AccountSettingsService service) {
        this.service = service;
    }

    public ProfileProvider remote() {
        return this;
    }
}
