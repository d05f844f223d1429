package delivery;

import remote.DeliveryApi;

/** Repository over the delivery API. */
public class DeliveryRepository {
    public final DeliveryApi deliveryApi;

    public DeliveryRepository(DeliveryApi deliveryApi) {
        this.deliveryApi = deliveryApi;
    }
}
