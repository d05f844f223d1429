package app.chargebacks;

/** Second constructor argument of ChargebacksComponent; build() passes null, it holds nothing. */
public final class ChargebacksModule {
}
