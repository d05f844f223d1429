/*
 * Builds DeliveryRepository objects over one DeliveryApi.
 */
package app.provider;

import delivery.DeliveryRepository;
import remote.DeliveryApi;

public class DeliveryProvider {
    public final DeliveryApi deliveryApi;

    public DeliveryProvider(DeliveryApi deliveryApi) {
        this.deliveryApi = deliveryApi;
    }

    /**
     * Returns a new repository on each call, and all of them share deliveryApi.
     */
    public DeliveryRepository getDeliveryRepository() {
        return new DeliveryRepository(deliveryApi);
    }
}
