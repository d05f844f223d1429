package remote;

/** The payment endpoints (held by PaymentProvider). */
public interface PaymentApi {
}
