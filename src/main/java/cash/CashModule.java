package cash;

/**
 * Module type handed to DaggerCashComponent.Builder; the screens pass null, it holds nothing.
 */
public final class CashModule {
}
