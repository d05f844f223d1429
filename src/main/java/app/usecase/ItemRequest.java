/*
 * Submits a survey. The survey id in Args is passed to SurveyApi.submitSurvey, and the Observable
 * it returns goes back to the caller as is.
 */
package app.usecase;

import api.SurveyApi;
import app.model.task.ResultProvider;
import app.model.task.TaskExecutor;
import reactive.core.Observable;

/**
 * Reports that the user is inside a survey's geofence, by the survey's id.
 */
public class ItemRequest extends BaseUseCase {

	public final SurveyApi api;

	public ItemRequest(SurveyApi api, TaskExecutor executor, ResultProvider d) {
		super(executor, d, 2);
		this.api = api;
	}

	@Override
	public Observable createObservableFor(Object o) {
		// There is no null check, so a null argument throws NullPointerException when value is
		// read below.
		ItemRequest.Args args = (ItemRequest.Args) o;
		return api.submitSurvey(args.value);
	}

	public static final class Args {
		public final String value;

		public Args(String surveyId) {
			this.value = surveyId;
		}
	}

}
