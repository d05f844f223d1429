/*
 * Picks one AuthApi call by an integer type and returns its Observable to BaseUseCase, which gets
 * the TaskExecutor, the ResultProvider and 0 from both constructors.
 */
package app.usecase;

import api.AuthApi;
import app.feed.MetricRecord;
import app.model.task.ResultProvider;
import app.model.task.TaskExecutor;
import reactive.core.Observable;

import java.util.List;

public class ProfileDataUseCase extends BaseUseCase<List<MetricRecord>> {

    /**
     * Set once at construction, so each instance always issues the same request.
     */
    public final int type;
    public final AuthApi repository;

    public ProfileDataUseCase(AuthApi repository,
                              TaskExecutor taskExecutor,
                              ResultProvider resultProvider,
                              int type) {
        super(taskExecutor, resultProvider, 0);
        this.type = type;
        this.repository = repository;
    }

    public ProfileDataUseCase(TaskExecutor taskExecutor,
                              ResultProvider resultProvider,
                              AuthApi repository) {
        super(taskExecutor, resultProvider, 0);
        // This constructor fixes type to 3, so it always loads the profile.
        this.type = 3;
        this.repository = repository;
    }

    @Override
    public Observable createObservable() {
        // Mapping: 0 client list, 1 header data, 2 login options, 3 profile, 4 two-factor status,
        // 5 setting the next auth setup reminder. Any other value, e.g. 6 or -1, falls through to
        // updateProfileReminder.
        switch (type) {
            case 0:
                return repository.getClientList();
            case 1:
                return repository.getHeaderData();
            case 2:
                return repository.getLoginOptions();
            case 3:
                return repository.getProfile();
            case 4:
                return repository.getTwoFactorAuthStatus();
            case 5:
                return repository.setNextAuthSetupReminder();
            default:
                return repository.updateProfileReminder();
        }
    }
}
