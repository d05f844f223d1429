/*
 * Takes no request; the constructor's variant decides which BillingApi call createObservable
 * returns, and the base class receives 0.
 */
package app.usecase;

import api.BillingApi;
import app.feed.Groups;
import app.model.task.ResultProvider;
import app.model.task.TaskExecutor;

public class VariantItemUseCase extends BaseUseCase<Groups> {


    public final int variant;

    public final BillingApi service;

    public VariantItemUseCase(TaskExecutor taskExecutor, ResultProvider resultProvider, BillingApi service, int variant) {
        super(taskExecutor, resultProvider, 0);
        this.variant = variant;
        this.service = service;
    }

    @Override
    public me.k_2 createObservable() {
        // Variant 0 returns getBillingFilters; every other value, including negatives, returns
        // getBillingTypes.
        switch(variant){
            case 0 :
                return service.getBillingFilters();

            default:
                return service.getBillingTypes();
        }
    }
}
