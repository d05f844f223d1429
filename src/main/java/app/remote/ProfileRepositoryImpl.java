/*
 * Provides fetchItem as an ApiObservable around an ApiTask built from this repository and the
 * lookup string. The mapper, client and network checker are kept in public fields of the
 * repository handed to that task.
 */
package app.remote;

import app.mapper.SettingsMapper;
import app.response.PermissionsResponse;
import app.session.ApiClient;
import app.util2.NetworkChecker;
import reactive.api.ApiObservable;

public class ProfileRepositoryImpl implements ItemLookup {

    public final SettingsMapper profileParser;
    public final ApiClient serviceFactory;
    public final NetworkChecker networkChecker;

    public ProfileRepositoryImpl(final SettingsMapper profileParser, ApiClient serviceFactory, NetworkChecker networkChecker) {
        // Any null collaborator aborts construction with IllegalArgumentException.
        if (profileParser == null || serviceFactory == null || networkChecker == null) {
            throw new IllegalArgumentException("The constructor parameters cannot be null!!!");
        }
        this.profileParser = profileParser;
        this.serviceFactory = serviceFactory;
        this.networkChecker = networkChecker;
    }


    @Override
    public reactive.core.k_2<PermissionsResponse> fetchItem(final String s) {
        // A new task is built for every call, so lookups share no per-call state.
        ApiTask postalCodeTask = new ApiTask(this,s);
        return new ApiObservable<>(postalCodeTask);
    }
}
