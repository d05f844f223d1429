package app.usecase;

import api.ExperienceApi;
import app.model.task.ResultProvider;
import app.model.task.TaskExecutor;
import reactive.core.Observable;

/**
 * A usecase implementation for fetching or saving profile fields.
 */
public class StringApiRequest extends BaseUseCase {

    /**
     * Profile Api
     */
    public final ExperienceApi profileApi;

    /**
     * A constant to define switch cases.
     */
    public final int mode;

    /**
     * Instantiates new Profile fields request.
     * @param profileApi the Profile Api
     * @param executor the executor
     * @param provider the provider
     * @param mode the mode value to determine what operation
     *             should be performed in run time.
     */
    public StringApiRequest(final ExperienceApi profileApi,
                            final TaskExecutor executor,
                            final ResultProvider provider,
                            final int mode
    ) {
        super(executor, provider, 1);
        // The mode is fixed per instance, so one instance always performs the same operation.
        this.mode = mode;
        this.profileApi = profileApi;
    }

    /**
     * The parameters object must be a String holding the profile id, and any other type throws
     * ClassCastException.
     */
    @Override
    public Observable createObservableFor(final Object parameters) {

        switch (mode) {
            case 0:
                return request((String) parameters);
            default:
                return request((String) parameters);
        }
    }

    /**
     * Mode 0 fetches the profile detail, and every other mode value saves the profile with the
     * given id.
     */
    public Observable request(final String profileId) {

        switch (mode) {
            case 0:
                return profileApi.getProfileDetail(profileId);
            default:
                return profileApi.saveProfile(profileId);
        }

    }
}
