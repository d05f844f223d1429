package presenter;

/**
 * Marks the Builder constructor that only the component's builder() calls; never instantiated.
 */
public final class ConstructorMarker {
    private ConstructorMarker() {
    }
}
