/*
 * Fetches a report detail by passing the string in Args to ReportApi.getReportDetail and returning
 * its Observable.
 */
package app.usecase;

import api.ReportApi;
import app.model.task.ResultProvider;
import app.model.task.TaskExecutor;
import java.util.Objects;
import reactive.core.Observable;

public class FetchRequest extends BaseUseCase {
    public final ReportApi api;

    public FetchRequest(ReportApi api, TaskExecutor executor, ResultProvider d) {
        super(executor, d, 1);
        this.api = api;
    }

    @Override
    public Observable createObservableFor(Object obj) {
        FetchRequest.Args args = (FetchRequest.Args) obj;
        // This call is made only for its exception, so a null argument throws NullPointerException
        // here. Its return value is discarded and args is used directly below.
        Objects.requireNonNull(args);
        return api.getReportDetail(args.value);
    }

    public static final class Args {
        public final String value;
        public Args(String value) {
            this.value = value;
        }
    }
}
