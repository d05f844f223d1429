/*
 * Subscriber for the summary request started in loadSummary. A non-null list is handed to
 * summaryCache and a null one is ignored; a failure replaces the current error with the new one,
 * passing true.
 */
package app.experience;

import java.util.List;

import app.feed.Reference;
import app.provider.ErrorResult;
import app.usecase.EmptySubscriber;

public class ExperienceListCallback extends EmptySubscriber {

    public final ExperienceController controller;

    public ExperienceListCallback(ExperienceController controller) {
        this.controller = controller;
    }

    @Override
    public void onFailure(Throwable t1) {
        controller.view.hideError();
        controller.view.showError(new ErrorResult(((Exception) t1)), true);
    }

    @Override
    public void onResult(Object result) {
        List<Reference> experiences = (List<Reference>) result;
        if (experiences != null) {
            ExperienceCache.instance.summaryCache.c(experiences);
        }
    }
}
