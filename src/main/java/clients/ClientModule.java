package clients;

/**
 * The module of the login component's bindings; the component builds them itself, so it holds
 * nothing.
 */
public final class ClientModule {
    private ClientModule() {
    }
}
