package app.usecase;

import api.CatalogApi;
import app.model.task.ResultProvider;
import app.model.task.TaskExecutor;
import reactive.core.Observable;

/**
 * A usecase implementation for password.
 */
public class UserPasswordRequest extends BaseUseCase {

    /**
     * User api
     */
    public final CatalogApi userApi;

    /**
     * Instantiates new User password request.
     *
     * @param executor the executor
     * @param provider the provider
     * @param userApi the user api
     */
    public UserPasswordRequest(
            final TaskExecutor executor,
            final ResultProvider provider,
            final CatalogApi userApi) {
        super(executor, provider, 1);
        this.userApi = userApi;
    }

    /**
     * Expects a UserParams and sends its user name to getCatalogSchedule. A null object fails at
     * the field read.
     */
    @Override
    public Observable createObservableFor(final Object parameters) {
        final UserParams u = (UserParams) parameters;
        return userApi.getCatalogSchedule(
                u.userName);
    }

    /**
     * A parameter class for user class.
     */
    public static class UserParams {

        /**
         * User name
         */
        public String userName;

        /**
         * Instantiates a new User params.
         *
         * @param userName the user name
         */
        public UserParams(final String userName) {
            // userName is not final and is not checked for null or empty.
            this.userName = userName;
        }
    }
}
