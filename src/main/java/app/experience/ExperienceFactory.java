/*
 * Builds a ProfileListRequest from the executor, result provider, api and mode after checking that
 * settingsProvider is non-null; a null settingsProvider throws NullPointerException carrying
 * nullMessage.
 */
package app.experience;

import app.model.task.ResultProvider;
import app.model.task.TaskExecutor;
import app.usecase.ProfileListRequest;

import api.ExperienceApi;

import java.util.Objects;

public final class ExperienceFactory {
    public static ProfileListRequest createExperienceLoader(ExperienceApi settingsProvider, String nullMessage, TaskExecutor taskExecutor, ResultProvider resultProvider, ExperienceApi api, int mode) {
        Objects.requireNonNull(settingsProvider, nullMessage);
        return new ProfileListRequest(taskExecutor, resultProvider, api, mode);
    }
}
