/*
 * Reports a geofence exit for a survey id. The id in Args goes to SurveyApi.userGeoFenceExit, and
 * its Observable is returned unchanged.
 */
package app.usecase;

import api.SurveyApi;
import app.model.task.ResultProvider;
import app.model.task.TaskExecutor;
import reactive.core.Observable;

public class GeoFenceExitRequest extends BaseUseCase {

	public final SurveyApi api;

	public GeoFenceExitRequest(SurveyApi api, TaskExecutor executor, ResultProvider completion) {
		super(executor, completion, 2);
		this.api = api;
	}

	@Override
	public Observable createObservableFor(Object args) {
		// There is no null check, so a null argument fails with NullPointerException at the field
		// read, and a wrong type fails this cast.
		GeoFenceExitRequest.Args innerArgs = (GeoFenceExitRequest.Args) args;
		return api.userGeoFenceExit(innerArgs.value);
	}

	public static final class Args {
		public final String value;

		public Args(String surveyId) {
			this.value = surveyId;
		}
	}

}
