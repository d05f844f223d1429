/*
 * Stores parts of login and product responses in the SharedPreferences held by the
 * AuthRepository's sessionStore, choosing what to write by an integer code fixed at construction.
 * Code 0 records the free-user flag carried by product data. Codes 2 and 3 write the token and
 * profile fields key by key. Code 4, code 1 and any other code mark the login as via LinkedIn and
 * then pass profile-bearing responses to saveSession. Keys written here must match the keys the
 * reading code uses.
 */
package app.data;

import android.content.SharedPreferences;

import app.cache.PreferencesCleaner;
import app.feed.ProductDataResponse;
import app.model.response.ApiResponse;
import app.model.response.UserProfile;

import java.util.Objects;

public final class PrefsSaver implements pe.b_2 {
    /**
     * Selects the branch of accept(); code 0 expects a ProductDataResponse, every other code an
     * ApiResponse, and a mismatched value throws ClassCastException at the cast.
     */
    public final int type;
    public final AuthRepository store;
    public PrefsSaver(AuthRepository store, int type) {
        this.type = type;
        this.store = store;
    }
    @Override
    public final void accept(Object value) {
        switch (this.type) {
        case 0:
        {
            AuthRepository repo = this.store;
            ProductDataResponse pdr = (ProductDataResponse) value;
            Objects.requireNonNull(repo);
            // A null response or one without data writes nothing.
            if (pdr != null) {
                if (pdr.getData() != null) {
                    PreferencesCleaner session = repo.sessionStore;
                    // In product data built by DetailMapper2 code 4, selected holds the user's
                    // free-user flag, which is why it is stored under isFreeUser.
                    boolean freeUser = pdr.getData().selected;
                    final SharedPreferences.Editor editor = session.preferences.edit();
                    editor.putBoolean("isFreeUser", freeUser);
                    editor.apply();
                }
            }
            return;
        }
        case 1:
        {
            final AuthRepository repo = this.store;
            final ApiResponse response = (ApiResponse) value;
            // The LinkedIn flag is written before the null checks, so it is set even when the
            // response is null or has no profile.
            final SharedPreferences.Editor editor = repo.sessionStore.preferences.edit();
            editor.putBoolean("isLoginViaLinkedIn", true);
            editor.apply();
            if (response != null &&response.getData() != null) {
                    if (response.getData().getProfile() != null) {
                        // saveSession runs only when the response has both data and a profile.
                        repo.saveSession(response);
                    }
            }
            return;
        }
        case 2:
            final AuthRepository src = this.store;
            final ApiResponse ar = (ApiResponse) value;
            Objects.requireNonNull(src);
            // Returns before any write when data or profile is missing, so an incomplete response
            // stores not even the token.
            if (ar == null || ar.getData() == null||ar.getData().getProfile()== null) {
                return;
            }
                final PreferencesCleaner prefs = src.sessionStore;
                final String token = ar.getData().getToken();
                final SharedPreferences prefs1 = prefs.preferences;
            // Each key gets its own edit and apply pair; apply updates the in-memory preferences
            // at once and writes to disk in the background, so later reads in the process see each
            // value right after its call.
            final SharedPreferences.Editor edit = prefs1.edit();
            edit.putString("token", token);
            edit.apply();
            final UserProfile profile = ar.getData().getProfile();
            final PreferencesCleaner prefs2 = src.sessionStore;
            final String firstName = profile.getFirstName();
            final SharedPreferences prefs3 = prefs2.preferences;
            final SharedPreferences.Editor edit2 = prefs3.edit();
            edit2.putString("firstName", firstName);
            edit2.apply();
            final PreferencesCleaner prefs4 = src.sessionStore;
            final String lastName = profile.getLastName();
            final SharedPreferences prefs5 = prefs4.preferences;
            final SharedPreferences.Editor edit3 = prefs5.edit();
            edit3.putString("lastName", lastName);
            edit3.apply();
            final PreferencesCleaner prefs6 = src.sessionStore;
            final String userName = profile.getUsername();
            final SharedPreferences prefs7 = prefs6.preferences;
            final SharedPreferences.Editor edit4 = prefs7.edit();
            edit4.putString("userName", userName);
            edit4.apply();
            final PreferencesCleaner prefs8 = src.sessionStore;
            final String userID = profile.getUserId();
            final SharedPreferences prefs9 = prefs8.preferences;
            final SharedPreferences.Editor edit5 = prefs9.edit();
            edit5.putString("userID", userID);
            edit5.apply();
            final PreferencesCleaner prefs10 = src.sessionStore;
            final String profilePicture = profile.getProfilePicture();
            final SharedPreferences prefs11 = prefs10.preferences;
            final SharedPreferences.Editor edit6 = prefs11.edit();
            edit6.putString("profilePicture", profilePicture);
            edit6.apply();
            final PreferencesCleaner prefs12 = src.sessionStore;
            final int allowAdminClients = profile.getAllowAdminClients();
            final SharedPreferences prefs13 = prefs12.preferences;
            final SharedPreferences.Editor edit7 = prefs13.edit();
            // The admin-clients value is stored under the key "pUSer", so readers must use that
            // key.
            edit7.putInt("pUSer", allowAdminClients);
            edit7.apply();
            final PreferencesCleaner prefs14 = src.sessionStore;
            final int marketPlace = profile.getMarketPlace();
            final SharedPreferences prefs15 = prefs14.preferences;
            final SharedPreferences.Editor edit8 = prefs15.edit();
            edit8.putInt("marketPlace", marketPlace);
            edit8.apply();
            final PreferencesCleaner prefs16 = src.sessionStore;
            final boolean isFreeUser = profile.isFreeUser();
            final SharedPreferences prefs17 = prefs16.preferences;
            final SharedPreferences.Editor edit9 = prefs17.edit();
            // Shares the isFreeUser key with code 0, so whichever of the two runs last decides the
            // stored value.
            edit9.putBoolean("isFreeUser", isFreeUser);
            edit9.apply();
            final PreferencesCleaner prefs18 = src.sessionStore;
            final int emailVerified = profile.getEmailVerified();
            final SharedPreferences prefs19 = prefs18.preferences;
            final SharedPreferences.Editor edit10 = prefs19.edit();
            // Email verification is stored as an int, not a boolean.
            edit10.putInt("is_email_verified", emailVerified);
            edit10.apply();
            return;
        case 3:
            // Writes the same keys in the same order as code 2, so a key change made in one of the
            // two branches needs the same change in the other to keep them in step.
            final AuthRepository srci = this.store;
            final ApiResponse ari = (ApiResponse) value;
            Objects.requireNonNull(srci);
            if (ari == null || ari.getData() == null||ari.getData().getProfile()== null) {
                return;
            }
            final PreferencesCleaner prefsi = srci.sessionStore;
            final String tokeni = ari.getData().getToken();
            final SharedPreferences prefs1i = prefsi.preferences;
            final SharedPreferences.Editor editi = prefs1i.edit();
            editi.putString("token", tokeni);
            editi.apply();
            final UserProfile profilei = ari.getData().getProfile();
            final PreferencesCleaner prefs2i = srci.sessionStore;
            final String firstNamei = profilei.getFirstName();
            final SharedPreferences prefs3i = prefs2i.preferences;
            final SharedPreferences.Editor edit2i = prefs3i.edit();
            edit2i.putString("firstName", firstNamei);
            edit2i.apply();
            final PreferencesCleaner prefs4i = srci.sessionStore;
            final String lastNamei = profilei.getLastName();
            final SharedPreferences prefs5i = prefs4i.preferences;
            final SharedPreferences.Editor edit3i = prefs5i.edit();
            edit3i.putString("lastName", lastNamei);
            edit3i.apply();
            final PreferencesCleaner prefs6i = srci.sessionStore;
            final String userNamei = profilei.getUsername();
            final SharedPreferences prefs7i = prefs6i.preferences;
            final SharedPreferences.Editor edit4i = prefs7i.edit();
            edit4i.putString("userName", userNamei);
            edit4i.apply();
            final PreferencesCleaner prefs8i = srci.sessionStore;
            final String userIDi = profilei.getUserId();
            final SharedPreferences prefs9i = prefs8i.preferences;
            final SharedPreferences.Editor edit5i = prefs9i.edit();
            edit5i.putString("userID", userIDi);
            edit5i.apply();
            final PreferencesCleaner prefs10i = srci.sessionStore;
            final String profilePicturei = profilei.getProfilePicture();
            final SharedPreferences prefs11i = prefs10i.preferences;
            final SharedPreferences.Editor edit6i = prefs11i.edit();
            edit6i.putString("profilePicture", profilePicturei);
            edit6i.apply();
            final PreferencesCleaner prefs12i = srci.sessionStore;
            final int allowAdminClientsi = profilei.getAllowAdminClients();
            final SharedPreferences prefs13i = prefs12i.preferences;
            final SharedPreferences.Editor edit7i = prefs13i.edit();
            edit7i.putInt("pUSer", allowAdminClientsi);
            edit7i.apply();
            final PreferencesCleaner prefs14i = srci.sessionStore;
            final int marketPlacei = profilei.getMarketPlace();
            final SharedPreferences prefs15i = prefs14i.preferences;
            final SharedPreferences.Editor edit8i = prefs15i.edit();
            edit8i.putInt("marketPlace", marketPlacei);
            edit8i.apply();
            final PreferencesCleaner prefs16i = srci.sessionStore;
            final boolean isFreeUseri = profilei.isFreeUser();
            final SharedPreferences prefs17i = prefs16i.preferences;
            final SharedPreferences.Editor edit9i = prefs17i.edit();
            edit9i.putBoolean("isFreeUser", isFreeUseri);
            edit9i.apply();
            final PreferencesCleaner prefs18i = srci.sessionStore;
            final int emailVerifiedi = profilei.getEmailVerified();
            final SharedPreferences prefs19i = prefs18i.preferences;
            final SharedPreferences.Editor edit10i = prefs19i.edit();
            edit10i.putInt("is_email_verified", emailVerifiedi);
            edit10i.apply();
            return;
        case 4:
        {
            final AuthRepository repo = this.store;
            final ApiResponse response = (ApiResponse) value;
            final SharedPreferences.Editor editor = repo.sessionStore.preferences.edit();
            // Same steps as code 1: the flag is set first, then the session is saved only when a
            // profile is present.
            editor.putBoolean("isLoginViaLinkedIn", true);
            editor.apply();
            if (response != null &&response.getData() != null) {
                if (response.getData().getProfile() != null) {
                    repo.saveSession(response);
                }
            }
            return;
        }
        default:
        {
            // Every code other than 0 to 4 takes this path, matching codes 1 and 4.
            AuthRepository repo = this.store;
            ApiResponse ar2 = (ApiResponse) value;
            final SharedPreferences.Editor editor = repo.sessionStore.preferences.edit();
            editor.putBoolean("isLoginViaLinkedIn", true);
            editor.apply();
            if (ar2 != null &&ar2.getData() != null) {
                if (ar2.getData().getProfile() != null) {
                    repo.saveSession(ar2);
                }
            }
            return;
        }
        }
    }
}
