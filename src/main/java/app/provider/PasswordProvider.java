package app.provider;

import app.remote.PasswordService;

/**
 * Only stores the password service passed to its constructor.
 */
public class PasswordProvider {
    public final PasswordService service;

    public PasswordProvider(PasswordService service) {
        this.service = service;
    }
}
