/*
 * Subscriber for the list request started by loadExperiences. Both outcomes set listLoaded and, if
 * the profile has already arrived, clear the loading state, mirroring the check in loadProfile. A
 * non-null result is then stored in listCache, while a failure stores nothing.
 */
package app.experience;

import java.util.List;

import app.feed.NamedOption;
import app.usecase.EmptySubscriber;

public class ExperienceLoadCallback extends EmptySubscriber {

    public final ExperienceController controller;

    public ExperienceLoadCallback(ExperienceController controller) {
        this.controller = controller;
    }

    @Override
    public void onResult(Object result) {
        List<NamedOption> options = (List<NamedOption>) result;
        controller.listLoaded = true;
        if (controller.profileLoaded) {
            controller.view.hideError();
            controller.view.hideList();
        }
        if (options != null) {
            ExperienceCache.instance.listCache.c(options);
        }
    }

    @Override
    public void onFailure(Throwable t1) {
        controller.listLoaded = true;
        if (controller.profileLoaded) {
            controller.view.hideError();
            controller.view.hideList();
        }
    }
}
