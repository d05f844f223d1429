package galsanex;

/**
 * Second constructor argument of ArReportsComponent; build() passes null, it holds nothing.
 */
public final class GalsaNexFactory {
}
