/*
 * Picks one of two cash endpoints by a mode fixed at construction. Mode 0 yields
 * CashApi.getCashTypes, and every other value yields getCashFilters.
 */
package app.usecase;

import api.CashApi;
import app.feed.Bundle2;
import app.model.task.ResultProvider;
import app.model.task.TaskExecutor;
import reactive.core.Observable;

public class DualSourceRequest extends BaseUseCase<Bundle2> {

    public final int mode;
    public final CashApi api;

    public DualSourceRequest(TaskExecutor executor, ResultProvider d, CashApi api, int mode) {
        super(executor, d, 0);
        this.mode = mode;
        this.api = api;
    }

    @Override
    public Observable createObservable() {
        // The mode is final, so each instance always queries the same endpoint. For example, mode
        // 1 and mode -5 both fall to the default branch and fetch filters.
        switch (mode) {
            case 0:
                return api.getCashTypes();
            default:
                return api.getCashFilters();
        }
    }
}
