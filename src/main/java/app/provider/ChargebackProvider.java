/*
 * Keeps the chargeback service and wraps it in a DelegateHolder on request.
 */
package app.provider;

import app.libraries.DelegateHolder;
import app.remote.ChargebackService;

/**
 * Hands the remote chargeback calls (ChargebackService) to app.data.ChargebackRepository.
 */
public class ChargebackProvider {
    public final ChargebackService service;

    public ChargebackProvider(ChargebackService service) {
        this.service = service;
    }

    /**
     * Each call builds a new holder around the same service.
     */
    public DelegateHolder getDelegateHolder() {
        return new DelegateHolder(service);
    }
}
