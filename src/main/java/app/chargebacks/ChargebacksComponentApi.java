package app.chargebacks;

/** The chargeback screens' component type (ChargebacksComponent). */
public interface ChargebacksComponentApi {
}
