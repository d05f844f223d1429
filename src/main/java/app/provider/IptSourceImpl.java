/*
 * An IptSource that holds the IptService it is given and declares no methods of its own.
 */
package app.provider;

import app.remote.IptService;

public class IptSourceImpl implements IptSource {
    public final IptService iptService;

    public IptSourceImpl(IptService iptService) {
        this.iptService = iptService;
    }
}
