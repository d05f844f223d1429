/*
 * Builds a ShipmentRequest enriched with data from a second API. Vendor types are fetched first,
 * their menu item id drives a ColaApi detail lookup, and the returned AuditSettings are set as
 * permissions on the first object before it is emitted.
 */
package app.usecase;

import api.ColaApi;
import api.VendorApi;
import app.feed.AuditSettings;
import app.feed.ShipmentRequest;
import app.model.task.ResultProvider;
import app.model.task.TaskExecutor;
import reactive.core.Observable;
import reactive.function.Function;

public class EntityRefreshRequest extends BaseUseCase<ShipmentRequest> {
    public final VendorApi api;
    public final ColaApi helper;
    public EntityRefreshRequest(TaskExecutor executor, ResultProvider resultProvider, VendorApi vendorApi, ColaApi colaApi) {
        super(executor, resultProvider, 0);
        this.api = vendorApi;
        this.helper = colaApi;
    }
    @Override
    public Observable<ShipmentRequest> createObservable() {
        // A one-element array lets both anonymous functions share the first result, because
        // captured locals must be effectively final. A new array is created on each
        // createObservable call.
        final ShipmentRequest[] holder = new ShipmentRequest[1];
        return api.getVendorTypes().flatMap(new Function() {
            @Override
            public Object apply(Object value) throws Exception {
                ShipmentRequest d = (ShipmentRequest)value;
                holder[0] = d;
                return helper.getColaDetail(holder[0].getMenuItemId());
            }
        }).map(new Function() {
            @Override
            public Object apply(Object value) throws Exception {
                // This mutates the object stored by the flatMap step, so it depends on that step
                // having run first. The emitted value is that same instance.
                holder[0].setPermissions((AuditSettings)value);
                return holder[0];
            }
        });
    }

}
