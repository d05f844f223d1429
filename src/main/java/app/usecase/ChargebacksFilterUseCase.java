/*
 * Chains two service calls into one result: getChargebacksFilter yields a FilterRequest, its menu
 * item id drives a getColaDetail call, and the AuditSettings that comes back is set on that same
 * FilterRequest, which is then returned. Both callbacks share the request through a one-element
 * array.
 */
package app.usecase;

import api.ChargebackApi;
import api.ColaApi;
import app.feed.AuditSettings;
import app.feed.FilterRequest;
import app.model.task.ResultProvider;
import app.model.task.TaskExecutor;

/**
 * Use case for the chargebacks filter, completed with the cola detail of its menu item.
 */
public class ChargebacksFilterUseCase extends BaseUseCase<FilterRequest> {

  public final ChargebackApi service;
  public final ColaApi repository;

  public ChargebacksFilterUseCase(TaskExecutor taskExecutor, ResultProvider resultProvider,
      ChargebackApi service, ColaApi repository) {
    super(taskExecutor, resultProvider, 0);
    this.service = service;
    this.repository = repository;
  }

  @Override
  public me.k_2<FilterRequest> createObservable() {

    // An array because locals captured by the anonymous callbacks must be effectively final; each
    // createObservable call creates its own slot.
    final FilterRequest[] filters = new FilterRequest[1];

    return service.getChargebacksFilter()
        .g(new pe.c_2() {
          @Override
          public Object a(final Object value)
              throws Exception {
            final FilterRequest data = (FilterRequest) value;
            filters[0] = data;
            // String.valueOf converts the id before the call, so a value of 42 is sent as "42".
            return repository.getColaDetail(String.valueOf(filters[0].getMenuItemId()));
          }
        })
        .h(new pe.c_2() {
          @Override
          public Object a(final Object value) throws Exception {
            final AuditSettings data = (AuditSettings) value;
            // Depends on the first callback having already stored filters[0]; if this ran first,
            // filters[0] would be null and this line would throw NullPointerException.
            filters[0].setPermissions(data);
            return filters[0];
          }
        });
  }
}
