package app.provider;

import app.remote.PasswordService;

/**
 * Hands the remote password call (PasswordService, served by app.remote.PasswordRepository) to
 * app.data.PasswordRepository.
 */
public class PasswordProvider {
    public final PasswordService service;

    public PasswordProvider(PasswordService service) {
        this.service = service;
    }
}
