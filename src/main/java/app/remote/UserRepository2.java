/*
 * Exposes profile and account calls as me.k_2 values, each wrapping a task built with this
 * repository. String requests go to ProfileUpdateTask with codes 0 to 2, and the argument-free
 * calls go to ProfileFetchTask with codes 0 to 3. The picture upload goes to ApiTask with the
 * file, and the date range goes to CompanyLoader.
 */
package app.remote;

import app.mapper.SimpleGsonRepository;
import app.response2.ApiResponse;
import app.session.ApiClient;
import app.util2.NetworkChecker;
import profile.ExperienceResponse;
import profile.ProfileResponse;
import profile.ResultListResponse;
import profile.StatesResponse;

import java.io.File;

public class UserRepository2 implements AccountSettingsService {
    public final SimpleGsonRepository parser;
    public final ApiClient serviceFactory;
    public final NetworkChecker connectivity;

    public UserRepository2(SimpleGsonRepository parser,
                           ApiClient serviceFactory,
                           NetworkChecker connectivity) {
        // Any null collaborator throws IllegalArgumentException, so a constructed instance always
        // holds all three.
        if (parser == null || serviceFactory == null || connectivity == null) {
            throw new IllegalArgumentException("The constructor parameters cannot be null!!!");
        }
        this.parser = parser;
        this.serviceFactory = serviceFactory;
        this.connectivity = connectivity;
    }

    @Override
    public me.k_2<ApiResponse> changeEmail(String request) {
        ProfileUpdateTask task = new ProfileUpdateTask(this, request, 1);
        return new we.b_2<>(task);
    }

    @Override
    public me.k_2<ResultListResponse> getCountryDetail(String request) {
        // Uses code 0 of ProfileUpdateTask; changeEmail uses 1 and saveProfile uses 2 with the
        // same task class.
        ProfileUpdateTask task = new ProfileUpdateTask(this, request, 0);
        return new we.b_2<>(task);
    }

    @Override
    public me.k_2<ProfileResponse> getCountryList() {
        ProfileFetchTask task = new ProfileFetchTask(this, 3);
        return new we.b_2<>(task);
    }

    @Override
    public me.k_2<ExperienceResponse> getExperienceList() {
        ProfileFetchTask task = new ProfileFetchTask(this, 1);
        return new we.b_2<>(task);
    }

    @Override
    public me.k_2<StatesResponse> getStateList() {
        ProfileFetchTask task = new ProfileFetchTask(this, 2);
        return new we.b_2<>(task);
    }

    @Override
    public me.k_2<String> removeProfilePicture() {
        // Removal uses ProfileFetchTask code 0, the same task class as the three list lookups, not
        // the upload task.
        ProfileFetchTask task = new ProfileFetchTask(this, 0);
        return new we.b_2<>(task);
    }

    @Override
    public me.k_2<String> uploadProfilePicture(File file) {
        ApiTask task = new ApiTask(this, file);
        return new we.b_2<>(task);
    }

    @Override
    public me.k_2<ApiResponse> updateDateRange(long start, long end) {
        // Both bounds go to CompanyLoader as given; their order is not checked here.
        CompanyLoader task = new CompanyLoader(this, start, end);
        return new we.b_2<>(task);
    }

    @Override
    public me.k_2<ApiResponse> saveProfile(String request) {
        ProfileUpdateTask task = new ProfileUpdateTask(this, request, 2);
        return new we.b_2<>(task);
    }
}
