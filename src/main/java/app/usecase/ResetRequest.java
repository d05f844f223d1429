/*
 * Fetches the cash list through CashApi.getCashList, always passing null as its argument.
 */
package app.usecase;

import api.CashApi;
import app.model.task.ResultProvider;
import app.model.task.TaskExecutor;
import java.util.Objects;
import reactive.core.Observable;

public class ResetRequest extends BaseUseCase {
	public final CashApi api;
	public ResetRequest(CashApi api, TaskExecutor executor, ResultProvider d) {
		super(executor, d, 1);
		this.api = api;
	}
	@Override
	public Observable createObservableFor(Object o) {
		ResetRequest.Args args = (ResetRequest.Args)o;
		// Args carries no fields, so the only check on the argument is that it is a non-null Args.
		// Its contents never affect the call.
		Objects.requireNonNull(args);
		return api.getCashList(null);
	}
	public static final class Args {
	}
}
