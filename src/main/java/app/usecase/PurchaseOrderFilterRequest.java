package app.usecase;

import api.ColaApi;
import api.PurchaseOrderApi;
import app.feed.AuditSettings;
import app.feed.Settings2;
import app.model.task.ResultProvider;
import app.model.task.TaskExecutor;
import functions.Function;
import reactive.core.Observable;

/**
 * A usecase implementation for purchase order filter.
 */
public class PurchaseOrderFilterRequest extends BaseUseCase<Settings2> {

    /**
     * Purchase Api
     */
    public final PurchaseOrderApi purchaseApi;

    /**
     * Company Api
     */
    public final ColaApi companyApi;

    /**
     * Instantiates a new Purchase order filter request.
     *
     * @param executor the executor
     * @param provider the provider
     * @param purchaseApi the purchase api
     * @param companyApi the company api
     */
    public PurchaseOrderFilterRequest(
                   final TaskExecutor executor,
                   final ResultProvider provider,
                   final PurchaseOrderApi purchaseApi,
                   final ColaApi companyApi) {
        super(executor, provider, 0);
        this.purchaseApi = purchaseApi;
        this.companyApi = companyApi;
    }

    /**
     * Fetches the purchase order filter, then the COLA detail for its menu item id, and returns
     * the same Settings2 with those audit settings attached.
     */
    @Override
    public Observable<Settings2> createObservable() {
        // One-slot holder so the map stage can return the object from the first call, since
        // anonymous classes can only capture final locals.
        final Settings2[] settings = new Settings2[1];

        return purchaseApi
                .purchaseOrderFilter()
                .flatMap(new Function() {

            @Override
            public Object apply(final Object o) throws Exception {
                final Settings2 orderDetails = (Settings2) o;
                // This is stored before the second request, because the map stage reads it back.
                settings[0] = orderDetails;
                return companyApi.getColaDetail(settings[0].getMenuItemId());
            }
        }).map(new Function() {

            @Override
            public Object apply(final Object o) throws Exception {
                final AuditSettings auditSettings = (AuditSettings) o;
                settings[0].setPermissions(auditSettings);
                return settings[0];
            }
        });
    }
}
