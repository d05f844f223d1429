package galsanex;

/**
 * Module type handed to ArReportsComponent.Builder; the screens pass null, it holds nothing.
 */
public final class GalsaNexModule {
}
