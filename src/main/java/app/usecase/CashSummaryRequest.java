/*
 * Requests a cash summary by handing the one string in Args to CashApi.cashSummary and returning
 * its Observable without transforming it.
 */
package app.usecase;

import api.CashApi;
import app.model.task.ResultProvider;
import app.model.task.TaskExecutor;
import java.util.Objects;
import reactive.core.Observable;

public class CashSummaryRequest extends BaseUseCase {
	public final CashApi api;
	public CashSummaryRequest(CashApi api, TaskExecutor executor, ResultProvider d) {
		super(executor, d, 1);
		this.api = api;
	}
	@Override
	public Observable createObservableFor(Object o) {
		// Passing anything other than Args throws ClassCastException, and null throws
		// NullPointerException from requireNonNull.
		CashSummaryRequest.Args args = (CashSummaryRequest.Args)o;
		return api.cashSummary(Objects.requireNonNull(args).value);
	}
	public static final class Args {
		public final String value;
		public Args(String value) {
			this.value = value;
		}
	}
}
