/*
 * Fetches one page of the activity feed. A caller builds Args with a limit and an offset, and
 * createObservableFor passes them in that order to ActivityFeedApi.getActivityFeedList, returning
 * its Observable unchanged.
 */
package app.usecase;

import api.ActivityFeedApi;
import app.model.task.ResultProvider;
import app.model.task.TaskExecutor;
import java.util.Objects;
import reactive.core.Observable;

public class ActivityFeedRequest extends BaseUseCase {
	
	public final ActivityFeedApi api;
	
	public ActivityFeedRequest(TaskExecutor executor, ResultProvider jobCompleteCallback, ActivityFeedApi api) {
		super(executor, jobCompleteCallback, 1);
		this.api = api;
	}
	
	@Override
	public Observable createObservableFor(Object obj) {
		// A null argument passes the cast, but requireNonNull below throws NullPointerException.
		// An argument of any other class throws ClassCastException here.
		ActivityFeedRequest.Args args = (ActivityFeedRequest.Args) obj;
		return api.getActivityFeedList(Objects.requireNonNull(args).value, args.second);
	}
	
	public static final class Args {
		public final int value;
		public final int second;
		
		public Args(int limit, int offset) {
			this.value = limit;
			this.second = offset;
		}
	}
	
}
