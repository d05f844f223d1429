/*
 * A PaymentSource that holds a PaymentApi and declares no methods of its own.
 */
package app.provider;

import remote.PaymentApi;

public class PaymentProvider implements PaymentSource {
    public final PaymentApi paymentApi;

    public PaymentProvider(PaymentApi paymentApi) {
        this.paymentApi = paymentApi;
    }
}
