package galsanex;

/**
 * The AR report screens' component type, built by ArReportsComponent.Builder.
 */
public interface GalsaNexComponent {
}
