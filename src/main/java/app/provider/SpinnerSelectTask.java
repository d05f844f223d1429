package app.provider;

/**
 * Type of the customer screens' data source (CustomerProvider), as the catalog chain hands it on.
 */
public interface SpinnerSelectTask {
}
