/*
 * Wraps one of two APIs in a single use case. The constructor chosen fixes both the API object and
 * the mode, and createObservableFor casts the API back according to that mode.
 */
package app.usecase;

import api.AccountOverviewApi;
import api.ActivityFeedApi;
import app.model.task.ResultProvider;
import app.model.task.TaskExecutor;
import java.util.List;
import reactive.core.Observable;

public class PushTokenRequest extends BaseUseCase {
	
	/**
	 * This field is typed Object because it holds either API. It stays paired with mode, since
	 * both are set in the same constructor.
	 */
	public final Object api;
	public final int mode;
	
	public PushTokenRequest(ActivityFeedApi activityFeedApi, TaskExecutor executor, ResultProvider jobCompletionCallback) {
		super(executor, jobCompletionCallback, 1);
		this.mode = 0;
		this.api = activityFeedApi;
	}
	
	public PushTokenRequest(AccountOverviewApi accountOverviewApi, TaskExecutor executor, ResultProvider jobCompletionCallback) {
		super(executor, jobCompletionCallback, 1);
		this.mode = 1;
		this.api = accountOverviewApi;
	}
	
	@Override
	public Observable createObservableFor(Object args) {
		// mode 0 saves the activity feed, any other mode sends the FCM token
		switch (mode) {
			case 0:
				// Mode 0 expects a List argument, and anything else throws ClassCastException.
				final List activityData = (List) args;
				return ((ActivityFeedApi) api).saveActivityFeed(activityData);
			
			default:
				// Mode 1 expects the token as a String. Passing a List here throws
				// ClassCastException.
				final String accessToken = (String) args;
				return ((AccountOverviewApi) api).sendFCMToken(accessToken);
		}
	}
}
