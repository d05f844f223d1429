package cash;

/**
 * Second constructor argument of DaggerCashComponent; build() passes null, it holds nothing.
 */
public final class CashComponentHolder {
}
