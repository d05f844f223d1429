package app.provider;

/** Source of the payment calls (PaymentProvider). */
public interface PaymentSource {
}
