/*
 * Declares the account settings calls: uploading and removing a profile picture, changing email,
 * reading country, state and experience lists, updating a date range and saving the profile. Each
 * call returns a me.k_2 typed to its response.
 */
package app.remote;

import app.response2.ApiResponse;
import java.io.File;
import profile.ExperienceResponse;
import profile.ProfileResponse;
import profile.ResultListResponse;
import profile.StatesResponse;

public interface AccountSettingsService {
    me.k_2<String> uploadProfilePicture(File file);

    me.k_2<ApiResponse> changeEmail(String request);

    me.k_2<ResultListResponse> getCountryDetail(String request);

    me.k_2<ProfileResponse> getCountryList();

    me.k_2<ApiResponse> updateDateRange(long from, long to);

    me.k_2<ExperienceResponse> getExperienceList();

    me.k_2<StatesResponse> getStateList();

    me.k_2<String> removeProfilePicture();

    me.k_2<ApiResponse> saveProfile(String request);
}
