package app.usecase;

import api.SurveyApi;
import app.model.task.ResultProvider;
import app.model.task.TaskExecutor;
import java.util.Objects;
import reactive.core.Observable;

/**
 * A usecase implementation for adding answers.
 */
public class SurveyAnswerRequest extends BaseUseCase {

    /**
     * Survey Api
     */
    public final SurveyApi surveyApi;

    /**
     * Instantiates new Survey answer request.
     *
     * @param surveyApi the survey api
     * @param executor the executor
     * @param provider the provider
     */
    public SurveyAnswerRequest(
            final SurveyApi surveyApi,
            final TaskExecutor executor,
            final ResultProvider provider
    ) {
        super(executor, provider, 1);
        this.surveyApi = surveyApi;
    }

    @Override
    public Observable createObservableFor(final Object parameters) {
        final SurveyAnswerParams s = (SurveyAnswerParams) parameters;
        // Null parameters throw NullPointerException before addSurveyAnswers runs.
        Objects.requireNonNull(s);
        return surveyApi.addSurveyAnswers(
                s.answers);
    }

    /**
     * A Parameter class for Survey answer.
     */
    public static final class SurveyAnswerParams {

        /**
         * A param to hold answers.
         */
        public final String answers;

        /**
         * The answers string is passed on unchanged and may still be null or empty.
         */
        public SurveyAnswerParams(
                final String answers) {
            this.answers = answers;
        }
    }
}
