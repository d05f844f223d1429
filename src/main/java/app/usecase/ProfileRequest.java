package app.usecase;

import api.ExperienceApi;
import app.model.task.ResultProvider;
import app.model.task.TaskExecutor;
import reactive.core.Observable;

/**
 * A usecase implementation for updating profile.
 */
public class ProfileRequest extends BaseUseCase {

    /**
     * Profile Api
     */
    public final ExperienceApi profileApi;

    /**
     * Instantiates new Profile request.
     * @param profileApi the Profile Api
     * @param executor the executor
     * @param provider the provider
     */
    public ProfileRequest(
            final TaskExecutor executor,
            final ResultProvider provider,
            final ExperienceApi profileApi
    ) {
        super(executor, provider, 1);
        this.profileApi = profileApi;
    }

    /**
     * Expects a ProfileParams and fetches the profile settings for its id. A null object fails at
     * the field read.
     */
    @Override
    public Observable createObservableFor(final Object parameters) {
        final ProfileParams p = (ProfileParams) parameters;
        return profileApi.getProfileSettings(p.profileId);
    }

    /**
     * A Parameter class for profile parameters.
     */
    public static class ProfileParams {

        /**
         * A profile id for the request.
         */
        public String profileId;

        /**
         * profileId is not final, so it can change before the request reads it.
         */
        public ProfileParams(final String profileId) {
            this.profileId = profileId;
        }
    }
}
