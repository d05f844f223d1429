/*
 * Declares profile and experience calls using the k_2 type from package me. Profile pictures are
 * uploaded as a java.io.File, and both upload and removal yield a plain String. The other reads
 * return lists or typed results.
 */
package api;

import java.io.File;
import java.util.List;

import app.feed.BaseResponse;
import app.feed.Experience;
import app.feed.NamedOption;
import app.feed.Reference;
import app.feed.UserProfile;
import me.k_2;

public interface ExperienceApi {

    k_2<String> uploadProfilePicture(File file);

    k_2<BaseResponse> getProfileDetail(String clientId);

    k_2<List<Reference>> getProfileSettings(String clientId);

    k_2<UserProfile> getProfileOptions();

    /**
     * Takes two long ids, user first and client second. Both have the same type, so swapping them
     * compiles without error.
     */
    k_2<BaseResponse> updateProfile(
            long userId,
            long clientId
    );

    /**
     * Takes no arguments and yields a List of Experience.
     */
    k_2<List<Experience>> getExperienceList();

    k_2<List<NamedOption>> getStateList();

    k_2<String> removeProfilePicture();

    k_2<BaseResponse> saveProfile(String clientId);
}
