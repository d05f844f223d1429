/*
 * Requests a report detail with a member id and an integer link type, passed in that order to
 * ProfileApi.getReportDetail. The Observable is returned unchanged.
 */
package app.usecase;

import api.ProfileApi;
import app.model.task.ResultProvider;
import app.model.task.TaskExecutor;
import java.util.Objects;
import reactive.core.Observable;

public class PairRequest extends BaseUseCase {
	
	public final ProfileApi api;
	
	public PairRequest(ProfileApi api, TaskExecutor executor, ResultProvider jobCompletion) {
		super(executor, jobCompletion, 1);
		this.api = api;
	}
	
	@Override
	public Observable createObservableFor(Object param) {
		PairRequest.Args args = (PairRequest.Args) param;
		// requireNonNull checks args once. After that, the int field second needs no further
		// check.
		return api.getReportDetail(Objects.requireNonNull(args).value, args.second);
	}
	
	public static final class Args {
		public final String value;
		public final int second;
		
		public Args(String memberId, int linkType) {
			this.value = memberId;
			this.second = linkType;
		}
	}
	
}
