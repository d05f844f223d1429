package app.chargebacks;

/**
 * Argument of ChargebacksComponent.ChargebacksComponentBuilder; the screens pass null, it holds
 * nothing.
 */
public final class ChargebacksFactory {
}
