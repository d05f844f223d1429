/*
 * Implements ExperienceApi by casting the remote source's service from the ProfileProvider to
 * AccountSettingsService and calling one endpoint per method. Replies that need conversion go
 * through an ExperienceResponseMapper, whose kind number picks the branch. The picture upload and
 * removal calls return the service result untouched.
 */
package app.data;

import java.io.File;
import java.util.List;

import api.ExperienceApi;
import app.feed.BaseResponse;
import app.feed.Experience;
import app.feed.NamedOption;
import app.feed.Reference;
import app.feed.UserProfile;
import app.mapper.SimpleGsonRepository;
import app.provider.ProfileProvider;
import app.remote.AccountSettingsService;

public class ExperienceServiceAdapter implements ExperienceApi {

    public final ProfileProvider provider;
    public final SimpleGsonRepository mapper;

    public ExperienceServiceAdapter(ProfileProvider provider, SimpleGsonRepository mapper) {

        this.provider = provider;
        this.mapper = mapper;
    }

    @Override
    public me.k_2<String> uploadProfilePicture(File profileImage) {
        // Every method re-resolves provider.remote() per call, so no service reference is kept
        // between calls. A service of another type fails the cast with ClassCastException.
        return ((AccountSettingsService) provider.remote().service).uploadProfilePicture(profileImage);
    }

    @Override
    public me.k_2<BaseResponse> getProfileDetail(String userEmail) {
        // Kind 0 sends the reply through SimpleGsonRepository.convertResponse, the same path as
        // kinds 5 and 6.
        return ((AccountSettingsService) provider.remote().service).changeEmail(userEmail)
                .h(new ExperienceResponseMapper(mapper, 0));
    }

    @Override
    public me.k_2<List<Reference>> getProfileSettings(String lookupType) {
        return ((AccountSettingsService) provider.remote().service).getCountryDetail(lookupType)
                .h(new ExperienceResponseMapper(mapper, 3));
    }

    @Override
    public me.k_2<UserProfile> getProfileOptions() {
        // Kind 1 builds a UserProfile, and the result is null when the reply or its data block is
        // missing.
        return ((AccountSettingsService) provider.remote().service).getCountryList()
                .h(new ExperienceResponseMapper(mapper, 1));
    }

    @Override
    public me.k_2<BaseResponse> updateProfile(long startDate, long endDate) {
        return ((AccountSettingsService) provider.remote().service)
                .updateDateRange(startDate, endDate)
                .h(new ExperienceResponseMapper(mapper, 5));
    }

    @Override
    public me.k_2<List<Experience>> getExperienceList() {
        return ((AccountSettingsService) provider.remote().service).getExperienceList()
                .h(new ExperienceResponseMapper(mapper, 2));
    }

    @Override
    public me.k_2<List<NamedOption>> getStateList() {
        return ((AccountSettingsService) provider.remote().service).getStateList()
                .h(new ExperienceResponseMapper(mapper, 4));
    }

    @Override
    public me.k_2<String> removeProfilePicture() {
        return ((AccountSettingsService) provider.remote().service).removeProfilePicture();
    }

    @Override
    public me.k_2<BaseResponse> saveProfile(String profileJson) {
        // Kind 6 has no case of its own in ExperienceResponseMapper and is handled by its default
        // branch.
        return ((AccountSettingsService) provider.remote().service)
                .saveProfile(profileJson)
                .h(new ExperienceResponseMapper(mapper, 6));
    }
}
