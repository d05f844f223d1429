package app.provider;

/**
 * Gives the company repository its remote company source.
 */
public class CompanyDataSourceProvider {
    public final app.remote.CompanyDataSource api;

    public CompanyDataSourceProvider(app.remote.CompanyDataSource api) {
        this.api = api;
    }

    public CompanyDataSource get() {
        return new CompanyDataSource(api);
    }
}
