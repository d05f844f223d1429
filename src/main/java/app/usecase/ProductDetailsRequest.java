package app.usecase;

import api.ColaApi;
import api.SelveNexApi;
import app.feed.AuditSettings;
import app.feed.Lookups;
import app.model.task.ResultProvider;
import app.model.task.TaskExecutor;
import functions.Function;
import reactive.core.Observable;

/**
 * A usecase implementation for product details.
 */
public class ProductDetailsRequest extends BaseUseCase<Lookups> {

    /**
     * Company COLA api
     */
    public final ColaApi companyApi;

    /**
     * SelveNex Api
     */
    public final SelveNexApi api;

    /**
     * Instantiates new Product details request.
     *
     * @param executor the executor
     * @param provider the provider
     * @param api the api
     * @param companyApi the company api
     */
    public ProductDetailsRequest(
            final TaskExecutor executor,
            final ResultProvider provider,
            final SelveNexApi api,
            final ColaApi companyApi
    ) {
        super(executor, provider, 0);
        this.api = api;
        this.companyApi = companyApi;
    }

    /**
     * Fetches the waiver filters, then the tool permissions for their menu item, and returns the
     * same Lookups object with permissions set from that detail.
     */
    @Override
    public me.k_2<Lookups> createObservable() {
        // One-slot holder so the later map stage can reach the Lookups from the first call, since
        // anonymous classes can only capture final locals.
        final Lookups[] lookups = new Lookups[1];
        return api
                .getSelveNexFilters()
                .flatMap(new Function() {
                    @Override public Object apply(final Object o) throws Exception {
                        final Lookups result = (Lookups) o;
                        // This must be stored before the second request, because the map stage
                        // reads it back.
                        lookups[0] = result;
                        return companyApi.getColaDetail(lookups[0].menuItemId);
                    }
                }).map(new Function() {
                    @Override
                    public Object apply(final Object o) throws Exception {
                        final AuditSettings result = (AuditSettings) o;
                        lookups[0].permissions = result;
                        return lookups[0];
                    }
                });

    }
}
