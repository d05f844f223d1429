package cache;

/** The order summary cache (held by OrderSummaryRepo). */
public interface OrderSummaryCache {
}
