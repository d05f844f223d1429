package clients;

/**
 * Marks the login component's constructor as its builder's own; it carries nothing.
 */
public final class ClientProvider {
    private ClientProvider() {
    }
}
