/*
 * Submits survey answers by handing the whole Args object, made of four strings and a File, to
 * SurveyApi.submitSurveyAnswers rather than unpacking it.
 */
package app.usecase;

import api.SurveyApi;
import app.model.task.ResultProvider;
import app.model.task.TaskExecutor;
import java.io.File;
import reactive.core.Observable;

public class SubmitRequest extends BaseUseCase {
    public final SurveyApi api;


    public SubmitRequest(TaskExecutor taskExecutor, ResultProvider resultProvider, SurveyApi surveyApi) {
        super(taskExecutor, resultProvider, 1);
        this.api = surveyApi;
    }

    @Override
    public Observable createObservableFor(Object o) {
        SubmitRequest.Args args = (SubmitRequest.Args)o;
        // The cast only fixes the static type. The API receives the Args instance itself, and no
        // field is read or checked here.
        return api.submitSurveyAnswers(args);
    }

    public static class Args {
        public final String first;
        public final String second;
        public final String third;
        public final String fourth;
        public final File file;

        // the marker parameter is not used
        public Args(String first, String second, File file, String third, String fourth, kotlin.jvm.internal.DefaultConstructorMarker marker) {
            // The parameter order is first, second, file, third, fourth, so the File is the third
            // argument even though it is stored in its own field.
            this.first = first;
            this.second = second;
            this.third = third;
            this.fourth = fourth;
            this.file = file;
        }
    }

}
