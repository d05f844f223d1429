package app.provider;

/**
 * The company calls of the backend, as the company repository reaches them.
 */
public class CompanyDataSource {
    public final app.remote.CompanyDataSource api;

    public CompanyDataSource(app.remote.CompanyDataSource api) {
        this.api = api;
    }
}
