package app.usecase;

import api.SurveyApi;
import app.model.task.ResultProvider;
import app.model.task.TaskExecutor;
import reactive.core.Observable;

/**
 * A usecase implementation for a survey.
 */
public class SurveyRequest extends BaseUseCase {

    /**
     * Survey Api
     */
    public final SurveyApi surveyApi;

    /**
     * Instantiates new Survey request.
     * @param surveyApi the surveyApi
     * @param executor the executor
     * @param provider the provider
     */
    public SurveyRequest(
            final SurveyApi surveyApi,
            final TaskExecutor executor,
            final ResultProvider provider
    ) {
        super(executor, provider, 2);
        this.surveyApi = surveyApi;
    }

    /**
     * Expects a SurveyParams. A null object fails at the field read and another type fails at the
     * cast, before getSurveyResults runs.
     */
    @Override
    public Observable createObservableFor(final Object parameters) {
        final SurveyParams s = (SurveyParams) parameters;
        return surveyApi.getSurveyResults(
                s.surveyId);
    }

    /**
     * A Parameter class for Survey parameters.
     */
    public static final class SurveyParams {
        /**
         * A param to hold survey data.
         */
        public final String surveyId;

        /**
         * The survey id is not checked for null or empty.
         */
        public SurveyParams(
                final String surveyId) {
            this.surveyId = surveyId;
        }
    }
}
