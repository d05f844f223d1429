/*
 * Passes the string in Args to UniversityApi.getGaldaTix and returns whatever that call produces,
 * with no transformation.
 */
package app.usecase;

import api.UniversityApi;
import app.model.task.ResultProvider;
import app.model.task.TaskExecutor;
import reactive.core.Observable;

public class ResolveRequest extends BaseUseCase {

    public final UniversityApi api;

    public ResolveRequest(TaskExecutor executor, ResultProvider results, UniversityApi api) {
        super(executor, results, 1);
        this.api = api;
    }

    @Override
    public me.k_2 createObservableFor(Object args) {
        // A wrongly typed argument throws ClassCastException here, and null throws
        // NullPointerException when value is read.
        ResolveRequest.Args typedArgs = (ResolveRequest.Args) args;
        return api.getGaldaTix(typedArgs.value);
    }

    public static class Args {
        public final String value;

        public Args(String value) {
            this.value = value;
        }
    }

}
