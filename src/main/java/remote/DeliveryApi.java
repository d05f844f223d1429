package remote;

/** The delivery endpoints (held by DeliveryProvider). */
public interface DeliveryApi {
}
