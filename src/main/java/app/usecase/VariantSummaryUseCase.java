/*
 * Takes no request; the variant set in the constructor chooses which CartApi call createObservable
 * returns, and the base class gets 0.
 */
package app.usecase;

import api.CartApi;
import app.feed.BaseResponse;
import app.model.task.ResultProvider;
import app.model.task.TaskExecutor;

public class VariantSummaryUseCase extends BaseUseCase<BaseResponse> {

    public final int variant;

    public final CartApi service;

    public VariantSummaryUseCase(TaskExecutor taskExecutor, ResultProvider resultProvider, CartApi service, int variant) {
        super(taskExecutor, resultProvider, 0);
        this.variant = variant;
        this.service = service;
    }

    @Override
    public me.k_2 createObservable() {
        // Variant 0 returns clearCart; any other value, such as 1 or -1, returns getCartList.
        switch(variant){
            case 0 :
                return service.clearCart();

            default:
                return service.getCartList();
        }
    }
}
