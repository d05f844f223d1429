package remote;

/** The order summary endpoints (held by OrderSummaryRepo). */
public interface OrderSummaryApi {
}
