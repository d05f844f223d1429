/*
 * Creates IptSource objects backed by the IptService it was built with.
 */
package app.provider;

import app.remote.IptService;

public class DeliveryTypeProvider {
    public final IptService iptService;

    public DeliveryTypeProvider(IptService iptService) {
        this.iptService = iptService;
    }

    /**
     * Each call returns a fresh IptSourceImpl.
     */
    public IptSource getIptSource() {
        return new IptSourceImpl(iptService);
    }
}
