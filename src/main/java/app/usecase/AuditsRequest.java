/*
 * Fetches audits by passing the three strings of Args, in constructor order, straight to
 * AuditApi.getAudits and returning its Observable.
 */
package app.usecase;

import api.AuditApi;
import app.model.task.ResultProvider;
import app.model.task.TaskExecutor;
import java.util.Objects;
import reactive.core.Observable;

public class AuditsRequest extends BaseUseCase {
	public final AuditApi api;
	public AuditsRequest(AuditApi api, TaskExecutor executor, ResultProvider d) {
		super(executor, d, 1);
		this.api = api;
	}
	@Override
	public Observable createObservableFor(Object o) {
		// Anything but an Args instance throws ClassCastException. A null argument is caught by
		// requireNonNull before any field is read.
		AuditsRequest.Args args = (AuditsRequest.Args)o;
		return api.getAudits(Objects.requireNonNull(args).value,
		 args.second, args.third);
	}
	public static final class Args {
		public final String value;
		public final String second;
		public final String third;
		public Args(String key, String query, String starting_after) {
			this.value = key;
			this.second = query;
			this.third = starting_after;
		}
	}
}
