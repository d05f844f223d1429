/*
 * Takes no request; the variant fixed at construction picks which ReportApi call createObservable
 * returns, and the base class is given 0.
 */
package app.usecase;

import api.ReportApi;
import app.feed.ExtendedPreferenceGroups;
import app.model.task.ResultProvider;
import app.model.task.TaskExecutor;

public class VariantAccountUseCase extends BaseUseCase<ExtendedPreferenceGroups> {


    public final int variant;

    public final ReportApi service;

    public VariantAccountUseCase(TaskExecutor taskExecutor, ResultProvider resultProvider, ReportApi service, int variant) {
        super(taskExecutor, resultProvider, 0);
        this.variant = variant;
        this.service = service;
    }

    @Override
    public me.k_2 createObservable() {
        // Only 0 selects getReportFilters; any other value, such as 1 or -1, falls to
        // getReportTypes.
        switch(variant){
            case 0 :
                return service.getReportFilters();

            default:
                return service.getReportTypes();
        }
    }
}
