/*
 * Produces LookupData with permissions attached. ProductApi.getProductTypes supplies the object,
 * its menu item id feeds ColaApi.getColaDetail, and the resulting AuditSettings are stored on that
 * same object, which is then emitted.
 */
package app.usecase;

import api.ColaApi;
import api.ProductApi;
import app.feed.LookupData;
import app.feed.AuditSettings;
import app.model.task.ResultProvider;
import app.model.task.TaskExecutor;
import reactive.core.Observable;
import reactive.function.Function;

public class EntityUpdateRequest extends BaseUseCase<LookupData> {
	public final ProductApi api;
	public final ColaApi helper;
	public EntityUpdateRequest(TaskExecutor executor, ResultProvider resultProvider, ProductApi productApi, ColaApi colaApi) {
		super(executor, resultProvider, 0);
		this.api = productApi;
		this.helper = colaApi;
	}
	@Override
	public Observable<LookupData> createObservable() {
		// Holds the product-types result between the flatMap and map steps. An array is used
		// because the anonymous classes can capture only effectively final locals.
		final LookupData[] holder = new LookupData[1];
		return api.getProductTypes().flatMap(new Function() {
			@Override
			public Object apply(Object value) throws Exception {
				LookupData d = (LookupData)value;
				holder[0] = d;
				return helper.getColaDetail(holder[0].getMenuItemId());
			}
		}).map(new Function() {
			@Override
			public Object apply(Object value) throws Exception {
				// Relies on holder having been set by the flatMap step. The value returned is the
				// same instance, now carrying the settings.
				holder[0].setPermissions((AuditSettings)value);
				return holder[0];
			}
		});
	}

}
