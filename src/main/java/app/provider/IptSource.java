package app.provider;

/**
 * The pricing tool's remote source, as DeliveryTypeProvider hands it out (an IptSourceImpl over the
 * IptService).
 */
public interface IptSource {
}
